package bluemoon.com.lib_x5.utils.download;

/** Progress of downloads started through X5DownloadManager.downClick. */
public interface X5DownLoadListener {

    /** The download was handed to the system. */
    void onDownStart(long downloadId, String filePath, String url);

    /** The same address was asked for again while it is still downloading. */
    void onLoading(long downloadId, String filePath, String url);

    /** The download ended; isSuccess tells whether filePath now holds the file. */
    void onDownFinish(long downloadId, String filePath, boolean isSuccess);
}
