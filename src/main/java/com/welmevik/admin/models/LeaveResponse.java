/*
 * Gson model for leave requests: Success, Message and a Leave array, each entry holding the
 * member, the from and to dates, reasons, remarks and a status.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveResponse {

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    @SerializedName("Leave")
    private List<Leave> leaveList;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<Leave> getLeaveList() {
        return leaveList;
    }

    public class Leave {

        @SerializedName("MemID")
        private int memberId;

        @SerializedName("LeaveFrom")
        private String leaveFrom;

        @SerializedName("LeaveTo")
        private String leaveTo;

        @SerializedName("Name")
        private String name;

        @SerializedName("Photo")
        private String photo;

        /**
         * RollNo is an int here but a string in FeesListResponse and GetAttendanceResponse, so
         * rows from these replies cannot share one roll number type.
         */
        @SerializedName("RollNo")
        private int rollNo;

        @SerializedName("GRNo")
        private int grNo;

        @SerializedName("LeaveID")
        private int leaveId;

        /**
         * Reasons and Remarks are separate keys, each with its own getter.
         */
        @SerializedName("Reasons")
        private String reason;

        public String getReason() {
            return reason;
        }

        /**
         * Status is an int code; the meaning of each value is not defined in this class.
         */
        @SerializedName("Status")
        private int status;

        public int getGrNo() {
            return grNo;
        }

        public String getLeaveFrom() {
            return leaveFrom;
        }

        public int getLeaveId() {
            return leaveId;
        }

        public String getLeaveTo() {
            return leaveTo;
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

        /**
         * Reads the Remarks field declared at the end of the class.
         */
        public String getRemarks() {
            return remarks;
        }

        public int getRollNo() {
            return rollNo;
        }

        public int getStatus() {
            return status;
        }

        @SerializedName("Remarks")
        private String remarks;

    }
}
