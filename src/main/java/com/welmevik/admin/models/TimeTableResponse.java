/*
 * Holds timetable entries parsed by Gson: status, message and rows from the TimeTable key. Each
 * row pairs a time slot with subject, type, faculty and remarks for a standard and division,
 * bounded by FromDate and ToDate. Every row field except the id is a String, so times and dates
 * arrive unparsed and comparing or sorting them is up to callers.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableResponse {

    @SerializedName("TimeTable")
    private List<TimeTable> timeTables;

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<TimeTable> getTimeTables() {
        return timeTables;
    }

    /**
     * Getter-only, so entries cannot be changed through this class after parsing; all values come
     * from the JSON.
     */
    public class TimeTable{

        @SerializedName("TimeID")
        private int timeTableId;

        @SerializedName("Time")
        private String time;

        @SerializedName("Subject")
        private String subject;

        @SerializedName("Type")
        private String type;

        @SerializedName("Faculty")
        private String faculty;

        @SerializedName("Remarks")
        private String remarks;

        @SerializedName("Std")
        private String standard;

        @SerializedName("Division")
        private String division;

        /**
         * FromDate and ToDate are raw strings; ordering them as text matches date order only if
         * the server's format sorts that way.
         */
        @SerializedName("FromDate")
        private String fromDate;

        @SerializedName("ToDate")
        private String toDate;

        public String getDivision() {
            return division;
        }

        public String getFaculty() {
            return faculty;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStandard() {
            return standard;
        }

        public String getSubject() {
            return subject;
        }

        public String getTime() {
            return time;
        }

        public int getTimeTableId() {
            return timeTableId;
        }

        public String getToDate() {
            return toDate;
        }

        public String getType() {
            return type;
        }
    }
}
