/*
 * Lets the user paste a video page link, scrapes the page for a direct MP4 address and hands that
 * address to a shared download helper. The flow starts in onCreate, which calls initViews and then
 * setupViews. The download button checks the text, shows an interstitial ad and then calls
 * startDownload. startDownload starts FetchVideoTask, which fetches the page off the UI thread and
 * then parses it and queues the file back on the UI thread. onResume and the paste button both
 * call onPasteClick. It fills the input from an intent extra or the clipboard, but only when the
 * text names one of two hosts.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.suryapps.video.downloder.R;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import ads.manager.AdManager;
import ads.manager.ui.ActivitySetup;
import ads.manager.utils.AppPreferences;
import app.util.AppShareUtils;
import ads.manager.utils.LanguageManager;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Screen for downloading a video from a link whose host contains "snackvideo" or "sck.io"; the
 * activity's fields hold its views, context and clipboard service.
 */
public class Vid_Down_SnackVideoActivity extends AppCompatActivity {



    // Class Object
    public Vid_Down_SnackVideoActivity activityContext;
    public ClipboardManager clipboardManager;
    public LanguageManager languageHelper;

    // View
    public ImageView backButton, infoButton;
    public EditText urlInput;
    public LinearLayout helpLayout,stepOneLayout;
    public TextView openSnackText, copyLinkText, headingOneText, headingTwoText;
    public ImageView howToImageThree, howToImageFour;
    public TextView downloadButton, pasteButton;
    public RelativeLayout openAppLayout;

    //Data
    public String videoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snack_video);

        initViews();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();
        // These are set again on every resume, so the clipboard read in onPasteClick always uses a
        // live service handle.
        activityContext = Vid_Down_SnackVideoActivity.this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Runs on each return to the screen, so a link copied in another app shows up without
        // pressing paste.
        onPasteClick();
    }

    /**
     * Fetches the page in the background with Jsoup, then finds the MP4 address on the UI thread;
     * it is started only from startDownload.
     */
    public class FetchVideoTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Document doInBackground(String... strings) {
            try {
                // If the request fails, the exception is only logged and document stays null, and
                // that null is passed to onPostExecute.
                document = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return document;
        }

        @Override
        public void onPostExecute(Document page) {
            // The progress shown in startDownload is hidden first, so it goes away on both success
            // and failure.
            AppShareUtils.hideProgress(activityContext);

            try {
                // When the fetch failed, page is null; the NullPointerException from this call is
                // caught by the outer catch, and nothing further happens.
                Iterable<Element> scriptTags = page.getElementsByTag("script");
                String script = "";
                // Take the JSON object assigned to window.__INITIAL_STATE__ from the page scripts
                for (Element scriptTag : scriptTags) {
                    String data = scriptTag.data();

                    if (data.contains("window.__INITIAL_STATE__")) {
                        // Takes the text from the first "{" up to the first "};" and adds back the
                        // closing brace; for window.__INITIAL_STATE__={"a":1}; this gives {"a":1}.
                        script = data.substring(data.indexOf("{"), data.indexOf("};")) + "}";
                        Log.e("onPostExecute: ", "" + script);
                        break;
                    }
                }

                // If no script tag holds the marker, there is nothing to parse, so the task ends
                // quietly.
                if (script.equals("")) {
                    return;
                }

                try {
                    JSONObject mainJson = new JSONObject(script);

                    // Expects the state object to contain sharePhoto.mp4Url; a missing key throws,
                    // and the inner catch logs it without downloading.
                    JSONObject videoObj = mainJson.getJSONObject("sharePhoto");

                    videoUrl = videoObj.getString("mp4Url");

                    // The file name uses the current time in milliseconds, so repeated downloads
                    // don't overwrite each other.
                    AppShareUtils.downloadFile(videoUrl, AppShareUtils.DOWNLOAD_DIR, activityContext, "snackvideo_" + System.currentTimeMillis() + ".mp4");

                    // Clears the address and the input once the download is handed off, so the
                    // same link isn't submitted twice by accident.
                    videoUrl = "";
                    urlInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final void setupViews() {
        clipboardManager = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpLayout.setVisibility(View.VISIBLE);
            }
        });

        Glide.with(activityContext).load(R.drawable.sn1).into(howToImageThree);

        Glide.with(activityContext).load(R.drawable.sn4).into(howToImageFour);

        openSnackText.setText(getResources().getString(R.string.opn_snack_video));
        copyLinkText.setText(getResources().getString(R.string.copy_video_link_frm_snack_video));
        headingOneText.setVisibility(View.GONE);
        stepOneLayout.setVisibility(View.GONE);
        headingTwoText.setText(getResources().getString(R.string.how_to_download));

        // The help panel opens by itself only the first time, because the preference flag is
        // written before the panel is shown.
        if (!AppPreferences.getInstance(activityContext).getBoolean(AppPreferences.SNACK_HELP_SHOWN)) {
            AppPreferences.getInstance(activityContext).putValue(AppPreferences.SNACK_HELP_SHOWN, true);
            helpLayout.setVisibility(View.VISIBLE);
        } else {
            helpLayout.setVisibility(View.GONE);
        }



        downloadButton.setOnClickListener(v -> {

            String urlStr = urlInput.getText().toString();
            if (urlStr.equals("")) {
                AppShareUtils.showMessage(activityContext, getResources().getString(R.string.enter_url));
            } else if (Patterns.WEB_URL.matcher(urlStr).matches()) {
                AdManager.getInstance().showInterstitial(Vid_Down_SnackVideoActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        startDownload();
                    }
                });
            } else {
                AppShareUtils.showMessage(activityContext, getResources().getString(R.string.enter_valid_url));
            }

        });

        pasteButton.setOnClickListener(v -> {
            onPasteClick();
        });

        openAppLayout.setOnClickListener(v -> {
            // Opens the other app by its package name so the user can copy a link there.
            AppShareUtils.openApp(activityContext, "com.kwai.bulldog");
        });

    }

    /**
     * Order matters here: the locale is applied before setupViews reads string resources, and
     * activityContext is set before anything is passed it.
     */
    private void initViews() {
        languageHelper = new LanguageManager(this);
        setLanguage(languageHelper.getLanguage());
        activityContext = Vid_Down_SnackVideoActivity.this;
        ActivitySetup.init(activityContext);
        AppShareUtils.prepare();


        // Ads are prepared when the screen is created, so the interstitial can be ready by the
        // time the download button is pressed.
        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial4Id, AdManager.fbInterstitial4Id);
        AdManager.getInstance().loadSecondaryBannerAds(this, findViewById(R.id.banner_container), AdManager.admobBannerId, AdManager.fbNativeBannerId);

        backButton = findViewById(R.id.imBack);
        infoButton = findViewById(R.id.imInfo);

        helpLayout = findViewById(R.id.ll_help);
        openSnackText = findViewById(R.id.tvHowTo1);
        copyLinkText = findViewById(R.id.tvHowTo3);
         howToImageThree = findViewById(R.id.im_howto3);
         howToImageFour = findViewById(R.id.im_howto4);
        headingOneText = findViewById(R.id.tvHowToHeadOne);
        stepOneLayout = findViewById(R.id.LLHowToOne);
        headingTwoText = findViewById(R.id.tvHowToHeadTwo);

        downloadButton = findViewById(R.id.login_btn1);
        pasteButton = findViewById(R.id.tv_paste);
        openAppLayout = findViewById(R.id.LLOpenSnack);
        urlInput = findViewById(R.id.et_text);

        setupViews();
    }

    /**
     * Clears the input, then fills it from the "CopyIntent" extra when that extra is non-empty;
     * otherwise it reads the first clipboard item. Text is kept only if it contains "snackvideo"
     * or "sck.io". Any exception on the way leaves the input empty.
     */
    public final void onPasteClick() {
        try {
            urlInput.setText("");
            String urlStr = getIntent().getStringExtra("CopyIntent");
            if (urlStr.equals("")) {
                if (clipboardManager.hasPrimaryClip()) {
                    // Both branches read the first clip item's text and apply the same host check;
                    // only the way the text is fetched differs.
                    if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("snackvideo") || item.getText().toString().contains("sck.io")) {
                            urlInput.setText(item.getText().toString());
                        }
                    } else {
                        if ((clipboardManager.getPrimaryClip().getItemAt(0).getText().toString()).contains("snackvideo") || (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString()).contains("sck.io")) {
                            urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                }
            } else if (urlStr.contains("snackvideo") || urlStr.contains("sck.io")) {
                urlInput.setText(urlStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDownload() {
        try {
            AppShareUtils.prepare();
            // A malformed address makes this constructor throw, and the catch below logs it
            // without showing a message.
            URL url = new URL(urlInput.getText().toString());
            Log.e("initViews: ", url.getHost());
            if (url.getHost().contains("snackvideo") || url.getHost().contains("sck.io")) {
                AppShareUtils.showProgress(activityContext);
                new FetchVideoTask().execute(urlInput.getText().toString());
            } else {
                AppShareUtils.showMessage(activityContext, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the locale of this activity's resources; text inflated before this call keeps its
     * old language.
     */
    public void setLanguage(String langCode) {
        Locale locale = new Locale(langCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

}
