/*
 * Manages the app's folders on external storage, and the size and cleanup of cached data. Every
 * path hangs off one main folder named by appName, the enum singleton's only mutable state. Call
 * init(appFolder) before relying on the paths: it sets that name, creates the folders and empties
 * the temp folder. The size methods walk folders recursively and format the byte total.
 * saveImageToGallery copies a file into the photo folder and asks the media scanner to index it
 * through the Application held by App.
 */
package cn.com.daltator.middleware.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.daltator.lib_sdk.utils.LibCacheUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import timber.log.Timber;

public enum FileManager {
    singleton;

    private static final String TAG = FileManager.class.getSimpleName();

    /**
     * Default folder name until init(String) replaces it; each path getter reads it on every call,
     * so all paths change right after init.
     */
    private String appName = "bluemoon";

    public String getPathCache() {
        return getPathMain() + "/cache";
    }

    public String getPathGlideImgCache() {
        return getPathCache() + "/glide";
    }

    public String getPathMain() {
        // Built fresh on each call from the external storage root, e.g. root/bluemoon with the
        // default name; the glide and download paths nest inside root/bluemoon/cache.
        return Environment.getExternalStorageDirectory() + "/" + appName;
    }

    public String getPathPhoto() {
        return getPathMain() + "/images";
    }

    public String getPathTemp() {
        return getPathMain() + "/temp";
    }

    public String getPathDown() {
        return getPathCache() + "/download";
    }

    public void init() {

    }

    public void init(String appFolder) {
        appName = appFolder;
        File photoDir = new File(getPathPhoto());
        //如果不存在,创建路径
        photoDir.mkdirs();

        File tempDir = new File(getPathTemp());

        // mkdirs returns false when the folder already exists or cannot be made, so an existing
        // temp folder has its contents deleted here while the folder itself is kept.
        if (!tempDir.mkdirs()) {
            deleteFolderFile(getPathTemp(), false);
        }

        File cacheDir = new File(getPathCache());
        cacheDir.mkdirs();

        File glideCacheDir = new File(getPathGlideImgCache());
        glideCacheDir.mkdirs();

        File downDir = new File(getPathDown());
        downDir.mkdirs();
    }

    /**
     * 获取当前缓存大小
     *
     * @param context
     * @return
     * @throws Exception
     */
    public String getBlueMoonCacheSize(Context context) throws Exception {
        // Adds up the app cache, the webview folder and the external folders, counting the download
        // folder only once since it lies inside the cache folder; missing folders count as zero.
        File cacheDir = context.getCacheDir();//缓存路径
        File webViewDir = context.getDir("webview", Context.MODE_PRIVATE);
        File externalCacheDir = new File(getPathCache());//外部存储缓存路径
        File tempDir = new File(getPathTemp());//外部存储临时路径
        File imageCacheDir = new File(getPathPhoto());//外部存储图片路径
        File downCacheDir = new File(getPathDown());//外部存储下载路径
        long blueCacheSize = 0;
        if (cacheDir.exists()) {
            blueCacheSize += getFolderSize(cacheDir);
        }
        if (webViewDir.exists()) {
            blueCacheSize += getFolderSize(webViewDir);
        }
        if (externalCacheDir.exists()) {
            blueCacheSize += getFolderSize(externalCacheDir);
        }
        if (tempDir.exists()) {
            blueCacheSize += getFolderSize(tempDir);
        }
        if (imageCacheDir.exists()) {
            blueCacheSize += getFolderSize(imageCacheDir);
        }
        if (downCacheDir.exists() && !externalCacheDir.exists()) {
            blueCacheSize += getFolderSize(downCacheDir);
        }

        return getFormatSize(blueCacheSize);
    }

    /**
     * 清空当前缓存
     */
    public void clearBlueMoonCacheSize(Context context) {
        // Clears the app cache contents, the webview cache via the library helper, and the
        // contents of each external folder; the folders themselves are kept because the flag is
        // false.
        deleteFolderFile(context.getCacheDir().getAbsolutePath(), false);
        LibCacheUtil.cleanWebViewCache(context);
        deleteFolderFile(getPathDown(), false);
        deleteFolderFile(getPathTemp(), false);
        deleteFolderFile(getPathCache(), false);
        deleteFolderFile(getPathPhoto(), false);
    }

    /**
     * 取得文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a readable folder; the resulting
            // exception is caught, so such a path adds zero.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Recurses into subfolders, so the result is the byte total of all files at
                    // any depth.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit where the next unit would be below
        // 1. E.g. 1536 gives 1.5 KB, printed as 1.50KB after two-decimal half-up rounding. Under
        // 1024 bytes the raw double is printed, so 512 gives 512.0B.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 使用递归的方法来删除文件夹
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Children are always deleted with the flag set, so everything below the
                        // given path is removed, while the top path is kept when deleteThisPath is
                        // false.
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A folder is removed only if it is empty after its children were
                        // processed; one whose entries could not all be deleted stays.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            inChannel.close();
            outChannel.close();
        }
    }

    public File saveImageToGallery(File fileSrc) {
        // The file name is the current time in milliseconds plus .png, placed in the photo folder.
        String photoPath = getPathPhoto() + "/" + System.currentTimeMillis() + ".png";
        File fileDst = new File(photoPath);
        try {
            copyFile(fileSrc, fileDst);
        } catch (Exception ex) {
            Timber.tag(TAG).d(ex.getMessage());
            return null;
        }
        // Asks the media scanner to index the new file so it appears in the gallery; this needs
        // App.onCreate to have stored the Application first.
        App.getInstance().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileDst)));
        return fileDst;
    }

    public String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the unit from the truncated base-1024 logarithm. E.g. 1536 gives a log ratio of
        // about 1.06, so unit index 1 and 1536/1024 = 1.5, printed as "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public String getFileSize(File file) {
        if (file != null && file.exists()) {
            return getReadableFileSize(file.length());
        } else {
            // A null or missing file gives the string 0kb instead of going through
            // getReadableFileSize.
            return "0kb";
        }
    }
}
