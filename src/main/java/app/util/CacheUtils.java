/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getTotalCacheSize adds up the byte counts from calculateDirSize
 * and formats the total through formatCacheSize as a two-decimal string in K, M, G or T.
 * clearAppCache removes the same two directories with deleteRecursively.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存洗刷洗刷
 */

public class CacheUtils {

    /**
     * 格式化缓存尺寸显示
     *
     * @param cacheSize
     * @return
     */
    public static String formatCacheSize(double cacheSize) {
        // Units are powers of 1024. Example: 1,572,864 bytes is 1536 KB, which is 1.5 MB, so the
        // result is "1.50M". Anything under 1 MB, including 0, prints in K, such as "0.00K".
        double kiloByte = cacheSize / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal rather than
            // the exact binary value, and HALF_UP turns 0.125 into 0.13.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "M";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "G";
        }
        // TB为单位
        return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "T";
    }


    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     * 清除外部缓存(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void clearAppCache(Context context) {
        // 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
        deleteRecursively(context.getCacheDir());
        // 如果SDCard可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 清除外部缓存(/mnt/sdcard/android/data/com.xxx.xxx/cache)
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除文件/文件夹
     *
     * @param fileOrDirectory
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        // A plain file skips the loop. A directory is emptied first because File.delete fails on a
        // directory that still has entries.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(fileOrDirectory, children[i]));
                // Stops at the first child that cannot be deleted and reports false, leaving the
                // remaining entries and the directory itself in place.
                if (!success) {
                    return false;
                }
            }
        }
        // The result is File.delete's answer for this entry itself, so true means it is gone.
        return fileOrDirectory.delete();
    }

    /**
     * 获取当前缓存大小
     * getCacheDir() -> /data/data/app_package_name/cache    内部存储
     * getExternalCacheDir() -> /storage/emulated/0/Android/data/app_package_name/cache    外部存储
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Both directories are added as raw bytes before formatting, so the string shows the
        // combined total.
        long cacheSize = calculateDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += calculateDirSize(context.getExternalCacheDir());
        }
        return formatCacheSize(cacheSize);
    }


    /**
     * 计算文件夹尺寸
     *
     * @param dir
     * @return
     * @throws Exception
     */
    public static long calculateDirSize(File dir) throws Exception {
        long dirSize = 0;
        File[] files = null;
        try {
            // listFiles returns null for a missing or unreadable directory. The exception that
            // follows is caught, and whatever was summed so far, possibly 0, is returned. A
            // failure in a subdirectory only drops that subtree's size.
            files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirSize += calculateDirSize(files[i]);
                } else {
                    // File.length gives the size in bytes.
                    dirSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }
}
