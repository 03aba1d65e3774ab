/*
 * Holds one page of video items plus a flag for whether it is the last page.
 */
package com.quaterio.ynyn.bean;

import com.quaterio.ynyn.event.PreLoadVideoEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoBeanList {

    /**
     * Identifies whether it is the last page
     * 判断是否为最后一页
     */
    private boolean last;


    /**
     * Video List
     * 视频列表
     */
    private List<VideoBean> datas;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * A null list returns a new empty list and posts nothing; otherwise every call posts a
     * PreLoadVideoEvent for the stored list on the default EventBus before returning it.
     */
    public List<VideoBean> getDatas() {

        if (datas == null) {
            return  new ArrayList<>();
        }
        EventBus.getDefault().post(new PreLoadVideoEvent(datas,true));
        return datas;
    }

    public void setDatas(List<VideoBean> datas) {
        this.datas = datas;

    }
}
