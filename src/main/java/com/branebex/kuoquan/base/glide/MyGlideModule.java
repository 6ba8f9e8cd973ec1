package com.branebex.kuoquan.base.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import g.o0_2;

import http.HttpClientProvider;

import i7.c_2;

import j8.a_2;

import java.io.InputStream;

import z7.h_2;

@c_2
public class MyGlideModule extends a_2 {

    /**
     * Registers an OkHttp-backed loader for h_2 models yielding InputStream, so those loads go
     * through HttpClientProvider's shared client.
     */
    @Override
    public void b(@o0_2 Context context, @o0_2 Glide glide, @o0_2 Registry registry) {
        registry.y(h_2.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.getOkHttpClient()));
    }
    @Override
    public void a(Context context, GlideBuilder builder) {
    }

    @Override
    public boolean c() {
        return false;
    }

}
