/*
 * Downloads a URL to a local file as an RxWorker, taking both from its input data. The response
 * body is copied to disk in 1 KB chunks on the io scheduler while a percentage is published under
 * PROGRESS, and then the media scanner is asked to index the file. The result is success only when
 * the file exists after writing. Empty input, an exception during the copy, and an error from the
 * download call each end in failure instead of an errored Single.
 */
package com.quaterio.ynyn.utils.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.exception.CustomException;
import com.quaterio.ynyn.http.api.DownLoadApi;
import com.quaterio.ynyn.utils.HttpUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

public class FileDownloadWorker extends RxWorker {
    public static final String TAG = "FileDownloadWorker";

    public static final String KEY_FILE_URI = "key_file_uri";
    public static final String KEY_FILE_PATH = "key_file_path";

    /**
     * Minimum number of milliseconds between two progress updates.
     */
    private static final long DELAY = 20;
    /**
     * Number of passes spent waiting for the media scanner to connect; each unconnected pass
     * sleeps 200 ms, so the wait is at most about 2 s.
     */
    public static final int WAITE_TIMES = 10;
    public static final String PROGRESS = "PROGRESS";

    public FileDownloadWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        Data data=getInputData();
        String fileUri = data.getString(KEY_FILE_URI);
        String filePath = data.getString(KEY_FILE_PATH);
        // TextUtils.isEmpty treats null and "" alike, so a missing key fails the work before any
        // network request is made.
        if(TextUtils.isEmpty(fileUri)||TextUtils.isEmpty(filePath)){
            MyLog.i(TAG, MessageFormat.format("传入了链接[{0}]或者路径[{1}]为空,取消执行",fileUri,filePath));
            return  Single.just(ListenableWorker.Result.failure());
        }
        return  HttpUtil.create(DownLoadApi.class)
                .download(fileUri)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody -> {
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    //文件下载到本地指定目录
                    File file = null;
                    long total = 0;
                    long progressTime = 0L;
                    boolean addScanFile = false;// 是否需要扫描文件到相册
                    // Resets observers to 0 before any bytes arrive.
                    setProgressAsync(new Data.Builder().putInt(PROGRESS,0).build());
                    try {
                        is = responseBody.byteStream();
                        // The length is -1 when the server does not report it; the sum > 0 guards
                        // then keep the percentage at 0 until the final 100.
                        long sum = responseBody.contentLength();
                        if (filePath == null) {
                            throw new CustomException("文件路径为空");
                        }
                        file = new File(filePath);
                        // This overwrites an existing file. A missing parent directory throws
                        // here, and the catch below turns that into failure.
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            long currentTime = System.currentTimeMillis();
                            fos.write(buf, 0, len);
                            total += len;
                            // Multiplying before dividing keeps precision; with sum 2048, the
                            // first 1024 bytes give 1024 * 100 / 2048 = 50.
                            int progress = sum > 0 ? (int) (total * 100 / sum) : 0;
                            // Publishes at most once per 20 ms of wall time when the length is known;
                            // the final 100 is sent after the loop in any case.
                            if (sum > 0 && currentTime - progressTime > DELAY) {
                                setProgressAsync(new Data.Builder().putInt(PROGRESS, progress).build());
                                progressTime = currentTime;
                            }
                        }
                        fos.flush();
                        setProgressAsync(new Data.Builder().putInt(PROGRESS,100).build());
                        // Success depends on this check, which is reached only if the whole copy
                        // finished without throwing.
                        addScanFile = file.exists();
                        if (addScanFile) {//是否需要扫描结果
                            try {
                                MediaScannerConnection scannerConnection = new MediaScannerConnection(getApplicationContext(), null);
                                scannerConnection.connect();
                                for (int i = 0; i < FileDownloadWorker.WAITE_TIMES; i++) {
                                    if (scannerConnection.isConnected()) {
                                        // The second argument is the text after the last dot, such
                                        // as "mp4" for "clip.mp4"; with no dot, lastIndexOf
                                        // returns -1 and the whole name is passed.
                                        scannerConnection.scanFile(file.getPath(), file.getName().substring(file.getName().lastIndexOf(".")+1));
                                    } else {
                                        SystemClock.sleep(200);
                                    }
                                }
                                scannerConnection.disconnect();
                            } catch (Exception e) {
                                MyLog.i("ynyn_video","下载文件异常信息："+e.toString());
                            }
                        }
                    } catch (Exception e) {
                        MyLog.i("ynyn_video","下载文件异常信息："+e.toString());
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            MyLog.i("ynyn_video","下载文件异常信息："+e.toString());
                        }
                    }
                    return addScanFile?Result.success():Result.failure();})
                .onErrorReturn(throwable -> Result.failure());
    }
}
