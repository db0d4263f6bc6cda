package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import liveline.ipl2021.HncApi.PostRoot;

import org.junit.Test;

/** The profile lists a user's posts newest first: the comparator that ProfileActivity sorts them with. */
public class PostIdComparatorTest {
    @Test
    public void profilePostsSortNewestFirst() {
        PostRoot root = new Gson().fromJson(
                "{\"data\":[{\"postData\":{\"id\":3}},{\"postData\":{\"id\":7}},{\"postData\":{\"id\":5}}]}",
                PostRoot.class);
        Collections.sort(root.data, new PostIdComparator());
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < root.data.size(); i++) ids.add(root.data.get(i).getPostData().id);
        assertEquals("[7, 5, 3]", ids.toString());
    }
}
