/*
 * Shows a gender choice screen with two radio options and a next button, and readies native,
 * interstitial and app-open ads in onCreate. Tapping next with either option checked opens
 * IntrestActivity, either directly or after an app-open ad if one is loaded. With neither checked
 * it shows a toast and stays. The chosen option is not passed to the next screen.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.AdManager;

import com.suryapps.video.downloder.R;

public class Vid_Down_GenderSelectActivity extends AppCompatActivity {
    public RadioButton radioOption1;
    public RadioButton radioOption2;
    public LinearLayout nextButton;


    /**
     * Must run after setContentView, since findViewById only finds views in the layout that is
     * set. The next button is the LinearLayout with id animation_view.
     */
    public final void bindViews() {
        radioOption1 = findViewById(R.id.r1);
        radioOption2 = findViewById(R.id.r2);
        nextButton = findViewById(R.id.animation_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_down_gender_select);
        bindViews();

        // Loads a native ad into the placeholder in this layout.
        AdManager.getInstance().loadNativeAds(this,
                findViewById(R.id.native_adplaceholder),
                AdManager.admobNative1Id, AdManager.fbNative1Id);

        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial2Id,
                AdManager.fbInterstitial2Id);
        // Preloads the app-open ad whose presence the click handler checks later through
        // resumeAppOpenAd.
        AdManager.getInstance().preloadResumeAppOpen(this, AdManager.admobAppOpenId);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Either option unlocks the next screen, and the code does not check which one is
                // chosen.
                if (radioOption1.isChecked() || radioOption2.isChecked()) {
                    // With no app-open ad held, the next screen opens at once; with one, only from
                    // onDone, after the app-open ad step ends.
                    if (AdManager.getInstance().resumeAppOpenAd == null) {
                        startActivity(new Intent(Vid_Down_GenderSelectActivity.this, IntrestActivity.class));
                        return;
                    }
                    // The next screen opens only when onDone runs, so it waits until the app-open
                    // ad step is over.
                    AdManager.getInstance().showResumeAppOpen(Vid_Down_GenderSelectActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onDone() {
                            startActivity(new Intent(Vid_Down_GenderSelectActivity.this, IntrestActivity.class));
                        }
                    });
                } else {
                    Toast.makeText(Vid_Down_GenderSelectActivity.this, "Please First Select Gender!!", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }
}
