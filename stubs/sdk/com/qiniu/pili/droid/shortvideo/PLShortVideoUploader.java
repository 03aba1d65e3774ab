// Stand-in for the Qiniu short-video SDK's PLShortVideoUploader: uploads the file with okhttp as a
// multipart form POST (fields key, token, file) to the app's server origin + "upload", on a
// background thread, and reports progress and the result on the main looper: the response JSON on
// success, (HTTP status, body) on an HTTP error, -1 on a network error and -2 when cancelled.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quaterio.ynyn.app.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PLShortVideoUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile PLUploadProgressListener progressListener;
    private volatile PLUploadResultListener resultListener;
    private volatile Call call;

    /**
     * The context and settings are ignored in this stub, unlike the Qiniu SDK, whose uploader uses
     * them to set up its upload to Qiniu's storage.
     */
    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        File file = new File(filePath);
        RequestBody fileBody = new ProgressBody(RequestBody.create(file, MediaType.parse("video/mp4")), key);
        RequestBody form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // This stub posts to the app's own server origin plus "upload", unlike the Qiniu SDK,
        // which sends the file to Qiniu's storage under the given key and token.
        Request request = new Request.Builder().url(Constants.PRODUCTION_ENVIRONMENT_HOST + "upload").post(form).build();
        Call current = CLIENT.newCall(request);
        call = current;
        new Thread(() -> {
            try (Response response = current.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    failed(response.code(), body);
                    return;
                }
                JSONObject json = new JSONObject(body);
                mainHandler.post(() -> {
                    PLUploadResultListener listener = resultListener;
                    if (listener != null) {
                        listener.onUploadVideoSuccess(json);
                    }
                });
            } catch (IOException e) {
                failed(current.isCanceled() ? -2 : -1, String.valueOf(e.getMessage()));
            } catch (JSONException e) {
                failed(-1, "bad response: " + e.getMessage());
            }
        }, "PLShortVideoUploader").start();
    }

    public void cancelUpload() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void failed(int code, String message) {
        mainHandler.post(() -> {
            PLUploadResultListener listener = resultListener;
            if (listener != null) {
                listener.onUploadVideoFailed(code, message);
            }
        });
    }

    /** Wraps the file part and reports the share of its bytes written so far. */
    private final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final String key;

        ProgressBody(RequestBody delegate, String key) {
            this.delegate = delegate;
            this.key = key;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    double fraction = total > 0 ? (double) written / total : 1;
                    // One report per whole percent, not one per buffer written.
                    if ((int) (fraction * 100) == lastPercent) {
                        return;
                    }
                    lastPercent = (int) (fraction * 100);
                    mainHandler.post(() -> {
                        PLUploadProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onUploadProgress(key, fraction);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
