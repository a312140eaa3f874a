/*
 * Shows the bundled privacy policy page and moves on to the gender-select screen. onCreate first
 * has AdManager prepare the third interstitial pair and preload an app-open ad. A tap on the next
 * button then shows a counted interstitial and starts the next screen only in its onDone callback.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.suryapps.video.downloder.R;

import ads.manager.AdManager;

public class Vid_Down_PrivacyPolicy extends AppCompatActivity {
    public TextView nextButton;
    public WebView privacyWebView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_down_privacy_policy);

        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial3Id, AdManager.fbInterstitial3Id);
        AdManager.getInstance().preloadResumeAppOpen(this, AdManager.admobAppOpenId);

        privacyWebView = findViewById(R.id.pp);
        nextButton = findViewById(R.id.next);
        privacyWebView.getSettings().setJavaScriptEnabled(true);
        privacyWebView.getSettings().setDisplayZoomControls(true);
        // Loads pp.html from the app's assets folder; JavaScript is enabled, and zoom controls are
        // turned on for that page.
        privacyWebView.loadUrl("file:///android_asset/pp.html");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitialWithCount(Vid_Down_PrivacyPolicy.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        startActivity(new Intent(Vid_Down_PrivacyPolicy.this, Vid_Down_GenderSelectActivity.class));
                    }
                }, AdManager.mainClickCount);
            }
        });
    }
}
