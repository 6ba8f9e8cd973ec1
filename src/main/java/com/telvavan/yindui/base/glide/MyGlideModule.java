/*
 * Registers with Glide's Registry, passing the shared OkHttpClient from OkHttpProvider inside a
 * new r5.c_2.a_2 to registry.y with the g_2 and InputStream types; the other two overrides do
 * nothing or return false.
 */
package com.telvavan.yindui.base.glide;

import a6.g_2;

import android.content.Context;

import com.bumptech.glide.Registry;

import e.j0_2;

import java.io.InputStream;

import k6.a_2;

import l5.d_2;

import m5.c_2;

import okhttp3.OkHttpClient;

import network.OkHttpProvider;

@c_2
public class MyGlideModule extends a_2 {

    @Override
    public void a(Context context, d_2 builder) {
    }

    @Override
    public void b(@j0_2 Context context, @j0_2 l5.c_2 glide, @j0_2 Registry registry) {
        OkHttpClient okHttpClient = OkHttpProvider.getClient();
        registry.y(g_2.class,
                InputStream.class,
                new r5.c_2.a_2(okHttpClient)
        );
    }

    @Override
    public boolean c() {
        return false;
    }
}
