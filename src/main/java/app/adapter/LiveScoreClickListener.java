/*
 * Opens the live scoreboard screen for a match. It passes the match's ids and titles, both teams'
 * names, short names, scores and images, the start time, and whether the match is upcoming or
 * live. Team 0 is sent as the home side and team 1 as the away side, so the match must carry at
 * least two teams.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

public final class LiveScoreClickListener implements View.OnClickListener {

    public final MatchAdapter adapter;
    public final Match match;

    public LiveScoreClickListener(MatchAdapter adapter , Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        String type;
        // The match counts as upcoming if its status contains "{MATCH_START", if its status is
        // empty, or if statusText is missing. Any other match is sent as live.
        if (match.status.contains("{MATCH_START") || match.status.equals("") || match.statusText == null) {
            type = "upcoming";
        } else {
            type = "live";
        }
        // A fixed image URL is used unless the team has an image. In that case the image's url is
        // appended to the CDN prefix.
        String image1 = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
        if(match.teams.get(0).team.image != null){
            image1 = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url;
        }
        String image2 = "https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png";
        if(match.teams.get(1).team.image != null){
            image2 = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url;
        }
        // countdown carries the match start time and is sent for both types.
        adapter.context.startActivity(new Intent(adapter.context , ScoreBoardLiveActivity.class)
                .putExtra("matchId" , match.objectId)
                .putExtra("seriesId", match.series.objectId)
                .putExtra("gameName", match.title)
                .putExtra("gameTitle", match.series.name)
                .putExtra("homeTeamName",match.teams.get(0).team.name)
                .putExtra("awayTeamName",match.teams.get(1).team.name)
                .putExtra("homeTeamImg",image1)
                .putExtra("awayTeamImg",image2)
                .putExtra("homeTeamScore",match.teams.get(0).score)
                .putExtra("awayTeamScore",match.teams.get(1).score)
                .putExtra("type" , type)
                .putExtra("homeTeamNameShort",match.teams.get(0).team.abbreviation)
                .putExtra("awayTeamNameShort",match.teams.get(1).team.abbreviation)
                .putExtra("countdown",match.startTime));

    }
}
