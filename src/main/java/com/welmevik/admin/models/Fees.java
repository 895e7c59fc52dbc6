/*
 * Holds one fee entry as five strings, filled either by Gson through the serialized names or by
 * hand through the setters, as ReceivedFragment does from the same JSON keys.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

public class Fees {

    /**
     * The amount is kept as text, so any arithmetic needs the caller to parse it first; a missing
     * key leaves null.
     */
    @SerializedName("Fees_Amount")
    private String feesAmount;

    /**
     * The date stays in whatever text format the server sends; nothing here parses it.
     */
    @SerializedName("Fees_Date")
    private String feesDate;

    @SerializedName("Fees_Type")
    private String feesType;

    @SerializedName("PaymentMode")
    private String paymentMode;

    @SerializedName("Remarks")
    private String remarks;

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public void setFeesDate(String feesDate) {
        this.feesDate = feesDate;
    }

    public void setFeesType(String feesType) {
        this.feesType = feesType;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public String getFeesDate() {
        return feesDate;
    }

    public String getFeesType() {
        return feesType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRemarks() {
        return remarks;
    }
}
