/*
 * Persists app settings and cached objects in the single private preferences file ott_sp. Objects
 * are stored as JSON strings through Gson or GsonUtil, and most getters return a new default
 * object or default value when the key is absent. Sign state and the draft list are keyed by the
 * stored login user's id, so those calls need setLoginUser to have run first. Writes use the
 * asynchronous apply, except setHttpState, which commits synchronously and returns whether it
 * succeeded.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.CacheSign;
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.LookVideoNo;
import com.quaterio.ynyn.bean.PlusBean;
import com.quaterio.ynyn.bean.UpdateBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharedPreferenceUtil {

    private static String SP_TEENAGER_TIME = "teenagerTime";
    private static String SP_AGREE_PROTOCOL = "agreeProtocol";
    private static String SP_IS_LOGIN = "is_Login";
    private static String SP_PASSWORD = "password";

    /**
     * 存放登陆信息的shared preferences。
     *
     * @return 登陆信息的shared preferences。
     */
    private static SharedPreferences getAppSp() {
        // Looked up through the application instance on each call; Android keeps one instance per
        // file name, so every method here reads and writes the same data.
        return MyApplication.getInstance().getSharedPreferences("ott_sp", Context.MODE_PRIVATE);
    }

    /**
     * 存取http访问协议方式
     *
     * @return
     */

    public static boolean setHttpState(String data){
        // commit blocks until written and returns the success flag, unlike the apply calls
        // elsewhere.
        return getAppSp().edit().putString("httpState",data).commit();
    }
    public static String getHttpState(){
       return  getAppSp().getString("httpState","");
    }


    /**
     * 存取logbindstate
     * @param loginBindState
     */
    public static void setLoginBindState(LoginBindState loginBindState) {
        getAppSp().edit().putString("loginBindState", GsonUtil.objectToJson(loginBindState)).apply();
    }

    /**
     * 存取cache 签到状态
     * @param signState
     */

    public static void setSignState(CacheSign signState) {
        // The key is the user id plus _cacheSign, e.g. id 42 gives 42_cacheSign, so each account
        // keeps its own sign state.
        getAppSp().edit().putString(getLoginUser().getId()+"_cacheSign", GsonUtil.objectToJson(signState)).apply();
    }

    public static CacheSign getSignState() {
        CacheSign signState = new CacheSign();
        String signStateJson = getAppSp().getString(getLoginUser().getId()+"_cacheSign", "");
        // An absent key leaves the fresh CacheSign created above; otherwise the stored JSON
        // replaces it.
        if (!"".equals(signStateJson)) {
            signState = GsonUtil.praseJsonToModel(signStateJson, CacheSign.class);
        }
        return signState;
    }

    /**
     * 取当前看的视频
     * @return
     */
    public static VideoBean getCurrentCacheVideo() {
        VideoBean videoBean = new VideoBean();
        String videoBeanStr = getAppSp().getString("cacheVideo", "");
        if (!"".equals(videoBeanStr)) {
            videoBean = GsonUtil.praseJsonToModel(videoBeanStr, VideoBean.class);
        }
        return videoBean;
    }

    public static void setCurrentCacheVideo(VideoBean currentCacheVideo) {
        getAppSp().edit().putString("cacheVideo", GsonUtil.objectToJson(currentCacheVideo)).apply();
    }


    /**
     * 从缓存中读取loginbindate
     * @return
     */
    public static LoginBindState getLoginBindState() {
        LoginBindState loginBindState = new LoginBindState();
        String loginbindstateStr = getAppSp().getString("loginBindState", "");
        if (!"".equals(loginbindstateStr)) {
            loginBindState = GsonUtil.praseJsonToModel(loginbindstateStr, LoginBindState.class);
        }
        return loginBindState;
    }
    /**
     * 存取LookVideoNo
     * @param lookVideoNo
     */
    public static void setLookVideoNo(LookVideoNo lookVideoNo) {
        getAppSp().edit().putString("lookVideoNo", GsonUtil.objectToJson(lookVideoNo)).apply();
    }
    /**
     * 存取LookVideoNo
     * @return
     */
    public static LookVideoNo getLookVideoNo() {
        LookVideoNo lookVideoNo = new LookVideoNo();
        String lookVideoNoJson = getAppSp().getString("lookVideoNo", "");
        if (!"".equals(lookVideoNoJson)) {
            lookVideoNo = GsonUtil.praseJsonToModel(lookVideoNoJson, LookVideoNo.class);
        }
        return lookVideoNo;
    }

    /**
     * 设置青少年模式退出使用时间
     */
    public static void setTeenagerTime(long time) {
        getAppSp().edit().putLong(SP_TEENAGER_TIME, time).apply();
    }

    /**
     * 获取青少年模式退出使用时间
     */
    public static long getTeenagerTime() {
        // 0 means no exit time has been saved.
        return getAppSp().getLong(SP_TEENAGER_TIME, 0);
    }

    /**
     * 设置是否同意隐私协议
     */
    public static void setAgreeProtocol(boolean agreeProtocol) {
        getAppSp().edit().putBoolean(SP_AGREE_PROTOCOL, agreeProtocol).apply();
    }

    /**
     * 获取是否同意隐私协议
     */
    public static boolean getAgreeProtocol() {
        return getAppSp().getBoolean(SP_AGREE_PROTOCOL, false);
    }

    public static void setLogin(boolean isLogin) {
        getAppSp().edit().putBoolean(SP_IS_LOGIN, isLogin).apply();
    }

    public static boolean getLogin() {
        return getAppSp().getBoolean(SP_IS_LOGIN, false);
    }

    public static void setPassword(String string) {
        getAppSp().edit().putString(SP_PASSWORD, string).apply();
    }

    public static String getPassword() {
        return getAppSp().getString(SP_PASSWORD, "");
    }

    /**
     * 将登陆用户转变为json存入缓存
     * @param loginUserBean
     */

    public static void setLoginUser(UserBean loginUserBean) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(loginUserBean);
        getAppSp().edit().putString("_login_user_info", jsonString).apply();
    }

    /**
     * 从缓存中读取登陆信息
     * @return
     */
    public static UserBean getLoginUser() {
        // Returns null when no user was ever stored; the methods here that call getId on the
        // result need a stored user.
        String jsonString = getAppSp().getString("_login_user_info", null);
        if (jsonString != null) {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, UserBean.class);
        }
        return null;
    }

    /**
     * 设置青少年模式类型
     */
    public static void setYoung(String data) {
        getAppSp().edit().putString("young", data).apply();
    }
    /**
     * 获取青少年模式类型
     */
    public static String getYoung() {
        return getAppSp().getString("young", "");
    }

    //草稿箱的记录

    public static void clearDarftVideoList(){
        // Writes an empty string instead of removing the key, so getDarftBoxVideo sees a non-null
        // value and passes it to the parser.
        getAppSp().edit().putString(getLoginUser().getId()+"darfbox_video_list","").apply();
    }

    public static void setDarftVideoList(DarfBoxVideo video) {
        List<DarfBoxVideo> list = getDarftBoxVideo();
        // The parsed list is checked for null before use.
        if (list == null){
            list = new ArrayList<>();
        }
        // Drops any earlier entry with the same path, so re-saving a draft moves it to the end
        // instead of duplicating it; a null video or path removes nothing and is still appended.
        Iterator<DarfBoxVideo> iterator = list.iterator();
        while (iterator.hasNext()){
            DarfBoxVideo videoNext = iterator.next();
            if (video != null && video.getPath() !=null && video.getPath().equals(videoNext.getPath())){
                iterator.remove();
            }
        }
        list.add(video);
        // The key is the user id directly followed by darfbox_video_list, e.g.
        // 42darfbox_video_list, shared with the other draft methods.
        getAppSp().edit().putString(getLoginUser().getId()+"darfbox_video_list", GsonUtil.listToJson(list)).apply();
    }

    public static void setDarftVideoLists(List<DarfBoxVideo> BoxVideo) {
        getAppSp().edit().putString(getLoginUser().getId()+"darfbox_video_list", GsonUtil.listToJson(BoxVideo)).apply();
    }

    public static List<DarfBoxVideo> getDarftBoxVideo(){
        List<DarfBoxVideo> list = new ArrayList<>();
        String draftListJson = getAppSp().getString(getLoginUser().getId()+"darfbox_video_list", null);
        // A key never written leaves the empty list created above.
        if (draftListJson != null) {
            list = GsonUtil.praseJsonToList(draftListJson,DarfBoxVideo.class);
        }
        return list;
    }

    ////取id
    public static String getId() {
        return getAppSp().getString("_login_user_id", "");
    }

    public static void setID(String id) {
        // null clears the stored id, so getId falls back to the empty string.
        if (id == null) {
            getAppSp().edit().remove("_login_user_id").apply();
        } else {
            getAppSp().edit().putString("_login_user_id", id).apply();
        }
    }
    public static int getRecordPosition() {
        // The default of 1 matches the value setRecordPosition wraps to.
        return getAppSp().getInt("record_position", 1);
    }
    /**
     * 设置记录的滚动条位置
     * @param position
     */
    public static void setRecordPosition(int position) {
        // Positions above 10 wrap to 1, e.g. 11 is stored as 1; zero and negatives are stored as
        // given.
        if (position > 10) position = 1;
        getAppSp().edit().putInt("record_position", position).apply();
    }
    /**
     * 设置升级信息
     * @param updateBean
     */
    public static void setUpdate(UpdateBean updateBean) {
        // null removes the entry, so getUpdate then returns null.
        if (updateBean == null) {
            getAppSp().edit().remove("_update_info").apply();
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(updateBean);
            getAppSp().edit().putString("_update_info", jsonString).apply();
        }
    }

    public static void setCount(int count) {
        // 0 removes the key; getCount's default of 0 reads the same either way.
        if (count == 0) {
            getAppSp().edit().remove("_message_count").apply();
        } else {
            getAppSp().edit().putInt("_message_count", count).apply();
        }
    }

    public static int getCount(){
        return getAppSp().getInt("_message_count", 0);
    }


    public static UpdateBean getUpdate() {
        String jsonString = getAppSp().getString("_update_info", null);
        if (jsonString != null) {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, UpdateBean.class);
        }
        return null;
    }

    /**
     * 获取微信支付宝开关
     * @return
     */
    public static String getPay(){
        return getAppSp().getString("_pay_switch", "");
    }

    public static String getJWT() {
        // The in-memory value wins; the stored copy is read only while Constants.JWT is empty.
        if (Constants.JWT.isEmpty()) {
            return getAppSp().getString("JWT", "");
        }
        return Constants.JWT;
    }

    public static void setJWT(String jwt) {
        if (jwt == null) {
            // null is turned into an empty string, which getJWT treats as unset and then reads
            // from preferences.
            jwt = "";
        }
        // Memory and preferences are both updated, so getJWT returns the new token at once and the
        // stored copy outlives the process.
        Constants.JWT = jwt;
        getAppSp().edit().putString("JWT", jwt).apply();
    }

    /**
     * 获取关注信息
     * @return
     */
    public static List<PlusBean> getPlusInfo(){
        List<PlusBean> list = new ArrayList<>();
        String nowStr = getAppSp().getString("plusInfo", "");
        if (!"".equals(nowStr)) {
            // Parsed items are copied into the new ArrayList, so the caller always gets a mutable
            // list.
            list.addAll(GsonUtil.praseJsonToList(nowStr, PlusBean.class));
        }
        return list;
    }

    /**
     * 设置关注
     */
    public static void setPlusInfo(List<PlusBean> plusInfo){
        String nowStr = "";
        // A null list stores an empty string, which getPlusInfo reads as no entries.
        if (plusInfo != null)
            nowStr = GsonUtil.listToJson(plusInfo);
        getAppSp().edit().putString("plusInfo", nowStr).apply();
    }

    /**
     * 设置微信支付宝开关
     */
    public static void setPay(String mPay) {
        if (mPay == null) {
            getAppSp().edit().remove("_pay_switch").apply();
        } else {
            getAppSp().edit().putString("_pay_switch", mPay).apply();
        }
    }

    public static void setPicture(String picture){
        // Null or empty removes the key, and getPicture then returns an empty string.
        if (TextUtils.isEmpty(picture)){
            getAppSp().edit().remove("_picture_data").apply();
        }else {
            getAppSp().edit().putString("_picture_data", picture).apply();
        }
    }

    public static String getPicture(){
        return getAppSp().getString("_picture_data", "");
    }

    /**
     * 存取解码器和播放类型
     */
    public static void saveVideoDecode(int mode) {
        getAppSp().edit().putInt("video_decode", mode).apply();
    }

    public static void saveVideoSurfaceType(int type) {
        getAppSp().edit().putInt("video_surface_type", type).apply();
    }

    public static int getVideoDecode() {
        return getAppSp().getInt("video_decode", 0);
    }

    public static int getVideoSurfaceType() {
        return getAppSp().getInt("video_surface_type", 0);
    }

    /**
     * The key is chosen by the caller and lives in the same file as the fixed keys above, so it
     * must not reuse one of them.
     */
    public static boolean getProtocol(String key){
        return getAppSp().getBoolean(key, false);
    }

    public static void setProtocol(String key, boolean flag){
        getAppSp().edit().putBoolean(key, flag).apply();
    }
    /**
     *  存取广告冷却时间
     */

    public static void saveCoolDown(long time){
        getAppSp().edit().putLong("video_reward_cool_down", time).apply();
    }

    public static long getCoolDown(){
        // -1 marks that no cool-down time has been saved yet.
        return getAppSp().getLong("video_reward_cool_down", -1);
    }
}
