/*
 * Holds per-division counts parsed by Gson: status, message and rows from the StdDivision key,
 * each pairing a standard and division name with a TotalMember integer.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandardDivisionResponse {

    @SerializedName("StdDivision")
    private List<Standard> standardList;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<Standard> getStandardList() {
        return standardList;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Unlike the other Standard classes, this one has no id, no setters and no toString override,
     * so string conversion gives the default Object text rather than a name.
     */
    public class Standard{

        @SerializedName("Standard")
        private String standard;

        @SerializedName("Division")
        private String division;

        @SerializedName("TotalMember")
        private int totalMembers;

        public String getDivision() {
            return division;
        }

        public String getStandard() {
            return standard;
        }

        public int getTotalMembers() {
            return totalMembers;
        }
    }
}
