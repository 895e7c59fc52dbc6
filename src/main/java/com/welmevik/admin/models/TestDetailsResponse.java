/*
 * Holds per-member test results parsed by Gson: status, message and rows from the TestDetailMember
 * key. Each row links a test detail id and test id to a member with name, photo, roll and GR
 * number, a status string and marks as a string. studentEnteredMarks has no @SerializedName, so
 * values set through setStudentEnteredMarks sit beside, and never overwrite, the Marks value read
 * from JSON.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestDetailsResponse {

    @SerializedName("TestDetailMember")
    private List<TestDetails> testList;

    /**
     * The annotation still applies across the blank line that follows.
     */
    @SerializedName("Success")

    private int success;

    @SerializedName("Message")
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<TestDetails> getTestList() {
        return testList;
    }

    public class TestDetails{

        @SerializedName("TestDID")
        private int testDId;

        @SerializedName("TestID")
        private int testId;

        @SerializedName("MemID")
        private int memberId;

        @SerializedName("Name")
        private String name;

        @SerializedName("Photo")
        private String photo;

        /**
         * RollNo and GRNo are ints, so a non-numeric value under either key makes Gson fail the
         * whole parse.
         */
        @SerializedName("RollNo")
        private int rollNo;

        @SerializedName("GRNo")
        private int grNo;

        @SerializedName("Status")
        private String status;

        /**
         * Kept as a String, so any text value parses without error and numeric conversion is left
         * to callers.
         */
        @SerializedName("Marks")
        private String marks;

        private String studentEnteredMarks;

        public String getStudentEnteredMarks() {
            return studentEnteredMarks;
        }

        public void setStudentEnteredMarks(String studentEnteredMarks) {
            this.studentEnteredMarks = studentEnteredMarks;
        }

        public int getGrNo() {
            return grNo;
        }

        public String getMarks() {
            return marks;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getRollNo() {
            return rollNo;
        }

        public String getStatus() {
            return status;
        }

        public int getTestDId() {
            return testDId;
        }

        public int getTestId() {
            return testId;
        }
    }
}
