/*
 * Computes MD5 digests as 32-character lower-case hex strings, either of a string's UTF-8 bytes or
 * of a file streamed in 8 KB chunks. Both methods return null on any error.
 */
package com.renverix.video.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    public static String getMD5str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws inside the try, so it also returns null.
            return toHex(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Lower-case hex MD5 of a file, or null when it cannot be read. */
    public static String getFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops a negative byte from sign-extending, and %02x keeps the
            // leading zero: byte -1 gives "ff", byte 5 gives "05".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
