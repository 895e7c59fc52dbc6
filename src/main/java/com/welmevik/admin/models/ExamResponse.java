/*
 * Maps the exam-list answer: Gson fills the Success code, a Message string and a list of Exam
 * records, each with date, time, class, division, subject, type, remarks and the ids of the exam
 * and the admin. Every field is read-only and set only by Gson, so callers read values after
 * parsing and cannot change them.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResponse {

    /**
     * Null when the answer has no Exam key, which differs from an empty list.
     */
    @SerializedName("Exam")
    private List<Exam> exam;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<Exam> getExam() {
        return exam;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Not static, so creating one with new needs an enclosing ExamResponse instance.
     */
    public class Exam{

        @SerializedName("ExamID")
        private int ExamID;

        /**
         * Date and time are separate strings kept as sent; comparing or sorting them needs parsing
         * by the caller.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("Time")
        private String time;

        @SerializedName("Std")
        private String std;

        @SerializedName("Division")
        private String division;

        @SerializedName("Remarks")
        private String remarks;

        @SerializedName("Subject")
        private String subject;

        @SerializedName("Type")
        private String type;

        @SerializedName("AdminID")
        private int AdminID;

        @SerializedName("ModifyDate")
        private String modifyDate;

        public int getExamID() {
            return ExamID;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getStd() {
            return std;
        }

        public String getDivision() {
            return division;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSubject() {
            return subject;
        }

        public String getType() {
            return type;
        }

        public int getAdminID() {
            return AdminID;
        }

        public String getModifyDate() {
            return modifyDate;
        }
    }
}
