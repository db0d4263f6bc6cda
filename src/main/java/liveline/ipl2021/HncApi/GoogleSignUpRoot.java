/*
 * Holds the result of a Google sign-up call: matched and status flags plus the returned user name
 * and profile picture reference.
 */
package liveline.ipl2021.HncApi;

public class GoogleSignUpRoot {

    public boolean matched;
    public boolean status;
    public String userName;
    public String pp;

    public String getPp() {
        return pp;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isStatus() {
        return status;
    }
}
