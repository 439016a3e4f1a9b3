/*
 * Plain holder, filled by setters while a reply is parsed and read by the feed, the full-screen
 * opener and the favourites store. Nothing is checked, so unset fields keep Java defaults: id 0,
 * category 0, null text and bitmap.
 */
package app.model;

import android.graphics.Bitmap;

/**
 * A message from the server: a text (type 1) or a picture, with its id, category and thread.
 */
public class ImageMessage {
    private long id;
    private int category;
    private int threadId;
    /**
     * Starts at 1, so a message whose type is never set counts as text.
     */
    private int type = 1;
    private String text;
    private String imageMessage;
    private Bitmap bitmap;

    /**
     * The message id, which the feed pages and saves by.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setCategoryId(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setImageMessage(String imageMessage) {
        this.imageMessage = imageMessage;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
