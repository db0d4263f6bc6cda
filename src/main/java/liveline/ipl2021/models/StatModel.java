/*
 * Holds one player's stat row: image, name, match count and stat as strings, plus an int cid, each
 * settable after construction.
 */
package liveline.ipl2021.models;

public class StatModel {
    private String image, playerName, stat,matches;
    /**
     * Has no access modifier, so code in this package can read or write cid without the accessors.
     */
    int cid;

    /**
     * Takes matches third and stat fourth, the reverse of the field order, so callers must pass
     * them this way.
     */
    public StatModel(String image, String playerName, String matches, String stat,int cid) {
        this.image = image;
        this.playerName = playerName;
        this.stat = stat;
        this.matches = matches;
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }

    public String getImage() {
        return image;
    }

    public String getMatches() {
        return matches;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getStat() {
        return stat;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

}
