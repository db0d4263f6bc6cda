/*
 * Holds a player's profile: name forms, short and long batting and bowling style lists, playing
 * roles, gender, country team id, birth and death dates and an image. It declares the same fields
 * as DismissalBatsman, but neither extends the other, so shared handling has to be written for
 * each. Each getter returns the stored reference, so edits to a returned list reach this object.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class DismissalBowler {
    public String battingName;
    public ArrayList<String> battingStyles;
    public ArrayList<String> bowlingStyles;
    public int countryTeamId;
    public DateOfBirth dateOfBirth;
    /**
     * dateOfDeath is an untyped Object, unlike the DateOfBirth-typed dateOfBirth, so its contents
     * need a check before any cast.
     */
    public Object dateOfDeath;
    public String fieldingName;
    public String gender;
    public int id;
    public Images image;
    public String indexName;
    /**
     * The long style lists sit beside the short ones, and nothing here requires the two to have
     * equal length.
     */
    public ArrayList<String> longBattingStyles;
    public ArrayList<String> longBowlingStyles;
    public String longName;
    public String mobileName;
    public String name;
    public int objectId;
    public String playingRole;
    public String playingRoleType;
    public ArrayList<String> playingRoles;
    public String slug;

    public String getBattingName() {
        return battingName;
    }

    public ArrayList<String> getBattingStyles() {
        return battingStyles;
    }

    public ArrayList<String> getBowlingStyles() {
        return bowlingStyles;
    }

    public int getCountryTeamId() {
        return countryTeamId;
    }

    public DateOfBirth getDateOfBirth() {
        return dateOfBirth;
    }

    public Object getDateOfDeath() {
        return dateOfDeath;
    }

    public String getFieldingName() {
        return fieldingName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public Images getImage() {
        return image;
    }

    public String getIndexName() {
        return indexName;
    }

    public ArrayList<String> getLongBattingStyles() {
        return longBattingStyles;
    }

    public ArrayList<String> getLongBowlingStyles() {
        return longBowlingStyles;
    }

    public String getLongName() {
        return longName;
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

    public String getPlayingRole() {
        return playingRole;
    }

    public String getPlayingRoleType() {
        return playingRoleType;
    }

    public ArrayList<String> getPlayingRoles() {
        return playingRoles;
    }

    public String getSlug() {
        return slug;
    }
}
