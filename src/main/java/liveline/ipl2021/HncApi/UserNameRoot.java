/*
 * Holds a user lookup reply: a status flag, the user name and a profile image reference, which
 * CommentUserNameHost displays.
 */
package liveline.ipl2021.HncApi;

public class UserNameRoot {

    public boolean status;
    public String img;
    public String userName;

    public String getImg() {
        return img;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }
}
