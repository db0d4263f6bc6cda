/*
 * Immutable: all four values are fixed in the constructor, and the getters return them exactly as
 * they were passed, null included.
 */
package liveline.ipl2021.bdcrictime;

/**
 * One row of a ranking list as RankAdapter shows it: rank, team or player name, a third column
 * (always "" today) and the rating.
 */
public class RanksModel {

    private final String rank, name, third, rating;

    public RanksModel(String rank, String name, String third, String rating) {
        this.rank = rank;
        this.name = name;
        this.third = third;
        this.rating = rating;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }
}
