package liveline.ipl2021.espnapi;

import z8.b_2;

public class DismissalText {
    public String commentary;
    /**
     * long and short are Java keywords, so the annotation carries those names for mylong and
     * myshort.
     */
    @b_2("long")
    public String mylong;
    @b_2("short")
    public String myshort;

    public String getCommentary() {
        return commentary;
    }

    public String getMylong() {
        return mylong;
    }

    public String getMyshort() {
        return myshort;
    }
}
