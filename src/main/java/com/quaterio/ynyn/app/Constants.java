package com.quaterio.ynyn.app;

import android.os.Environment;

import com.quaterio.ynyn.BuildConfig;
import com.quaterio.ynyn.utils.VideoLibUtil;

/**
 * App-wide constants and the few values the app keeps in memory while it runs.
 * <p>
 * The hosts come from BuildConfig unless the system property {@code ynyn.server} names another
 * origin (for example http://127.0.0.1:8080/); then every role (REST, messages, web pages, images)
 * is served from there.
 */
public class Constants {
    /** System property that points the app at another server origin. */
    public static final String SERVER_PROPERTY = "ynyn.server";

    public static final String PRODUCTION_ENVIRONMENT_HOST = host(BuildConfig.PRODUCTION_ENVIRONMENT_HOST);
    public static final String MESSAGEHTTP = host(BuildConfig.MESSAGE_HTTP);
    public static final String HTTP = host(BuildConfig.HTTP);
    public static final String IMGURL_HUANAN = host(BuildConfig.IMG_URL);

    /** The login token in memory; SharedPreferenceUtil keeps the stored copy. */
    public static String JWT = "";
    public static double LAT = 0;
    public static double LNG = 0;
    public static String CITYCODE = "";
    /** get_conversation's status: "0" shop, "1"/"2" hot-video event. */
    public static String activeState = "";
    public static boolean showGame = false;

    public static final String PATH = Environment.getExternalStorageDirectory() + "/ynyn/";
    public static final String DRAFTPATH = PATH + "draft";
    public static final String DOWNMUSIC = PATH + "music";
    public static final String LOG = PATH + "log";
    public static final String LOGNAME = "ynyn_log.txt";

    /** System property that gives the sign key in place of the native library's. */
    public static final String SIGN_KEY_PROPERTY = "ynyn.signKey";

    /**
     * The key SignUtil appends as "sign_key=" before hashing; the server checks with the same. It
     * is kept in the native library ({@link VideoLibUtil#paramSignKey()}) unless
     * {@link #SIGN_KEY_PROPERTY} is set.
     */
    public static String getSignKey() {
        String key = System.getProperty(SIGN_KEY_PROPERTY);
        return key == null || key.isEmpty() ? VideoLibUtil.paramSignKey() : key;
    }

    /**
     * qiniu's UrlConverter for the image uploads (the real-name screens): with {@link #SERVER_PROPERTY}
     * set, an upload to the zone's host goes to that origin instead (same path and query); else
     * the URL is left as it is.
     */
    public static String uploadUrl(String url) {
        String server = host(null);
        if (server == null) {
            return url;
        }
        java.net.URI uri = java.net.URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath().replaceFirst("^/", "");
        return server + rest + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** The origin named by {@link #SERVER_PROPERTY}, with a trailing slash, or the given default. */
    public static String host(String defaultHost) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return defaultHost;
        }
        return server.endsWith("/") ? server : server + "/";
    }
}
