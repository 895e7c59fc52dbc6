/*
 * Builds two Retrofit clients with Gson conversion, one per base URL, and caches each in a static
 * field. Each is created on its first request and then reused. Both base URLs go through server()
 * first, so the welmevik.server property must be set before the first getClient or getClients call
 * to take effect.
 */
package com.welmevik.admin.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    private static final String BASE_URL = "https://www.schoolportal.example/Service/ParentsService.svc/";
    private static final String BASE_URL1 = "https://schoolportal.example:5000/";
    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(server(BASE_URL)).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
    public static Retrofit getClients() {
        if (retrofit1 == null) {
            retrofit1 = new Retrofit.Builder().baseUrl(server(BASE_URL1)).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit1;
    }

    // The system property welmevik.server (scheme://host:port) stands in for every server the app names; the path stays.
    public static String server(String url) {
        String server = System.getProperty("welmevik.server");
        // The pattern removes the scheme and authority up to, but not including, the first slash.
        // BASE_URL therefore keeps /Service/ParentsService.svc/ after the property value, and
        // BASE_URL1 keeps only /.
        return server == null ? url : server + url.replaceFirst("^[a-z]+://[^/]*", "");
    }
}
