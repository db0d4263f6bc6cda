/*
 * A birth date as three int fields; any field never assigned stays 0.
 */
package liveline.ipl2021.espnapi;

public class DateOfBirth {
    public int year;
    public int month;
    public int date;
}
