/*
 * Wires a Roposo download screen to LinkDownloader without data binding: each view is looked up by
 * id after setContentView. prepare runs before the layout is set, setup gets the help and open-app
 * views, and the paste and download buttons share SITE.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.suryapps.video.downloder.R;

import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes a Roposo video link, reads the page's og:video tag and downloads the video
 * into the Roposo folder.
 */
public class Vid_Down_RoposoActivity extends AppCompatActivity {

    public static final String SITE = "roposo";

    /**
     * Kept as a field because the paste lambda and onResume both write to it after onCreate.
     */
    public EditText urlInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        setContentView(R.layout.activity_roposo);
        urlInput = findViewById(R.id.et_text);
        // Every argument here is looked up by id, so a missing id in activity_roposo passes null
        // into setup.
        LinkDownloader.setup(this, findViewById(R.id.imBack), findViewById(R.id.imInfo), findViewById(R.id.ll_help), "roposo_help_shown", findViewById(R.id.LLOpenRoposo), "com.roposo.android");
        findViewById(R.id.tv_paste).setOnClickListener(v -> urlInput.setText(LinkDownloader.pickLink(this, SITE)));
        findViewById(R.id.login_btn1).setOnClickListener(v -> LinkDownloader.download(this, urlInput, SITE, AppShareUtils.roposoDir.getPath(), "roposo", LinkDownloader.OG_VIDEO));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces whatever the input holds with pickLink's result on every resume.
        urlInput.setText(LinkDownloader.pickLink(this, SITE));
    }
}
