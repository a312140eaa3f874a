package ads.manager;

/**
 * One house-ad entry of the cached "MORE_APP" list. adMarketing 1 marks the entries AdManager
 * shows as house ads.
 */
public class MoreApp {

    /**
     * Every field may be null when the cached entry lacks it; the accessors pass null through
     * unchanged.
     */
    public String appName;
    public String appLogo;
    public String packageName;
    public String appBanner;
    public String shortDescription;
    public String fullDescription;
    /**
     * An int defaults to 0, so an entry without this value is not marked 1.
     */
    public int adMarketing;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    /**
     * A package name, or a full http(s) address the install button opens instead of the store.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * No check here tells a package name from an address; callers must test the prefix.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppBanner() {
        return appBanner;
    }

    public void setAppBanner(String appBanner) {
        this.appBanner = appBanner;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public int getAdMarketing() {
        return adMarketing;
    }

    public void setAdMarketing(int adMarketing) {
        this.adMarketing = adMarketing;
    }
}
