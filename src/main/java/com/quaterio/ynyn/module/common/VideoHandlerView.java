/*
 * UI callbacks that VideoHandlerPresenter calls with the results of video actions. It also has a
 * default sendFansEvent, which posts a FansEvent carrying the user id and follow flag on the
 * default EventBus, with this view set as its sender.
 */
package com.quaterio.ynyn.module.common;

import android.content.Context;

import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.event.AuditVideoEvent;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.root.AbstractContentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 此接口统一定义一些个视频的点赞，评论，关注等方法的UI回调
 */
public interface VideoHandlerView<T> extends AbstractContentView<T> {
    void followOrUnFollowUserCallBack(String flag, int position);

    void commentVideoCallback(String id);

    void loadVideoCommentListCallback(List<CommentBean> commentBeans);

    void deleteVideoCommentCallback();

    /**
     * isSuccess is also false when the presenter found no logged-in user and made no request.
     */
    void submitLikeVideoCallback(int position, boolean showAni, boolean isSuccess);

    void commitBlockingVideoCallback(AuditVideoEvent auditVideoEvent);

    void shareEvent(Context context, int position);//分享视频

    default void sendFansEvent(long userId, NoticeBean noticeBean) {
        FansEvent fansEvent = new FansEvent(userId, noticeBean.getFlag());
        fansEvent.setSender(this);
        EventBus.getDefault().post(fansEvent);
    }

    void reLogin();
}
