/*
 * Gson model for a list of tests: Success, Message and a Test array, each element holding a test's
 * division, standard, subject, round, date, details and marks.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTestResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    @SerializedName("Test")
    private List<Test> testList;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<Test> getTestList() {
        return testList;
    }

    public class Test {

        /**
         * Division and Std are plain strings here, not the int DivisionID used in
         * DivisionResponse.
         */
        @SerializedName("Division")
        private String division;

        /**
         * Pass and total marks are strings, so comparing them needs parsing first; compared as
         * text, "9" would rank above "10".
         */
        @SerializedName("PassMarks")
        private String passingMarks;

        @SerializedName("Round")
        private String round;

        @SerializedName("Std")
        private String standard;

        @SerializedName("Subject")
        private String subject;

        /**
         * The date text is returned as received; no format is applied.
         */
        @SerializedName("TestDate")
        private String testDate;

        @SerializedName("TestDetails")
        private String testDetails;

        /**
         * TestID is the only int field; a non-numeric value fails the parse, and a missing one
         * reads 0.
         */
        @SerializedName("TestID")
        private int testId;

        @SerializedName("TotalMarks")
        private String totalMarks;

        public String getDivision() {
            return division;
        }

        public String getPassingMarks() {
            return passingMarks;
        }

        public String getRound() {
            return round;
        }

        public String getStandard() {
            return standard;
        }

        public String getSubject() {
            return subject;
        }

        public String getTestDate() {
            return testDate;
        }

        public String getTestDetails() {
            return testDetails;
        }

        public int getTestId() {
            return testId;
        }

        public String getTotalMarks() {
            return totalMarks;
        }
    }
}
