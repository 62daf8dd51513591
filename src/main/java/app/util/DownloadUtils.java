/*
 * Resolves file names inside the public Downloads directory on external storage and deletes such a
 * file if it exists.
 */
package app.util;

import android.os.Environment;

import java.io.File;

/**
 * 这个类主要写一些和文件相关的辅助类在这里
 */

public class DownloadUtils {

    /**
     * 获取一个路径下载文件
     *
     * @param fileName
     * @return
     */
    public static File getDownloadFile(String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        return file;
    }

    /**
     * 移除一个在下载路径的文件
     *
     * @param fileName
     */
    public static void deleteDownloadFile(String fileName) {
        File file = getDownloadFile(fileName);
        // A missing file is skipped. The result of delete is ignored, so a failed removal passes
        // silently.
        if (file.exists())
            file.delete();
    }
}
