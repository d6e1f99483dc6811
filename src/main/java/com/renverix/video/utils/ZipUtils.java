/*
 * Extracts every entry of a zip file under a destination folder, creating the folder and any
 * parent folders it needs. It returns the files and folders it wrote, in entry order. An entry
 * whose resolved path falls outside the folder stops the whole run with an IOException, and
 * entries already written stay on disk.
 */
package com.renverix.video.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    public static List<File> unzipFile(String zipPath, String destDir) throws IOException {
        List<File> files = new ArrayList<>();
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // The trailing separator makes the prefix test exact, so a sibling folder such as "dest2"
        // does not pass as inside "dest".
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links. For example, "a/../b.txt" stays inside
                // and passes, while "../x" resolves outside and throws.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        int len;
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive, so each entry is copied whole.
                        while ((len = zis.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
                // Folders are listed too. A duplicate entry name overwrites the earlier file and
                // appears twice in the list.
                files.add(out);
                zis.closeEntry();
            }
        }
        return files;
    }
}
