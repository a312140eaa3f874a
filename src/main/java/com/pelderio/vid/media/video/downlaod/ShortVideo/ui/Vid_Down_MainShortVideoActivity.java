package com.pelderio.vid.media.video.downlaod.ShortVideo.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.suryapps.video.downloder.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.manager.AdManager;
import app.video.downloader.media.core.common.shortvideo.fragment.PopularVideosFragment;
import app.video.downloader.media.core.common.shortvideo.fragment.RecentVideosFragment;
import app.video.downloader.media.core.common.shortvideo.model.VideoItem;

import l.n.a.j;

import o.b.a.k_2;
import o.b.a.m_2;
import o.b.a.p_2;
import o.b.a.u_2;
import o.b.a.w.g;
import o.b.a.w.l_2;
import o.b.a.w.q_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads two server lists, creations then most downloaded, into static lists the pager fragments
 * read, and builds the pager only after both have arrived.
 */
public class Vid_Down_MainShortVideoActivity extends AppCompatActivity {

    public static String baseUrl = "http://videos.example/api/video/all/";
    public static String createdVideosUrl = "/created/0/YOUR_API_KEY/no/";
    public static String downloadsUrl = "/downloads/0/YOUR_API_KEY/no/";
    /**
     * Static and replaced wholesale on every response, so the fragments see whichever list was
     * assigned last; both start empty until a fetch completes.
     */
    public static List<VideoItem> allVideos = new ArrayList<>();
    public static List<VideoItem> popularVideos = new ArrayList<>();
    public TextView recentTab, popularTab;
    public ImageView downloadedButton, backButton;
    public ViewPager viewPager;
    public Dialog loadingDialog;

    public final void fetchPopularVideos() {
        // The literal 0 falls between the base path and the suffix, giving
        // ".../all/0/downloads/0/YOUR_API_KEY/no/".
        String url = baseUrl + 0 + downloadsUrl;
        l_2 jsonArrayRequest = new l_2(0, url, null,
                new p_2.b<JSONArray>() {
                    @Override
                    public void a(JSONArray response) {
                        // A new list is assigned rather than the old one cleared, so anything
                        // still holding the previous list keeps its old contents; the clear() on a
                        // fresh list does nothing.
                        popularVideos = new ArrayList<>();
                        popularVideos.clear();

                        try {
                            Log.e("Lengthh", response.length() + "");
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject current_object = response.getJSONObject(i);
                                String id = current_object.getString("id");
                                String video_url = current_object.getString("video");
                                String downloads = current_object.getString("downloads");
                                String image = current_object.getString("image");
                                VideoItem data = new VideoItem();
                                data.setId(id);
                                data.setVideo(video_url);
                                data.setDownloads(downloads);
                                data.setImage(image);
                                popularVideos.add(data);
                            }
                            // The order is shuffled on every fetch, so list positions are not
                            // stable between loads.
                            Collections.shuffle(popularVideos);
                            Log.e("popular_video_list", popularVideos.size() + "");
                            // The views and pager are built only here, after a parse of the
                            // popular list succeeds; if it fails, the screen keeps no tabs and no
                            // back handler.
                            initViews();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("fetchfail", e.getMessage());
                        }
                        // Reached on success and on JSON failure alike, but the error listener
                        // below never dismisses it, and the dialog is not cancelable.
                        loadingDialog.dismiss();
                    }
                }, new p_2.a() {
            @Override
            public void a(u_2 error) {
                // Network errors are only logged; no retry happens and the dialog stays up.
                Log.e("Volley Fail : ", error.getMessage() + "");
            }
        }) {
            @Override
            public p_2<JSONArray> e0(k_2 response) {
                try {
                    // The charset is taken from the response headers, which can raise
                    // UnsupportedEncodingException, turned into a parse error below.
                    String jsonString = new String(response.a,
                            g.d(response.b));
                    // Build a cache entry: refresh after 3 minutes, expire after 24 hours
                    o.b.a.b.a entry = g.c(response);
                    // With no usable cache headers a blank entry is made, so these fixed times
                    // apply to every response.
                    if (entry == null) {
                        entry = new o.b.a.b.a();
                    }

                    long touchTime = System.currentTimeMillis();
                    entry.a = response.a;
                    // Soft time-to-live: 3 × 60 × 1000 = 180,000 ms, so after 3 minutes cached
                    // data is shown but refreshed.
                    entry.f = touchTime + (3 * 60 * 1000);
                    // Hard time-to-live: 24 × 3,600,000 = 86,400,000 ms, so after 24 hours the
                    // cached copy is no longer served.
                    entry.e = touchTime + (24 * 3600000);
                    String headerValue = response.b.get("Date");
                    if (headerValue != null) {
                        entry.c = g.f(headerValue);
                    }
                    headerValue = response.b.get("Last-Modified");
                    if (headerValue != null) {
                        entry.d = g.f(headerValue);
                    }
                    entry.g = response.b;
                    return p_2.c(new JSONArray(jsonString),
                            entry);

                } catch (UnsupportedEncodingException e) {
                    return p_2.a(new m_2(e));
                } catch (JSONException je) {
                    return p_2.a(new m_2(je));
                }
            }

            @Override
            public String v() {
                // Only declares the body type; these GET requests send no body.
                return "application/json; charset=utf-8";
            }
        };
        q_2.a(Vid_Down_MainShortVideoActivity.this).a(jsonArrayRequest);
    }

    /**
     * First step of the chain, started from onCreate; fetchPopularVideos runs only after this list
     * parses.
     */
    public final void fetchAllVideos() {
        String url = baseUrl + 0 + createdVideosUrl;
        l_2 allVideosRequest = new l_2(0, url, null,
                new p_2.b<JSONArray>() {
                    @Override
                    public void a(JSONArray response) {
                        // As above, the old list is replaced instead of emptied.
                        allVideos = new ArrayList<>();
                        allVideos.clear();

                        try {
                            Log.e("Lengthh", response.length() + "");
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject current_object = response.getJSONObject(i);
                                String id = current_object.getString("id");
                                String video_url = current_object.getString("video");
                                String downloads = current_object.getString("downloads");
                                String image = current_object.getString("image");
                                VideoItem data = new VideoItem();
                                data.setId(id);
                                data.setVideo(video_url);
                                data.setDownloads(downloads);
                                data.setImage(image);
                                allVideos.add(data);
                            }
                            Collections.shuffle(allVideos);
                            Log.e("all_video", allVideos.size() + "");
                            // Chained here so the pager is built with both lists filled; a parse
                            // failure here stops the chain and leaves the loading dialog open.
                            fetchPopularVideos();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("fetchfail", e.getMessage());
                        }

                    }
                }, new p_2.a() {
            @Override
            public void a(u_2 error) {
                Log.e("Volley Fail : ", error.getMessage() + "");
            }
        }) {
            @Override
            public p_2<JSONArray> e0(k_2 response) {
                try {
                    String jsonString = new String(response.a,
                            g.d(response.b));
                    // Build a cache entry: refresh after 3 minutes, expire after 24 hours
                    o.b.a.b.a entry = g.c(response);
                    if (entry == null) {
                        entry = new o.b.a.b.a();
                    }

                    long touchTime = System.currentTimeMillis();
                    entry.a = response.a;
                    entry.f = touchTime + (3 * 60 * 1000);
                    entry.e = touchTime + (24 * 3600000);
                    String headerValue = response.b.get("Date");
                    if (headerValue != null) {
                        entry.c = g.f(headerValue);
                    }
                    headerValue = response.b.get("Last-Modified");
                    if (headerValue != null) {
                        entry.d = g.f(headerValue);
                    }
                    entry.g = response.b;
                    return p_2.c(new JSONArray(jsonString),
                            entry);

                } catch (UnsupportedEncodingException e) {
                    return p_2.a(new m_2(e));
                } catch (JSONException je) {
                    return p_2.a(new m_2(je));
                }
            }

            @Override
            public String v() {
                return "application/json; charset=utf-8";
            }
        };
        q_2.a(Vid_Down_MainShortVideoActivity.this).a(allVideosRequest);
    }

    /**
     * Called once per successful popular fetch; calling it again builds a fresh adapter and adds
     * another page-change listener.
     */
    public final void initViews() {

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        recentTab = (TextView) findViewById(R.id.txtTabRecentHome);
        popularTab = (TextView) findViewById(R.id.txtTabPopularHome);
        downloadedButton = (ImageView) findViewById(R.id.iv_downloaded);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        downloadedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance().showInterstitial(Vid_Down_MainShortVideoActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        startActivity(new Intent(Vid_Down_MainShortVideoActivity.this, Vid_Down__AlbumActivity.class));

                    }
                });

            }
        });
        recentTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Page 0 is the recent tab, matching the order in setupViewPager.
                viewPager.setCurrentItem(0);

            }
        });
        popularTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(1);

            }
        });


        viewPager.c(new ViewPager.i() {

            @Override
            public void a(int i, float v, int i1) {

            }

            @Override
            public void d(int position) {
                // Recolors the tab labels whenever the page changes; positions other than 0 and 1
                // leave them as they are.
                if (position == 0) {
                    recentTab.setTextColor(getResources().getColor(R.color.tab_home_selected));
                    popularTab.setTextColor(getResources().getColor(R.color.tab_home_de_selected));
                } else if (position == 1) {
                    recentTab.setTextColor(getResources().getColor(R.color.tab_home_de_selected));
                    popularTab.setTextColor(getResources().getColor(R.color.tab_home_selected));
                }



            }

            @Override
            public void c(int i) {

            }
        });

    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Android's active-network call can return null when offline, which is checked before
        // isConnected().
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public final void setupViewPager(ViewPager vp) {
        // The page order set here, recent first and popular second, is what the tab click handlers
        // and the color logic assume.
        TabPagerAdapter adapter = new TabPagerAdapter(I());
        adapter.addFragment(new RecentVideosFragment(), "ONE");
        adapter.addFragment(new PopularVideosFragment(), "TWO");
        vp.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 refreshes both grids through static adapters, which must already exist,
        // so this assumes both fragments have built their views.
        if (requestCode == 5) {
            PopularVideosFragment.adapter.j();
            RecentVideosFragment.adapter.j();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_main);

        loadingDialog = new Dialog(Vid_Down_MainShortVideoActivity.this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown before any fetch starts and closed only by the popular-list response handler.
        loadingDialog.show();

        // Only a warning; the fetch still goes ahead without a connection.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }


        AdManager.getInstance().prepareAds(this,AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);

        AdManager.getInstance().loadBannerAds(this, findViewById(R.id.banner_container),
                AdManager.admobBannerId, AdManager.fbBannerId);


        // Starts the fetch chain; everything below the loading dialog depends on its result.
        fetchAllVideos();

    }

    /**
     * Pager adapter holding two parallel lists; addFragment keeps titles aligned with fragments by
     * index.
     */
    public class TabPagerAdapter extends j {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(l.n.a.g fm) {
            super(fm);
        }

        @Override
        public int e() {
            return fragments.size();
        }

        @Override
        public CharSequence g(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment v(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
