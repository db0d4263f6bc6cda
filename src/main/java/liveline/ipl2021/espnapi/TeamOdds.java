/*
 * Pairs an odds value with a URL, both kept as Strings with no numeric parsing or format check.
 */
package liveline.ipl2021.espnapi;

public class TeamOdds {

    public String odds;
    public String url;

    public String getOdds() {
        return odds;
    }

    public String getUrl() {
        return url;
    }
}
