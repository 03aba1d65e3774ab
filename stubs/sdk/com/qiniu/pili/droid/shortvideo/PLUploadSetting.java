// Stand-in for the Qiniu short-video SDK's PLUploadSetting: the uploader's settings (defaults
// only).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
