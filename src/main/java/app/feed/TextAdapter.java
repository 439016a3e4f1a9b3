/*
 * Lists status texts in a RecyclerView, with NativeExpressAdView entries mixed in. Text rows get
 * copy, share and WhatsApp buttons whose listeners keep only the bound position and read the
 * string back from items when clicked. Each text bind reports a one-based position to an optional
 * OnPositionListener. Ad entries are moved into an emptied placeholder container at bind time.
 */
package app.feed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bk.yoga.Support.ShareUtils;
import com.google.android.gms.ads.NativeExpressAdView;
import com.parthmobisoft.marathi_sms.R;

import java.util.List;

/**
 * Items are Strings, plus entries of type NativeExpressAdView. getItemViewType gives an
 * ad entry type 1, so it gets a PlaceholderHolder, and a text type 0, so it gets a TextHolder.
 */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Object> items;
    /**
     * Optional; when set, it receives i + 1 for each text row bound, so binding position 0 reports
     * 1.
     */
    private OnPositionListener positionListener;

    public interface OnPositionListener {
        void onPositionChanged(int position);
    }

    /**
     * Holds only the container view that an ad entry is added to in onBindViewHolder.
     */
    public class PlaceholderHolder extends RecyclerView.ViewHolder {
        PlaceholderHolder(View view) {
            super(view);
        }
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        ImageButton copyButton;
        ImageButton shareButton;
        ImageButton whatsAppButton;

        public TextHolder(View view) {
            super(view);
            this.messageText = view.findViewById(R.id.messageTextview);
            this.copyButton = view.findViewById(R.id.copyButton);
            this.whatsAppButton = view.findViewById(R.id.whatsAppButton);
            this.shareButton = view.findViewById(R.id.shareButton);
        }
    }

    public TextAdapter(List<Object> list, Context context) {
        this.items = list;
        this.context = context;
    }

    /**
     * Share failures are printed and swallowed, as in copyText and shareText.
     */
    void shareTextToWhatsApp(String str) {
        try {
            ShareUtils.shareMessage(this.context, str, ShareUtils.WHATSAPP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setPositionListener(OnPositionListener onPositionListener) {
        this.positionListener = onPositionListener;
    }

    public void copyText(String str) {
        try {
            ShareUtils.shareMessage(this.context, str, ShareUtils.COPY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i) instanceof NativeExpressAdView ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets status_layout and type 1 gets native_express_ad_container. getItemViewType
        // returns only those two values, so the null branch is not reached through it.
        switch (i) {
            case 0:
                return new TextHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.status_layout, viewGroup, false));
            case 1:
                return new PlaceholderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_express_ad_container, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A null holder is logged with its position and skipped.
        if (holder == null) {
            Log.e("e", "Null View Holder Position = " + i);
            return;
        }
        int itemViewType = getItemViewType(i);
        try {
            // Tests the item's type directly instead of reusing itemViewType; both checks use the
            // same instanceof test.
            if (this.items.get(i) instanceof NativeExpressAdView) {
                PlaceholderHolder placeholderHolder = (PlaceholderHolder) holder;
                NativeExpressAdView adView = (NativeExpressAdView) this.items.get(i);
                ViewGroup adContainer = (ViewGroup) placeholderHolder.itemView;
                // A recycled container may still hold an earlier ad view, so it is emptied before
                // this ad is added.
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                adView.b();
                adContainer.addView(adView);
            } else if (itemViewType == 0) {
                TextHolder textHolder = (TextHolder) holder;
                try {
                    textHolder.messageText.setText((String) this.items.get(i));
                    // Each listener captures i now and reads items at click time. If the list
                    // shifts without a rebind, a click acts on whatever string is at that index.
                    textHolder.copyButton.setOnClickListener(new ItemTextListener(this, i));
                    textHolder.shareButton.setOnClickListener(new ItemShareListener(this, i));
                    textHolder.whatsAppButton.setOnClickListener(new ItemCopyListener(this, i));
                    if (this.positionListener != null) {
                        this.positionListener.onPositionChanged(i + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareText(String str) {
        try {
            ShareUtils.shareMessage(this.context, str, ShareUtils.SHARE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
