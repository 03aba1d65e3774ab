/*
 * Callback interface with two separate results, a GDPScore and a VideoAwardTimes, each delivered
 * through its own method.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.VideoAwardTimes;

public interface AddVideoScoreView extends BaseView {
    void getVideoScore(GDPScore gdpScore);

    void getTimes(VideoAwardTimes videoAwardTimes);
}
