/*
 * Shows one picture full screen on a black background. start puts the picture's URL and spec key
 * into an Intent, and onCreate reads them back to load the image into a view built in code, with
 * no layout file.
 */
package com.bk.yoga.zoom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.fastimageloader.target.TargetImageView;

/**
 * One picture, full screen.
 */
public class ZoomActivity extends AppCompatActivity {

    /**
     * Opens the picture at url; specKey is the image spec it is loaded with.
     */
    public static void start(Activity activity, String url, String specKey, String thumbnailSpecKey) {
        // The extra keys "url" and "spec" must match the keys onCreate reads; a mismatch gives the
        // view a null URL.
        Intent intent = new Intent(activity, ZoomActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("spec", specKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TargetImageView image = new TargetImageView(this);
        image.setBackgroundColor(Color.BLACK);
        setContentView(image);
        image.loadImage(getIntent().getStringExtra("url"), getIntent().getStringExtra("spec"));
    }
}
