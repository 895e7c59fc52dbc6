/*
 * Lazily builds one shared Retrofit instance with a Gson converter, using
 * Constants.PhpWebservicePath passed through NetworkClient.server as its base URL, and returns it
 * on every call.
 */
package com.welmevik.admin.network;

import com.welmevik.admin.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClientPhp {
    private static final String BASE_URL = Constants.PhpWebservicePath;
    private static Retrofit retrofit = null;
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(NetworkClient.server(BASE_URL)).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
