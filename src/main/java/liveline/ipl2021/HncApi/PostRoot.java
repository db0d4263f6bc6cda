/*
 * Wraps a post response: result text, status flag and a list of posts, of which CommentPostHost
 * reads only the first.
 */
package liveline.ipl2021.HncApi;

import java.util.ArrayList;

public class PostRoot {

    public String result;
    public boolean status;
    public ArrayList<Data> data;

    public String getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }
}
