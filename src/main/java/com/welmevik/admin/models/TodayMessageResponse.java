/*
 * Holds notices parsed by Gson: status, message and rows from the Notice key, each with an id,
 * type, message text, standard and division.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayMessageResponse {

    /**
     * Shares the Notice key with ReplyMessageListResponse but maps fewer fields per row; no date
     * or reply status is read here.
     */
    @SerializedName("Notice")
    private List<TodayMessage> todayMessageList;

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<TodayMessage> getTodayMessageList() {
        return todayMessageList;
    }

    public class TodayMessage{

        @SerializedName("NoticeID")
        private int noticeId;

        /**
         * A String here, so Gson accepts a number or text for NoticeType, while the int field in
         * ReplyMessageListResponse accepts only numeric values.
         */
        @SerializedName("NoticeType")
        private String noticeType;

        @SerializedName("NoticeMsg")
        private String noticeMessage;

        @SerializedName("Std")
        private String standard;

        @SerializedName("Division")
        private String division;

        public String getDivision() {
            return division;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeMessage() {
            return noticeMessage;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public String getStandard() {
            return standard;
        }
    }
}
