/*
 * Shows category rows in a RecyclerView, each with an icon resource and a title taken from a
 * CategoryItem. The style passed to the constructor picks one of three static click listeners.
 * That listener is attached once per row view when the view is created, not on each bind, so every
 * row of one adapter shares the same listener. The constructor also builds a ThumbnailCache
 * bounded by a share of the maximum heap.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed2.PhotoFragment;
import app.feed2.ShayariFragment;
import app.feed2.StatusFragment;
import app.model.CategoryItem;

import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.IconHolder> {
    private ArrayList<CategoryItem> items;
    private Context context;
    int style;
    /**
     * Bounded to (maxMemory / 1024) / 8; with a 256 MB heap that is 262144 / 8 = 32768.
     */
    private LruCache<String, Bitmap> thumbnailCache;

    public static class IconHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public IconHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iconImageView);
            this.title = view.findViewById(R.id.titleTextView);
        }
    }

    public CategoryAdapter(ArrayList<CategoryItem> items, Context context, int style) {
        this.items = items;
        this.context = context;
        this.style = style;
        // An eighth of the available memory, in kilobytes
        this.thumbnailCache = new ThumbnailCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(IconHolder iconHolder, int i) {
        CategoryItem categoryItem = this.items.get(i);
        iconHolder.icon.setImageResource(categoryItem.getIconRes());
        iconHolder.title.setText(categoryItem.getTitle());
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_list_row, viewGroup, false);
        // Style 1 picks the photo listener, 2 the shayari listener, and any other value the status
        // listener.
        view.setOnClickListener(this.style == 1 ? PhotoFragment.photoClickListener : this.style == 2 ? ShayariFragment.clickListener : StatusFragment.statusClickListener);
        return new IconHolder(view);
    }
}
