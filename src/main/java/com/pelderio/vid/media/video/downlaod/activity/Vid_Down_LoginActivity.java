/*
 * Loads a login page in a JavaScript-enabled WebView and checks the cookies for that URL after
 * each page load. When a cookie string contains "sessionid=", the string is stored in private
 * preferences and the screen finishes with RESULT_OK. The static session and saveSession methods
 * are the single place other screens read and clear that value.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.suryapps.video.downloder.R;

import app.ui.binding.LoginScreenBinding;

/**
 * Instagram's login page in a web view. Once the page's cookies hold the session cookie, the
 * cookie string is stored as the session and the screen finishes with RESULT_OK.
 */
public class Vid_Down_LoginActivity extends AppCompatActivity {

    public static final String LOGIN_URL = "http://www.instagram.com/accounts/login/";
    public static final String PREFS = "instagram_session";
    public static final String COOKIE = "cookie";

    public LoginScreenBinding binding;

    /**
     * The stored cookie string, "" when logged out.
     */
    public static String session(Context context) {
        // Returns "" when nothing is stored, and callers treat "" as logged out, so saving "" is
        // how a logout is recorded.
        return context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(COOKIE, "");
    }

    public static void saveSession(Context context, String cookie) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate session() call already sees the new value.
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(COOKIE, cookie).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.imBack.setOnClickListener(v -> onBackPressed());
        // Turned on before loadUrl so the login page's scripts run on the first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // getCookie returns null when the URL has no cookies, which is why the null check
                // comes first.
                String cookie = CookieManager.getInstance().getCookie(url);
                // Pages without the session cookie, such as the first load or a failed login,
                // leave the screen open, and the check runs again after the next page finishes.
                if (cookie != null && cookie.contains("sessionid=")) {
                    saveSession(Vid_Down_LoginActivity.this, cookie);
                    // Set before finish so the caller receives RESULT_OK; leaving with back keeps
                    // the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        binding.webView.loadUrl(LOGIN_URL);
    }
}
