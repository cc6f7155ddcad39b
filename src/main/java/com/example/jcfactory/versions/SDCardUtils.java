/*
 * Static helpers over Environment and StatFs for the primary external storage: its path, its mount
 * state, and its total and free size in bytes. The root and size queries first require the state
 * to equal MEDIA_MOUNTED. Otherwise they return null (root) or -1 (sizes), so callers must handle
 * those values.
 */
package com.example.jcfactory.versions;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 判断sd卡是否可用的工具类
 */

public class SDCardUtils {
    //获取SD路径
    public static String getPath() {
        // Unlike getRootPath, this returns the path without checking the mount state.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getState() {
        return Environment.getExternalStorageState();
    }

    public static boolean isAvailable() {
        // Only MEDIA_MOUNTED counts as available; a read-only mount is treated as unavailable.
        return getState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getRootDirectory() {
        return isAvailable() ? Environment.getExternalStorageDirectory() : null;
    }

    public static String getRootPath() {
        File rootDir = getRootDirectory();
        return rootDir != null ? rootDir.getPath() : null;
    }

    @TargetApi(17)
    public static long getTotalSize() {
        if (isAvailable()) {
            // Both counts are widened to long before multiplying, so large volumes don't overflow
            // int: 4,000,000 blocks × 4096 bytes = 16,384,000,000.
            StatFs stat = new StatFs(getRootDirectory().getPath());
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                return (long) stat.getBlockCount() * stat.getBlockSize();
            else
                return (long) stat.getBlockCount() * stat.getBlockSize();

        } else {
            // -1 marks unmounted storage, distinct from a real size of 0.
            return -1;
        }
    }

    @TargetApi(17)
    public static long getAvailableSize() {
        if (isAvailable()) {
            // Available blocks are those usable by the app, so the result can be smaller than the
            // volume's raw free space.
            StatFs stat = new StatFs(getRootDirectory().getPath());
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                return (long) stat.getAvailableBlocks() * stat.getBlockSize();
            else
                return (long) stat.getAvailableBlocks() * stat.getBlockSize();
        } else {
            return -1;
        }
    }
}
