/*
 * Holds a sign-up reply: matched, registered and status flags plus the user name, each returned
 * unchanged by its getter.
 */
package liveline.ipl2021.HncApi;

public class SignUpRoot{

    public boolean matched;
    public boolean registered;
    public boolean status;
    public String userName;

    public String getUserName() {
        return userName;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isStatus() {
        return status;
    }
}
