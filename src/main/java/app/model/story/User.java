package app.model.story;

/**
 * The user object of a reels tray entry: pk, username and profile_pic_url.
 */
public class User {

    public String id;
    public String name;
    public String pictureUrl;

    /**
     * The pk.
     */
    public String getId() {
        return id;
    }

    /**
     * The username.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns profile_pic_url as stored. It is null until something assigns it.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }
}
