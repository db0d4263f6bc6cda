/*
 * Orders Data items by ascending id; a negative result places the first item before the second.
 */
package app.ui;

import java.util.Comparator;

import liveline.ipl2021.GenzaiApiModel.Data;

public final class IdComparator implements Comparator {
    @Override 
    public final int compare(Object obj1, Object obj2) {
        return ((Data) obj1).id - ((Data) obj2).id;
    }
}
