package liveline.ipl2021.HncApi;

/**
 * data stays null unless set. matched, verified and status all default to false.
 */
public class LoginRoot {

    public boolean matched;
    public boolean verified;
    public boolean status;
    public UserData data;

    public UserData getData() {
        return data;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isVerified() {
        return verified;
    }
}
