/*
 * Carries the same per-delivery figures as Ball plus the commentary around it: three lists of text
 * items, video and event lists, a dismissal text, a title and a nested Over. It shares no
 * supertype with Ball, so code that reads both must copy the common fields by hand. Every getter
 * hands back the stored reference itself, so a caller that edits a returned list changes this
 * object.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class BallComment {
    public int _uid;
    public int ballNumber;
    public Object ballsActual;
    public Object ballsUnique;
    public int batsmanPlayerId;
    public int batsmanRuns;
    public int bowlerPlayerId;
    public int byes;
    /**
     * The pre, main and post text items sit in three lists of separate classes that carry the same
     * html and type fields; none of the lists is created here, so each stays null until assigned.
     */
    public ArrayList<CommentPostTextItem> commentPostTextItems;
    public ArrayList<CommentPreTextItem> commentPreTextItems;
    public ArrayList<CommentTextItem> commentTextItems;
    public ArrayList<Object> commentVideos;
    /**
     * dismissalText is typed Object although a DismissalText class exists in this package, so its
     * contents arrive as whatever filled them and need a check before use.
     */
    public Object dismissalText;
    public Object dismissalType;
    public ArrayList<Object> events;
    public int id;
    public int inningNumber;
    public boolean isFour;
    public boolean isSix;
    public boolean isWicket;
    public int legbyes;
    public int noballs;
    /**
     * over nests an Over object next to the flat overNumber and oversActual fields; nothing here
     * keeps the two in step.
     */
    public Over over;
    public int overNumber;
    public double oversActual;
    public double oversUnique;
    public String timestamp;
    public String title;
    public int totalInningRuns;
    public int totalRuns;
    public int wides;

    public int getBallNumber() {
        return ballNumber;
    }

    public Object getBallsActual() {
        return ballsActual;
    }

    public Object getBallsUnique() {
        return ballsUnique;
    }

    public int getBatsmanPlayerId() {
        return batsmanPlayerId;
    }

    public int getBatsmanRuns() {
        return batsmanRuns;
    }

    public int getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public int getByes() {
        return byes;
    }

    public ArrayList<CommentPostTextItem> getCommentPostTextItems() {
        return commentPostTextItems;
    }

    public ArrayList<CommentPreTextItem> getCommentPreTextItems() {
        return commentPreTextItems;
    }

    public ArrayList<CommentTextItem> getCommentTextItems() {
        return commentTextItems;
    }

    public ArrayList<Object> getCommentVideos() {
        return commentVideos;
    }

    public Object getDismissalText() {
        return dismissalText;
    }

    public Object getDismissalType() {
        return dismissalType;
    }

    public ArrayList<Object> getEvents() {
        return events;
    }

    public int getId() {
        return id;
    }

    public int getInningNumber() {
        return inningNumber;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public int getNoballs() {
        return noballs;
    }

    public Over getOver() {
        return over;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public double getOversActual() {
        return oversActual;
    }

    public double getOversUnique() {
        return oversUnique;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalInningRuns() {
        return totalInningRuns;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getWides() {
        return wides;
    }

    public boolean isFour() {
        return isFour;
    }

    public boolean isSix() {
        return isSix;
    }

    public boolean isWicket() {
        return isWicket;
    }

    public int get_uid() {
        return _uid;
    }
}
