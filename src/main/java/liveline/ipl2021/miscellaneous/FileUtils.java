/*
 * Returns a readable path either directly, for file: Uris, or by copying the Uri's content into
 * the app cache. Every failure to open or copy is reported as null, and the copies it creates are
 * never deleted by this class.
 */
package liveline.ipl2021.miscellaneous;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri into a file path that an upload can read.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A file: Uri gives its own path; any other (content:) Uri is copied into the cache folder and that copy's
     * path is returned. Null when the Uri can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        // uri must not be null, because getScheme is called on it first; for a file: Uri no copy
        // is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "picked";
        }
        // The millisecond prefix keeps repeated picks from overwriting each other, and every
        // character outside letters, digits, dot, underscore and hyphen becomes "_"; for example,
        // "my photo.jpg" becomes "1618000000000_my_photo.jpg".
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, and the caller then gets null, just as for an I/O
            // error.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each chunk is written
            // in full before the next read.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The path of the copy is returned only after both streams have been closed by the
        // try-with-resources.
        return copy.getPath();
    }
}
