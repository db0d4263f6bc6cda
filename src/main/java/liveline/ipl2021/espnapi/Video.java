package liveline.ipl2021.espnapi;

/**
 * Part of the ESPN replies that nothing in the app reads.
 */
public class Video {
}
