/*
 * Holds a notice listing parsed by Gson: status, message and rows taken from the Notice key. Each
 * row has an id, a numeric type, the message text, a date kept as a raw string and a numeric reply
 * status.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyMessageListResponse {

    @SerializedName("Notice")
    private List<ReplyMessageList> replyMessageLists;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<ReplyMessageList> getReplyMessageLists() {
        return replyMessageLists;
    }

    public int getSuccess() {
        return success;
    }

    public class ReplyMessageList{

        @SerializedName("NoticeID")
        private int noticeId;

        /**
         * An int here, while TodayMessageResponse reads the same NoticeType key as a String.
         */
        @SerializedName("NoticeType")
        private int noticeType;

        @SerializedName("NoticeMsg")
        private String noticeMessage;

        @SerializedName("NoticeDate")
        private String date;

        @SerializedName("ReplyStatus")
        private int replyStatus;

        /**
         * Despite its name this returns the ReplyStatus value; there is no separate reply-type
         * field.
         */
        public int getReplyType() {
            return replyStatus;
        }

        public String getDate() {
            return date;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeMessage() {
            return noticeMessage;
        }

        public int getNoticeType() {
            return noticeType;
        }
    }
}
