/*
 * Plain holder for one series entry's values, all kept as strings: id, series, position, date,
 * boundary, visibility and competition id. Its package-private fields are read from outside only
 * through the getters.
 */
package liveline.ipl2021.airtable;

public class SeriesField {
    String seriesId, series, position, date, boundary, visibility, competitionId;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeries() {
        return series;
    }

    public String getPosition() {
        return position;
    }

    public String getDate() {
        return date;
    }

    public String getBoundary() {
        return boundary;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getCompetitionId() {
        return competitionId;
    }
}
