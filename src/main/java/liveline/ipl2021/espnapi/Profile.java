/*
 * Wraps a list of Item entries, null until assigned, which getItems returns without copying.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Profile {
    public ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

}
