/*
 * Holds a standard list parsed by Gson: status, message and rows from the Standard key, each an
 * StdID integer and an Std name.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandardResponse {

    @SerializedName("Standard")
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
     * Has setters for both fields, so entries can be made in code as well as parsed; being
     * non-static, each needs an enclosing StandardResponse.
     */
    public class Standard{

        @SerializedName("StdID")
        private int standardId;

        @SerializedName("Std")
        private String standardName;

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getStandardName() {
            return standardName;
        }

        public int getStandardId() {
            return standardId;
        }

        /**
         * Returns standardName, so string conversion shows the name; null when the Std key was
         * missing.
         */
        @Override
        public String toString() {
            return standardName;
        }
    }
}
