package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Return type of the notice and reply uploads; callers check only the Success flag.
 */
public class CommonResponse1 {

    /**
     * Stays 0 when the answer has no Success key.
     */
    @SerializedName("Success")
    private int success;

    public int getSuccess() {
        return success;
    }
}
