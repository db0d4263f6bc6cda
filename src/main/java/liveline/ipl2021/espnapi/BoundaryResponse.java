/*
 * Pairs a count with a type label; BoundaryResponseModel has the identical shape.
 */
package liveline.ipl2021.espnapi;

public class BoundaryResponse {
    public int count;
    public String type;

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
