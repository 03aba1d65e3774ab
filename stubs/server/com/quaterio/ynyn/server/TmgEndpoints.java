// Stand-in for the app's backend: sign-in and binding through a TMG (main platform) account. The
// app gets a page URL on this server for its WebView (JDCTaiMuGuRegisterActivity,
// JDCBindTMGActivity); the page's form answers with a script that calls the activity's "Android"
// interface: getJwtAndJump(token) on success, showErrorInfo("1001" bad account or password,
// "1002" account bound to another user).
package com.quaterio.ynyn.server;

import com.google.gson.JsonObject;

public class TmgEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.unsignedRoute("GET", "v1/user/goto_tmg_login", request -> server.origin() + "tmg/login");
        server.route("GET", "v1/user/bangding_tmg",
                request -> server.origin() + "tmg/bind?ticket=" + request.store().newTicket(request.user()));
        server.route("GET", "v1/user/bangding_tmg_state", request -> {
            JsonObject state = new JsonObject();
            state.addProperty("state", request.user().tmgAccount() != null);
            return state;
        });
        server.unsignedRoute("GET", "tmg/login", request -> form("tmg/login", "登录", ""));
        server.unsignedRoute("POST", "tmg/login", this::login);
        server.unsignedRoute("GET", "tmg/bind", request -> {
            String ticket = request.required("ticket");
            if (request.store().userByTicket(ticket) == null) {
                throw ApiError.badRequest("页面已失效", "ticket_invalid");
            }
            return form("tmg/bind", "绑定", "<input type=\"hidden\" name=\"ticket\" value=\"" + ticket + "\">");
        });
        server.unsignedRoute("POST", "tmg/bind", this::bind);
    }

    /** TMG sign-in: the account's user, or a new user made for an account bound to none. */
    private Object login(ApiRequest request) {
        Store store = request.store();
        String account = request.param("account");
        if (!store.tmgPasswordMatches(account, request.param("password"))) {
            return script("showErrorInfo(\"1001\")");
        }
        User user = store.userByTmgAccount(account);
        if (user == null) {
            user = store.addUser(null, null, "86", account);
        }
        return script("getJwtAndJump(\"" + store.issueToken(user) + "\")");
    }

    /** Binds the TMG account to the user the page was opened for. */
    private Object bind(ApiRequest request) {
        Store store = request.store();
        String ticket = request.required("ticket");
        User user = store.userByTicket(ticket);
        if (user == null) {
            throw ApiError.badRequest("页面已失效", "ticket_invalid");
        }
        String account = request.param("account");
        if (!store.tmgPasswordMatches(account, request.param("password"))) {
            return script("showErrorInfo(\"1001\")");
        }
        User bound = store.userByTmgAccount(account);
        if (bound != null && bound != user) {
            return script("showErrorInfo(\"1002\")");
        }
        user.setTmgAccount(account);
        store.dropTicket(ticket);
        return script("getJwtAndJump(\"" + store.issueToken(user) + "\")");
    }

    private static Reply form(String action, String button, String hidden) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>TMG</title></head><body>"
                + "<form method=\"post\" action=\"/" + action + "\">" + hidden
                + "<input name=\"account\" placeholder=\"账号\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<button type=\"submit\">" + button + "</button></form></body></html>");
    }

    private static Reply script(String call) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + "<script>Android." + call + ";</script></body></html>");
    }
}
