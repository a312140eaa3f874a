/*
 * Shows popular short videos as a two-column grid and fetches more pages from a JSON endpoint when
 * a drag reaches the end of the list. The items live in the activity's static popularVideos list,
 * which the adapter wraps directly. A drag arms userScrolling, and onScrolled then checks whether
 * the last item is in view and the network is up. fetchPage sends one Volley GET at a time,
 * guarded by loading. It appends the parsed items and advances page only when the whole array
 * parses. The request queue is created at the first fetch and shut down in onDestroy.
 */
package app.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down_MainShortVideoActivity;
import com.suryapps.video.downloder.R;

import app.video.adapter.VideoListAdapter;
import app.video.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularVideoFragment extends Fragment {

    /**
     * A snapshot of the grid layout, refreshed on every scroll callback and read only by the
     * end-of-list test.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Set when a drag begins and cleared when the end-of-list test fires, so each drag can trigger
     * at most one request.
     */
    public Boolean userScrolling = false;
    public RecyclerView recyclerView;
    /**
     * The last page loaded. It starts at 0, so the first fetch asks for page 1, and it grows only
     * after a page parses fully.
     */
    public int page = 0;
    public ProgressBar progressBar;
    /**
     * Static, so each onCreateView replaces it, and fetchPage notifies the adapter of the most
     * recent view.
     */
    public static VideoListAdapter adapter;
    /**
     * One queue for all page requests of this fragment, made at the first fetch; its requests are
     * cancelled and its threads stopped when the fragment is destroyed.
     */
    public RequestQueue requestQueue;
    /**
     * True while a page request is pending, so a further drag does not ask for the same page.
     */
    public boolean loading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.shortvideo_fragment_popular, container, false);

        progressBar = mView.findViewById(R.id.progress);
        recyclerView = mView.findViewById(R.id.rv_popular);
        // The adapter shares the activity's list directly, so items appended by fetchPage appear
        // after notifyDataSetChanged.
        adapter = new VideoListAdapter(getActivity(), Vid_Down_MainShortVideoActivity.popularVideos);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // Only the dragging state arms the check; the settling and idle states leave the
                // flag as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // Example: with 20 items, 6 children laid out and the first visible at position
                // 14, 14 + 6 = 20, so the next page is requested.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the user has scrolled to the end.
                if (userScrolling && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    // Cleared before the network check, so a toast for a missing connection also
                    // needs a new drag before another try.
                    userScrolling = false;
                    if (!isNetworkAvailable(PopularVideoFragment.this)) {
                        Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        // page only advances in onResponse, so while a request is pending the same
                        // number can come again; the loading flag then drops the repeat.
                        loadNextPage(PopularVideoFragment.this, page + 1);

                    }
                }

            }

        });

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // The filter accepts every request, so no response callback runs after this point.
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
        }
    }

    /**
     * Static entry used by the scroll listener; it just forwards to fetchPage on the given
     * fragment.
     */
    public static void loadNextPage(PopularVideoFragment shortVideoFragment, int i) {
        shortVideoFragment.fetchPage(i);
    }

    public final void fetchPage(int page) {
        // A call made while a request is pending is ignored.
        if (loading) {
            return;
        }
        loading = true;
        // The URL is the activity's base URL, then the page number, then the downloads suffix;
        // page 3 gives baseUrl + "3" + downloadsUrl.
        String Url = Vid_Down_MainShortVideoActivity.baseUrl + page + Vid_Down_MainShortVideoActivity.downloadsUrl;
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) {
            // Uses the activity as the context. The queue is then reused for all later pages.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first, so neither a parse failure nor a success blocks the next
                        // page request.
                        loading = false;
                        // The list size before this page, so a failed parse can remove exactly the
                        // items it added.
                        int start = Vid_Down_MainShortVideoActivity.popularVideos.size();
                        try {

                            Log.e("Lengthh", response.length() + "");
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject item = response.getJSONObject(i);

                                // getString throws on any missing key, which ends the loop and
                                // skips the notify and page increment below; the catch drops
                                // the items this page added.
                                String id = item.getString("id");
                                String video = item.getString("video");
                                String downloads = item.getString("downloads");
                                String image = item.getString("image");

                                VideoItem model = new VideoItem();

                                model.setId(id);
                                model.setVideo(video);
                                model.setDownloads(downloads);
                                model.setImage(image);

                                Vid_Down_MainShortVideoActivity.popularVideos.add(model);

                            }
                            // A whole-list refresh, since the items were appended in one batch.
                            adapter.notifyDataSetChanged();
                            Log.e("all_video size", Vid_Down_MainShortVideoActivity.allVideos.size() + "");
                            progressBar.setVisibility(View.GONE);
                            // Advances the fragment field, not the parameter, and only after all
                            // items were added, so a failed page is asked for again on the next
                            // drag.
                            PopularVideoFragment.this.page++;

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("fetchfail", e.getMessage());
                            // Example: with 40 items before the page and 3 added before the
                            // failure, subList(40, 43).clear() leaves 40 again.
                            Vid_Down_MainShortVideoActivity.popularVideos.subList(start, Vid_Down_MainShortVideoActivity.popularVideos.size()).clear();
                            progressBar.setVisibility(View.GONE);

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Fail : ", error.getMessage() + "");
                // Reset so that the next drag can retry; page was not advanced, so the same page
                // is requested.
                loading = false;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

            }
        });

        requestQueue.add(jsonArrayRequest);

    }

    public final boolean checkNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and is reported as connected; no active network
        // gives false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Static wrapper used by the scroll listener.
     */
    public static boolean isNetworkAvailable(PopularVideoFragment fragment) {
        return fragment.checkNetworkConnection();
    }


}
