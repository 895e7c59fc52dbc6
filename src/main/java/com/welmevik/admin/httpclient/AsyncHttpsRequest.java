package com.welmevik.admin.httpclient;

import android.content.Context;
import android.util.Pair;

import java.util.List;

/**
 * Sends one request, either a GET or a form POST, and hands the body to the listener on the main
 * thread. It is HeaderAsyncHttpsRequest without the JSON mode.
 */
public class AsyncHttpsRequest extends HeaderAsyncHttpsRequest {

    /**
     * isGet chooses a GET over a form POST; every other argument is passed to the parent
     * unchanged.
     */
    public AsyncHttpsRequest(String dialogMessage, Context context,
                             List<Pair<String, String>> listParams, Object obj, int response_code, boolean isGet) {
        // The two trailing arguments are fixed at false and null, so callers of this class cannot
        // choose them.
        super(dialogMessage, context, listParams, obj, response_code, isGet, false, null);
    }
}
