/*
 * Binds the fragment's item list to a RecyclerView with two row types. UnifiedNativeAd entries get
 * a native ad layout; every other entry is cast to ImageItem and shown as a picture row with
 * WhatsApp, share and save buttons. Binding also drives paging: binding the row three from the end
 * asks the AdapterListener to load more, with duplicates filtered through prefetchedId, and
 * binding the last row reports the last picture's id through onPageReady. The button listeners
 * call back into the save and share methods and share clickCount.
 */
package app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bk.yoga.zoom.ZoomActivity;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bk.yoga.Support.PermissionUtils;
import com.bk.yoga.Support.ShareUtils;
import com.parthmobisoft.marathi_sms.R;
import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int pageNumber = 1;

    /**
     * This is the same list object the fragment owns, so the fragment's clear and this class's
     * addItem change one list; callers must notify the adapter afterwards.
     */
    private ArrayList<Object> items;

    private AdapterListener listener;

    /**
     * Set true by shareToWhatsApp and false by saveImage and shareImage, before their permission
     * checks.
     */
    boolean sharePending;
    /**
     * Shared by all three button listeners; a press on any of them counts, and every second press
     * shows an interstitial.
     */
    int clickCount = 0;
    /**
     * The id the last prefetch asked after, so that binding the same row again asks only once.
     */
    long prefetchedId;
    Context context;

    public MessageAdapter(Context context, ArrayList<Object> objects) {
        this.context = context;
        items = objects;
    }

    /**
     * Headline, body and call-to-action are always set. Each optional asset is hidden with
     * INVISIBLE, which keeps its layout space, when the ad lacks it, and made visible otherwise,
     * because a recycled view may still hold the previous ad's state.
     */
    private void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        else return 0;
    }

    /**
     * Index 1 means append, not insert at position 1; any other index inserts there. Example: on a
     * list of 5, addItem(1, x) puts x at index 5, while addItem(0, x) puts it first.
     */
    public void addItem(int index, Object obj) {
        if (index == 1)
            items.add(obj);
        else
            items.add(index, obj);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TargetImageView image;
        ImageButton whatsAppButton;
        ImageButton shareButton;
        ImageButton saveButton;

        public ImageViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.pictureImageView);
            image.setOnClickListener(this);

            whatsAppButton = view.findViewById(R.id.imageWhatsAppButton);
            shareButton = view.findViewById(R.id.imageShareButton);
            saveButton = view.findViewById(R.id.imageSaveButton);
        }

        @Override
        public void onClick(View view) {

            // Opens the zoom screen with the URL the row last loaded.
            Activity activity = (Activity) image.getContext();
            if (activity != null)
                ZoomActivity.start(activity, image.getUrl(), "ImageSpec", "ImageSpec");

        }

    }

    void saveImage(Bitmap bitmap) {
        sharePending = false;
        if (PermissionUtils.check(context)) {
            ShareUtils.handleBitmap(context, bitmap, ShareUtils.SAVE);
        }
    }

    /**
     * With no listener set, nothing is recorded, so the first id after setListener is still
     * forwarded. Example: ids 40, 40, 35 lead to onLoadMore(40) and then onLoadMore(35).
     */
    void reportRequestId(long requestId) {
        try {
            Log.e("e", "new request id = " + requestId);
            if (listener != null && requestId != prefetchedId) {
                prefetchedId = requestId;
                listener.onLoadMore(requestId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void shareImage(Bitmap bitmap) {
        sharePending = false;
        if (PermissionUtils.check(context)) {
            try {
                ShareUtils.handleBitmap(context, bitmap, ShareUtils.SHARE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setListener(AdapterListener adapterListener) {
        listener = adapterListener;
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = 0;
        try {
            Object item = items.get(position);
            if (item instanceof UnifiedNativeAd) {
                viewType = 1;
            } else {
                viewType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewType = 0;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null if inflation throws; onBindViewHolder returns early for a null holder.
        try {
            switch (viewType) {
                case 1: {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                    return new AdViewHolder(v);
                }
                default: {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row_layout, parent, false);
                    return new ImageViewHolder(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void shareToWhatsApp(Bitmap bitmap) {
        sharePending = true;
        if (PermissionUtils.check(context)) {
            try {
                ShareUtils.handleBitmap(context, bitmap, ShareUtils.WHATSAPP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) return;

        int type = getItemViewType(position);

        try {
            switch (type) {
                case 1: {
                    UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);
                    UnifiedNativeAdView adView = ((AdViewHolder) holder).getAdView();
                    bindNativeAd(ad, adView);
                    break;
                }
                default: {
                    // Any entry that is not an ad is cast to ImageItem; another type throws here,
                    // and the catch skips the rest of the bind, including the paging checks.
                    ImageItem item = (ImageItem) items.get(position);
                    ImageViewHolder viewHolder = (ImageViewHolder) holder;

                    // Visibility is set on every bind because holders are recycled; a row with no
                    // URL hides its picture with GONE.
                    if (item.getImageUrl() != null) {
                        viewHolder.image.setVisibility(View.VISIBLE);
                        viewHolder.image.loadImage(item.getImageUrl(), "ImageSpec");
                    } else viewHolder.image.setVisibility(View.GONE);

                    // Listeners are rebuilt on each bind so that they hold the holder now showing
                    // this row.
                    viewHolder.whatsAppButton.setOnClickListener(new WhatsAppClickListener(this, viewHolder));

                    viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, viewHolder));

                    viewHolder.saveButton.setOnClickListener(new SaveClickListener(this, viewHolder));
                    break;
                }
            }

            // The code treats a last index that is a multiple of 6 as not a picture and steps back
            // one. Example: with 13 items, binding position 10 gives index 12; 12 % 6 is 0, so
            // item 11's id is reported. With 12 items, position 9 reports item 11's own id.
            if (position == items.size() - 3) {
                int index = items.size() - 1;
                reportRequestId(
                        index % 6 == 0 ?
                                ((ImageItem) items.get(index - 1)).getId() :
                                ((ImageItem) items.get(index)).getId()
                );
            }

            // Binding the last row reports the same id through onPageReady, which lets the
            // fragment store it and show the Load more button.
            if (position == items.size() - 1) {

                int index = items.size() - 1;

                if (index % 6 == 0) index = index - 1;

                ImageItem item = (ImageItem) items.get(index);
                listener.onPageReady(item.getId(), false);
            }

            pageNumber++;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface AdapterListener {
        public void onPageReady(long pageId, boolean next);

        public void onLoadMore(long id);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;

        AdViewHolder(View v) {
            super(v);
            // The asset registrations below happen once per holder; bindNativeAd reads the views
            // back through these getters on every bind.
            adView = v.findViewById(R.id.ad_view);

            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }

}
