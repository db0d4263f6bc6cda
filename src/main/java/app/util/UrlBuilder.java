/*
 * A static helper that appends an id and a suffix to a caller's StringBuilder and returns the
 * result as a String.
 */
package app.util;

/**
 * Joins an address from a prefix, an id and a suffix: ("https://host/players/", 12, ".png") gives
 * "https://host/players/12.png". The prefix builder is appended to.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * Reusing one builder accumulates: after build(p, 12, ".png"), a second build(p, 13, ".png")
     * ends in "12.png13.png".
     */
    public static String build(StringBuilder prefix, int id, String suffix) {
        return prefix.append(id).append(suffix).toString();
    }
}
