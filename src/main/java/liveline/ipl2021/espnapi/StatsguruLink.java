/*
 * Pairs a link title with its URL string; the URL is stored as given, with no format check.
 */
package liveline.ipl2021.espnapi;

public class StatsguruLink {

    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
