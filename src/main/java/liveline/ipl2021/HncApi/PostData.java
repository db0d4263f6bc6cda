/*
 * Holds one post's content: numeric id, text body, uploader reference, image file name, and time
 * stored as text. CommentPostHost parses the time as epoch milliseconds and treats an empty image
 * name as no image.
 */
package liveline.ipl2021.HncApi;

public class PostData {

        public int id;
        public String postData;
        public String uploadedBy;
        public String postImg;
        public String time;

        public int getId() {
            return id;
        }

        public String getPostData() {
            return postData;
        }

        public String getUploadedBy() {
            return uploadedBy;
        }

        public String getPostImg() {
            return postImg;
        }

        public String getTime() {
            return time;
        }
}
