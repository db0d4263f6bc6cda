package liveline.ipl2021.espnapi;

import com.google.gson.annotations.SerializedName;

public class DismissalText {
    public String commentary;
    /**
     * long and short are Java keywords, so the annotation carries those names for mylong and
     * myshort.
     */
    @SerializedName("long")
    public String mylong;
    @SerializedName("short")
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
