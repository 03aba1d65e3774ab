// Stand-in for the app's backend: the user area (login, SMS codes, register, password reset,
// my_info, logout). Callers: JDCLoginActivity/LoginPwdPresentImpl/AppPresent, RegistePresenter,
// the register/forget screens, UserMainPresenter, RightMenuFragmentPresenter.
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

public class UserEndpoints implements StandInServer.Area {
    /** SMS code types that need an existing account: 2 login, 4 password reset. */
    private static final String TYPE_LOGIN = "2";
    private static final String TYPE_RESET = "4";

    @Override
    public void register(StandInServer server) {
        server.route("POST", "v1/user/login", this::login);
        server.route("GET", "v1/user/my_info", AuthorEndpoints::myInfo);
        server.route("GET", "v1/user/verify_mobile_code", this::verifyMobileCode);
        server.route("GET", "v1/user/get_register_mobile_code", this::sendCode);
        server.route("GET", "v1/user/get_voice_mobile_code", this::sendCode);
        server.route("POST", "v1/user/register", this::registerUser);
        server.route("POST", "v1/user/forget_password", this::forgetPassword);
        server.route("POST", "v1/user/loginOut", this::loginOut);
    }

    /**
     * Body: type 1 with mobile and password (md5(pwd + "ynynlogin"), lowercase hex), or type 2
     * with mobile and code (an SMS code sent to that mobile). Answers the token as raw text.
     */
    private Object login(ApiRequest request) {
        Store store = request.store();
        String type = request.required("type");
        String mobile = request.required("mobile");
        User user = store.userByMobile(mobile);
        if (user == null) {
            throw ApiError.badRequest("该手机号未注册", "mobile_unknown");
        }
        if ("1".equals(type)) {
            if (!request.required("password").equalsIgnoreCase(String.valueOf(user.passwordHash()))) {
                throw ApiError.badRequest("密码错误", "password_wrong");
            }
        } else if (TYPE_LOGIN.equals(type)) {
            if (!store.useCode(mobile, request.required("code"))) {
                throw ApiError.badRequest("验证码错误", "code_invalid");
            }
        } else {
            throw ApiError.badRequest("不支持的登录方式", "login_type_invalid");
        }
        return store.issueToken(user);
    }

    /**
     * VerifyMobileCodeBean: code 0 when an SMS may be sent for that type (login and reset need an
     * account, any other type (register) needs a new number), else 1 with the reason; for login
     * and reset, an unregistered number is a 400 error.
     */
    private Object verifyMobileCode(ApiRequest request) {
        String mobile = request.required("mobile");
        String type = request.required("type");
        boolean registered = request.store().userByMobile(mobile) != null;
        boolean needsAccount = TYPE_LOGIN.equals(type) || TYPE_RESET.equals(type);
        if (needsAccount && !registered) {
            throw ApiError.badRequest("该手机号未注册", "mobile_unknown");
        }
        JsonObject answer = new JsonObject();
        if (needsAccount == registered) {
            answer.addProperty("code", 0);
        } else {
            answer.addProperty("code", 1);
            answer.addProperty("message", "该手机号已注册");
        }
        return answer;
    }

    /** get_register_mobile_code and get_voice_mobile_code: keeps a new code for mobile + type. */
    private Object sendCode(ApiRequest request) {
        request.store().sendCode(request.required("mobile"), request.required("type"));
        return "验证码已发送";
    }

    /**
     * RegisterBean body (mobile, code, password hashed as at login, international_code): stores the
     * user and answers a token as raw text, so the screen can go on to my_info.
     */
    private Object registerUser(ApiRequest request) {
        Store store = request.store();
        String mobile = request.required("mobile");
        String password = request.required("password");
        String code = request.required("code");
        if (store.userByMobile(mobile) != null) {
            throw ApiError.badRequest("该手机号已注册", "mobile_registered");
        }
        if (!store.useCode(mobile, code)) {
            throw ApiError.badRequest("验证码错误", "code_invalid");
        }
        User user = store.addUser(mobile, password.toLowerCase(), request.param("international_code"), null);
        return store.issueToken(user);
    }

    /** RegisterBean body (mobile, code, new password hashed as at login): sets the password. */
    private Object forgetPassword(ApiRequest request) {
        Store store = request.store();
        String mobile = request.required("mobile");
        String password = request.required("password");
        String code = request.required("code");
        User user = store.userByMobile(mobile);
        if (user == null) {
            throw ApiError.badRequest("该手机号未注册", "mobile_unknown");
        }
        if (!store.useCode(mobile, code)) {
            throw ApiError.badRequest("验证码错误", "code_invalid");
        }
        user.setPasswordHash(password.toLowerCase());
        return "密码已重置";
    }

    /** Ends the session: the token is no longer accepted. */
    private Object loginOut(ApiRequest request) {
        request.user();
        request.store().dropToken(request.token());
        return "退出成功";
    }
}
