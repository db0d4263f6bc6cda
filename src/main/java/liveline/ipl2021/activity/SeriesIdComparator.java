/*
 * Orders Data by ascending id, taking the difference of the two ids.
 */
package liveline.ipl2021.activity;

import java.util.Comparator;

import liveline.ipl2021.GenzaiApiModel.Data;

public final class SeriesIdComparator implements Comparator<Data>
{
    @Override
    public final int compare(Data left, Data right) {
        return left.id - right.id;
    }
}
