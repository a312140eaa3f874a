package app.model.story;

/**
 * The user object of a reels tray entry: pk, username, full_name and profile_pic_url.
 */
public class User {

    public String id;
    public String name;
    public String fullName;
    public String pictureUrl;

    /**
     * The pk.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The username.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
