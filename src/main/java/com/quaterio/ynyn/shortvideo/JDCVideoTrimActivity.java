package com.quaterio.ynyn.shortvideo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 视频裁剪。Only ActivityComponent names this screen (its inject overload injects nothing); no
 * screen opens it.
 */
public class JDCVideoTrimActivity extends AppCompatActivity {
}
