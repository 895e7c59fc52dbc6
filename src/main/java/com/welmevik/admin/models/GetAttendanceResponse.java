/*
 * Gson model for one attendance sheet: faculty and subject names with Success and Message, plus an
 * AttendanceDetailMember array of per-student rows. Each Attendance row carries the server's
 * fields and also filledAttendance, which the app can set.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAttendanceResponse {

    @SerializedName("Faculty")
    private String facultyName;

    @SerializedName("Message")
    private String message;

    @SerializedName("Subject")
    private String subjectName;

    @SerializedName("Success")
    private int success;

    @SerializedName("AttendanceDetailMember")
    private List<Attendance> attendanceList;

    public String getFacultyName() {
        return facultyName;
    }

    public String getMessage() {
        return message;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getSuccess() {
        return success;
    }

    public List<Attendance> getAttendanceList() {
        return attendanceList;
    }

    public class Attendance {

        @SerializedName("AttDID")
        private int attendanceDId;

        @SerializedName("AttID")
        private int attendanceId;

        /**
         * The GR number is a string here, while FeesListResponse and LeaveResponse map GRNo to
         * int.
         */
        @SerializedName("GRNo")
        private String GRNo;

        @SerializedName("MemID")
        private int memberId;

        @SerializedName("Name")
        private String studentName;

        /**
         * The photo is kept as the raw string from the server.
         */
        @SerializedName("Photo")
        private String profilePhoto;

        @SerializedName("RollNo")
        private String rollNumber;

        /**
         * Status is text as the server sends it; filledAttendance below is a separate field and
         * does not change it.
         */
        @SerializedName("Status")
        private String status;

        /**
         * Has no SerializedName, so Gson fills it only from a key named exactly filledAttendance;
         * otherwise it stays null until setFilledAttendance, the only setter in this class, is
         * called.
         */
        private String filledAttendance;

        public String getFilledAttendance() {
            return filledAttendance;
        }

        public void setFilledAttendance(String filledAttendance) {
            this.filledAttendance = filledAttendance;
        }

        public int getAttendanceDId() {
            return attendanceDId;
        }

        public int getAttendanceId() {
            return attendanceId;
        }

        public String getGRNo() {
            return GRNo;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getRollNumber() {
            return rollNumber;
        }

        public String getStatus() {
            return status;
        }
    }
}
