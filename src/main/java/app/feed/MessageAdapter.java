/*
 * Feeds a RecyclerView with a mixed list of ImageMessage cards and UnifiedNativeAd entries, using
 * view type 1 for ads and 0 for everything else. Card binds fill the text, the category hashtag,
 * alternating backgrounds and a saved-state icon. They also attach new click listeners that share,
 * copy or save the message through ShareUtils and FavoritesStore. Those listeners and copyText
 * share clickCount, which shows an interstitial on every other counted click. Binding near the end
 * drives paging: the MessageListener is asked for the next ad eight items before the end, and for
 * the next page at the last item unless allLoaded is set.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed2.CardClickHandlers;
import app.model.HashTagResolver;
import app.model.ImageMessage;

import com.bk.yoga.Activity.ApplicationLoader;
import com.bk.yoga.Activity.CategoryActivity;
import com.bk.yoga.Support.FavoritesStore;
import com.bk.yoga.Support.ShareUtils;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.parthmobisoft.marathi_sms.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Once true, binding the last item no longer asks the listener for the next page; ad requests
     * still go out.
     */
    public boolean allLoaded = false;
    /**
     * Starts at 1, so the first counted click shows no interstitial. Ads show whenever the count
     * is even. The card listeners and copyText all share this counter.
     */
    int clickCount = 1;
    Context context;
    int displayMode = 1;
    private List<Object> items;
    /**
     * Receives paging and refresh callbacks; it may be null, which requestNextAd and
     * SaveClickListener check before calling it.
     */
    MessageListener listener;
    private int loadCount = 1;
    public boolean paused = false;
    /**
     * Selects the card click listener in onCreateViewHolder: 1 and 5 each get one, and other
     * values get none.
     */
    private int source;

    /**
     * Holder for view type 1, inflated from ad_unified.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        /**
         * Registers each asset view with the UnifiedNativeAdView, so bindAdView can fetch them
         * back through its getters and the ad SDK knows which view shows which asset.
         */
        AdHolder(View view) {
            super(view);
            this.adView = view.findViewById(R.id.ad_view);
            this.adView.setMediaView((MediaView) this.adView.findViewById(R.id.ad_media));
            this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
            this.adView.setPriceView(this.adView.findViewById(R.id.ad_price));
            this.adView.setStarRatingView(this.adView.findViewById(R.id.ad_stars));
            this.adView.setStoreView(this.adView.findViewById(R.id.ad_store));
            this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return this.adView;
        }
    }

    /**
     * Implemented by the host screen. The two request methods receive the id of a message near the
     * end of the list, and onRefresh is called after a message is saved.
     */
    public interface MessageListener {
        void onNextPageRequest(long messageId, boolean refresh);

        void onNextAdRequest(long messageId, boolean refresh);

        void onRefresh();
    }

    /**
     * Holder for view type 0, inflated from cards_layout; its like, WhatsApp, share and save
     * buttons get new listeners on every bind.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        TextView hashTag;
        RelativeLayout likeButton;
        ImageView likeIcon;
        ImageView saveIcon;
        TextView messageText;
        RelativeLayout saveButton;
        RelativeLayout shareButton;
        RelativeLayout textBackground;
        RelativeLayout whatsAppButton;
        TextView userName;
        ImageView userIcon;
        Button followButton;

        public MessageHolder(View view) {
            super(view);
            this.userName = view.findViewById(R.id.userNameTextView);
            this.messageText = view.findViewById(R.id.messageTextView);
            this.userIcon = view.findViewById(R.id.userIconImageView);
            this.followButton = view.findViewById(R.id.followButton);
            this.hashTag = view.findViewById(R.id.hashTagTextView);
            this.likeButton = view.findViewById(R.id.likeMessageButton);
            this.whatsAppButton = view.findViewById(R.id.whatsMessageButton);
            this.shareButton = view.findViewById(R.id.shareMessageButton);
            this.likeIcon = view.findViewById(R.id.likeMessageButton2);
            this.textBackground = view.findViewById(R.id.textViewBackGoundRelative);
            this.saveButton = view.findViewById(R.id.saveMessageButton);
            this.saveIcon = view.findViewById(R.id.saveMessageButton2);
        }
    }

    /**
     * Keeps the given list object itself, so insertItem and any outside changes to that list are
     * what the adapter shows.
     */
    public MessageAdapter(List<Object> list, Context context, int source, int displayMode) {
        this.items = list;
        this.context = context;
        this.source = source;
        this.displayMode = displayMode;
    }

    /**
     * A null optional asset hides its view with INVISIBLE, which keeps its layout space.
     * setNativeAd is called last, after every asset view has been filled.
     */
    private void bindAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon, price, store, star rating and advertiser are optional and get null checks;
        // headline, body and call to action are set without them.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Counts lines split on CRLF, CR or LF, so a CRLF between two words gives 2. Java's split
     * drops trailing empty pieces, so text ending in a newline, or an empty string, still counts
     * as 1.
     */
    private static int countLines(String str) {
        return str.split("\r\n|\r|\n").length;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * The card or ad at this position, for the card click listeners.
     */
    public Object getItem(int position) {
        return this.items.get(position);
    }

    // Position 1 appends to the end of the list.
    public void insertItem(int i, Object obj) {
        // A null list makes this a no-op. Because 1 means append, index 1 itself cannot be
        // targeted. Nothing here notifies the RecyclerView, so the caller has to call a notify
        // method afterwards.
        if (this.items != null) {
            if (i == 1) {
                this.items.add(obj);
            } else {
                this.items.add(i, obj);
            }
        }
    }

    /**
     * Logs the id and forwards it only when a listener is set; anything the listener throws is
     * printed and swallowed.
     */
    void requestNextAd(long messageId, boolean refresh) {
        try {
            Log.e("e", "new request id = " + messageId);
            if (this.listener != null) {
                this.listener.onNextAdRequest(messageId, refresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(MessageListener messageListener) {
        this.listener = messageListener;
    }

    /**
     * Shares with ShareUtils.SHARE. ShareClickListener advances the counter, not this method.
     */
    public void shareMessage(ImageMessage imageMessage) {
        try {
            ShareUtils.shareMessage(this.context, imageMessage.getText(), ShareUtils.SHARE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike shareMessage and shareMessageToWhatsApp, this advances clickCount itself, and only if
     * share returns without throwing.
     */
    public void copyText(String str) {
        try {
            ShareUtils.shareMessage(this.context, str, ShareUtils.COPY);
            if (this.clickCount % 2 == 0) {
                ApplicationLoader.showInterstitialAd();
            }
            this.clickCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int i) {
        try {
            // An index outside the list throws, and the catch turns that into type 0.
            if (this.items.get(i) instanceof UnifiedNativeAd) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            // Type 1 gets the native-ad layout; any other type gets a card.
            if (i == 1) {
                return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false));
            }
            View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_layout, viewGroup, false);
            if (this.source == 1) {
                cardView.setOnClickListener(CardClickHandlers.cardClickListener);
            } else if (this.source == 5) {
                cardView.setOnClickListener(CategoryActivity.cardClickListener);
            }
            return new MessageHolder(cardView);
        } catch (Exception e) {
            e.printStackTrace();
            // A null result relies on the null check at the top of onBindViewHolder.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders from a failed onCreateViewHolder arrive as null and are skipped.
        if (holder == null) {
            return;
        }
        int viewType = getItemViewType(i);
        try {
            if (viewType != 1) {
                MessageHolder messageHolder = (MessageHolder) holder;
                TextView userNameView = messageHolder.userName;
                TextView messageView = messageHolder.messageText;
                ImageView userIconView = messageHolder.userIcon;
                TextView hashTagView = messageHolder.hashTag;
                ImageMessage imageMessage = (ImageMessage) this.items.get(i);
                countLines(imageMessage.getText());
                userIconView.setImageResource(R.drawable.online_icon);
                userNameView.setText(imageMessage.getText());
                hashTagView.setText(this.context.getString(HashTagResolver.getHashTagResId(imageMessage.getCategory())));
                messageView.setText(imageMessage.getText());
                // Backgrounds alternate by position, back_1 on even and back_2 on odd, and are set
                // only on API 21 and later; older versions keep the layout's background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (i % 2 == 0) {
                        messageView.setBackgroundResource(R.color.back_1);
                    } else {
                        messageView.setBackgroundResource(R.color.back_2);
                    }
                }
                // Listeners are replaced on every bind, so a recycled holder acts on the current
                // message. The like button shares via COPY, the WhatsApp button via
                // shareMessageToWhatsApp (WHATSAPP).
                messageHolder.likeButton.setOnClickListener(new WhatsAppClickListener(this, imageMessage));
                messageHolder.whatsAppButton.setOnClickListener(new CopyClickListener(this, imageMessage));
                messageHolder.shareButton.setOnClickListener(new ShareClickListener(this, imageMessage));
                // A nonzero saved count for this id shows liked_msg; zero shows like_icon.
                if (FavoritesStore.getInstance().getSavedCount(imageMessage.getId()) != 0) {
                    messageHolder.saveIcon.setImageResource(R.drawable.liked_msg);
                } else {
                    messageHolder.saveIcon.setImageResource(R.drawable.like_icon);
                }
                messageHolder.saveButton.setOnClickListener(new SaveClickListener(this, imageMessage));
            } else {
                // Ad entries are bound by bindAdView and then still go through the paging checks
                // below.
                bindAdView((UnifiedNativeAd) this.items.get(i), ((AdHolder) holder).getAdView());
            }
            // Eight items before the end, ask for the next ad using the id of the last message.
            // When the last index is a multiple of 6, the item before it is used instead. With 25
            // items the last index is 24, so binding position 17 sends item 23's id.
            if (i == this.items.size() - 8) {
                int lastIndex = this.items.size() - 1;
                requestNextAd(lastIndex % 6 == 0 ? ((ImageMessage) this.items.get(lastIndex - 1)).getId() : ((ImageMessage) this.items.get(lastIndex)).getId(), false);
            }
            this.loadCount++;
            // Binding the last position asks for the next page with the same step back. With 13
            // items the last index is 12, a multiple of 6, so item 11's id is sent.
            if (i == this.items.size() - 1) {
                int lastIndex = this.items.size() - 1;
                if (lastIndex % 6 == 0) {
                    lastIndex--;
                }
                ImageMessage lastMessage = (ImageMessage) this.items.get(lastIndex);
                if (!this.allLoaded) {
                    this.listener.onNextPageRequest(lastMessage.getId(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares with ShareUtils.WHATSAPP and leaves clickCount alone; CopyClickListener advances
     * it.
     */
    public void shareMessageToWhatsApp(ImageMessage imageMessage) {
        try {
            ShareUtils.shareMessage(this.context, imageMessage.getText(), ShareUtils.WHATSAPP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
