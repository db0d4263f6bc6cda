/*
 * Holds one poll as plain mutable fields filled through setters, with no constructor and no
 * checks, so a reader sees whatever was last stored.
 */
package liveline.ipl2021.models;

public class PollModel {

     /**
      * Percentages are kept as strings exactly as given; nothing parses them or checks what the
      * four add up to. youVoted1 and youVoted2 stay null until set.
      */
     private String option1,option2,option3,option4,poolTitle,option1percent,option2percent,option3percent,option4percent
    ,youVoted1,youVoted2;
    /**
     * These ints start at 0 rather than null, so an unset total reads the same as a real zero;
     * totals exist only for the first two options.
     */
    private int vote1Total ,vote2Total;

    public String getOption1() {
        return option1;
    }

    public String getOption1percent() {
        return option1percent;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption2percent() {
        return option2percent;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption3percent() {
        return option3percent;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption4percent() {
        return option4percent;
    }

    public String getPoolTitle() {
        return poolTitle;
    }

    /**
     * Returns 0 when setVote1Total was never called.
     */
    public int getVote1Total() {
        return vote1Total;
    }

    public int getVote2Total() {
        return vote2Total;
    }

    /**
     * Null until setYouVoted1 is called.
     */
    public String getYouVoted1() {
        return youVoted1;
    }

    public String getYouVoted2() {
        return youVoted2;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption1percent(String option1percent) {
        this.option1percent = option1percent;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption2percent(String option2percent) {
        this.option2percent = option2percent;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption3percent(String option3percent) {
        this.option3percent = option3percent;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption4percent(String option4percent) {
        this.option4percent = option4percent;
    }

    public void setPoolTitle(String poolTitle) {
        this.poolTitle = poolTitle;
    }

    /**
     * Any int is stored, negative included.
     */
    public void setVote1Total(int vote1Total) {
        this.vote1Total = vote1Total;
    }

    public void setVote2Total(int vote2Total) {
        this.vote2Total = vote2Total;
    }

    /**
     * Stored as given, without comparing it to any option label.
     */
    public void setYouVoted1(String youVoted1) {
        this.youVoted1 = youVoted1;
    }

    public void setYouVoted2(String youVoted2) {
        this.youVoted2 = youVoted2;
    }
}
