/*
 * Holds a Match list, read through the public field since no getter exists.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class HeadToHead {
    public ArrayList<Match> matches;

}
