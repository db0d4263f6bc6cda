/*
 * Current and required run rates and their per-ball forms, all doubles, plus a type string.
 */
package liveline.ipl2021.espnapi;

public class LiveInfo {
    public String type;
    public double currentRunRate;
    public double requiredRunrate;
    public double currentRunRatePerBall;
    public double requiredRunratePerBall;
}
