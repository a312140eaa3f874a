/*
 * Shows the entry screen with one button, loads a native ad into the placeholder and prepares an
 * interstitial in onCreate. The button hands the move to AdManager's click-count interstitial and
 * opens the privacy policy from its callback. The view has to be bound after setContentView, for
 * the same reason as in the other screens.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.AdManager;

import com.suryapps.video.downloder.R;

/**
 * Start screen the splash opens; its button leads to the privacy policy after an interstitial.
 */
public class StartActivity extends AppCompatActivity {
    public TextView startButton;


    public final void bindViews() {
        startButton = findViewById(R.id.start);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        bindViews();

        AdManager.getInstance().loadNativeAds(this,
                findViewById(R.id.native_adplaceholder),
                AdManager.admobNative2Id, AdManager.fbNative2Id);

        // Prepared here so the interstitial is ready when the button is pressed.
        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial1Id,
                AdManager.fbInterstitial1Id);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second slot id pair differs from the interest screen's, but the same
                // mainClickCount value is passed to the gate here.
                AdManager.getInstance().showInterstitialWithCount(StartActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        // Started only inside onDone; this screen is not finished, so it stays
                        // under the privacy policy on the back stack.
                        startActivity(new Intent(StartActivity.this, Vid_Down_PrivacyPolicy.class));
                    }
                }, AdManager.mainClickCount);
            }
        });
    }
}
