package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.suryapps.video.downloder.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;

import app.model.story.ImageVersions;
import app.model.story.MediaVersion;
import app.model.story.StoryItem;
import app.model.story.User;
import app.model.story.UserItem;
import app.ui.adapter.StoryAdapter;
import app.ui.adapter.UserListAdapter;
import app.ui.binding.InstagramLoginBaseBinding;
import app.util.AppShareUtils;
import app.util.LinkDownloader;

/**
 * Screen that takes an Instagram post link, reads the page's og:video tag and downloads the video
 * into the Instagram folder. The login switch opens the login screen; with a stored session it
 * lists the users who have current stories, a tapped user's stories, and downloads a story.
 */
public class Vid_Down_InstagramActivity extends AppCompatActivity {

    public static final String SITE = "instagram.com";
    /**
     * This is fetched with the stored session cookie. Each tray entry names a user with pk,
     * username and profile_pic_url.
     */
    public static final String USERS_URL = "http://i.instagram.com/api/v1/feed/reels_tray/";
    /**
     * The %s is filled with the user's id, which loadUsers takes from "pk".
     */
    public static final String STORIES_URL = "http://i.instagram.com/api/v1/feed/user/%s/reel_media/";
    /**
     * onActivityResult matches the login screen's answer by this code.
     */
    public static final int LOGIN_REQUEST = 100;

    public InstagramLoginBaseBinding binding;

    /**
     * Turns a fetched JSON answer into what the screen lists.
     */
    public interface JsonReader<T> {
        T read(JSONObject json) throws JSONException;
    }

    /**
     * Shows what was read, on the main thread.
     */
    public interface Shower<T> {
        void show(T result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkDownloader.prepare(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram);
        LinkDownloader.setup(this, binding.backButton, binding.infoButton, binding.howToLayout.getRoot(), "instagram_help_shown", binding.openInstagramButton, "com.instagram.android");
        binding.pasteText.setOnClickListener(v -> binding.urlInput.setText(LinkDownloader.pickLink(this, SITE)));
        binding.loginButton.setOnClickListener(v -> LinkDownloader.download(this, binding.urlInput, SITE, AppShareUtils.instagramDir.getPath(), "instagram", LinkDownloader.OG_VIDEO));
        binding.userList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.storiesList.setLayoutManager(new GridLayoutManager(this, 3));
        // Turning the switch off forgets the session and empties both lists.
        binding.loginSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                Vid_Down_LoginActivity.saveSession(this, "");
                // A null adapter empties the list on screen.
                binding.userList.setAdapter(null);
                binding.storiesList.setAdapter(null);
            } else if (Vid_Down_LoginActivity.session(this).equals("")) {
                // Without a session the login screen opens, and its answer arrives in
                // onActivityResult.
                startActivityForResult(new Intent(this, Vid_Down_LoginActivity.class), LOGIN_REQUEST);
            } else {
                loadUsers();
            }
        });
        // This runs after the listener is set. With a stored session, checking the switch fires
        // the listener, which lists the users. Without one, the switch stays off and nothing
        // fires.
        binding.loginSwitch.setChecked(!Vid_Down_LoginActivity.session(this).equals(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.urlInput.setText(LinkDownloader.pickLink(this, SITE));
    }

    /**
     * Back from the login screen: with a session the users are listed, else the switch goes off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                loadUsers();
            } else {
                // Turning the switch off fires its listener, which also clears the session and the
                // lists.
                binding.loginSwitch.setChecked(false);
            }
        }
    }

    /**
     * The users with current stories (the reels tray); a tapped user's stories are listed.
     */
    public void loadUsers() {
        fetch(USERS_URL, json -> {
            ArrayList<UserItem> users = new ArrayList<>();
            JSONArray tray = json.getJSONArray("tray");
            for (int i = 0; i < tray.length(); i++) {
                // Any entry missing "user", "pk", "username" or "profile_pic_url" throws
                // JSONException, and fetch then shows no users at all.
                JSONObject entry = tray.getJSONObject(i);
                JSONObject owner = entry.getJSONObject("user");
                UserItem item = new UserItem();
                item.user = new User();
                item.user.id = owner.getString("pk");
                item.user.name = owner.getString("username");
                item.user.pictureUrl = owner.getString("profile_pic_url");
                users.add(item);
            }
            return users;
        }, users -> binding.userList.setAdapter(new UserListAdapter(this, users, (position, user) -> loadStories(user))));
    }

    /**
     * One user's stories (reel_media items: id, media_type, image_versions2, video_versions).
     */
    public void loadStories(UserItem user) {
        // The id here is the pk read in loadUsers.
        fetch(String.format(STORIES_URL, user.getUser().getId()), json -> {
            ArrayList<StoryItem> stories = new ArrayList<>();
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject entry = items.getJSONObject(i);
                StoryItem story = new StoryItem();
                story.id = entry.getString("id");
                story.mediaType = entry.getInt("media_type");
                story.imageData = new ImageVersions();
                // "image_versions2" is required, while a missing "candidates" array gives an empty
                // list.
                story.imageData.images = versions(entry.getJSONObject("image_versions2").optJSONArray("candidates"));
                // Items without "video_versions", such as pictures, get an empty video list.
                story.videos = versions(entry.optJSONArray("video_versions"));
                stories.add(story);
            }
            return stories;
        }, stories -> binding.storiesList.setAdapter(new StoryAdapter(this, stories)));
    }

    public static List<MediaVersion> versions(JSONArray array) throws JSONException {
        List<MediaVersion> versions = new ArrayList<>();
        // A null array ends the loop at once, so a missing array gives an empty list instead of
        // throwing.
        for (int i = 0; array != null && i < array.length(); i++) {
            MediaVersion version = new MediaVersion();
            version.url = array.getJSONObject(i).getString("url");
            versions.add(version);
        }
        return versions;
    }

    /**
     * Fetches url with the session cookie off the main thread, reads the JSON there, and shows the
     * result back on the main thread; a failed fetch or an unreadable answer shows nothing.
     */
    public <T> void fetch(String url, JsonReader<T> reader, Shower<T> show) {
        // The session is read on the main thread, before the fetch thread starts.
        String cookie = Vid_Down_LoginActivity.session(this);
        binding.loadingBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            T result;
            try {
                // Jsoup rejects non-HTML content types unless ignoreContentType is set, and this
                // answer is JSON.
                result = reader.read(new JSONObject(Jsoup.connect(url).header("Cookie", cookie).ignoreContentType(true).execute().body()));
            } catch (Exception e) {
                e.printStackTrace();
                // A reader that returns null also ends in nothing being shown.
                result = null;
            }
            T found = result;
            runOnUiThread(() -> {
                // The loading bar is hidden on failure too.
                binding.loadingBar.setVisibility(View.GONE);
                if (found != null) {
                    show.show(found);
                }
            });
        }).start();
    }
}
