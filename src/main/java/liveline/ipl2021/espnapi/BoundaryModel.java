/*
 * Wraps a list of BoundaryResponseModel count-and-type entries.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class BoundaryModel {
    /**
     * Package-private, so other packages reach it only through the getter.
     */
    ArrayList<BoundaryResponseModel> arrayList;

    public ArrayList<BoundaryResponseModel> getArrayList() {
        return arrayList;
    }
}
