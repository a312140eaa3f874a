/*
 * Home screen that sends the user to one download screen per video site, or to the gallery and the
 * short-video screen. A site screen can be opened by a tile tap, by shared text arriving in the
 * launch intent, or by tapping a notification that appears when copied text matches certain
 * domains. On API 23 and above, a site route first passes through requestPermissionAndOpen, which
 * asks for storage access and, if it has to ask, continues in onRequestPermissionsResult under the
 * same request code. Every open method shows a counted interstitial and starts its screen only
 * when the ad flow calls back. copyIntent and activityContext are state shared by these steps, so
 * onCreate must set binding and activityContext before it calls setupViews.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down_MainShortVideoActivity;
import com.suryapps.video.downloder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.manager.AdManager;
import app.ui.binding.ActivityMainBinding;
import app.util.AppShareUtils;
import ads.manager.utils.ClipChangeListener;
import ads.manager.utils.LanguageManager;

/**
 * Implements View.OnClickListener so that a single onClick switch, keyed on view id, serves every
 * tile that setupViews registers.
 */
public class Vid_Down_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate before setupViews runs, and set again in onResume; the permission
     * calls, intents and notification code all use it as their Context.
     */
    public Vid_Down_MainActivity activityContext;
    public ClipboardManager clipboardManager;
    /**
     * The listener setupViews adds to the clipboard; onDestroy removes it.
     */
    public ClipChangeListener clipChangeListener;
    public ActivityMainBinding binding;
    /**
     * Holds the last launch-intent extra key that setupViews visited; it is only compared with
     * EXTRA_TEXT there.
     */
    public String currentKey = "";
    public LanguageManager languageManager;
    /**
     * Link text passed to the site screens as the "CopyIntent" extra when their ad callback runs.
     * It stays empty unless setupViews found an EXTRA_TEXT extra; for likee text, handleSharedLink
     * narrows it to the first URL found.
     */
    public String copyIntent = "";
    /**
     * Checked together by requestPermissionAndOpen, which then asks only for the ones still
     * missing.
     */
    public String permissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * These are looked up with findViewById in setupViews rather than through binding.
     * privacyLayout gets its listener in onCreate, after setupViews has assigned it.
     */
    public RelativeLayout shareChatLayout, roposoLayout, snackVideoLayout, privacyLayout;
    public CardView shortVideoCard;

    /**
     * Lets the anonymous clipboard listener reach the field. It reads the field at call time, so
     * it sees whichever manager onResume stored most recently.
     */
    public static ClipboardManager getClipboardManager(Vid_Down_MainActivity activity) {
        return activity.clipboardManager;
    }

    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }
        return result;
    }

    /**
     * Typical open method: the screen starts only inside onDone, after AdManager's counted
     * interstitial step keyed on mainClickCount. copyIntent is read when onDone runs, not when the
     * tap happens, so its value at that moment is what gets passed on.
     */
    public void openFacebook() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent faceBookIntent = new Intent(activityContext, Vid_Down_FacebookActivity.class);
                faceBookIntent.putExtra("CopyIntent", copyIntent);
                startActivity(faceBookIntent);
            }
        }, AdManager.mainClickCount);
    }
    /**
     * Like openWhatsApp, this passes no CopyIntent extra, because the gallery does not take a
     * link.
     */
    public void openGallery() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {

                Intent galleryIntent = new Intent(activityContext, Vid_Down_GalleryActivity.class);
                startActivity(galleryIntent);
            }
        }, AdManager.mainClickCount);
    }
    public void openInstagram() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent intent = new Intent(activityContext, Vid_Down_InstagramActivity.class);
                intent.putExtra("CopyIntent", copyIntent);
                startActivity(intent);
            }
        }, AdManager.mainClickCount);
    }
    public void openLikee() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent likeeIntent = new Intent(activityContext, Vid_Down_LikeeActivity.class);
                likeeIntent.putExtra("CopyIntent", copyIntent);
                startActivity(likeeIntent);
            }
        }, AdManager.mainClickCount);
    }
    public final void openRoposo() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {

                Intent roposoIntent = new Intent(activityContext, Vid_Down_RoposoActivity.class);
                roposoIntent.putExtra("CopyIntent", copyIntent);
                startActivity(roposoIntent);
            }
        }, AdManager.mainClickCount);
    }
    public final void openShareChat() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {

                Intent shareChatIntent = new Intent(activityContext, Vid_Down_ShareChatActivity.class);
                shareChatIntent.putExtra("CopyIntent", copyIntent);
                startActivity(shareChatIntent);
            }
        }, AdManager.mainClickCount);
    }
    public final void openSnackVideo() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {

                Intent snackVideoIntent = new Intent(activityContext, Vid_Down_SnackVideoActivity.class);
                snackVideoIntent.putExtra("CopyIntent", copyIntent);
                startActivity(snackVideoIntent);
            }
        }, AdManager.mainClickCount);
    }

    /**
     * Routes text by the first substring that matches, tested in this order: likee, instagram.com,
     * facebook.com, tiktok.com, twitter.com, sharechat, roposo, then sck.io or snackvideo. Text
     * that matches none of these does nothing. Because of the order, text containing both "likee"
     * and "tiktok.com" goes to the likee screen.
     */
    public final void handleSharedLink(String sharedText) {
        try {
            // Null text throws a NullPointerException here, and the outer catch logs it.
            if (sharedText.contains("likee")) {

                // Only this branch narrows copyIntent. If no URL is found, links.get(0) throws,
                // the empty catch ignores it, and copyIntent keeps whatever setupViews stored.
                try {
                    List<String> links = extractUrls(sharedText);
                    copyIntent = links.get(0);
                    Log.d("LIKEEEEE MAIN", copyIntent);
                } catch (Exception e) {

                }

                // Request codes 100 to 109 each map to one open method, both in
                // requestPermissionAndOpen and in onRequestPermissionsResult; on API 22 and below,
                // which has no runtime permissions, the branch calls the method directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(100);
                } else {
                    openLikee();
                }
            } else if (sharedText.contains("instagram.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(101);
                } else {
                    openInstagram();
                }
            } else if (sharedText.contains("facebook.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(104);
                } else {
                    openFacebook();
                }
            } else if (sharedText.contains("tiktok.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(103);
                } else {
                    openTikTok();
                }
            } else if (sharedText.contains("twitter.com")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(106);
                } else {
                    openTwitter();
                }
            } else if (sharedText.contains("sharechat")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(107);
                } else {
                    openShareChat();
                }
            } else if (sharedText.contains("roposo")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(108);
                } else {
                    openRoposo();
                }
            } else if (sharedText.contains("sck.io") || sharedText.contains("snackvideo")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(109);
                } else {
                    openSnackVideo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openTikTok() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent tikTokIntent = new Intent(activityContext, Vid_Down_TikTokActivity.class);
                tikTokIntent.putExtra("CopyIntent", copyIntent);
                startActivity(tikTokIntent);
            }
        }, AdManager.mainClickCount);
    }
    public void openTwitter() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent twitterIntent = new Intent(activityContext, Vid_Down_TwitterActivity.class);
                twitterIntent.putExtra("CopyIntent", copyIntent);
                startActivity(twitterIntent);
            }
        }, AdManager.mainClickCount);
    }
    public void openWhatsApp() {
        AdManager.getInstance().showInterstitialWithCount(this, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent whatsIntent = new Intent(activityContext, Vid_Down_WhatsappActivity.class);
                startActivity(whatsIntent);
            }
        }, AdManager.mainClickCount);
    }

    // Requests any missing storage permission; when all are granted, opens the screen for the request code
    public final boolean requestPermissionAndOpen(int requestCode) {
        // Collects only the permissions that are not yet granted; if both are already granted, no
        // request is made.
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activityContext, p) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        // After asking, the method returns false, and the screen can only be opened later by
        // onRequestPermissionsResult with the same code.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activityContext, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        } else if (requestCode == 100) {
            openLikee();
        } else if (requestCode == 101) {
            openInstagram();
        } else if (requestCode == 102) {
            openWhatsApp();
        } else if (requestCode == 103) {
            openTikTok();
        } else if (requestCode == 104) {
            openFacebook();
        } else if (requestCode == 105) {
            openGallery();
        } else if (requestCode == 106) {
            openTwitter();
        } else if (requestCode == 107) {
            openShareChat();
        } else if (requestCode == 108) {
            openRoposo();
        } else if (requestCode == 109) {
            openSnackVideo();
        }
        return true;
    }

    /**
     * Called once from onCreate, after the layout is inflated into binding; every tile listener
     * and findViewById lookup below depends on that layout.
     */
    public void setupViews() {
        clipboardManager = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each launch-intent extra is handled in turn. For the EXTRA_TEXT key, copyIntent becomes
        // that text; for any other key it becomes empty. The key's value then goes to
        // handleSharedLink. A non-string extra gives null from getString, and handleSharedLink's
        // catch absorbs that.
        if (activityContext.getIntent().getExtras() != null) {
            for (String key : activityContext.getIntent().getExtras().keySet()) {
                currentKey = key;
                String value = activityContext.getIntent().getExtras().getString(key);
                if (currentKey.equals(Intent.EXTRA_TEXT)) {
                    copyIntent = activityContext.getIntent().getExtras().getString(currentKey);
                } else {
                    copyIntent = "";
                }
                handleSharedLink(value);
            }
        }
        if (clipboardManager != null) {
            // The listener is added on every setupViews call. Each language change restarts this
            // activity, which runs setupViews again; the finished one removed its own at destroy.
            clipboardManager.addPrimaryClipChangedListener(clipChangeListener = new ClipChangeListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // An empty clip, a null clip or a non-text first item throws here and is
                        // caught, so no notification appears.
                        showClipboardNotification(getClipboardManager(Vid_Down_MainActivity.this).getPrimaryClip().getItemAt(0).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        // Asks for storage access at start with code 0. Code 0 matches no open branch in either
        // method, so granting it only records the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissionAndOpen(0);

        }

        // All tiles share this activity's onClick, which dispatches on the view id.
        binding.rvLikee.setOnClickListener(this);
        binding.rvInsta.setOnClickListener(this);
        binding.rvWhatsApp.setOnClickListener(this);
        binding.rvTikTok.setOnClickListener(this);

        binding.rvFB.setOnClickListener(this);
        binding.rvTwitter.setOnClickListener(this);
        binding.rvGallery.setOnClickListener(this);


        binding.rvAbout.setOnClickListener(this);
        binding.rvShareApp.setOnClickListener(this);
        binding.rvRateApp.setOnClickListener(this);
        binding.rvMoreApp.setOnClickListener(this);




        shareChatLayout = findViewById(R.id.rvShareChat);
        roposoLayout = findViewById(R.id.rvRoposo);
        snackVideoLayout = findViewById(R.id.rvSnackVideo);
        privacyLayout = findViewById(R.id.rvPrivacypolicy);


        shareChatLayout.setOnClickListener(this);
        roposoLayout.setOnClickListener(this);
        snackVideoLayout.setOnClickListener(this);


        // Each option applies the locale and then saves it. setLanguage calls finish, but the
        // saveLanguage call after it still runs, because finish only schedules the activity's
        // teardown.
        binding.languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog dialog = new BottomSheetDialog(Vid_Down_MainActivity.this, R.style.SheetDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_language);
                TextView english = dialog.findViewById(R.id.tv_english);
                TextView hindi = dialog.findViewById(R.id.tv_hindi);
                TextView cancel = dialog.findViewById(R.id.tv_cancel);
                TextView arabic = dialog.findViewById(R.id.tvArabic);
                dialog.show();
                english.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setLanguage("en");
                        languageManager.saveLanguage("en");
                    }
                });

                hindi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setLanguage("hi");
                        languageManager.saveLanguage("hi");
                    }
                });
                arabic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setLanguage("ar");
                        languageManager.saveLanguage("ar");
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        shortVideoCard = findViewById(R.id.short_video);

        // The short-video card is hidden when AdManager.hkBanner4Id equals "off". Its listener is
        // still attached, but a hidden card cannot be tapped.
        if (AdManager.hkBanner4Id.equals("off")) {
            shortVideoCard.setVisibility(View.GONE);
        }
        shortVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitialWithCount(Vid_Down_MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        startActivity(new Intent(Vid_Down_MainActivity.this, Vid_Down_MainShortVideoActivity.class));
                    }
                }, AdManager.mainClickCount);
            }
        });
        AppShareUtils.init();
    }

    /**
     * Sets the locale on the shared resources' configuration, then starts a new instance of this
     * activity and finishes the current one. The new instance inflates its layout again, so its
     * text appears in the chosen language.
     */
    public void setLanguage(String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
        Intent intent = new Intent(this, Vid_Down_MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Site tiles go through requestPermissionAndOpen on API 23 and above, or straight to their
     * open method otherwise. Rate, share and more-apps need no permission and act at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(104);
                } else {
                    openFacebook();
                }
                break;

            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(105);
                } else {
                    openGallery();
                }
                break;

            case R.id.rvLikee:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(100);
                } else {
                    openLikee();
                }
                break;

            case R.id.rvTikTok:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(103);
                } else {
                    openTikTok();
                }
                break;

            case R.id.rvWhatsApp:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(102);
                } else {
                    openWhatsApp();
                }
                break;

            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(101);
                } else {
                    openInstagram();
                }
                break;

            case R.id.rvTwitter:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(106);
                } else {
                    openTwitter();
                }
                break;

            case R.id.rvShareChat:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(107);
                } else {
                    openShareChat();
                }
                break;

            case R.id.rvRateApp:
                AppShareUtils.rateApp(activityContext);

                break;

            case R.id.rvShareApp:
                AppShareUtils.shareApp(activityContext);
                break;

            case R.id.rvMoreApp:
                AdManager.getInstance().openDeveloperPage(this);
                break;

            case R.id.rvRoposo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(108);
                } else {
                    openRoposo();
                }
                break;

            case R.id.rvSnackVideo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissionAndOpen(109);
                } else {
                    openSnackVideo();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before setupViews, which registers listeners through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Assigned before setupViews, because setupViews and requestPermissionAndOpen use
        // activityContext as their Context.
        activityContext = this;
        languageManager = new LanguageManager(Vid_Down_MainActivity.this);
        // Prepares the interstitial set that the open methods show, and loads a banner into
        // banner_container.
        AdManager.getInstance().prepareAds(this, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        AdManager.getInstance().loadBannerAds(this, findViewById(R.id.banner_container), AdManager.admobBannerId, AdManager.fbBannerId);

        setupViews();
        // privacyLayout is only assigned inside setupViews, so this must come after the call.
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().openInChrome(Vid_Down_MainActivity.this, AdManager.privacyPolicyLink);
            }
        });
    }

    /**
     * Continues a request that requestPermissionAndOpen started: the same code opens the same
     * screen, but only when the first grant result is granted. A cancelled request returns empty
     * results, and then nothing opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsApp();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTwitter();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openRoposo();
            }
        } else if (requestCode == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSnackVideo();
            }
        }
    }

    /**
     * Removes this instance's clipboard listener, so a finished screen stops raising
     * notifications.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (clipChangeListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
        }
    }

    /**
     * Refreshes the shared context and clipboard manager on each resume; getClipboardManager, and
     * through it the clip listener, reads these values.
     */
    @Override
    public void onResume() {
        super.onResume();
        activityContext = this;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Only text that contains one of these five substrings raises a notification. The sharechat,
     * roposo and snack domains, which handleSharedLink can route, do not trigger one from a copy.
     * Tapping the notification relaunches this activity with the text, and CLEAR_TOP closes any
     * activities above it.
     */
    public void showClipboardNotification(String text) {
        if (text.contains("instagram.com") || text.contains("facebook.com") || text.contains("tiktok.com") || text.contains("twitter.com") || text.contains("likee")) {
            Intent intent = new Intent(activityContext, Vid_Down_MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Sent under EXTRA_TEXT like a shared link, so setupViews keeps it in copyIntent and
            // handleSharedLink routes it.
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Request code 0 with FLAG_ONE_SHOT: the intent can fire only once. FLAG_UPDATE_CURRENT
            // puts this text into a request-code-0 intent still held from an earlier copy, and
            // FLAG_IMMUTABLE is the mutability flag API 31 and above require.
            PendingIntent pendingIntent = PendingIntent.getActivity(activityContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationmanager = (NotificationManager) activityContext.getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26. The channel is created again on each call, but
            // reusing the same id does not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The app-name string is used as both the channel id and the channel name; the
                // builder below must use the same id, or the notification is not posted on a
                // channel.
                String channelId = getResources().getString(com.anchorfree.pingtool.R.string.app_name);
                NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(com.anchorfree.pingtool.R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                // Configure the notification channel.
                channel.enableLights(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationmanager.createNotificationChannel(channel);
            }
            // Full-screen intent plus high priority lets the system show the notification as a
            // heads-up alert or launch its intent directly.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(activityContext, getResources().getString(com.anchorfree.pingtool.R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setColor(getResources().getColor(R.color.black))
                    .setLargeIcon(BitmapFactory.decodeResource(activityContext.getResources(), R.mipmap.ic_launcher_round))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle("Copied text")
                    .setContentText(text)
                    .setChannelId(getResources().getString(com.anchorfree.pingtool.R.string.app_name))
                    .setFullScreenIntent(pendingIntent, true);
            // The fixed id 1 makes each new matching copy replace the previous notification
            // instead of adding another.
            notificationmanager.notify(1, notification.build());
        }
    }
}
