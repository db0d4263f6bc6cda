package liveline.ipl2021.activity;

import java.util.Comparator;

import liveline.ipl2021.GenzaiApiModel.Data;

public final class SeriesIdComparator implements Comparator
{
    @Override
    public final int compare(Object data, Object data2) {
        // Ascending by id. For example, ids 5 and 9 give -4, so 5 comes first.
        return ((Data) data).id - ((Data) data2).id;
    }
}
