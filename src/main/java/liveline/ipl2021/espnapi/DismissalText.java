package liveline.ipl2021.espnapi;

import com.google.gson.annotations.SerializedName;

public class DismissalText {
    public String commentary;
    /**
     * long and short are Java keywords, so the annotation carries those names for longText and
     * shortText.
     */
    @SerializedName("long")
    public String longText;
    @SerializedName("short")
    public String shortText;

    public String getCommentary() {
        return commentary;
    }

    public String getLongText() {
        return longText;
    }

    public String getShortText() {
        return shortText;
    }
}
