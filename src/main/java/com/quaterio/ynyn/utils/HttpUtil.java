package com.quaterio.ynyn.utils;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.utils.watch.HttpRequestWatchInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for code outside the Dagger graph (AppPresent, LocationService, ExoVideoPlayer,
 * FileDownloadWorker). Relative paths resolve against {@link Constants#PRODUCTION_ENVIRONMENT_HOST};
 * full {@code @Url} links (downloads, adverts) are used as they are.
 */
public class HttpUtil {
    /** Connect, read and write timeout of the API client, in seconds. */
    private static final int TIMEOUT = 15;

    private static volatile Retrofit retrofit;

    /**
     * The shared Retrofit, built on first use. Scalars comes before Gson, so a String result is the
     * raw body text (the login's token, URLs) and every other type is read as JSON.
     */
    public static Retrofit initRetrofit() {
        if (retrofit == null) {
            synchronized (HttpUtil.class) {
                if (retrofit == null) {
                    OkHttpClient client = simpleOkHttpClient(TIMEOUT).newBuilder()
                            .addInterceptor(new HttpRequestWatchInterceptor())
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(Constants.PRODUCTION_ENVIRONMENT_HOST)
                            .client(client)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return initRetrofit().create(service);
    }

    /**
     * A plain client without interceptors (ExoPlayer's data source uses it).
     *
     * @param timeout connect, read and write timeout in seconds; a negative value keeps OkHttp's
     *                defaults (10 s each)
     */
    public static OkHttpClient simpleOkHttpClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (timeout >= 0) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS);
        }
        return builder.build();
    }
}
