/*
 * A lazily created singleton: the first getInstance call builds the client from that Context's
 * resources, and later calls reuse it whatever Context they pass.
 */
package com.brideto.cn.common;

import android.content.Context;

import com.brideto.cn.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The backend's address is the server_url setting
 * (res/values/server.xml); answers are read as JSON and come back as RxJava 1 Observables.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final RetrofitService mRetrofitService;

    private RetrofitHelper(Context context) {
        // Retrofit rejects a baseUrl that does not end in "/", so server_url must keep its
        // trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // retrofit.create turns the annotated methods of the RetrofitService interface into HTTP
        // calls.
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * synchronized keeps two threads from both seeing null and building two clients.
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper(context);
        }
        return instance;
    }

    public RetrofitService getServer() {
        return mRetrofitService;
    }
}
