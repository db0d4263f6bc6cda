/*
 * Holds eight independent yes/no flags, each readable through its public field or an is-prefixed
 * getter; nothing here sets or combines them.
 */
package liveline.ipl2021.espnapi;

public class Available {
    /**
     * Every flag is a primitive boolean, so one that nobody sets stays false rather than null.
     */
    public boolean draw;
    public boolean forAgainst;
    public boolean multiSeries;
    public boolean nrr;
    public boolean pct;
    public boolean quotient;
    public boolean rpwr;
    public boolean tie;

    public boolean isDraw() {
        return draw;
    }

    public boolean isForAgainst() {
        return forAgainst;
    }

    public boolean isMultiSeries() {
        return multiSeries;
    }

    public boolean isNrr() {
        return nrr;
    }

    public boolean isPct() {
        return pct;
    }

    public boolean isQuotient() {
        return quotient;
    }

    public boolean isRpwr() {
        return rpwr;
    }

    public boolean isTie() {
        return tie;
    }
}
