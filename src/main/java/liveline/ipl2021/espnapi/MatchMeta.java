/*
 * Carries the identifiers and slugs of one match and of its series in public fields, each read
 * back unchanged by a getter; the int ids read zero when unset.
 */
package liveline.ipl2021.espnapi;

public class MatchMeta {

    public int id;
    public int objectId;
    public int scribeId;
    public String slug;
    public int seriesId;
    public int seriesObjectId;
    public String seriesSlug;

    public int getId() {
        return id;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getScribeId() {
        return scribeId;
    }

    public String getSlug() {
        return slug;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public int getSeriesObjectId() {
        return seriesObjectId;
    }

    public String getSeriesSlug() {
        return seriesSlug;
    }
}
