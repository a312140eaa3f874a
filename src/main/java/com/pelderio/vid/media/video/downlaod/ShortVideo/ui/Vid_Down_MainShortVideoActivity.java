/*
 * Loads two video lists from a remote service and shows them in a two-page pager with a recent
 * page and a popular page. onCreate shows a loading dialog that cannot be cancelled, then starts
 * fetchAllVideos. That request's handlers call fetchPopularVideos whether the list parsed, failed
 * to parse or failed. The popular request's handlers then call initViews, which builds the pager,
 * tabs and buttons, and close the dialog. Parsed items are kept in the public static lists
 * allVideos and popularVideos. Both requests use the same caching parse step, and onDestroy drops
 * whatever is still queued.
 */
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
import app.ui.fragment.PopularVideoFragment;
import app.ui.fragment.RecentVideoFragment;
import app.video.model.VideoItem;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.NetworkResponse;
import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vid_Down_MainShortVideoActivity extends AppCompatActivity {

    /**
     * Request URLs are built as baseUrl, then the int 0, then one suffix below, so the created
     * list path ends in all/0/created/0/...; the leading slash of each suffix supplies the
     * separator after the 0.
     */
    public static String baseUrl = "http://videos.example/api/video/all/";
    public static String createdVideosUrl = "/created/0/YOUR_API_KEY/no/";
    public static String downloadsUrl = "/downloads/0/YOUR_API_KEY/no/";
    /**
     * onResponse replaces these lists with new objects before parsing. A network error leaves the
     * previous contents, which, being static, may come from an earlier instance of this activity.
     */
    public static List<VideoItem> allVideos = new ArrayList<>();
    public static List<VideoItem> popularVideos = new ArrayList<>();
    public TextView recentTab, popularTab;
    public ImageView downloadedButton, backButton;
    public ViewPager viewPager;
    public Dialog loadingDialog;
    /**
     * Queue of both list requests; onDestroy cancels what is pending and stops it.
     */
    public RequestQueue requestQueue;

    /**
     * Second request of the chain, using the downloads suffix. Its response and error handlers are
     * the only places initViews runs and the loading dialog is dismissed.
     */
    public final void fetchPopularVideos() {
        String url = baseUrl + 0 + downloadsUrl;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A new list object is assigned, so any reference held elsewhere to the
                        // previous list keeps its old items.
                        popularVideos = new ArrayList<>();
                        popularVideos.clear();

                        try {
                            Log.e("Lengthh", response.length() + "");
                            // Each element must be an object with id, video, downloads and image.
                            // A missing key makes getString throw, which ends the loop and keeps
                            // the items read so far. Example: in a 10-item array whose fourth item
                            // lacks image, items 0 to 2 are kept, so the list holds 3.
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
                            // Shuffled in place, so the order differs from the server's and can
                            // change on every load.
                            Collections.shuffle(popularVideos);
                            Log.e("popular_video_list", popularVideos.size() + "");
                            // The views and pager are built here once the popular list parsed;
                            // on a parse failure the catch builds them with what was read.
                            initViews();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("fetchfail", e.getMessage());
                            initViews();
                        }
                        // Reached on success and on JSON failure alike; the error listener
                        // below dismisses it too, as the dialog is not cancelable.
                        loadingDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No retry happens: the screen opens with what arrived and the dialog closes.
                Log.e("Volley Fail : ", error.getMessage() + "");
                Toast.makeText(Vid_Down_MainShortVideoActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                initViews();
                loadingDialog.dismiss();
            }
        }) {
            // Volley runs this on a worker thread before either listener. A returned ParseError
            // goes to the error listener, not onResponse.
            @Override
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the bytes with the charset from the Content-Type header;
                    // parseCharset falls back to Volley's default when the header names none.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    // Build a cache entry: refresh after 3 minutes, expire after 24 hours
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                    // parseCacheHeaders returns null when the headers forbid caching, such as
                    // no-cache or no-store. A blank entry is then used, so the lifetimes set below
                    // override the server's rules.
                    if (entry == null) {
                        entry = new Cache.Entry();
                    }

                    // Example: for touchTime T, softTtl is T + 180000 ms and ttl is T + 86400000
                    // ms. Between the two, Volley delivers the cached copy and refreshes it in the
                    // background. After ttl, the list is fetched again before delivery.
                    long touchTime = System.currentTimeMillis();
                    entry.data = response.data;
                    entry.softTtl = touchTime + (3 * 60 * 1000);
                    entry.ttl = touchTime + (24 * 3600000);
                    // Date and Last-Modified are copied when present; Volley uses lastModified to
                    // add If-Modified-Since when it refreshes the entry.
                    String headerValue = response.headers.get("Date");
                    if (headerValue != null) {
                        entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    headerValue = response.headers.get("Last-Modified");
                    if (headerValue != null) {
                        entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    entry.responseHeaders = response.headers;
                    return Response.success(new JSONArray(jsonString),
                            entry);

                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Volley's default queue delivers both listeners on the main thread, which lets them touch
        // views and the dialog directly.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * First step of the chain, started from onCreate; fetchPopularVideos runs after this list
     * arrives or fails.
     */
    public final void fetchAllVideos() {
        // Same path form as the popular request, but with the created suffix.
        String url = baseUrl + 0 + createdVideosUrl;
        JsonArrayRequest allVideosRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Filled with the same per-item rules and shuffle as popularVideos.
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
                            // Chained here so the pager is built with both lists filled; after a
                            // parse failure the catch goes on with what was read.
                            fetchPopularVideos();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("fetchfail", e.getMessage());
                            fetchPopularVideos();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here does not stop the chain: the popular request still runs, and
                // allVideos keeps whatever it held before.
                Log.e("Volley Fail : ", error.getMessage() + "");
                fetchPopularVideos();
            }
        }) {
            // Same caching parse as in fetchPopularVideos: soft expiry after three minutes and
            // hard expiry after one day.
            @Override
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    // Build a cache entry: refresh after 3 minutes, expire after 24 hours
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                    if (entry == null) {
                        entry = new Cache.Entry();
                    }

                    long touchTime = System.currentTimeMillis();
                    entry.data = response.data;
                    entry.softTtl = touchTime + (3 * 60 * 1000);
                    entry.ttl = touchTime + (24 * 3600000);
                    String headerValue = response.headers.get("Date");
                    if (headerValue != null) {
                        entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    headerValue = response.headers.get("Last-Modified");
                    if (headerValue != null) {
                        entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    entry.responseHeaders = response.headers;
                    return Response.success(new JSONArray(jsonString),
                            entry);

                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(allVideosRequest);
    }

    /**
     * Called once per popular fetch, whether it parsed, failed to parse or failed; calling it
     * again builds a fresh adapter and adds another page-change listener.
     */
    public final void initViews() {

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        recentTab = findViewById(R.id.txtTabRecentHome);
        popularTab = findViewById(R.id.txtTabPopularHome);
        downloadedButton = findViewById(R.id.iv_downloaded);
        backButton = findViewById(R.id.iv_back);
        // setOnClickListener replaces any earlier listener, so repeated initViews calls still
        // leave one listener per button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        downloadedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The album screen opens only from onDone, once AdManager's interstitial step
                // calls back.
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

                // Page indexes follow the order in setupViewPager: 0 is the recent fragment and 1
                // is the popular fragment.
                viewPager.setCurrentItem(0);

            }
        });
        popularTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(1);

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the tab text colours change. The adapter holds exactly two pages, so no
                // other position can arrive.
                if (position == 0) {
                    recentTab.setTextColor(getResources().getColor(R.color.tab_home_selected));
                    popularTab.setTextColor(getResources().getColor(R.color.tab_home_de_selected));
                } else if (position == 1) {
                    recentTab.setTextColor(getResources().getColor(R.color.tab_home_de_selected));
                    popularTab.setTextColor(getResources().getColor(R.color.tab_home_selected));
                }



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Reflects the network state only at call time. onCreate uses it just to warn and still starts
     * the requests, whose error handlers deal with a real failure.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The titles ONE and TWO are kept for getPageTitle; the visible tabs are the two TextViews
     * wired in initViews.
     */
    public final void setupViewPager(ViewPager vp) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RecentVideoFragment(), "ONE");
        adapter.addFragment(new PopularVideoFragment(), "TWO");
        vp.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 5, whatever the result code, both lists are redrawn through static
        // adapter fields on the fragment classes.
        if (requestCode == 5) {
            PopularVideoFragment.adapter.notifyDataSetChanged();
            RecentVideoFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_main);

        loadingDialog = new Dialog(Vid_Down_MainShortVideoActivity.this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        // Back presses and outside touches cannot close it, so the screen stays covered until a
        // popular-list handler runs.
        loadingDialog.setCancelable(false);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown before any fetch starts and closed by the popular-list response or error handler.
        loadingDialog.show();

        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }


        AdManager.getInstance().prepareAds(this,AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);

        AdManager.getInstance().loadBannerAds(this, findViewById(R.id.banner_container),
                AdManager.admobBannerId, AdManager.fbBannerId);


        // The queue must exist before fetchAllVideos, which adds the first request to it.
        requestQueue = Volley.newRequestQueue(this);
        fetchAllVideos();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This predicate matches every request, so both pending calls are dropped and Volley will
        // not deliver their listeners to the destroyed activity.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills at the same index;
     * getCount follows the fragment list. As an inner class, each instance holds a reference to
     * the activity.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position beyond the entries added with
            // addFragment.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter calls getItem only when the
            // fragment manager has no fragment yet for that position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
