/*
 * Holds a message text and an int id, each set through its setter.
 */
package app.model;

/**
 * A text message of the fallback list.
 */
public class TextMessage {
    private String message;
    private int id;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(int id) {
        this.id = id;
    }
}
