/*
 * Fixed integer ids, 1 to 14 with no gaps, for the picture categories. They are compile-time
 * constants, so a changed value reaches only the classes rebuilt against it.
 */
package app.data;

/**
 * The picture categories, with the ids the message server files them under.
 */
public class CategoryIds {
    public static final int love = 1;
    public static final int jokes = 2;
    public static final int shayari = 3;
    public static final int status = 4;
    public static final int friendship = 5;
    public static final int sad = 6;
    public static final int inspire = 7;
    public static final int morning = 8;
    public static final int night = 9;
    public static final int birthday = 10;
    public static final int funny = 11;
    public static final int quotes = 12;
    public static final int sports = 13;
    public static final int bollywood = 14;
}
