/*
 * init builds the Retrofit service for the licence check, and getService hands it out afterwards.
 * A String reply is read as raw text by the first converter; every other type falls through to
 * Gson, which also writes the request bodies.
 */
package com.belretra.base.net;

import android.content.Context;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the licence server at the base url given to init. Answers are read as plain text
 * (they are encrypted); request bodies are sent as JSON.
 */
public enum RetrofitManager {
    INSTANCE;

    /**
     * Stays null until init runs, so getService returns null before then.
     */
    private CheckService service;

    /**
     * The context is not read; a second call replaces the service with one for the new base URL.
     */
    public void init(Context context, String baseUrl) {
        // The text converter must be added before Gson, which accepts any type and would otherwise
        // try to parse String replies as JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Returning null makes Retrofit skip this factory, so any non-String type
                        // goes on to the Gson converter.
                        if (type != String.class) return null;
                        return (Converter<ResponseBody, String>) ResponseBody::string;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(CheckService.class);
    }

    public CheckService getService() {
        return service;
    }
}
