/*
 * Holds a post upload reply: a message plus image-uploaded, post-uploaded and status flags. The
 * fields are package-private, so code outside this package reads them through the getters.
 */
package liveline.ipl2021.HncApi;

public class UploadPostRoot {

        String msg;
        boolean imageUploaded;
        boolean status;
        boolean postUploaded;

        public String getMsg() {
            return msg;
        }

        public boolean isImageUploaded() {
            return imageUploaded;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isPostUploaded() {
            return postUploaded;
        }

}
