// Stand-in for the app's backend: an error answer, sent as the HTTP status with the JSON body
// {"message": ..., "code": ...} that SimpleOb.convertErrorResult reads.
package com.quaterio.ynyn.server;

public class ApiError extends RuntimeException {
    public final int status;
    public final String code;

    public ApiError(int status, String message, String code) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError badRequest(String message, String code) {
        return new ApiError(400, message, code);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "登录已失效，请重新登录", "token_invalid");
    }
}
