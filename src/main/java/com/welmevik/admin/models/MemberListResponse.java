/*
 * Holds a member list reply parsed by Gson: status, message and rows from the MemberList key, each
 * row carrying an id, GR number, name and roll number. feesAmount is the only row field with no
 * @SerializedName, so under Gson's default naming it fills only from a key spelled feesAmount and
 * otherwise stays null until setFeesAmount assigns it.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberListResponse {

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    @SerializedName("MemberList")
    private List<MemberList> memberList;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public class MemberList{

        @SerializedName("Mem_ID")
        private int memberId;

        /**
         * Kept as a String here, so Gson accepts either a number or text for GRNo, unlike
         * MemberResponse where the same key is an int.
         */
        @SerializedName("GRNo")
        private String GRNo;

        @SerializedName("Name")
        private String name;

        @SerializedName("RollNo")
        private String RollNo;

        private String feesAmount;

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGRNo() {
            return GRNo;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getRollNo() {
            return RollNo;
        }

        /**
         * Returns name, so string conversion shows the member's name, or null when the Name key
         * was absent.
         */
        @Override
        public String toString() {
            return name;
        }

        public String getFeesAmount() {
            return feesAmount;
        }

        public void setFeesAmount(String feesAmount) {
            this.feesAmount = feesAmount;
        }
    }
}
