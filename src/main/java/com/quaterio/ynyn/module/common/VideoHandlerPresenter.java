/*
 * Default implementations of a video screen's actions: following a user, adding, listing and
 * deleting comments, liking, recording shares, reporting, blocking, and a check that gates
 * sharing. Each network method builds a parameter map, sends it through a getHomeApi() call
 * composed with bindObThread(), registers the subscription through managerRxCycleLife, and passes
 * the outcome to a getVideoHandlerView() callback. The "v1" methods add a seconds timestamp and a
 * 16-character random guid. The PHP methods build a URL on Constants.MESSAGEHTTP and pass their
 * map through signParam. Several error paths call reLogin, which clears the stored session before
 * the view is told.
 */
package com.quaterio.ynyn.module.common;

import android.content.Context;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.IcpForbidden;
import com.quaterio.ynyn.bean.NoticeBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.entity.CacheEventEntity;
import com.quaterio.ynyn.event.AuditVideoEvent;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.VideoApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 发视频点赞或取消点赞，评论视频，分享视频，删除视频评论，举报视频，关注用户
 */
public interface VideoHandlerPresenter<V extends VideoHandlerView<?>> extends AbstractPresenter<V> {

    /**
     * Sends error text to the view returned by getVideoHandlerView(), so the subscriber callbacks
     * below never hold a view reference of their own.
     */
    default void showErrorToast(String msg) {
        getVideoHandlerView().showErrorToast(msg);
    }

    /**
     * 管理订阅关系
     */
    default void managerRxCycleLife(Disposable d) {
        // Putting each subscription in the implementor's CompositeDisposable lets it be disposed
        // together with the others, which stops callbacks from reaching a view the implementor has
        // already torn down.
        getObManager().add(d);
    }

    /**
     * The status is sent as given. The server's flag and the caller's list position come back
     * through followOrUnFollowUserCallBack, and the same flag is then broadcast through
     * sendFansEvent.
     */
    default void followOrUnFollowUser(long userId, String status, final int position) {
        // Milliseconds are divided down to whole seconds, so 12345678 ms becomes 12345.
        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> params = new HashMap<>();
        params.put("sign_timestamp", signTimes);
        params.put("sign_guid", guid);
        params.put("userid", userId);
        params.put("status", status);

        // Only the timestamp, guid, user id and status go into createRequestBody; no "sign" entry
        // is added here.
        RequestBody body = createRequestBody(params);
        getHomeApi().addFriendV2("v1", createHeader(), body)
                .compose(bindObThread())
                .subscribe(new SimpleOb<NoticeBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(NoticeBean noticeBean) {
                        VideoHandlerView<?> videoHandlerView = getVideoHandlerView();
                        // The view is updated first and the fans event is posted second, and both
                        // use the same noticeBean flag.
                        videoHandlerView.followOrUnFollowUserCallBack(noticeBean.getFlag(), position);
                        videoHandlerView.sendFansEvent(userId, noticeBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // The server message is shown before anything else. reLogin runs only for
                        // auth failures, after the toast.
                        showErrorToast(errorResult.getMsg());
                        if (errorResult.isAuthFailed()) {
                            reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Every field of the request bean becomes a map entry. The two sign entries are put
     * afterwards, so they replace any bean fields with the same keys.
     */
    default void commentVideo(CommentRequestBean commentRequestBean) {
        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> map = SignUtil.objectToMap(commentRequestBean);
        map.put("sign_timestamp", signTimes);
        map.put("sign_guid", guid);

        getHomeApi().addComment("v1", createHeader(), createRequestBody(map))
                .compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        // responseBody.string() consumes the body, so it is read exactly once. A
                        // non-JSON reply or a missing "id" key only gets logged, and the view then
                        // receives no callback at all.
                        try {
                            String resultString = responseBody.string();
                            JSONObject jsonObject = new JSONObject(resultString);
                            MyLog.i("ynyn_video", "添加评论的返回结果：" + resultString);
                            // Passes back the id the server gave the new comment.
                            getVideoHandlerView().commentVideoCallback(jsonObject.getString("id"));
                        } catch (Exception e) {
                            MyLog.i("ynyn_video", "添加评论的异常信息：" + e.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                        if (errorResult.isAuthFailed()) {
                            reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Sends an explicit set of fields, with the bean's vid under "id". Unlike commentVideo, its
     * error path only shows a toast and never calls reLogin.
     */
    default void commentPHPVideo(CommentRequestBean commentRequestBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", commentRequestBean.getVid());
        map.put("image", commentRequestBean.getImage());
        map.put("nick_name", commentRequestBean.getNick_name());
        map.put("content", commentRequestBean.getContent());
        map.put("member_level_type", commentRequestBean.getMember_level_type());
        signParam(map);
        String url = Constants.MESSAGEHTTP + "v1/advert/comment";
        getHomeApi().getAddAdvertComment(url, createHeader(), map).compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        try {
                            String resultString = responseBody.string();
                            // 校验返回内容是否为 JSON
                            new JSONObject(resultString);
                            MyLog.i("ynyn_video", "添加评论的返回结果：" + resultString);
                            // An empty id is passed because this path never reads an id from the
                            // reply.
                            getVideoHandlerView().commentVideoCallback("");
                        } catch (Exception e) {
                            MyLog.i("ynyn_video", "添加评论的异常信息：" + e.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * The signature covers the values in this map, while the request sends the same values as
     * separate arguments. Any change to an argument must be made in the map as well, or the two
     * will differ.
     */
    default void deleteVideoComment(String commentId, String videoId) {
        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        map.put("id", commentId);
        map.put("vid", videoId);
        map.put("sign_timestamp", signTimes);
        map.put("sign_guid", guid);
        // The timestamp goes out as a string, but it is signed as the long stored in the map.
        getHomeApi().deleteComment("v1", createHeader(), commentId, videoId, String.valueOf(signTimes), guid, SignUtil.getSignGetString(map))
                .compose(bindObThread())
                .subscribe(new SimpleOb<String>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(String s) {
                        getVideoHandlerView().deleteVideoCommentCallback();
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Page number and page size stay strings from the caller through to the request. The signing
     * works the same way as in deleteVideoComment.
     */
    default void loadVideoCommentList(String curPage, String pageSize, String videoId) {
        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        map.put("vid", videoId);
        map.put("sign_timestamp", signTimes);
        map.put("sign_guid", guid);
        getHomeApi().getCommentListV2("v1", createHeader(), curPage, pageSize, videoId, String.valueOf(signTimes), guid, SignUtil.getSignGetString(map))
                .compose(bindObThread())
                .subscribe(new SimpleOb<List<CommentBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<CommentBean> commentBeans) {
                        getVideoHandlerView().loadVideoCommentListCallback(commentBeans);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                        // Repeats the steps of reLogin() here, calling the view's reLogin
                        // directly.
                        if (errorResult.isAuthFailed()) {
                            SharedPreferenceUtil.setJWT("");
                            SharedPreferenceUtil.setLogin(false);
                            SharedPreferenceUtil.setLoginUser(new UserBean());
                            getVideoHandlerView().reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * Puts the video id under "id" instead of "vid" and signs the map with signParam instead of
     * passing separate sign arguments.
     */
    default void loadVideoPHPCommentList(String curPage, String pageSize, String videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoId);
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        signParam(map);
        // Uses the same path as commentPHPVideo. Only the HomeApi method differs (getAdvertComment
        // rather than getAddAdvertComment).
        String url = Constants.MESSAGEHTTP + "v1/advert/comment";
        getHomeApi().getAdvertComment(url, createHeader(), map)
                .compose(bindObThread())
                .subscribe(new SimpleOb<List<CommentBean>>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(List<CommentBean> commentBeans) {
                        getVideoHandlerView().loadVideoCommentListCallback(commentBeans);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * When no one is logged in, the view gets isSuccess=false at once and no request is sent.
     */
    default void submitLikeVideo(List<String> ids, int position, boolean showAni) {
        //未登录时直接回调失败
        if (!SharedPreferenceUtil.getLogin()) {
            getVideoHandlerView().submitLikeVideoCallback(position, showAni, false);
            return;
        }

        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("sign_timestamp", signTimes);
        tempMap.put("sign_guid", guid);
        // The signature is computed with "data" as the text from GsonUtil.listToJson. The body
        // below carries the list itself, so two maps are needed: one for the signing input and one
        // for the JSON that is sent.
        tempMap.put("data", GsonUtil.listToJson(ids));
        String signature = SignUtil.getSignGetString(tempMap);

        Map<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", signTimes);
        map.put("sign_guid", guid);
        map.put("data", ids);
        map.put("sign", signature);
        String jsonString = GsonUtil.mapToJson(map);
        // The JSON body is built here directly rather than through createRequestBody, so the sign
        // computed above is the one that is sent.
        RequestBody body = RequestBody.create(jsonString, MediaType.parse("application/json; charset=utf-8"));
        getHomeApi().shareOrWatchOrAgree("v1", createHeader(), body)
                .compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        // The reply body is never read, so any successful response counts as a
                        // like.
                        getVideoHandlerView().submitLikeVideoCallback(position, showAni, true);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                        if (errorResult.isAuthFailed()) {
                            SharedPreferenceUtil.setJWT("");
                            SharedPreferenceUtil.setLogin(false);
                            SharedPreferenceUtil.setLoginUser(new UserBean());
                            getVideoHandlerView().reLogin();
                        }
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * Only ids.get(0) is sent and the rest of the list is ignored. The list must be non-empty, or
     * get(0) throws before any request is made.
     */
    default void submitPhPLikeVideo(List<String> ids, int position, boolean showAni) {
        //未登录时直接回调失败
        if (!SharedPreferenceUtil.getLogin()) {
            getVideoHandlerView().submitLikeVideoCallback(position, showAni, false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", ids.get(0));
        signParam(map);
        // The praise endpoint, built on the same MESSAGEHTTP base as the other PHP methods.
        String url = Constants.MESSAGEHTTP + "v1/advert/praise";
        getHomeApi().getPhpPraise(url, createHeader(), map).compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        getVideoHandlerView().submitLikeVideoCallback(position, showAni, true);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }


    /**
     * 缓存视频分享事件
     */
    default void commitShareEvent(List<String> ids) {
        // Nothing is sent to the server here. Each id becomes a share CacheEventEntity, the list
        // is saved through the DAO, and the saved result is turned into a string only for the log
        // line.
        Maybe.just(ids).map(it -> {
            List<CacheEventEntity> list = new ArrayList<>();
            for (String id : it) {
                list.add(CacheEventEntity.createShare(id));
            }
            return list;
        }).flatMap(list -> AppDatabaseHolder.getCacheEventDao()
                .saveEvent(list)
                .concatMap((saveList) -> Maybe.just(saveList.toString())))
                .compose(maybe -> maybe.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()))
                .subscribe(new MaybeObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        MyLog.i("cacheShareEvent", "缓存了视频分享事件:" + s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提交视频分享事件到服务端
     */
    default void commitPHPShareEvent(String videoId) {
        // Unlike commitShareEvent, this posts the share straight to the server and does not cache
        // it. Success only writes a log line.
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoId);
        signParam(map);
        String url = Constants.MESSAGEHTTP + "v1/advert/share";
        getHomeApi().getAddAdvertShare(url, createHeader(), map).compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        MyLog.i("SimpleOb", "视频分享成功,视频id:" + videoId);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * The report reason is sent under "content" and the video id under "video_id". No "sign" entry
     * is added here.
     */
    default void commitReportVideo(String videoId, String reason) {
        long signTimes = System.currentTimeMillis() / 1000;
        String guid = SignUtil.getRandomString(16);
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("content", reason);
        params.put("sign_timestamp", signTimes);
        params.put("sign_guid", guid);

        RequestBody body = createRequestBody(params);
        getHomeApi().reportVideo("v1", createHeader(), body).compose(bindObThread())
                .subscribe(new SimpleOb<ResponseBody>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            MyLog.i("ynyn_video", "举报返回的结果：" + result);
                            // The success toast appears only if reading the body succeeded. If the
                            // read throws, the failure is logged and the user sees nothing.
                            MineToast.info("举报成功");
                        } catch (Exception e) {
                            MyLog.i("ynyn_video", "举报的异常信息：" + e.toString());
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        showErrorToast(errorResult.getMsg());
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * The AuditVideoEvent from the server goes to the view unchanged.
     */
    default void commitBlockingVideo(String videoId) {
        long signTimes = System.currentTimeMillis() / 1000;
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("sign_timestamp", signTimes);
        params.put("sign_guid", SignUtil.getRandomString(16));
        RequestBody body = createRequestBody(params);
        getHomeApi().auditUserVideoV2("v1", createHeader(), body)
                .compose(bindObThread())
                .subscribe(new SimpleOb<AuditVideoEvent>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(AuditVideoEvent auditVideoEvent) {
                        getVideoHandlerView().commitBlockingVideoCallback(auditVideoEvent);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // A fixed message is shown, and the server's own message is not used.
                        showErrorToast("视频屏蔽失败");
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * Asks the server whether sharing is allowed. The view's shareEvent runs only on approval; any
     * other answer does nothing.
     */
    default void getPassForBidden(Context context, int position) {
        long signTimes = System.currentTimeMillis() / 1000;
        Map<String, Object> params = new HashMap<>();
        params.put("sign_timestamp", signTimes);
        params.put("sign_guid", SignUtil.getRandomString(16));
        RequestBody body = createRequestBody(params);
        getHomeApi().getPassForBidden("v1", createHeader(), body)
                .compose(bindObThread())
                .subscribe(new SimpleOb<IcpForbidden>() {
                    @Override
                    public void onBegin(Disposable d) {
                        managerRxCycleLife(d);
                    }

                    @Override
                    public void onData(IcpForbidden icpForbidden) {
                        // This is a string comparison: "1" triggers the share, and any other
                        // value, such as "0", skips it without telling the user.
                        if (icpForbidden.getPassed().equals("1")) {
                            getVideoHandlerView().shareEvent(context, position);
                        }
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Here the session is cleared only for error code 451, not through
                        // isAuthFailed as in the other methods.
                        if (errorResult.getCode() == 451) {
                            reLogin();
                        } else {
                            showErrorToast(errorResult.getMsg());
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * 重新登录
     */
    default void reLogin() {
        // Clears the token, the login flag and the stored user before the view reacts, so any
        // screen the view opens next already sees a logged-out state.
        SharedPreferenceUtil.setJWT("");
        SharedPreferenceUtil.setLogin(false);
        SharedPreferenceUtil.setLoginUser(new UserBean());
        getVideoHandlerView().reLogin();
    }

    <OB> ObservableTransformer<OB, OB> bindObThread();

    /**
     * Supplies the Retrofit-style API object used by all network calls above.
     */
    HomeApi getHomeApi();

    /**
     * Must return a live CompositeDisposable owned by the implementor; managerRxCycleLife adds
     * each subscription to it.
     */
    CompositeDisposable getObManager();

    VideoApi getVideoApi();

    /**
     * Every callback above goes to the view this method returns, so it must still be valid when
     * the responses arrive.
     */
    VideoHandlerView<?> getVideoHandlerView();
}
