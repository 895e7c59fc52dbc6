/*
 * Holds one fee receipt: id, fee type, student name, standard, division and amount, all as public
 * strings.
 */
package com.welmevik.admin.bean;

public class FeesReceipt {

    public String Fees_ID,FeesType,Name,Std,Division,FeesAmount;

    /**
     * The amount is stored as text, so any arithmetic on it needs parsing first.
     */
    public FeesReceipt(String fees_ID, String feesType, String name, String std, String division,String FeesAmount) {
        Fees_ID = fees_ID;
        FeesType = feesType;
        Name = name;
        Std = std;
        Division = division;
        this.FeesAmount = FeesAmount;
    }
}
