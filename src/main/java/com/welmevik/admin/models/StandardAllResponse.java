/*
 * Holds a standard list parsed by Gson: status, message and id-name pairs from the Standard key,
 * read with the same keys and fields as StandardResponse.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandardAllResponse {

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
     * A separate type from StandardResponse.Standard despite identical fields, so objects of one
     * cannot be passed where the other is expected.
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
         * Returns standardName, so string conversion shows the standard's name; null when Std was
         * absent.
         */
        @Override
        public String toString() {
            return standardName;
        }
    }
}
