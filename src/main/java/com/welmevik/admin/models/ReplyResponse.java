/*
 * Holds a reply listing parsed by Gson: status, message and per-member rows from the ReplyMember
 * key. Each row identifies a member by id, name, photo, GR and roll number, standard and division,
 * and carries a ReplyCount integer.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyResponse {

    @SerializedName("ReplyMember")
    private List<Reply> replyList;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<Reply> getReplyList() {
        return replyList;
    }

    public int getSuccess() {
        return success;
    }

    public class Reply{

        /**
         * Read from MemID, unlike the Mem_ID key the member response classes use; both end up in a
         * field called memberId.
         */
        @SerializedName("MemID")
        private int memberId;

        @SerializedName("Name")
        private String name;

        @SerializedName("Photo")
        private String photo;

        /**
         * Defaults to 0 when the key is absent, so a missing count cannot be told apart from a
         * real zero.
         */
        @SerializedName("ReplyCount")
        private int replyCount;

        @SerializedName("GRNo")
        private int grNo;

        @SerializedName("RollNo")
        private int rollNo;

        @SerializedName("Std")
        private String standard;

        @SerializedName("Division")
        private String division;

        public String getStandard() {
            return standard;
        }

        public String getDivision() {
            return division;
        }

        public int getGrNo() {
            return grNo;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getRollNo() {
            return rollNo;
        }
    }
}
