package bluemoon.com.lib_x5.utils.download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.utils.ToastUtil;
import bluemoon.com.lib_x5.utils.X5LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Page downloads through the system DownloadManager, into a given folder. The end of a download
 * comes as the system's ACTION_DOWNLOAD_COMPLETE broadcast, which registerReceiver listens for;
 * the listener then learns the outcome, and a download asked to be opened is shown with the app
 * that takes its type.
 */
public class X5DownloadManager {

    private final Context context;
    private X5DownLoadListener listener;
    private final DownloadManager downloadManager;
    /** Downloads this manager started and that have not ended: id -> task. */
    private final Map<Long, Task> tasks = new HashMap<>();
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
    };

    private static final class Task {
        final String url;
        final String path;
        final boolean isOpen;

        Task(String url, String path, boolean isOpen) {
            this.url = url;
            this.path = path;
            this.isOpen = isOpen;
        }
    }

    public X5DownloadManager(Context context, X5DownLoadListener listener) {
        this.context = context;
        this.listener = listener;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void registerReceiver() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // the broadcast comes from the system's download service, another app
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            registered = true;
        }
    }

    public void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /** Forgets the listener and the downloads in progress (the system still finishes them). */
    public void release() {
        tasks.clear();
        listener = null;
    }

    /**
     * Downloads url into dir as fileName (empty: a name made from the url); a file of that name is
     * replaced. isOpen shows the file when it is there.
     */
    public void downClick(String url, String fileName, String dir, boolean isOpen) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = URLUtil.guessFileName(url, null, null);
        }
        File file = new File(dir, new File(fileName).getName());
        for (Map.Entry<Long, Task> entry : tasks.entrySet()) {
            if (entry.getValue().url.equals(url)) {
                if (listener != null) {
                    listener.onLoading(entry.getKey(), entry.getValue().path, url);
                }
                return;
            }
        }
        File folder = file.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            X5LogUtil.d("download: can't make " + folder);
        }
        if (file.exists() && !file.delete()) {
            X5LogUtil.d("download: can't replace " + file);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(file));
        request.setTitle(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (type != null) {
            request.setMimeType(type);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long id = downloadManager.enqueue(request);
        tasks.put(id, new Task(url, file.getAbsolutePath(), isOpen));
        if (listener != null) {
            listener.onDownStart(id, file.getAbsolutePath(), url);
        }
    }

    private void onComplete(long id) {
        Task task = tasks.remove(id);
        if (task == null) {
            return;
        }
        boolean ok = false;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                ok = status == DownloadManager.STATUS_SUCCESSFUL && new File(task.path).isFile();
            }
        }
        X5LogUtil.d("download " + id + " " + task.url + " -> " + task.path + ": " + ok);
        if (listener != null) {
            listener.onDownFinish(id, task.path, ok);
        }
        if (ok && task.isOpen) {
            open(id, task.path);
        }
    }

    /** Shows the downloaded file with the app that takes its type. */
    private void open(long id, String path) {
        try {
            Uri uri = downloadManager.getUriForDownloadedFile(id);
            String type = downloadManager.getMimeTypeForDownloadedFile(id);
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context, R.string.not_found_activity);
        } catch (RuntimeException e) {
            X5LogUtil.d("download: can't open " + path + ": " + e);
        }
    }
}
