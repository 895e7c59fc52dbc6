/*
 * Gson model for a reply listing divisions: Success, Message and a Division array, each element
 * mapped to the inner Division with its id and name.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DivisionAllResponse {

    @SerializedName("Success")
    private int success;

    @SerializedName("Division")
    private List<Division> divisionList;

    @SerializedName("Message")
    private String message;

    public int getSuccess() {
        return success;
    }

    public List<Division> getDivisionList() {
        return divisionList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * toString returns the division name, so any list or spinner adapter that labels items by
     * toString shows the name, or null if DivName was absent.
     */
    public class Division {

        @SerializedName("DivisionID")
        private int divisionId;

        @SerializedName("DivName")
        private String divisionName;

        public void setDivisionName(String divisionName) {
            this.divisionName = divisionName;
        }

        public void setDivisionId(int divisionId) {
            this.divisionId = divisionId;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public int getDivisionId() {
            return divisionId;
        }

        @Override
        public String toString() {
            return divisionName;
        }
    }

}
