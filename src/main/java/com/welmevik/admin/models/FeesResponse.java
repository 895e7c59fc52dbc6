/*
 * Gson model for a student's fee statement: Success and Message, a StudFee array mapped to Fees,
 * and Debit and Credit totals kept as strings.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeesResponse {

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    @SerializedName("StudFee")
    private List<Fees> feesList;

    /**
     * Totals stay text and are null if the key is missing.
     */
    @SerializedName("Debit")
    private String debit;

    @SerializedName("Credit")
    private String credit;

    public int getSuccess() {
        return success;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getMessage() {
        return message;
    }

    public List<Fees> getFeesList() {
        return feesList;
    }
}
