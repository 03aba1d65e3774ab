/*
 * Starts a file download as a one-time WorkManager job that runs FileDownloadWorker, passing the
 * URL and save path as input data. It then watches that job's WorkInfo through LiveData bound to
 * the activity's lifecycle and turns each update into a DownloadListener callback.
 */
package com.quaterio.ynyn.utils.download;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public class DownloadHelper {

    /**
     * 文件下载
     *
     * @param activity 当前的Activity
     * @param url      下载地址
     * @param savePath 文件保存路径, 必须包含文件名
     * @param listener 进度回调
     */
    public static void downLoad(AppCompatActivity activity, String url, String savePath, DownloadListener listener) {
        // The keys must match the ones FileDownloadWorker reads, or the worker sees empty input
        // and fails at once.
        Data downloadData = new Data.Builder()
                .putString(FileDownloadWorker.KEY_FILE_URI, url)
                .putString(FileDownloadWorker.KEY_FILE_PATH, savePath)
                .build();
        OneTimeWorkRequest downloadWorker =
                new OneTimeWorkRequest.Builder(FileDownloadWorker.class)
                        .setInputData(downloadData)
                        .build();
        WorkManager.getInstance(activity).enqueue(downloadWorker);
        // Because the observer is tied to the activity, callbacks stop once the activity is
        // destroyed, but the enqueued work itself keeps running.
        WorkManager.getInstance(activity).getWorkInfoByIdLiveData(downloadWorker.getId())
                .observe(activity, workInfo -> {
                    if (workInfo == null)
                        return;

                    if (listener == null)
                        return;

                    // Only SUCCEEDED and FAILED get their own callbacks; every other state,
                    // including CANCELLED, falls through to the progress branch.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        listener.onSuccess();

                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        listener.onFailed();

                    } else {
                        // The value defaults to 0 when the worker has not published progress, for
                        // example while the job is still ENQUEUED.
                        int progress = workInfo.getProgress().getInt(FileDownloadWorker.PROGRESS, 0);
                        listener.onProgress(progress);
                    }
                });
    }

    public interface DownloadListener {

        void onProgress(int progress);

        void onSuccess();

        void onFailed();
    }
}
