// Stand-in for the app's backend: the web pages the app opens under Constants.HTTP (in
// JDCWebViewActivity, AngelCommuneFragment and JDCAdvertWebActivity), as small HTML pages whose
// scripts call the "Android" bridge the app adds (getJwt, onMessage, toShare/toShareV2, strTaskAty,
// jumpToPlayList, showLoading/hideLoading, showInfoHint/showErrorHint), and the invite link the
// pages share: get_register_share_url gives the register page, which the app opens with
// ?id_number=<AESUtil.encrypt(id_number)>; the page decrypts it to name the inviter.
package com.quaterio.ynyn.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WebPageEndpoints implements StandInServer.Area {
    /** The share link's cipher, as the app's utils/AESUtil: AES/CBC/PKCS5Padding, URL-safe Base64. */
    private static final String SHARE_KEY = "ynynShareKey0016";
    private static final String SHARE_IV = "ynynShareIv00016";

    /** rule?key=… pages: key → title. */
    private static final Map<String, String> RULES = new LinkedHashMap<>();

    static {
        RULES.put("UserAgreement", "用户协议");
        RULES.put("yinsi", "隐私政策");
        RULES.put("disclaimer", "免责声明");
        RULES.put("AboutUs", "关于我们");
        RULES.put("FeedbackAndHelp", "帮助与反馈");
        RULES.put("CommunityConvention", "社区公约");
        RULES.put("question", "常见问题");
        RULES.put("vipserver", "会员服务协议");
    }

    @Override
    public void register(StandInServer server) {
        server.unsignedRoute("GET", "rule", request -> {
            String title = RULES.get(request.required("key"));
            if (title == null) {
                throw new ApiError(404, "页面不存在", "not_found");
            }
            return page(title, "<p>" + title + "</p>" + button("返回", "Android.onMessage('back')"));
        });
        server.unsignedRoute("GET", "accountAndSafe", request -> page("账号与安全",
                jwtScript()
                        + button("实名认证", "Android.onMessage('authentication')")
                        + button("绑定TMG账号", "Android.onMessage('bindingTmg')")
                        + button("返回", "Android.onMessage('back')")));
        server.unsignedRoute("GET", "tmgAccount", request -> page("TMG账号",
                jwtScript() + button("绑定TMG账号", "Android.onMessage('bindingTmg')")
                        + button("我的钱包", "Android.onMessage('wallet')")));
        server.unsignedRoute("GET", "webMy", request -> page("我的名片",
                jwtScript() + "<p>ID " + request.required("user_id") + "</p>"
                        + button("分享", "Android.toShare()")
                        + button("作者主页", "Android.checkTypeToActivity('user','" + request.required("user_id") + "')")));
        server.unsignedRoute("GET", "angel", request -> page("天使公社",
                jwtScript()
                        + button("邀请", "Android.toShareV2('1')")
                        + button("任务", "Android.strTaskAty()")
                        + button("视频", "Android.jumpToPlayList(JSON.stringify({data:[{id:'1'}],position:0,videoThumb:''}))")));
        // The advert page (AdvertWebPresenter.getUrl): "ad" shows the advert's landing page above
        // its link, "adDetail" (an advert with no landing page) the link alone.
        server.unsignedRoute("GET", "adDetail", request -> advertPage("", request.param("jump_url")));
        server.unsignedRoute("GET", "ad", request -> advertPage(
                "<iframe src=\"" + request.required("landing_page") + "\"></iframe>", request.param("jump_url")));
        server.route("GET", "v1/user/get_register_share_url", request -> {
            request.user();
            return server.origin() + "share/register";
        });
        server.unsignedRoute("GET", "share/register", request -> {
            User inviter = request.store().userByIdNumber(decrypt(request.required("id_number")));
            if (inviter == null) {
                throw ApiError.badRequest("邀请链接无效", "invite_invalid");
            }
            return page("注册有奖", "<p class=\"inviter\">" + inviter.nickName() + " 邀请你加入</p>");
        });
    }

    /** The id_number AESUtil.encrypt hid in a share link; 400 when it does not decrypt. */
    static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(SHARE_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(SHARE_IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw ApiError.badRequest("邀请链接无效", "invite_invalid");
        }
    }

    private static Reply advertPage(String landing, String link) {
        return page("广告详情", landing + (link == null || link.isEmpty() ? "" : "<a href=\"" + link + "\">" + link + "</a>")
                + button("返回", "Android.onMessage('back')"));
    }

    /** Reads the token through the bridge, as the pages do before their own calls. */
    private static String jwtScript() {
        return "<script>var jwt = window.Android ? Android.getJwt() : null;"
                + "if (!jwt) { Android.showErrorHint('请先登录'); }</script>";
    }

    private static String button(String text, String call) {
        return "<button onclick=\"" + call + "\">" + text + "</button>";
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }
}
