/*
 * Shows a list of message strings in a ViewPager, inflating pager_page for each position and
 * putting the trimmed text in TextMsg. The page view itself is the key object returned to the
 * pager. destroyItem and isViewFromObject cast that object to RelativeLayout, so the layout's root
 * has to be one.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.parthmobisoft.marathi_sms.R;

import java.util.List;

public class MessagePagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<Object> pages;

    public MessagePagerAdapter(Context context, List<Object> list) {
        this.context = context;
        this.pages = list;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The inflater is fetched again for every page.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = this.inflater.inflate(R.layout.pager_page, viewGroup, false);
        ((TextView) view.findViewById(R.id.TextMsg)).setText(((String) this.pages.get(i)).trim());
        ((ViewPager) viewGroup).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((RelativeLayout) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((RelativeLayout) obj);
    }
}
