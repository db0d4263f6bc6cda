/*
 * Holds a user's uuid, profile picture reference, user name and email.
 */
package liveline.ipl2021.HncApi;

public class UserData {

    public String uuid;
    public String pp;
    public String userName;
    public String email;
}
