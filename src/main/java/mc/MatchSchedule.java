/*
 * Declares only the empty nested MatchList type; neither class has fields or behaviour.
 */
package mc;

/**
 * Holds the type of PlayerDataModel.matches (a player's match list), which nothing in the app reads.
 */
public class MatchSchedule {

    public static class MatchList {
    }
}
