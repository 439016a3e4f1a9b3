/*
 * Builds the home screen and routes its taps. onCreateView inflates the layout and registers this
 * fragment as the click listener on every button in the home, picture and share sections. onClick
 * then picks an action by view id. Text categories open CategoryActivity with a number and a name,
 * and picture categories open CategoryImageList with a CategoryIds value and a title. Two buttons
 * switch pages of MainActivity's static viewPager, and the share section sends, views store pages
 * or opens AboutUs. Nothing is kept between clicks; each tap builds a fresh Intent.
 */
package app.feed2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.data.CategoryIds;
import androidx.fragment.app.Fragment;
import com.bk.yoga.Activity.AboutUs;
import com.bk.yoga.Activity.CategoryActivity;
import com.bk.yoga.Activity.CategoryImageList;
import com.bk.yoga.Activity.MainActivity;
import com.bk.yoga.Support.StatusSaverLauncher;
import com.parthmobisoft.marathi_sms.R;

/**
 * One listener serves all of its buttons, so adding a button means registering it in onCreateView
 * and adding a case for its id in onClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; passing
        // true would give the view a parent too early and the later attach would fail.
        View rootView = inflater.inflate(R.layout.fragment_image_feed, container, false);

        // Buttons are looked up inside these three sections rather than the root. An id not
        // present in its section returns null, and the setOnClickListener call below then throws.
        View hometab = rootView.findViewById(R.id.homeLayout);
        View dpLayout = rootView.findViewById(R.id.dpLayout);
        View shareLayout = rootView.findViewById(R.id.shareLayout);

        // Home section: text categories, two pager shortcuts and the status saver.
        Button shayari = hometab.findViewById(R.id.shayari);
        shayari.setOnClickListener(this);

        Button statustab = hometab.findViewById(R.id.homeStatus);
        statustab.setOnClickListener(this);


        Button jokestab = hometab.findViewById(R.id.homeJokes);
        jokestab.setOnClickListener(this);

        Button live_photos = hometab.findViewById(R.id.livePhotos);
        live_photos.setOnClickListener(this);

        Button instagramstatus = hometab.findViewById(R.id.instagramstatus);
        instagramstatus.setOnClickListener(this);

        Button statussaver = hometab.findViewById(R.id.statussaver);
        statussaver.setOnClickListener(this);

        // Picture section: each button maps to one CategoryIds value in onClick.
        Button dpLove = dpLayout.findViewById(R.id.dpLove);
        dpLove.setOnClickListener(this);
        Button dpjokes = dpLayout.findViewById(R.id.dpJokes);
        dpjokes.setOnClickListener(this);

        Button dpShayari = dpLayout.findViewById(R.id.dpShayari);
        dpShayari.setOnClickListener(this);

        Button dpStatus = dpLayout.findViewById(R.id.dpStatus);
        dpStatus.setOnClickListener(this);

        Button dpFriendship = dpLayout.findViewById(R.id.dpFriendship);
        dpFriendship.setOnClickListener(this);

        Button dpSad = dpLayout.findViewById(R.id.dpSad);
        dpSad.setOnClickListener(this);

        Button dpMorning = dpLayout.findViewById(R.id.dpMorning);
        dpMorning.setOnClickListener(this);

        Button dpNight = dpLayout.findViewById(R.id.dpNight);
        dpNight.setOnClickListener(this);

        Button dpInspire = dpLayout.findViewById(R.id.dpInspire);
        dpInspire.setOnClickListener(this);

       Button dpQuotes = dpLayout.findViewById(R.id.dpQuotes);
        dpQuotes.setOnClickListener(this);

        Button dpBirthday = dpLayout.findViewById(R.id.dpBirthday);
        dpBirthday.setOnClickListener(this);

        Button dpFunny = dpLayout.findViewById(R.id.dpFunny);
        dpFunny.setOnClickListener(this);

        Button dpSport = dpLayout.findViewById(R.id.dpSport);
        dpSport.setOnClickListener(this);

        Button dpBollywood = dpLayout.findViewById(R.id.dpBollywood);
        dpBollywood.setOnClickListener(this);

        // Share section: rate, share, other apps and about.
        Button rate = shareLayout.findViewById(R.id.rateus);
        rate.setOnClickListener(this);

        Button share = shareLayout.findViewById(R.id.shareapp);
        share.setOnClickListener(this);

        Button otherapp = shareLayout.findViewById(R.id.othersapp);
        otherapp.setOnClickListener(this);

        Button aboutus = shareLayout.findViewById(R.id.aboutus);
        aboutus.setOnClickListener(this);

        return rootView;
    }

    /**
     * Only calls super; no setup here depends on the activity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids with no case below are ignored, so a registered button without a case does nothing
        // when tapped.
        switch (view.getId()) {
            // Text categories send CategoryActivity the int extra "smscategory" and the display
            // string "name". The numbers (3 here, 16 for status, 1 for jokes) are passed
            // unchanged.
            case R.id.shayari:
                 intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("smscategory", 3);
                intent.putExtra("name", "Shayari");
                startActivity(intent);
                break;
            case R.id.homeStatus:
                intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("smscategory", 16);
                intent.putExtra("name", "Status");
                startActivity(intent);
                break;
            case R.id.homeJokes:
                intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("smscategory", 1);
                intent.putExtra("name", "Jokes");
                startActivity(intent);
                break;
            // Switches MainActivity's static viewPager to zero-based page 1 instead of starting an
            // activity. The click throws a NullPointerException if that field is not set.
            case R.id.livePhotos:
                MainActivity.viewPager.setCurrentItem(1);
                break;
            // Same shortcut, selecting page index 5.
            case R.id.instagramstatus:
                MainActivity.viewPager.setCurrentItem(5);
                break;
            case R.id.statussaver:
                // Status saver goes through StatusSaverLauncher with getActivity() rather than an
                // Intent built here.
                StatusSaverLauncher.launch(getActivity());
                break;
            // Picture categories use different extra keys from the text ones: "CategoryId" carries
            // a CategoryIds constant and "title" the screen title. Keep these key names when
            // adding a case.
            case R.id.dpLove:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.love);
                intent.putExtra("title", "Love");
                startActivity(intent);
                break;
            case R.id.dpJokes:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.jokes);
                intent.putExtra("title", "Jokes");
                startActivity(intent);
                break;
            case R.id.dpShayari:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.shayari);
                intent.putExtra("title", "Shayari");
                startActivity(intent);
                break;
            case R.id.dpStatus:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.status);
                intent.putExtra("title", "Status");
                startActivity(intent);
                break;

            case R.id.dpFriendship:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.friendship);
                intent.putExtra("title", "Friendship");
                startActivity(intent);
                break;

            case R.id.dpSad:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.sad);
                intent.putExtra("title", "Sad");
                startActivity(intent);
                break;

            // Cases are not in layout order; order has no effect since each ends in break.
            case R.id.dpInspire:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.inspire);
                intent.putExtra("title", "Inspire");
                startActivity(intent);
                break;

            case R.id.dpMorning:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.morning);
                intent.putExtra("title", "Good Morning");
                startActivity(intent);
                break;
            case R.id.dpNight:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.night);
                intent.putExtra("title", "Good Night");
                startActivity(intent);
                break;
            case R.id.dpBirthday:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.birthday);
                intent.putExtra("title", "Birthday");
                startActivity(intent);
                break;

            case R.id.dpFunny:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.funny);
                intent.putExtra("title", "Funny");
                startActivity(intent);
                break;

            case R.id.dpQuotes:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.quotes);
                intent.putExtra("title", "Quotes");
                startActivity(intent);
                break;

            case R.id.dpSport:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.sports);
                intent.putExtra("title", "Sports");
                startActivity(intent);
                break;

            case R.id.dpBollywood:
                intent = new Intent(getActivity(), CategoryImageList.class);
                intent.putExtra("CategoryId", CategoryIds.bollywood);
                intent.putExtra("title", "Bollywood");
                startActivity(intent);
                break;

            // Builds a plain-text ACTION_SEND with a subject and a message that embeds the store
            // link. It then wraps this in a chooser so the user picks the sharing app on each tap.
            case R.id.shareapp:
                intent = new Intent(android.content.Intent.ACTION_SEND);
                // text/plain lets any app that accepts plain text appear in the chooser.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Marathi Messages");
                String shareText = "Marathi messages app for you. please download app from \n https://play.google.com/store/apps/details?id=com.example.marathi_sms";
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser returns a new Intent that carries the original as its target, so
                // the variable is reassigned before startActivity.
                intent = Intent.createChooser(intent, "Share via");
                startActivity(intent);
                break;

            // ACTION_VIEW on an https URI opens whatever app handles it, such as a browser or
            // store app. If none can, startActivity throws ActivityNotFoundException, which
            // nothing here catches.
            case R.id.rateus:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.marathi_sms"));
                startActivity(intent);
                break;

            // Same approach, opening a store search for the publisher's apps.
            case R.id.othersapp:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplepublisher&c=apps&hl=en"));
                startActivity(intent);
                break;

            // AboutUs is started with no extras.
            case R.id.aboutus:
                intent = new Intent(getActivity(), AboutUs.class);
                startActivity(intent);
                break;
        }
    }
}
