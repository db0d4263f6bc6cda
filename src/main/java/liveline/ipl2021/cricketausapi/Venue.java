package liveline.ipl2021.cricketausapi;

/**
 * Venue of a match in the rankings reply. Nothing reads its fields.
 */
public class Venue {
}
