/*
 * Keeps a private list of Link entries, created empty so a fresh instance returns an empty list
 * rather than null.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Navigation {

    private ArrayList<Link> links = new ArrayList<>();

    public ArrayList<Link> getLinks() {
        return links;
    }

}
