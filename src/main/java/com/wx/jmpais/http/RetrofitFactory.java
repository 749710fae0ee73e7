/*
 * Builds a Retrofit client on Constance.BASE_URL that parses replies with Gson, returns RxJava2
 * Observables and hands out service proxies through create. Every call passes three interceptors
 * in the order added: the logger, a step that forwards an unchanged copy of the request, and
 * ResponseInterceptor, which rewrites the reply body before Gson reads it.
 */
package com.wx.jmpais.http;

import com.wx.jmpais.BuildConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private final Retrofit retrofit;

    public RetrofitFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Constance.BASE_URL)
                .client(initClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE on the first getInstance call, under its class-initialisation lock,
     * so it is made once without explicit locking.
     */
    private static class InstanceHolder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    private OkHttpClient initClient() {
        // The first interceptor added sees the request first and the reply last, so the logger
        // prints the body as ResponseInterceptor left it. Only the connect and write timeouts are
        // set, so reads keep OkHttp's default.
        return new OkHttpClient.Builder().addInterceptor(initLogInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder().build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new ResponseInterceptor())
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .build();
    }

    private Interceptor initLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Requests and replies carry passwords and tokens, so only a debug build logs them.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public class ResponseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            Request request = chain.request();
            request.body();
            Response response = chain.proceed(request);
            // bytes() reads and consumes the whole body, so a new body has to be built from these
            // bytes below.
            byte[] responesBodyBytes = response.body().bytes();
            String body = new String(responesBodyBytes);
            // Drops an empty info field written exactly as ,"info":"", so {"code":"1","info":""}
            // becomes {"code":"1"}. An info key that comes first or has spaces around it stays.
            body = body.replace(",\"info\":\"\"", "");
            try {
                // Re-serialises the object. If parsing fails, for example on a JSON array or on
                // non-JSON text, the catch keeps the bytes as read, from before the replace.
                JSONObject jsonObject = new JSONObject(body);
                responesBodyBytes = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaType mediaType = response.body().contentType();
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, responesBodyBytes))
                    .build();
        }
    }

}
