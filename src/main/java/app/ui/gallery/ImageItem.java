/*
 * Holds one picture row: its URL, which the adapter loads, and its id, which the adapter reports
 * as the paging cursor.
 */
package app.ui.gallery;

//..............Item for RecycleView
public class ImageItem {
    private String imageUrl;
    private long id;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return id;
    }
}
