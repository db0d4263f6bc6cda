/*
 * Describes one bowler at a point in a match: figures for the whole innings, figures for the
 * current spell, career totals, naming fields and a nested Player. All fields are public and each
 * getter returns its field unchanged, so nothing here checks that spell figures stay within the
 * innings ones.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Bowler {
    public int _uid;
    public int balls;
    public double careerAverage;
    /**
     * Career best bowling is split into two ints, careerBBIRuns and careerBBIWickets, so a figure
     * shown as wickets over runs takes them from these two fields in reverse order.
     */
    public int careerBBIRuns;
    public int careerBBIWickets;
    public int careerMatches;
    public int careerWickets;
    public int conceded;
    public int currentType;
    public int dots;
    public double economy;
    public int fours;
    /**
     * The id and name fields sit on the bowler itself as well as inside player, with nothing here
     * keeping the two copies equal.
     */
    public int id;
    public String indexName;
    public String longName;
    public int maidens;
    public String mobileName;
    public String name;
    public int objectId;
    /**
     * overs is a double, unlike the int balls; nothing here converts one to the other.
     */
    public double overs;
    public Player player;
    /**
     * The bowler's only boolean, read through isRollOver(); left unset it stays false.
     */
    public boolean rollOver;
    public int sixes;
    public String slug;
    public int spellBalls;
    public int spellMaidens;
    public double spellOvers;
    public int spellRuns;
    public int spellWickets;
    public ArrayList<Object> videos;
    public int wickets;

    public int getBalls() {
        return balls;
    }

    public double getCareerAverage() {
        return careerAverage;
    }

    public int getCareerBBIRuns() {
        return careerBBIRuns;
    }

    public int getCareerBBIWickets() {
        return careerBBIWickets;
    }

    public int getCareerMatches() {
        return careerMatches;
    }

    public int getCareerWickets() {
        return careerWickets;
    }

    public int getConceded() {
        return conceded;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getDots() {
        return dots;
    }

    public double getEconomy() {
        return economy;
    }

    public int getFours() {
        return fours;
    }

    public int getId() {
        return id;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getLongName() {
        return longName;
    }

    public int getMaidens() {
        return maidens;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    public double getOvers() {
        return overs;
    }

    public Player getPlayer() {
        return player;
    }

    public int getSixes() {
        return sixes;
    }

    public String getSlug() {
        return slug;
    }

    public int getSpellBalls() {
        return spellBalls;
    }

    public int getSpellMaidens() {
        return spellMaidens;
    }

    public double getSpellOvers() {
        return spellOvers;
    }

    public int getSpellRuns() {
        return spellRuns;
    }

    public int getSpellWickets() {
        return spellWickets;
    }

    public ArrayList<Object> getVideos() {
        return videos;
    }

    public int getWickets() {
        return wickets;
    }

    public boolean isRollOver() {
        return rollOver;
    }

    public int get_uid() {
        return _uid;
    }
}
