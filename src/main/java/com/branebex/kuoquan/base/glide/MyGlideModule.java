/*
 * Configures Glide for the whole app through its annotation-processed module. Image requests for
 * GlideUrl models are routed to the OkHttp client that HttpClientProvider returns, the builder
 * options are left at Glide's defaults, and modules declared in the manifest are not read.
 */
package com.branebex.kuoquan.base.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import androidx.annotation.NonNull;

import http.HttpClientProvider;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    /**
     * Registers an OkHttp-backed loader for GlideUrl models yielding InputStream, so those loads go
     * through HttpClientProvider's shared client.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.getOkHttpClient()));
    }
    /**
     * Left empty, so the GlideBuilder keeps its default settings.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    /**
     * Returning false stops Glide from also looking for GlideModule entries in the manifest, so
     * only this annotated module configures it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
