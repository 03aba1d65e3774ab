/*
 * Reports every HTTP call that passes through this OkHttp interceptor as an analytics event named
 * request_server. The event carries the encoded path, the response code and the logged-in user's
 * ID. It is sent after the response arrives, and the response itself is returned unchanged.
 */
package com.quaterio.ynyn.utils.watch;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description :
 * 增强请求拦截器
 * 上报请求路径和响应码
 */
public class HttpRequestWatchInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If proceed throws, no event is sent and the exception reaches the caller.
        Response response = chain.proceed(request);
        sendRequestEvent(request.url(),response.code());
        return response;
    }

    private void sendRequestEvent(HttpUrl url,int responseCode) {
        // Any exception while building or sending the event is swallowed, so reporting can never
        // fail the request.
        try {
            Map<String, Object> params = new HashMap<>(8);
            // Only the encoded path is reported, so the host and the query string are left out.
            params.put("request_url", url.encodedPath());
            params.put("response_code", responseCode);
            UserBean userBean = SharedPreferenceUtil.getLoginUser();
            if (userBean != null && !"".equals(userBean.getId())) {
                params.put("user_id", userBean.getId());

            }else {
                // With no logged-in user or an empty ID, the event records "-1".
                params.put("user_id", "-1");
            }
            MobclickAgent.onEventObject(MyApplication.getInstance(), "request_server", params);
        } catch (Exception e) {
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
