/*
 * Maps the faculty answer: Gson fills the Success code, a Message and a list of Faculty id and
 * name pairs, all read-only.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultyResponse {

    /**
     * Null, not empty, when the Faculty key is missing, so check before iterating.
     */
    @SerializedName("Faculty")
    private List<Faculty> facultyList;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<Faculty> getFacultyList() {
        return facultyList;
    }

    public int getSuccess() {
        return success;
    }

    public class Faculty{

        @SerializedName("FacultyID")
        private int facultyId;

        @SerializedName("FacultyName")
        private String facultyName;

        public int getFacultyId() {
            return facultyId;
        }

        public String getFacultyName() {
            return facultyName;
        }
    }
}
