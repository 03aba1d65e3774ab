package com.quaterio.ynyn.shortvideo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 视频封面帧。Only ActivityComponent names this screen (its inject overload injects nothing); no
 * screen opens it.
 */
public class JDCVideoFrameActivity extends AppCompatActivity {
}
