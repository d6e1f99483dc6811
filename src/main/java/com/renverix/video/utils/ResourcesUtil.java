/*
 * Copies a raw resource into a file in 8 KB chunks, creating missing parent folders and
 * overwriting any existing file.
 */
package com.renverix.video.utils;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourcesUtil {

    /**
     * Errors are thrown to the caller; an unknown rawId makes openRawResource throw
     * Resources.NotFoundException.
     */
    public static void rawResourceToFile(Resources resources, int rawId, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = resources.openRawResource(rawId); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
