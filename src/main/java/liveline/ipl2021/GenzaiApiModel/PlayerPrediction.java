/*
 * A plain holder of eleven public text fields, each readable directly or through its matching
 * getter. The getters add no logic: they return the field exactly as stored, so a field that was
 * never assigned comes back as null and callers must check it.
 */
package liveline.ipl2021.GenzaiApiModel;

/**
 * One player inside a PlayerPerformanceAnalysis category. Every field is a string, ids included,
 * so compare them with equals and not ==.
 */
public class PlayerPrediction {

    /**
     * A category, form or status is plain text, and no set of allowed values is enforced anywhere
     * in this class.
     */
    public String player_category;
    public String player_description;
    public String player_form;
    public String player_id;
    public String player_image;
    public String player_name;
    /**
     * The series, sports and team ids are text, not numbers, and must be parsed before any
     * arithmetic.
     */
    public String player_series_id;
    public String player_sports_id;
    public String player_status;
    public String player_team_id;
    public String team_title;

    public String getPlayer_category() {
        return player_category;
    }

    public String getPlayer_description() {
        return player_description;
    }

    public String getPlayer_form() {
        return player_form;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getPlayer_image() {
        return player_image;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_series_id() {
        return player_series_id;
    }

    public String getPlayer_sports_id() {
        return player_sports_id;
    }

    public String getPlayer_status() {
        return player_status;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public String getTeam_title() {
        return team_title;
    }
}
