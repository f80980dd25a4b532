/*
 * Downloads a new APK while showing a progress dialog, then tries to install it. start builds the
 * non-cancelable dialog and runs a DownloadAsyncTask into FileManager's temp folder, with this
 * object as the task's listener. Progress moves the bar and the percentage text. Finish and
 * failure close the dialog, and the outcome goes to the UpdateListener. The dialog's cancel button
 * cancels the task, which reports back through onCancel.
 */
package cn.com.daltator.oa.utils.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import bluemoon.com.cn.libsdk.LibFileUtil;

import cn.com.daltator.lib_widget.module.other.CommonAlertDialog;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.conf.FileManager;
import cn.com.daltator.oa.utils.ViewUtil;
import cn.com.daltator.oa.utils.download.DownloadAsyncTask;

public class UpdateManager implements DownloadAsyncTask.DownLoadListener {
    private String fileName;//下载保存的名字
    private DownloadAsyncTask downloadAsyncTask;//下载的异步任务
    private CommonAlertDialog dialog;
    private UpdateListener listener;

    private ProgressBar mProgress;//下载进度条
    private TextView txtTime;

    private Context context;

    public UpdateManager(Context context, String newVersionName, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
        // For a version of "2.1", the saved name is the fixed prefix followed by "2.1.apk".
        this.fileName = "MoonOA" + newVersionName + ".apk";
    }

    public void start(String apkUrl) {
        // The progress views are bound here, so onProgress must not be called before start.
        final View view = LayoutInflater.from(context).inflate(R.layout.update_progress, null);

        mProgress = (ProgressBar) view.findViewById(R.id.progress_update);
        txtTime = (TextView)view.findViewById(R.id.txt_time);
        mProgress.setProgress(0);
        dialog = new CommonAlertDialog.Builder(context)
                .setTitle(R.string.new_version_updating)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (downloadAsyncTask != null) {
                            // The task calls onCancel on this object at once, which forwards it to
                            // the UpdateListener.
                            downloadAsyncTask.cancel();
                        }
                    }
                })
                .create();
        dialog.show();
        downloadAsyncTask = new DownloadAsyncTask(apkUrl, FileManager.getPathTemp(), fileName, this);
        downloadAsyncTask.execute();
    }


    @Override
    public void onProgress(int progress) {
        mProgress.setProgress(progress);
        // Shows the value as a percentage, for example 42 becomes "42%".
        txtTime.setText(String.format("%d%%", progress));
    }

    @Override
    public void onFailDown(String url) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onFailDown(url);
        } else {
            // The toast is shown only when no listener is set to handle the failure.
            ViewUtil.toast(R.string.new_version_error);
        }
    }

    @Override
    public void onFinishDown(String url, String filePath) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // If installApk returns true, the listener gets onCancel rather than onFinishDown.
        // onFinishDown reaches the listener only when the install could not be started.
        boolean isInstall = LibFileUtil.installApk(context, filePath);
        if (!isInstall) {
            if (listener != null) {
                listener.onFinishDown(url, filePath);
            }
        } else {
            onCancel(url);
        }
    }

    @Override
    public void onCancel(String url) {
        if (listener != null) {
            listener.onCancel(url);
        }
    }

    public interface UpdateListener {
        /**
         * 取消下载
         *
         * @param url
         */
        public void onCancel(String url);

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
