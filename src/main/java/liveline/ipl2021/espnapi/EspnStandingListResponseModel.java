/*
 * Holds a navigation object beside three untyped Object fields.
 */
package liveline.ipl2021.espnapi;

public class EspnStandingListResponseModel {
    /**
     * keySeriesItems, sponsoredItems and trendingMatches are typed Object, so their contents reach
     * callers unchecked and need casting.
     */
    public Object keySeriesItems;
    public Navigation navigation;
    public Object sponsoredItems;
    public Object trendingMatches;

    public Object getKeySeriesItems() {
        return keySeriesItems;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public Object getSponsoredItems() {
        return sponsoredItems;
    }

    public Object getTrendingMatches() {
        return trendingMatches;
    }
}
