/*
 * Holds a generic upload reply: a message and a status flag.
 */
package liveline.ipl2021.HncApi;

public class UploadRoot {

        String message;
        boolean status;

        public String getMessage() {
            return message;
        }

        public boolean isStatus() {
            return status;
        }

}
