// Stand-in for the Qiniu short-video SDK's PLUploadProgressListener: percent is a fraction 0..1.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
