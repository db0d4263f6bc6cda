/*
 * Groups player predictions under one category name; the getters return the name and the stored
 * prediction list itself.
 */
package liveline.ipl2021.GenzaiApiModel;

import java.util.ArrayList;

public class PlayerPerformanceAnalysis {

    public String player_category_name;
    public ArrayList<PlayerPrediction> player_list;

    public String getPlayer_category_name() {
        return player_category_name;
    }

    public ArrayList<PlayerPrediction> getPlayer_list() {
        return player_list;
    }
}
