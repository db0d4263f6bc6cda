/*
 * Wraps a comment list response: result text, status flag, total count and the comment entries;
 * the list field stays null until assigned.
 */
package liveline.ipl2021.HncApi;

import java.util.ArrayList;

public class CommentRoot {

    public String result;
    public boolean status;
    public int total;
    public ArrayList<Cmt> comments;

    public String getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<Cmt> getComments() {
        return comments;
    }
}
