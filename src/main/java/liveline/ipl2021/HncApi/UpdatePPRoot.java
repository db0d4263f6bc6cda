/*
 * Holds a profile picture update reply: upload and status flags plus the stored image reference.
 */
package liveline.ipl2021.HncApi;

public class UpdatePPRoot {

    public boolean imageUploaded;
    public boolean status;
    public String img;

    public String getImg() {
        return img;
    }

    public boolean isImageUploaded() {
        return imageUploaded;
    }

    public boolean isStatus() {
        return status;
    }
}
