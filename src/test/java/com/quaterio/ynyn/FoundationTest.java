/*
 * Robolectric tests of the app's base layers that need no server. They check that the Application
 * from the manifest hands out one shared HttpServiceManager with every API, and that signatures
 * are an uppercase MD5 over sorted key=value pairs plus the sign key. Further tests check how HTTP
 * and other failures map to ErrorResult codes and messages, that the Room DAOs round-trip rows,
 * and that login data persists in shared preferences. tearDown clears Constants.JWT so a token set
 * in one test does not carry into the next.
 */
package com.quaterio.ynyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.CacheSign;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.db.entity.CacheEventEntity;
import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;
import com.quaterio.ynyn.exception.CustomException;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.SignUtil;

import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The layers every job stands on: the Application and its component, signing, error conversion,
 * the Room cache and the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @After
    public void tearDown() {
        Constants.JWT = "";
    }

    @Test
    public void applicationStartsFromManifestAndHandsOutEveryApi() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        HttpServiceManager manager = MyApplication.getAppComponent().httpServiceManager();
        // A second call returns the same instance, so the component keeps a single manager.
        assertSame(manager, MyApplication.getAppComponent().httpServiceManager());
        assertNotNull(manager.getMallApi());
        assertNotNull(manager.getUserApi());
        assertNotNull(manager.getMarketApi());
        assertNotNull(manager.getVideoApi());
        assertNotNull(manager.getHomeApi());
        assertNotNull(manager.getMessageApi());
        assertNotNull(manager.getAuthenticationApi());
        assertNotNull(manager.getFanOrConcernApi());
        assertNotNull(manager.getTeamApi());
        assertNotNull(manager.getPlusApi());
        assertNotNull(MyApplication.getAppComponent().retrofitHelper());
    }

    /**
     * An independent MD5 reference. %032x pads the digest to 32 hex digits and keeps leading zeros
     * that BigInteger alone would drop, then the result is uppercased to match SignUtil.
     */
    private static String md5Upper(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest)).toUpperCase();
    }

    @Test
    public void getSignSortsKeysSkipsNullsAndAppendsTheKey() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", 10);
        params.put("b", "two");
        params.put("a", "one");
        params.put("skipped", null);
        // Expected input traced by hand: the keys are sorted a, b, page_size, the null-valued key
        // is left out, the integer is written plainly, and sign_key is appended last rather than
        // sorted in.
        String expected = md5Upper("a=one&b=two&page_size=10&sign_key=" + Constants.getSignKey());
        assertEquals(expected, SignUtil.getSignGetString(params));

        // signParam writes the same digest into the map under sign. The map still holds the null
        // entry here, so the null skip applies on this path too.
        SignUtil.signParam(params);
        assertEquals(expected, params.get("sign"));
    }

    @Test
    public void postSignGoesIntoTheJsonBody() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", "42");
        params.put("content", "bad");
        // The POST variant returns JSON text carrying the original fields plus sign, not a query
        // string.
        JSONObject body = new JSONObject(SignUtil.getSignPostString(params));
        assertEquals("42", body.getString("video_id"));
        assertEquals(md5Upper("content=bad&video_id=42&sign_key=" + Constants.getSignKey()),
                body.getString("sign"));
    }

    /**
     * Wraps a status and a JSON body in the retrofit exception that convertErrorResult receives
     * from a failed call.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(body, MediaType.parse("application/json"))));
    }

    @Test
    public void httpErrorsBecomeErrorResults() {
        // A 401 marks the result as auth-failed. The body's message becomes msg, and its numeric
        // code comes back as a string error code.
        ErrorResult auth = SimpleOb.convertErrorResult(httpError(401, "{\"message\":\"登录已过期\",\"code\":40101}"));
        assertEquals(401, auth.getCode());
        assertTrue(auth.isAuthFailed());
        assertEquals("登录已过期", auth.getMsg());
        assertEquals("40101", auth.getErrorCode());

        // An empty body falls back to a default message and leaves the error code null.
        ErrorResult noMessage = SimpleOb.convertErrorResult(httpError(500, "{}"));
        assertFalse(noMessage.isAuthFailed());
        assertEquals("请求获取数据失败", noMessage.getMsg());
        assertNull(noMessage.getErrorCode());

        // For 451 and 511 a fixed message wins, even over a message present in the body.
        assertEquals("该IP禁止登陆", SimpleOb.convertErrorResult(httpError(451, "{\"message\":\"x\"}")).getMsg());
        assertEquals("该账号已禁止登陆", SimpleOb.convertErrorResult(httpError(511, "{}")).getMsg());
        // A body that is not JSON yields the syntax-error code instead of the HTTP status.
        assertEquals(SimpleOb.ERROR_CONTENT_JSON_SYNTAX_ERROR,
                SimpleOb.convertErrorResult(httpError(502, "<html>bad gateway</html>")).getCode());
        assertEquals(SimpleOb.SOCKET_TIMEOUT_ERROR,
                SimpleOb.convertErrorResult(new SocketTimeoutException()).getCode());
        ErrorResult custom = SimpleOb.convertErrorResult(new CustomException("自定义"));
        assertEquals(SimpleOb.CUSTOM_ERROR, custom.getCode());
        // Any exception not matched by the cases above ends in OTHER_ERROR.
        assertEquals(SimpleOb.OTHER_ERROR, SimpleOb.convertErrorResult(new IllegalStateException()).getCode());
    }

    /**
     * Room rejects queries on the main thread unless the database allows them. Each DAO call
     * therefore runs on a one-off executor, and the test blocks on its result.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void roomDaosInsertQueryAndDelete() throws Exception {
        BaseAppDatabase db = MyApplication.getAppComponent().appDatabase();
        // The component's database and the holder's static database are the same object.
        assertSame(AppDatabaseHolder.getCacheDatabase(), db);

        CacheEventEntity pending = new CacheEventEntity();
        pending.setUserId("7");
        pending.setContent("1,0,0,12");
        pending.setEventType(1);
        pending.setStatus(1);
        CacheEventEntity otherUser = new CacheEventEntity();
        otherUser.setUserId("8");
        otherUser.setContent("0,1,0,12");
        otherUser.setEventType(1);
        otherUser.setStatus(1);
        List<CacheEventEntity> rows = new ArrayList<>();
        rows.add(pending);
        rows.add(otherUser);
        // saveEvent returns a Single of the inserted row ids, one for each row.
        List<Long> ids = offMain(() -> db.cacheEventDao().saveEvent(rows).blockingGet());
        assertEquals(2, ids.size());

        // Of the two rows saved, only user 7's comes back for this query.
        List<CacheEventEntity> found = offMain(() -> db.cacheEventDao().findAllUnCommit("7"));
        assertEquals(1, found.size());
        assertEquals("1,0,0,12", found.get(0).getContent());
        offMain(() -> {
            // deleteCommit removes exactly the rows found, so the same query is empty afterwards.
            db.cacheEventDao().deleteCommit(found);
            return null;
        });
        assertTrue(offMain(() -> db.cacheEventDao().findAllUnCommit("7")).isEmpty());

        VideoIndexCacheEntity index = new VideoIndexCacheEntity();
        index.setUserId("7");
        index.setLastIndex("30");
        index.setLookIndex(3);
        offMain(() -> {
            db.videoIndexCacheDao().save(index);
            return null;
        });
        // findLast returns the row just saved, with its last index intact.
        VideoIndexCacheEntity last = offMain(() -> db.videoIndexCacheDao().findLast());
        assertEquals("30", last.getLastIndex());
        offMain(() -> {
            db.videoIndexCacheDao().deleteAllCache();
            return null;
        });
        assertEquals(Collections.emptyList(), offMain(() -> db.videoIndexCacheDao().findAll()));
    }

    @Test
    public void storedLoginKeepsUserJwtAndSignCache() {
        // Robolectric starts each test with empty shared preferences, so no user is stored yet.
        assertNull(SharedPreferenceUtil.getLoginUser());
        UserBean user = new UserBean();
        user.setId("7");
        user.setNickName("小明");
        SharedPreferenceUtil.setLoginUser(user);
        SharedPreferenceUtil.setLogin(true);
        SharedPreferenceUtil.setJWT("token-7");
        assertEquals("小明", SharedPreferenceUtil.getLoginUser().getNickName());
        assertTrue(SharedPreferenceUtil.getLogin());
        assertEquals("token-7", SharedPreferenceUtil.getJWT());

        // the stored token is read back once the in-memory one is gone
        Constants.JWT = "";
        assertEquals("token-7", SharedPreferenceUtil.getJWT());
        SharedPreferenceUtil.setJWT(null);
        // Setting null clears the token, and the getter then returns an empty string rather than
        // null.
        assertEquals("", SharedPreferenceUtil.getJWT());

        // getSignState returns an object even though none was stored. The test fills in a user id,
        // stores it back and reads the id again.
        CacheSign sign = SharedPreferenceUtil.getSignState();
        assertNotNull(sign);
        sign.setUserId("7");
        SharedPreferenceUtil.setSignState(sign);
        assertEquals("7", SharedPreferenceUtil.getSignState().getUserId());
    }
}
