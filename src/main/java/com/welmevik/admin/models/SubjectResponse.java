/*
 * Maps the subject answer into a Success code, a Message and a list of Subject entries. Subject
 * has setters and a toString that returns only the name, so entries can be edited and shown by
 * name in any widget that displays items through toString.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectResponse {

    @SerializedName("Subject")
    private List<Subject> subjectList;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }

    public int getSuccess() {
        return success;
    }

    public class Subject{

        @SerializedName("SubjectID")
        private int subjectId;

        @SerializedName("SubjectName")
        private String subjectName;

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * Returns null when the name is missing; String.valueOf and string concatenation then show
         * the text null.
         */
        @Override
        public String toString() {
            return subjectName;
        }
    }
}
