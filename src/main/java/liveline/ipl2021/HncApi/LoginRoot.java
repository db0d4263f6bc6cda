/*
 * Holds a login response: matched, verified and status flags, nested user data, a message, and
 * identity fields covering Google id, email, user id, and access and refresh tokens. Each getter
 * returns its field unchanged. Boolean flags default to false and object fields to null until
 * assigned.
 */
package liveline.ipl2021.HncApi;

public class LoginRoot {

    public boolean matched;
    public boolean verified;
    public boolean status;
    public UserData data;
    public String msg;
    public String googleId;
    public String accessToken;
    public String email;
    public String refreshToken;
    public String userId;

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

    public String getMsg() {
        return msg;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }
}
