package app.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.suryapps.video.downloder.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import ads.manager.AdManager;
import ads.manager.ui.ActivitySetup;
import ads.manager.utils.AppPreferences;
import ads.manager.utils.LanguageManager;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * The steps the platform download screens share, written once: the screen's language and ads, the
 * back / help / open-app rows, picking a link of the site from the "CopyIntent" extra or the
 * clipboard, checking the typed link, fetching its page off the main thread, and downloading the
 * media address the page carries into the site's folder.
 */
public class LinkDownloader {

    /**
     * Reads the media address from a fetched page; "" (or an exception) when the page has none.
     */
    public interface MediaReader {
        /**
         * Any exception thrown here is caught by download and treated like a page without media,
         * so no download starts.
         */
        String read(Document page) throws Exception;
    }

    /**
     * Pages that carry the media in an og:video meta tag.
     */
    public static final MediaReader OG_VIDEO = page -> page.select("meta[property=og:video]").attr("content");

    /**
     * Pages that carry the media in an embedded state, as the Snack Video page does:
     * {@code window.__INITIAL_STATE__ = {"video":{key:url,...}};}. Reads video.key.
     */
    public static MediaReader jsonState(String key) {
        // Only the first script that mentions window.__INITIAL_STATE__ is read; later scripts are
        // never looked at.
        return page -> {
            for (Element script : page.select("script")) {
                String data = script.data();
                if (data.contains("window.__INITIAL_STATE__")) {
                    // This takes the text from the first "{" to the last "}" inclusive, which
                    // drops the "window.__INITIAL_STATE__ = " prefix and the trailing ";". A
                    // script with no brace makes substring throw.
                    String json = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    // A missing "video" object or key throws JSONException, which the caller turns
                    // into no download.
                    return new JSONObject(json).getJSONObject("video").getString(key);
                }
            }
            return "";
        };
    }

    /**
     * Before setContentView: the chosen language, the activity setup, the folders and the
     * interstitial.
     */
    public static void prepare(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale must be set before setContentView so that the inflated layout picks strings
        // in the chosen language.
        configuration.locale = new Locale(new LanguageManager(activity).getLanguage());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ActivitySetup.init(activity);
        AppShareUtils.prepare();
        AdManager.getInstance().prepareAds(activity, AdManager.admobInterstitial4Id, AdManager.fbInterstitial4Id);
    }

    /**
     * After setContentView: the banner, back, the help panel (shown by itself only the first time,
     * remembered under helpKey) and the row that opens the site's app.
     */
    public static void setup(Activity activity, View back, View info, View help, String helpKey, View openApp, String appPackage) {
        AdManager.getInstance().loadSecondaryBannerAds(activity, activity.findViewById(R.id.banner_container), AdManager.admobBannerId, AdManager.fbNativeBannerId);
        back.setOnClickListener(v -> activity.onBackPressed());
        info.setOnClickListener(v -> help.setVisibility(View.VISIBLE));
        AppPreferences preferences = AppPreferences.getInstance(activity);
        // The flag is written right after it is read. So the panel opens on its own only on the
        // first setup for this key, whether or not the user closes it.
        help.setVisibility(preferences.getBoolean(helpKey) ? View.GONE : View.VISIBLE);
        preferences.putValue(helpKey, true);
        openApp.setOnClickListener(v -> AppShareUtils.openApp(activity, appPackage));
    }

    /**
     * The link from the "CopyIntent" extra, or from the clipboard when that extra is "", kept only
     * when it names the site; else "". Without the extra nothing is picked.
     */
    public static String pickLink(Activity activity, String site) {
        try {
            // Without the extra this is null, so equals throws and the catch returns "".
            String link = activity.getIntent().getStringExtra("CopyIntent");
            if (link.equals("")) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // An empty clipboard, or a clip with no text, throws here and is caught the same
                // way.
                link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            }
            // The site is matched anywhere in the text, not only in the host. The host is checked
            // later, in download.
            return link.contains(site) ? link : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The download button: an empty link asks for one; a link that is not a URL, or whose host is
     * not the site's, asks for a valid one; else after the interstitial the page is fetched off
     * the main thread, and back on it the media the reader finds is downloaded into folder as
     * name_time.mp4 and the input cleared. A page without media starts nothing.
     */
    public static void download(Activity activity, EditText input, String site, String folder, String name, MediaReader reader) {
        String link = input.getText().toString();
        if (link.equals("")) {
            AppShareUtils.showMessage(activity, activity.getString(R.string.enter_url));
            return;
        }
        String host;
        try {
            host = new URL(link).getHost();
        } catch (MalformedURLException e) {
            host = "";
        }
        // Both checks must pass. Because contains is used, a host such as "m.facebook.com" is
        // accepted for "facebook.com".
        if (!Patterns.WEB_URL.matcher(link).matches() || !host.contains(site)) {
            AppShareUtils.showMessage(activity, activity.getString(R.string.enter_valid_url));
            return;
        }
        AdManager.getInstance().showInterstitial(activity, () -> {
            AppShareUtils.prepare();
            AppShareUtils.showProgress(activity);
            // Android does not allow network work on the main thread, so the page is fetched on a
            // new thread.
            new Thread(() -> {
                String media;
                try {
                    media = reader.read(Jsoup.connect(link).get());
                } catch (Exception e) {
                    e.printStackTrace();
                    media = "";
                }
                // This effectively final copy is what the UI lambda can capture.
                String found = media;
                // The views are touched only on the main thread. The progress is hidden whether or
                // not media was found.
                activity.runOnUiThread(() -> {
                    AppShareUtils.hideProgress(activity);
                    if (!found.equals("")) {
                        // The file name is the given name plus the current millis, for example
                        // "facebook_<millis>.mp4", so repeated downloads do not share a name.
                        AppShareUtils.downloadFile(found, folder, activity, name + "_" + System.currentTimeMillis() + ".mp4");
                        input.setText("");
                    }
                });
            }).start();
        });
    }
}
