// Stand-in for the Quads ad SDK's QDDPAGEADCallback: the splash events the app's bridge forwards.
package com.quads.show.callback;

public interface QDDPAGEADCallback {
    void onAdError(String tag, String code, String message);

    void onTimeout(String tag, String message);

    void onAdClicked(String tag, String message);

    void onAdShow(String tag, String message);

    void onAdTimeOver(String tag, String message);
}
