/*
 * Maps a category number to the string resource id of its hashtag text. Only 1, 2, 3, 9 and 16
 * have their own; every other value, negative ones included, returns the general tag.
 */
package app.model;

import com.parthmobisoft.marathi_sms.R;

/**
 * A message category to its hashtag string; 0 and unknown categories get the general one.
 */
public class HashTagResolver {

    public static int getHashTagResId(int category) {
        switch (category) {
            case 1:
                return R.string.tag_jokes;
            case 2:
                return R.string.tag_love;
            case 3:
                return R.string.tag_shayari;
            case 9:
                return R.string.tag_trending;
            case 16:
                return R.string.tag_status;
            default:
                return R.string.tag_general;
        }
    }
}
