/*
 * Gson model for the common server reply of a Success integer and a Message string; absent keys
 * stay 0 and null.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    @SerializedName("Message")
    private String message;

}
