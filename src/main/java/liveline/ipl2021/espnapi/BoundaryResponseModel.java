/*
 * Pairs a count with a type label, the element type of BoundaryModel's list.
 */
package liveline.ipl2021.espnapi;

public class BoundaryResponseModel {

    public int count;
    public String type;

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
