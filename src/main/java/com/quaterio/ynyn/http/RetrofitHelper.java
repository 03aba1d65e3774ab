/*
 * Wraps MarketApi calls so that each one is sent signed. Most methods build a header map with a
 * JSON Content-Type and an Authorization value made by JwtUtil.getRequest, from either the stored
 * JWT or a jwt argument. They then build a map of the call's parameters plus sign_timestamp in
 * seconds and a 16-character random sign_guid. GET-style calls pass the timestamp, guid and
 * SignUtil.getSignGetString result as separate arguments, while POST-style calls send the
 * SignUtil.getSignPostString output as a JSON body. Every Observable passes through RxHelper's
 * bindOb before it is returned.
 */
package com.quaterio.ynyn.http;

import android.util.Log;

import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.bean.UpLoadVideoBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoTagBean;
import com.quaterio.ynyn.http.api.MarketApi;
import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.utils.JwtUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@Deprecated
public class RetrofitHelper implements RxHelper {
    /**
     * Each method builds fresh maps per call; the injected MarketApi is the only state the methods
     * share.
     */
    private MarketApi marketApi;

    public RetrofitHelper(MarketApi marketApi) {
        this.marketApi = marketApi;
    }

    //注册tmg
    public Observable<String> tmgReg() {
        // Sends only the version string, with no headers and no signing, unlike most calls here.
        return marketApi.tmgReg("v1")
                .compose(bindOb());
    }

    //绑定tmg
    public Observable<String> bindTmg() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        // Integer division of milliseconds by 1000 gives whole seconds, so 12,345,678 ms becomes
        // 12,345. The same value is both signed and sent, so it is computed only once.
        long timeStamp = System.currentTimeMillis() / 1000;
        // A new guid is drawn on every call, so each request gets its own guid even within the
        // same second.
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        // The signature covers only the two sign fields, since this call sends no other
        // parameters.
        return marketApi.bindTMGAccount("v1",
                headersMap, String.valueOf(timeStamp), signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    //分页获取音乐列表
    public Observable<List<NetMusicBean>> getMusicList(String pageNumber, String pageSize, String searchText) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        // The three query values are signed under their own keys with exactly the values passed as
        // arguments below.
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("pageNumber", pageNumber);
        backMap.put("pageSize", pageSize);
        backMap.put("searchText", searchText);
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getMusicList("v1",
                headersMap,
                pageNumber,
                pageSize,
                searchText,
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());

    }

    public Observable<List<VideoTagBean>> getVideoTagList() {
        // No header map is built here, so this request carries neither the JSON content type nor
        // an Authorization value.
        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getVideoTagList("v1",
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    //上传视频
    public Observable<String> getUpLoadVideo(UpLoadVideoBean upLoadVideoBean) {

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        // The bean's fields become the body map, and the sign fields are added to that same map
        // before it is serialised.
        Map<String, Object> backMap = SignUtil.objectToMap(upLoadVideoBean);
        backMap.put("sign_timestamp", System.currentTimeMillis() / 1000);
        backMap.put("sign_guid", SignUtil.getRandomString(16));
        // The output of getSignPostString is used directly as the JSON request body; unlike the
        // GET-style calls, no separate sign arguments are sent.
        String sign = SignUtil.getSignPostString(backMap);
        Log.i("上传视频的json", sign);
        // RequestBody.create with a MediaType and a String encodes the text in the charset named
        // by the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sign);

        return marketApi.getUpLoadVideoToken("v1",
                headersMap, body)
                .compose(bindOb());
    }

    /**
     * 获取标签列表
     */
    public Observable<List<LabelBean>> getUserTagList(String jwt) {
        // Unlike most calls here, Authorization comes from the jwt argument, so a caller can pass
        // a token other than the stored one.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(jwt));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getUserTabList("v1", headersMap,
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserBean> getUserInfo(String jwt) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        // The header is built from the jwt argument as passed, not from the stored JWT.
        headersMap.put("Authorization", JwtUtil.getRequest(jwt));
        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getUserInfo("v1", headersMap,
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    //视频删除
    public Observable<ResponseBody> deleteVideo(String videoID) {

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));
        long timeStamp = System.currentTimeMillis() / 1000;
        // The video id goes into the signed JSON body rather than the query.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("video_id", videoID);
        bodyMap.put("sign_timestamp", timeStamp);
        bodyMap.put("sign_guid", SignUtil.getRandomString(16));

        String sign = SignUtil.getSignPostString(bodyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sign);
        // The body carries video_id with the sign fields, and the response is returned as a raw
        // ResponseBody for the caller to parse.
        return marketApi.deleteUserVideo("v1", headersMap, body).compose(bindOb());
    }

    /**
     * 获取好友关系
     */
    public Observable<ResponseBody> getFriendList() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        // A GET carries nothing but the two sign fields, in the query.
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getFriendList("v1", headersMap, String.valueOf(timeStamp), signGuid, SignUtil.getSignGetString(backMap)).compose(bindOb());
    }

    /**
     * 获取评论列表
     */
    public Observable<ResponseBody> getCommentList(String pageNumber, String pageSize, String videoId) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        // pageNumber is signed under the key curPage and videoId under vid. The signed values are
        // the same ones passed as separate arguments below.
        backMap.put("curPage", pageNumber);
        backMap.put("pageSize", pageSize);
        backMap.put("vid", videoId);
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getCommentList("v1",
                headersMap,
                pageNumber,
                pageSize,
                videoId,
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    /**
     * 添加评论
     */
    public Observable<ResponseBody> addComment(CommentRequestBean commentRequestBean) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        // The comment bean is turned into a map, and its fields are signed together with the two
        // sign fields.
        Map<String, Object> backMap = SignUtil.objectToMap(commentRequestBean);
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        String json = SignUtil.getSignPostString(backMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Only the headers and the signed body are sent; no field of the comment goes as a
        // separate argument.
        return marketApi.addComment("v1",
                headersMap, body).compose(bindOb());
    }

    /**
     * 删除评论
     */
    public Observable<ResponseBody> deleteComment(String videoId, String commentId){
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        Map<String, Object> backMap = new HashMap<>();
        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        // Although named deleteComment, this is signed GET-style: id and vid are signed, and the
        // same values go as arguments along with the timestamp, guid and signature.
        backMap.put("id", commentId);
        backMap.put("vid", videoId);
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.deleteComment("v1",
                headersMap, commentId, videoId, String.valueOf(timeStamp), signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    //举报
    public Observable<ResponseBody> reportVideo(String videoId, String content) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));


        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        // Both the video id and the free-text content are placed in the signed body map.
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("video_id",videoId);
        bodyMap.put("content",content);
        bodyMap.put("sign_timestamp", timeStamp);
        bodyMap.put("sign_guid", signGuid);

        String json = SignUtil.getSignPostString(bodyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        return marketApi.reportVideo("v1",headersMap,body).compose(bindOb());
    }

    //加好友
    public Observable<ResponseBody> addFriend(String jwt, String userId, String applyContent) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        // As in getUserInfo, the header uses the jwt argument.
        headersMap.put("Authorization", JwtUtil.getRequest(jwt));


        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("sign_timestamp", timeStamp);
        bodyMap.put("sign_guid", signGuid);
        // The applyContent argument is sent under the key status.
        bodyMap.put("userid", userId);
        bodyMap.put("status", applyContent);

        String json = SignUtil.getSignPostString(bodyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return marketApi.addFriend("v1", headersMap, body).compose(bindOb());
    }

    /**
     * 获取视频分享链接
     */
    public Observable<String> getShareUrl() {
        // Signed like getFriendList, with only the two sign fields sent in the query.
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> backMap = new HashMap<>();
        backMap.put("sign_timestamp", timeStamp);
        backMap.put("sign_guid", signGuid);

        return marketApi.getShareUrl("v1",
                headersMap,
                String.valueOf(timeStamp),
                signGuid, SignUtil.getSignGetString(backMap))
                .compose(bindOb());
    }

    /**
     * 设置青少年模式
     */
    public Observable<ResponseBody> setTeenagersStatus(String jwt, String status) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        // Like getUserTagList and addFriend, this takes its token from the jwt argument.
        headersMap.put("Authorization", JwtUtil.getRequest(jwt));

        long timeStamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("sign_timestamp", timeStamp);
        bodyMap.put("sign_guid", signGuid);
        // The status argument is sent under the key type.
        bodyMap.put("type", status);

        String json = SignUtil.getSignPostString(bodyMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return marketApi.setTeenagersStatus("v1", headersMap, body).compose(bindOb());
    }

    //加载商品内容
    public Observable<GoodsContent> loadGoodsContent(String goodsId) {
        String jwt = SharedPreferenceUtil.getJWT();
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(jwt));

        Map<String, Object> backMap = new HashMap<>();
        backMap.put("goods_id", goodsId);
        // Signing is handed to AbstractPresenter.staticSignParam, which receives the map holding
        // goods_id. The map itself is then passed to loadGoodsInfo instead of separate timestamp,
        // guid and sign arguments.
        AbstractPresenter.staticSignParam(backMap);
        return marketApi.loadGoodsInfo("v1", headersMap, backMap)
                .compose(bindOb());

    }
}
