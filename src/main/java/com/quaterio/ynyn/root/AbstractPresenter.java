/*
 * Builds the headers and signed parameters that presenter network requests use: a JSON
 * content-type header carrying the stored JWT as Authorization, and parameters stamped with a
 * timestamp in seconds and a 16-character random guid before SignUtil signs them. Each default
 * method forwards to a static twin, so code without a presenter can build the same headers and
 * bodies. Both signing paths write into the caller's map, so that map must accept put.
 */
package com.quaterio.ynyn.root;

import com.quaterio.ynyn.utils.JwtUtil;
import com.quaterio.ynyn.utils.LogHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public interface AbstractPresenter<V> extends LogHelper {

    /**
     * 通用构建头部，全局修改会影响所有的网络请求
     * @return 头部
     */
    default Map<String, String> createHeader() {
        return staticCreateHeader();
    }

    static Map<String, String> staticCreateHeader() {
        // A new map on each call, with the JWT read from preferences each time, so a refreshed
        // token reaches the next request and callers may add entries freely.
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", JwtUtil.getRequest(SharedPreferenceUtil.getJWT()));
        return header;
    }

    /**
     * POST通用请求Body构建
     * @param map 参数
     * @return RequestBody
     */
    default RequestBody createRequestBody(Map<String, Object> map) {
        return staticCreateRequestBody(map);
    }

    static RequestBody staticCreateRequestBody(Map<String, Object> map) {
        // Seconds, not milliseconds: 5432100 ms becomes 5432. Existing timestamp and guid entries
        // in the map are overwritten.
        long timeStamp = System.currentTimeMillis() / 1000;
        String randomString = SignUtil.getRandomString(16);
        //添加 timeStamp guid
        map.put("sign_timestamp", timeStamp);
        map.put("sign_guid", randomString);
        String json = SignUtil.getSignPostString(map);
        return RequestBody.Companion.create(json, MediaType.parse("application/json; charset=utf-8"));
    }


    /**
     * 向Get请求的URL添加签名相关信息（timestamp, guid, sign）
     * @param params 参数集合
     */
    default void signParam(Map<String, Object> params) {
        staticSignParam(params);
    }

    static void staticSignParam(Map<String, Object> params) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String randomString = SignUtil.getRandomString(16);
        //添加 timeStamp guid
        params.put("sign_timestamp", timeStamp);
        params.put("sign_guid", randomString);
        SignUtil.signParam(params);
    }

    /**
     * 将需要签名加密的字符串拼接出来
     *
     * @param params 参数集合
     * @return 返回字符串
     */
    default String getSignGetString(Map<String, Object> params) {
        return SignUtil.getSignGetString(params);
    }

    default void cleanAllOb() {
        // Clearing happens only when the implementer is also an AbstractPresenterImpl; otherwise
        // this does nothing.
        if(this instanceof AbstractPresenterImpl) {
            AbstractPresenterImpl presenter = (AbstractPresenterImpl) this;
            presenter.clearCompositeDisposable();
        }
    }

    void onDestroy();
}
