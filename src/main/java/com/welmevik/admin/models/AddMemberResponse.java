package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of member_upload.php. Unlike the other responses, Success is a boolean (true/false).
 */
public class AddMemberResponse {

    /**
     * A missing Success key leaves false, so an incomplete answer reads as failure.
     */
    @SerializedName("Success")
    private boolean success;

    @SerializedName("Message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
