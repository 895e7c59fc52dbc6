package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of both GetSMSCounter and GetSMSBalance: the count is the pending messages or the
 * balance.
 */
public class GetSMScounter {

    @SerializedName("Success")
    private int success;

    /**
     * One field holds either number; only the request that fetched this tells which one it is.
     */
    @SerializedName("Count")
    private int count;

    public int getSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }
}
