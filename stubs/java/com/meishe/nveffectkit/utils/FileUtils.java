// Stand-in for the Meishe kit's com.meishe.nveffectkit.utils.FileUtils.
package com.meishe.nveffectkit.utils;

public class FileUtils {
    /** The text after the last '.' of the file name, or "" when there is none. */
    public static String getFileExtension(String path) {
        if (path == null) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
