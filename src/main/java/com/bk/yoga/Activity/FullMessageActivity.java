/*
 * Shows one message from the Intent in full, with its hashtag label and buttons to copy, share or
 * send it to WhatsApp through ShareUtils. onCreate reads the "msg", "tag" and "position" extras,
 * fills the views and attaches click listeners, each given this activity and the message text.
 * Leaving by back or the toolbar runs ApplicationLoader.onScreenExit unless
 * ApplicationLoader.exitActionDisabled is set, then finishes.
 */
package com.bk.yoga.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bk.yoga.Support.ShareUtils;
import com.parthmobisoft.marathi_sms.R;

import app.model.HashTagResolver;

public class FullMessageActivity extends androidx.appcompat.app.AppCompatActivity {

    TextView messageView;
    RelativeLayout likeButton, whatsappButton, shareButton;

    /**
     * Each of the three helpers wraps one ShareUtils mode (COPY, SHARE, WHATSAPP) and prints any
     * exception instead of letting it close the screen.
     */
    public void copyMessage(String message) {

        try {
            ShareUtils.shareMessage(this, message, ShareUtils.COPY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareMessage(String message) {

        try {
            ShareUtils.shareMessage(this, message, ShareUtils.SHARE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareMessageToWhatsapp(String message) {

        try {
            ShareUtils.shareMessage(this, message, ShareUtils.WHATSAPP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        if (!ApplicationLoader.exitActionDisabled) {
            ApplicationLoader.onScreenExit();
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);

        String message = getIntent().getStringExtra("msg");
        // Defaults to 0 when absent; HashTagResolver turns it into a string resource id that is
        // shown in hashTagTextView.
        int tag = getIntent().getIntExtra("tag", 0);
        getIntent().getLongExtra("msgid", 0);

        TextView userNameTextView = findViewById(R.id.userNameTextView);
        messageView = findViewById(R.id.messageTextView);
        ImageView userIconImageView = findViewById(R.id.userIconImageView);

        // The name line and the body both show the message text.
        userNameTextView.setText(message);
        messageView.setText(message);

        userIconImageView.setBackgroundResource(R.drawable.online_icon);

        TextView hashTagTextView = findViewById(R.id.hashTagTextView);
        int tagResId = HashTagResolver.getHashTagResId(tag);
        hashTagTextView.setText(getString(tagResId));
        // Lets text longer than the view scroll inside the TextView itself.
        messageView.setMovementMethod(new ScrollingMovementMethod());

        likeButton = findViewById(R.id.likeMessageButton);
        whatsappButton = findViewById(R.id.whatsMessageButton);
        shareButton = findViewById(R.id.shareMessageButton);
        int position = getIntent().getIntExtra("position", 0);
        int colorId;

        // Alternates the body colour by list position: even positions such as 0 or 4 get back_1,
        // odd ones such as 3 get back_2. Below Lollipop the layout's own background is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((position % 2) == 0) {
                colorId = R.color.back_1;
                messageView.setBackgroundResource(colorId);
            } else {
                colorId = R.color.back_2;
                messageView.setBackgroundResource(colorId);
            }
        }

        // The view has not been laid out yet here or in onStart, so these logs normally report a
        // height of 0.
        Log.e("H", "Height " + messageView.getHeight());
        // The like, WhatsApp and share buttons each get their own listener, built with this
        // activity and the message.
        likeButton.setOnClickListener(new FullMessageFirstClickListener(this, message));
        whatsappButton.setOnClickListener(new FullMessageSecondClickListener(this, message));
        shareButton.setOnClickListener(new FullMessageThirdClickListener(this, message));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (!ApplicationLoader.exitActionDisabled) {
            ApplicationLoader.onScreenExit();
        }

        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e("H", "Height " + messageView.getHeight());
    }
}
