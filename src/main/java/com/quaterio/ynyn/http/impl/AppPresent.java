/*
 * Builds the account requests (login, user info, sign-in state, sign-in, SMS code, registration
 * and password reset) and returns each as an Observable passed through RxHelper's bindOb
 * transformer. Every method puts a sign_timestamp in whole seconds and a 16-character sign_guid
 * from SignUtil into a map. POST methods turn that map into the JSON body. GET methods send the
 * timestamp and guid as separate arguments, together with a string that SignUtil.getSignGetString
 * builds from the same map. Methods acting for the logged-in user add an Authorization header
 * built from the JWT that SharedPreferenceUtil holds.
 */
package com.quaterio.ynyn.http.impl;

import com.quaterio.ynyn.bean.LoginRequestBean;
import com.quaterio.ynyn.bean.RegisterBean;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.api.MarketApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.utils.HttpUtil;
import com.quaterio.ynyn.utils.JwtUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppPresent implements RxHelper {
    /**
     * Lazily created single instance; the class keeps no other state, so every call builds its
     * request from scratch.
     */
    private static AppPresent instance;

    private AppPresent() {}

    /**
     * Creates the instance on the first call and returns that same object on later calls; the
     * private constructor makes this the only way to get one.
     */
    public static AppPresent getInstance() {
        if (instance == null) {
            instance = new AppPresent();
        }
        return instance;
    }

    /**
     * 用户登陆接口
     */
    public Observable<String> login(LoginRequestBean bean) {
        // The bean's fields become the map, and the sign fields are put afterwards, so any bean
        // key with the same name is replaced.
        Map<String, Object> map = SignUtil.objectToMap(bean);
        // Integer division turns milliseconds into whole seconds, e.g. 12345678 ms becomes 12345.
        map.put("sign_timestamp", (System.currentTimeMillis()) / 1000);
        map.put("sign_guid", SignUtil.getRandomString(16));
        // SignUtil turns the complete map, sign fields included, into the JSON string sent as the
        // body.
        String json = SignUtil.getSignPostString(map);
        // The body is declared as UTF-8 JSON, and the same construction is repeated in each POST
        // method here.
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));
        // A new service is created from HttpUtil.initRetrofit on every call, and the login result
        // comes back as a raw String.
        return HttpUtil.initRetrofit().create(MarketApi.class).login("v1", requestBody).compose(bindOb());
    }

    /**
     * Unlike the POST methods, this request has no body: the sign values travel as separate
     * arguments next to the headers.
     */
    public Observable<UserBean> getUserInfo() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        // Timestamp and guid are held in locals because each is used twice, once inside the map
        // that getSignGetString reads and once as its own argument, so both copies must carry the
        // same value.
        long timestamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);

        Map<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        // After the headers the argument order is timestamp, guid, then the string
        // getSignGetString builds from the map holding those two values.
        return HttpUtil.initRetrofit().create(MarketApi.class)
                .getUserInfo("v1", headersMap, String.valueOf(timestamp), signGuid, SignUtil.getSignGetString(map))
                .compose(bindOb());
    }

    public Observable<SignBean> getSignState() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timestamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);

        Map<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        // The body holds only the timestamp and guid. The user is identified by the Authorization
        // header in headersMap.
        String json = SignUtil.getSignPostString(map);
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));

        return HttpUtil.initRetrofit().create(MarketApi.class).getSignState("v1", headersMap, requestBody).compose(bindOb());
    }

    /**
     * isRepair goes into the JSON body next to the sign fields and is passed through without any
     * range check.
     */
    public Observable<SignBean> addSign(int isRepair) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));

        long timestamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);

        Map<String, Object> map = new HashMap<>();
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        map.put("isRepair", isRepair);
        String json = SignUtil.getSignPostString(map);
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));

        return HttpUtil.initRetrofit().create(MarketApi.class).addSign("v1", headersMap, requestBody).compose(bindOb());
    }

    /**
     * 获取短信验证码
     */
    public Observable<String> getCode(String mobile, String internationalCode, String type) {
        // As in getUserInfo, the timestamp and guid stay in locals so the values sent as arguments
        // match the ones in the map that getSignGetString reads.
        long timestamp = System.currentTimeMillis() / 1000;
        String signGuid = SignUtil.getRandomString(16);

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("international_code", internationalCode);
        map.put("type", type);
        // validate gets the same literal that is passed as the last getCode argument, so every
        // query field (mobile, international_code, type, validate) also appears in the map the
        // sign string is built from.
        map.put("validate", "");
        map.put("sign_timestamp", timestamp);
        map.put("sign_guid", signGuid);
        return HttpUtil.initRetrofit().create(UserApi.class)
                .getCode("v1", mobile, internationalCode, type, String.valueOf(timestamp), signGuid, SignUtil.getSignGetString(map), "")
                .compose(bindOb());
    }

    /**
     * 用户注册接口，返回登录用的JWT
     */
    public Observable<String> register(RegisterBean bean) {
        // Same body-building steps as login, but the request goes through UserApi instead of
        // MarketApi.
        Map<String, Object> map = SignUtil.objectToMap(bean);
        map.put("sign_timestamp", (System.currentTimeMillis()) / 1000);
        map.put("sign_guid", SignUtil.getRandomString(16));
        String json = SignUtil.getSignPostString(map);
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));
        return HttpUtil.initRetrofit().create(UserApi.class).register("v1", requestBody).compose(bindOb());
    }

    /**
     * 忘记密码，设置新密码
     */
    public Observable<String> forgetPwd(RegisterBean bean) {
        // forgetPwd reuses RegisterBean, so whichever of its fields objectToMap yields are the
        // fields posted.
        Map<String, Object> map = SignUtil.objectToMap(bean);
        map.put("sign_timestamp", (System.currentTimeMillis()) / 1000);
        map.put("sign_guid", SignUtil.getRandomString(16));
        String json = SignUtil.getSignPostString(map);
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));
        return HttpUtil.initRetrofit().create(UserApi.class).forgetPwd("v1", requestBody).compose(bindOb());
    }

}
