package com.quaterio.ynyn.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's own cache and file directories (the side menu's "clear cache"). Each method
 * deletes what a directory holds and keeps the directory itself.
 */
public class DataCleanUtil {

    /** /data/data/&lt;package&gt;/cache */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** /sdcard/Android/data/&lt;package&gt;/cache; nothing when external storage is unavailable. */
    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    /** /data/data/&lt;package&gt;/files */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static void deleteContents(File directory) {
        if (directory == null) {
            return;
        }
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
