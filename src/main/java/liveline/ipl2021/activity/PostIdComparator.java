/*
 * Compares two posts by the integer id in their post data, giving a positive result when the
 * right-hand id is larger.
 */
package liveline.ipl2021.activity;

import java.util.Comparator;

import liveline.ipl2021.HncApi.Data;

// Orders posts by descending id
public final class PostIdComparator implements Comparator<Data> {

    @Override
    public int compare(Data left, Data right) {
        return right.getPostData().id - left.getPostData().id;
    }
}
