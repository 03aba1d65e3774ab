// Stand-in for the RxTool helper library's RxFileTool: file helpers on java.io.File.
package com.vondear.rxtool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RxFileTool {

    /** The size with a unit, e.g. "512.000B", "1.500KB", "3.250MB"; "" for a missing file. */
    public static String getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        double size = file.length();
        if (size < 1024) {
            return String.format(Locale.US, "%.3fB", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.3fKB", size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.3fMB", size / (1024 * 1024));
        }
        return String.format(Locale.US, "%.3fGB", size / (1024 * 1024 * 1024));
    }

    public static String getFileSize(String filePath) {
        return filePath == null ? "" : getFileSize(new File(filePath));
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** The files and folders directly inside dirPath, or null when it is not a folder. */
    public static List<File> listFilesInDir(String dirPath) {
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            list.add(file);
        }
        return list;
    }

    /** Copies srcPath to destPath, making the destination's folder; false when it fails. */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file; true when it is gone afterwards. */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }
}
