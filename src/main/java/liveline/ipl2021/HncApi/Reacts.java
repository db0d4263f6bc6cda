/*
 * Holds a post's reaction tally: the post id, an overall reaction total, separate counts for
 * angry, sad, love, laugh and like, and the comment count. The total is its own field rather than
 * a sum of the separate counts, and it is the total that CommentPostHost and CommentReactHost
 * display.
 */
package liveline.ipl2021.HncApi;

public class Reacts {

        public int postId;
        public int totalReacts;
        public int angry;
        public int sad;
        public int love;
        public int laugh;
        public int like;
        public int totalComments;

        public int getPostId() {
            return postId;
        }

        public int getTotalReacts() {
            return totalReacts;
        }

        public int getAngry() {
            return angry;
        }

        public int getSad() {
            return sad;
        }

        public int getLove() {
            return love;
        }

        public int getLaugh() {
            return laugh;
        }

        public int getLike() {
            return like;
        }

        public int getTotalComments() {
            return totalComments;
        }
}
