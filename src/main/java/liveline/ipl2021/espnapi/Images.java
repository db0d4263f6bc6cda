/*
 * Holds one path string; getUrl returns it, or null when unset.
 */
package liveline.ipl2021.espnapi;

/**
 * An image path, appended by the app to the image host's prefix.
 */
public class Images {
    public String url;

    public String getUrl() {
        return url;
    }
}
