/*
 * Keeps the user on an interest screen until at least one of four options is checked, then moves
 * on to the main screen. onCreate inflates the layout, binds the views, fills the native ad
 * placeholder and prepares an interstitial. The next button's handler either goes through
 * AdManager's click-count interstitial and starts the main screen from its callback, or shows a
 * toast. bindViews has to run after setContentView, because findViewById only searches the
 * inflated layout.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.AdManager;

import com.suryapps.video.downloder.R;

/**
 * Interest screen: will not move on to the main screen until at least one choice is checked.
 */
public class IntrestActivity extends AppCompatActivity {
    /**
     * The four boxes are only read for their checked state in the click handler and are never
     * saved.
     */
    public CheckBox checkOption1;
    public CheckBox checkOption2;
    public CheckBox checkOption3;
    public CheckBox checkOption4;
    public TextView nextButton;


    /**
     * Called from onCreate after setContentView; called any earlier, every field would be null and
     * the listener setup in onCreate would throw a NullPointerException.
     */
    public final void bindViews() {
        checkOption1 = findViewById(R.id.c1);
        checkOption2 = findViewById(R.id.c2);
        checkOption3 = findViewById(R.id.c3);
        checkOption4 = findViewById(R.id.c4);
        nextButton = findViewById(R.id.next);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrest);
        bindViews();

        AdManager.getInstance().loadNativeAds(this,
                findViewById(R.id.native_adplaceholder),
                AdManager.admobNative1Id, AdManager.fbNative1Id);

        // Prepared here so the interstitial is ready when the button is pressed.
        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial5Id,
                AdManager.fbInterstitial5Id);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one choice is enough; which ones were picked is not stored.
                if (checkOption1.isChecked() || checkOption2.isChecked()
                        || checkOption3.isChecked() || checkOption4.isChecked()) {
                    // The main screen is started only from onDone, so the move waits for AdManager
                    // to finish with the interstitial gate driven by mainClickCount.
                    AdManager.getInstance().showInterstitialWithCount(IntrestActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onDone() {
                            // finish is never called, so pressing back on the main screen returns
                            // to this screen.
                            startActivity(new Intent(IntrestActivity.this, Vid_Down_MainActivity.class));
                        }
                    }, AdManager.mainClickCount);
                } else {
                    // Shown only when all four boxes are clear; the user stays on this screen.
                    Toast.makeText(IntrestActivity.this, "Please First Select Interest!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
