/*
 * Gson model for a division reply whose keys and shape match DivisionAllResponse: Success, Message
 * and a Division array of id and name pairs.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DivisionResponse {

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
     * Returning the name from toString lets an adapter that labels items by toString show the
     * division name directly; an absent DivName gives null.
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
