/*
 * Measures folders by walking them recursively, turns byte counts into readable text, and empties
 * folders the same way.
 */
package com.yl.hezhuangping.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and removal of cache folders; a missing folder counts as empty.
 */
public class FileUtils {

    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            // A plain file counts by its own length, which ends the recursion.
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null when the folder cannot be read; such a folder adds nothing.
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * For example 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts at 1024 of the one below: 1048576 is 1024 squared and 1073741824 is
        // 1024 cubed.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    public static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are emptied first, because File.delete removes a folder only when it is
            // empty.
            if (file.isDirectory()) {
                deleteDir(file);
            }
            file.delete();
        }
    }
}
