/*
 * Handles a tap on a home-list match row by building an Intent with fourteen extras from the Match
 * and starting one of two scoreboard screens. It first derives the type label from status and
 * statusText. It then picks each team logo, either a fixed placeholder or a CDN path built from
 * the team's image url, and finally branches on stage. The adapter supplies only the Context used
 * to build and start the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens a scoreboard with identical extras. Only the target activity depends on stage.
 */
public final class CurrentMatchClickListener implements View.OnClickListener {
    /**
     * Read only for its context; the listener keeps no other state from it.
     */
    public final CurrentMatchesAdapter adapter;
    /**
     * The row's match, captured at bind time; its teams list, series and stage are all read on
     * click.
     */
    public final Match match;

    public CurrentMatchClickListener(CurrentMatchesAdapter adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    /**
     * type becomes "live" only when status is non-empty, lacks "{MATCH_START" and statusText is
     * non-null. Otherwise it stays "upcoming". A null status throws.
     */
    @Override
    public final void onClick(View it) {
        String type = "upcoming";


        if (!this.match.status.contains("{MATCH_START") && !this.match.status.equals("") && this.match.statusText != null) {
            type = "live";
        }

        String placeholderImg = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";

        String homeImage = placeholderImg;
        String awayImage = placeholderImg;

        // teams must hold at least two entries, since index 1 is read here and below. A team
        // without an image keeps the fixed fallback picture.
        if (this.match.teams.get(0).team.image != null) {
            // The image url is appended right after the fixed CDN prefix with no separator added,
            // so the url must supply its own leading path characters.
            homeImage = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + this.match.teams.get(0).team.image.url;
        }

        if (this.match.teams.get(1).team.image != null) {
            awayImage = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + this.match.teams.get(1).team.image.url;
        }

        // Only stage "FINISHED", matched exactly, opens ScoreBoardActivity. Every other stage,
        // including null-free unknown values, opens the live scoreboard.
        if (this.match.stage.equals("FINISHED")) {
            // Team index 0 fills every home key and index 1 every away key; the match start time
            // travels under "countdown" and the derived label under "type".
            this.adapter.context.startActivity((new Intent(this.adapter.context, ScoreBoardActivity.class)).putExtra("matchId", this.match.objectId).putExtra("seriesId", this.match.series.objectId).putExtra("gameName", this.match.title).putExtra("gameTitle", this.match.series.name).putExtra("homeTeamName", this.match.teams.get(0).team.name).putExtra("awayTeamName", this.match.teams.get(1).team.name).putExtra("homeTeamImg", homeImage).putExtra("awayTeamImg", awayImage).putExtra("homeTeamScore", this.match.teams.get(0).score).putExtra("awayTeamScore", this.match.teams.get(1).score).putExtra("type", type).putExtra("homeTeamNameShort", this.match.teams.get(0).team.abbreviation).putExtra("awayTeamNameShort", this.match.teams.get(1).team.abbreviation).putExtra("countdown", this.match.startTime));
        } else {
            // Same keys and values as the finished branch, and only the target activity differs,
            // so a new extra has to be added to both calls.
            this.adapter.context.startActivity((new Intent(this.adapter.context, ScoreBoardLiveActivity.class)).putExtra("matchId", this.match.objectId).putExtra("seriesId", this.match.series.objectId).putExtra("gameName", this.match.title).putExtra("gameTitle", this.match.series.name).putExtra("homeTeamName", this.match.teams.get(0).team.name).putExtra("awayTeamName", this.match.teams.get(1).team.name).putExtra("homeTeamImg", homeImage).putExtra("awayTeamImg", awayImage).putExtra("homeTeamScore", this.match.teams.get(0).score).putExtra("awayTeamScore", this.match.teams.get(1).score).putExtra("type", type).putExtra("homeTeamNameShort", this.match.teams.get(0).team.abbreviation).putExtra("awayTeamNameShort", this.match.teams.get(1).team.abbreviation).putExtra("countdown", this.match.startTime));
        }
    }
}
