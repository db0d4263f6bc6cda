/*
 * Holds a reaction update reply: a message, a status flag and the post's updated reaction counts.
 */
package liveline.ipl2021.HncApi;

public class ReactRoot {

    public String msg;
    public boolean status;
    public Reacts reacts;

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public Reacts getReacts() {
        return reacts;
    }
}
