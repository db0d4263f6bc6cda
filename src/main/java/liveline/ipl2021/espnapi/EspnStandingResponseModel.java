/*
 * Pairs standings Content with its Series; both stay null until assigned.
 */
package liveline.ipl2021.espnapi;

public class EspnStandingResponseModel {
    public Content content;
    public Series series;

    public Content getContent() {
        return content;
    }

    public Series getSeries() {
        return series;
    }
}
