/*
 * Handles a tap on a MatchSummaryAdapter row in three steps. It derives a type label from status
 * and statusText, then builds both logo URLs. It then opens ScoreBoardActivity for stage
 * "FINISHED" or ScoreBoardLiveActivity otherwise. Fourteen extras travel in either case, with team
 * index 0 as home and index 1 as away, and the adapter is used only for its context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens a scoreboard for a match in MatchSummaryAdapter. Both target screens receive the same
 * extras.
 */
public final class MatchSummaryClickListener implements View.OnClickListener {
  /**
   * Read only for its context, which both builds and starts the Intent.
   */
  public final MatchSummaryAdapter host;

  /**
   * Captured at bind time; status, stage, series and a teams list of at least two entries must all
   * be non-null when clicked.
   */
  public final Match match;

  public MatchSummaryClickListener(MatchSummaryAdapter host, Match match) {
    this.host = host;
    this.match = match;
  }

  @Override
  public final void onClick(View view) {
    // The type stays "upcoming" unless status is non-empty, lacks the "{MATCH_START" marker and
    // statusText is non-null. Any such match is sent as "live".
    String type = "upcoming";
    // Examples: a status holding "{MATCH_START" stays upcoming; a non-empty status without the
    // marker and a non-null statusText gives live; the same status with a null statusText stays
    // upcoming.
    if (!match.status.contains("{MATCH_START") &&
            !match.status.equals("") &&
            match.statusText != null) {
      type = "live";
    }
    // Both logos start as the placeholder and are replaced only when that team has an image path.
    String homeImg = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
    String awayImg = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
    // The split literals join into the same CDN prefix that CurrentMatchClickListener uses,
    // followed directly by the team's image url; a teams list shorter than two throws at the
    // index-1 check below.
    if (match.teams.get(0).team.image != null)
      homeImg = "https://img1.hscicdn.com/image/upload/"
              + "f_auto,t_s_100" + '/' + "lsci" +
              match.teams.get(0).team.image.url;
    if (match.teams.get(1).team.image != null)
      awayImg = "https://img1.hscicdn.com/image/upload/"
              + "f_auto,t_s_100" + '/' + "lsci" +
              match.teams.get(1).team.image.url;
    // Finished matches open the scoreboard, all others the live scoreboard
    if (match.stage.equals("FINISHED")) {
      // Reached only when stage equals "FINISHED" exactly; a stage written in another case takes
      // the live branch, and a null stage throws before either activity starts.
      host.context.startActivity(
              new Intent(host.context, ScoreBoardActivity.class)
                      .putExtra("matchId", match.objectId)
                      .putExtra("seriesId", match.series.objectId)
                      .putExtra("gameName", match.title)
                      .putExtra("gameTitle", match.series.name)
                      .putExtra("homeTeamName", match.teams.get(0).team.name)
                      .putExtra("awayTeamName", match.teams.get(1).team.name)
                      .putExtra("homeTeamImg", homeImg)
                      .putExtra("awayTeamImg", awayImg)
                      .putExtra("homeTeamScore", match.teams.get(0).score)
                      .putExtra("awayTeamScore", match.teams.get(1).score)
                      .putExtra("type", type)
                      .putExtra("homeTeamNameShort", match.teams.get(0).team.abbreviation)
                      .putExtra("awayTeamNameShort", match.teams.get(1).team.abbreviation)
                      .putExtra("countdown", match.startTime)
      );
      // Without this return a finished match would also open the live scoreboard.
      return;
    }
    // These are the same keys as the finished branch, so a new extra must be added in both places.
    // "countdown" carries the match start time.
    host.context.startActivity(new Intent(host.context, ScoreBoardLiveActivity.class)
            .putExtra("matchId", match.objectId)
            .putExtra("seriesId", match.series.objectId)
            .putExtra("gameName", match.title)
            .putExtra("gameTitle", match.series.name)
            .putExtra("homeTeamName", match.teams.get(0).team.name)
            .putExtra("awayTeamName", match.teams.get(1).team.name)
            .putExtra("homeTeamImg", homeImg)
            .putExtra("awayTeamImg", awayImg)
            .putExtra("homeTeamScore", match.teams.get(0).score)
            .putExtra("awayTeamScore", match.teams.get(1).score)
            .putExtra("type", type)
            .putExtra("homeTeamNameShort", match.teams.get(0).team.abbreviation)
            .putExtra("awayTeamNameShort", match.teams.get(1).team.abbreviation)
            .putExtra("countdown", match.startTime)
    );
  }
}
