/*
 * Sizes and empties two cache dirs: the internal one always, and the external one only while
 * external storage is mounted. A size is the sum over a recursive walk of the tree, formatted in
 * steps of 1024. Clearing deletes everything under each dir but keeps the dir itself.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：应用的内部缓存目录，以及挂载时的外部缓存目录
 */
public class CleanDataUtils {

    /**
     * The size of both cache dirs as text, e.g. "0.00k", "1.50M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can be null; getFolderSize then counts 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // Empties the dir; the dir itself stays.
    private static void deleteDir(File dir) {
        // A null dir, a plain file or a dir that cannot be listed yields no children, and nothing
        // is removed.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirs are emptied first, because File.delete fails on a dir that still has
                // entries.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so its length is counted. A dir that cannot be
        // listed also ends here and counts its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // Example: 1,572,864 bytes is 1536k, which is not under 1024, so it becomes 1.5M and
        // "1.50M". 0 bytes gives "0.00k". Locale.US keeps the decimal point a dot.
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fk", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
