/*
 * Groups commentary lists; only ballComments has a typed element, while the other two hold Object
 * entries that callers must cast, and any of the lists is null if never assigned.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class RecentBallCommentary {

    public ArrayList<BallComment> ballComments;
    public ArrayList<Object> preComments;
    public ArrayList<Object> superOverBallComments;

    public ArrayList<BallComment> getBallComments() {
        return ballComments;
    }

    public ArrayList<Object> getPreComments() {
        return preComments;
    }

    public ArrayList<Object> getSuperOverBallComments() {
        return superOverBallComments;
    }
}
