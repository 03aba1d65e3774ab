/*
 * Adapts RxJava's Observer to onBegin, onData, onError(ErrorResult) and onEnd callbacks, and the
 * static convertErrorResult maps any throwable into an ErrorResult with a numeric code and a
 * message for the user. onEnd runs after both normal completion and failure, so it serves as a
 * finally hook. The mapping checks HTTP errors first, reading the response error body as JSON for
 * its message and code fields. It then checks for JSON syntax errors, socket timeouts and
 * CustomException, and gives a generic message for anything else; RxCaller reuses the same
 * conversion.
 */
package com.quaterio.ynyn.http.ob;

import com.google.gson.JsonSyntaxException;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.exception.CustomException;
import com.quaterio.ynyn.http.response.ErrorResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public interface SimpleOb<T> extends Observer<T> {
    /**
     * OTHER_ERROR and the codes 10 to 13 mark failures that did not come from HTTP, and they lie
     * outside the range of HTTP status values that HttpException codes take.
     */
    int OTHER_ERROR = -1;
    int JSON_SYNTAX_ERROR = 10;
    int SOCKET_TIMEOUT_ERROR = 11;
    int CUSTOM_ERROR = 12;
    int ERROR_CONTENT_JSON_SYNTAX_ERROR = 13;
    String TAG = "SimpleOb";


    @Override
    default void onSubscribe(Disposable d) {
        onBegin(d);
    }

    void onBegin(Disposable d);

    @Override
    default void onNext(T t) {
        onData(t);
    }

    void onData(T t);


    @Override
    default void onError(Throwable e) {
        ErrorResult error = convertErrorResult(e);

        // The ErrorResult overload is the one implementers write; onEnd follows it so that cleanup
        // also runs on failure.
        onError(error);
        onEnd();
    }

    static ErrorResult convertErrorResult(Throwable e) {
        ErrorResult errorResult = new ErrorResult();
        // OTHER_ERROR is the starting code and stays in place for unrecognised throwables that
        // reach the final else branch.
        errorResult.setCode(OTHER_ERROR);
        errorResult.setError(e);
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            errorResult.setCode(he.code());
            Response resp = he.response();
            if (resp != null) {
                try {
                    // A missing error body falls back to an empty JSON object, which produces the
                    // generic failure message and leaves errorCode unset.
                    String errorMsg = "{}";
                    if (resp.errorBody() != null) {
                        errorMsg = resp.errorBody().string();
                    }
                    JSONObject errorJson = new JSONObject(errorMsg);
                    if (errorJson.has("message")) {
                        errorResult.setMsg(errorJson.getString("message"));
                    } else {
                        errorResult.setMsg("请求获取数据失败");
                    }
                    if (errorJson.has("code")) {
                        // getString also returns a numeric code as text, so errorCode holds "1001"
                        // whether the server sent 1001 or "1001".
                        errorResult.setErrorCode(errorJson.getString("code"));
                    }
                } catch (IOException e1) {
                    // Both catch branches overwrite the HTTP status, so the 451 and 511 cases
                    // below no longer apply once the body cannot be read or parsed.
                    errorResult.setCode(OTHER_ERROR);
                    errorResult.setMsg("返回错误内容读取失败");
                } catch (JSONException e1) {
                    errorResult.setCode(ERROR_CONTENT_JSON_SYNTAX_ERROR);
                    errorResult.setMsg("链接不到服务器了...");
                }
            } else {
                errorResult.setCode(OTHER_ERROR);
                errorResult.setMsg("没有获取到请求数据");
            }
        } else if (e instanceof JsonSyntaxException) {
            errorResult.setCode(JSON_SYNTAX_ERROR);
            errorResult.setMsg(String.format(Locale.CHINESE, "json解析错误:%s", e.getLocalizedMessage()));
        } else if (e instanceof SocketTimeoutException) {
            errorResult.setCode(SOCKET_TIMEOUT_ERROR);
            errorResult.setMsg("链接超时");
        } else if (e instanceof CustomException) {
            errorResult.setCode(CUSTOM_ERROR);
            errorResult.setMsg(e.getLocalizedMessage());
        } else {
            errorResult.setMsg("数据加载失败");
            // Only this unclassified branch logs the throwable's class name.
            MyLog.i("ynyn_video", "网络请求错误,异常类型" + e.getClass().getName());
        }
        // The status-specific messages are applied last, so they override whatever the body said;
        // for example, HTTP 451 with body message "x" ends with the fixed message. Only HTTP
        // statuses can match here, since the local codes are -1 or 10 to 13.
        switch (errorResult.getCode()) {
            case 451: {
                errorResult.setMsg("该IP禁止登陆");
                break;
            }
            case 511: {
                errorResult.setMsg("该账号已禁止登陆");
                break;
            }
        }
        return errorResult;
    }

    void onError(ErrorResult e);

    @Override
    default void onComplete() {
        // Normal completion also ends in onEnd, so implementers get onEnd once per stream whether
        // it completes or fails.
        onEnd();
    }

    void onEnd();

}
