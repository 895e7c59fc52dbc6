/*
 * Gson model for a fee list reply: Success, Message and a FeesList array, each element one payment
 * row with member, fee and payment details.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeesListResponse {

    public List<FeesList> getFeesLists() {
        return feesLists;
    }

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    @SerializedName("FeesList")
    private List<FeesList> feesLists;

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    /**
     * MemID, FeesID, FeesType and GRNo map to int, so each must arrive as a number or a numeric
     * string; any other value makes Gson fail the whole parse, while an absent key reads as 0.
     */
    public class FeesList {

        @SerializedName("Photo")
        private String photo;

        @SerializedName("MemID")
        private int memberId;

        @SerializedName("FeesID")
        private int feesId;

        /**
         * Unlike FeesType and GRNo, the amount stays a string.
         */
        @SerializedName("FeesAmount")
        private String amount;

        @SerializedName("FeesType")
        private int feesType;

        @SerializedName("GRNo")
        private int grNo;

        @SerializedName("Name")
        private String name;

        @SerializedName("PaymentMode")
        private String paymentMode;

        public String getAmount() {
            return amount;
        }

        public String getFeesDate() {
            return feesDate;
        }

        public int getFeesId() {
            return feesId;
        }

        public int getFeesType() {
            return feesType;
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

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRollNo() {
            return rollNo;
        }

        /**
         * Declared after the getters; field order has no effect on how Gson matches keys.
         */
        @SerializedName("FeesDate")
        private String feesDate;

        /**
         * RollNo is text here, while GRNo is an int.
         */
        @SerializedName("RollNo")
        private String rollNo;

        @SerializedName("Remarks")
        private String remarks;
    }

}
