/*
 * Downloads one URL into a file on a background thread and reports to a DownLoadListener on the UI
 * thread. Progress is published as a percentage capped at 99 while bytes arrive, and 100 only when
 * the stream ends. onProgressUpdate treats 100 as completion and calls onFinishDown, so success is
 * reported through progress, not through onPostExecute. onPostExecute reports only failures, and
 * cancel() reports onCancel at once.
 */
package cn.com.daltator.oa.utils.download;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import bluemoon.com.cn.libsdk.LibFileUtil;

import cn.com.daltator.liblog.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * DESC:下载异步任务
 */
public class DownloadAsyncTask extends AsyncTask<Void, Integer, Boolean> {

    private String downUrl;//下载地址
    private String folderPath;//下载的目录
    private String fileName;//下载的文件的名字
    private DownLoadListener listener;//下载监听

    public DownloadAsyncTask(String downUrl, String folderPath, String fileName, DownLoadListener listener) {
        this.downUrl = downUrl;
        this.folderPath = folderPath;
        this.fileName = fileName;
        this.listener = listener;
    }

    /**
     * The listener hears onCancel here, before the background loop sees the cancel flag.
     */
    public void cancel() {
        this.cancel(true);
        if (listener != null) {
            listener.onCancel(downUrl);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fs = null;
        try {
            //下载前的判断
            if (TextUtils.isEmpty(downUrl)
                    || TextUtils.isEmpty(folderPath)
                    || TextUtils.isEmpty(fileName)
                    || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return false;
            // Every input is non-empty and storage is mounted by this point; any failure from here
            // on lands in the catch and returns false.
            URL url = new URL(downUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            LogUtils.d("down file result =" + conn.getResponseCode());
            // Any status of 400 or above counts as a failed download, which becomes onFailDown.
            if (conn.getResponseCode() >= 400) {
                return false;
            }

            // Used only for progress; with a length of 2048, a count of 512 gives (512/2048)*100 =
            // 25.
            int length = conn.getContentLength();
            is = conn.getInputStream();
            if (is != null) {
                File file = LibFileUtil.createFile(folderPath, fileName);
                fs = new FileOutputStream(file);
                int count = 0;
                byte buf[] = new byte[1024];

                do {
                    int numread = is.read(buf);
                    // The count is added before the end check, so the final read of -1 lowers it
                    // by one; the cap on the next line hides this.
                    count += numread;
                    int progress = (int) (((float) count / length) * 100);
                    // Capped at 99 so that only the end-of-stream branch can publish 100, which
                    // onProgressUpdate takes as the signal to call onFinishDown.
                    publishProgress(Math.min(progress, 99));
                    // A read of 0 or -1 ends the loop, and 100 is published only here, so a
                    // cancelled download never reports completion.
                    if (numread <= 0) {
                        fs.close();
                        publishProgress(100);
                        break;
                    }
                    fs.write(buf, 0, numread);
                } while (!this.isCancelled());
                fs.close();
                is.close();
                return true;
            }

        } catch (Exception e) {
            // The exception is printed and the method falls through to return false, which becomes
            // onFailDown.
            e.printStackTrace();
        } finally {
            // Runs on every path, including early returns. Streams already closed above are closed
            // a second time.
            closeQuietly(fs);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * Close errors are printed and swallowed, so cleanup never replaces the method's return value.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (values != null && values.length > 0) {
            int progress = values[0];
            if (listener != null) {
                listener.onProgress(progress);
                if (progress >= 100) {
                    // The reported path is rebuilt from the folder and name fields, not taken from
                    // the File that createFile returned.
                    listener.onFinishDown(downUrl, folderPath + File.separator + fileName);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Only false triggers a callback. The value is never null because doInBackground returns
        // only true or false.
        if (listener != null && !aBoolean) {
            listener.onFailDown(downUrl);
        }
    }


    public interface DownLoadListener {
        /**
         * 取消下载
         *
         * @param url
         */
        public void onCancel(String url);

        /**
         * 下载进度
         *
         * @param progress
         */
        public void onProgress(int progress);

        /**
         * 下载失败
         *
         * @param url
         */
        public void onFailDown(String url);

        /**
         * 下载完成
         *
         * @param url
         * @param filePath
         */
        public void onFinishDown(String url, String filePath);
    }
}
