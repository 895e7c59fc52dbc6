/*
 * Holds a detailed member reply parsed by Gson: status, message and rows from the MemberList key,
 * the same key MemberListResponse reads but with many more fields per row. Each row maps contact
 * numbers, dates, company, class and photo by exact key, and dates stay as unparsed strings. GRNo
 * and RollNo are ints here while MemberListResponse keeps them as strings, so the two classes
 * accept different JSON value types for those keys.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberResponse {

    @SerializedName("Success")
    private int success;

    @SerializedName("Message")
    private String message;

    @SerializedName("MemberList")
    private List<Member> memberList;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public class Member{

        /**
         * Together with name, the only field that has a setter, so rows can also be built or
         * changed in code; every other field comes only from JSON.
         */
        @SerializedName("Mem_ID")
        private int memberId;

        @SerializedName("Name")
        private String name;

        @SerializedName("Address")
        private String address;

        @SerializedName("Email")
        private String email;

        @SerializedName("Mobile1")
        private String mobile1;

        @SerializedName("Mobile2")
        private String mobile2;

        @SerializedName("Mobile3")
        private String mobile3;

        /**
         * Kept as the raw string from the DOB key; no date format is enforced here, so parsing is
         * left to the caller.
         */
        @SerializedName("DOB")
        private String dateOfBirth;

        @SerializedName("AdmissionDate")
        private String admissionDate;

        @SerializedName("Cmp_Key")
        private String companyKey;

        @SerializedName("Cmp_Name")
        private String companyName;

        /**
         * Declared int, so Gson accepts a JSON number or a numeric string; a non-numeric string
         * makes the whole deserialization fail with a syntax error instead of leaving 0.
         */
        @SerializedName("GRNo")
        private int grNo;

        @SerializedName("RollNo")
        private int rollNo;

        @SerializedName("Std")
        private String standard;

        @SerializedName("Division")
        private String division;

        @SerializedName("Photo")
        private String photo;

        @SerializedName("Gender")
        private String gender;

        private String feesAmount;

        public String getFeesAmount() {
            return feesAmount;
        }

        public void setFeesAmount(String feesAmount) {
            this.feesAmount = feesAmount;
        }

        public String getAddress() {
            return address;
        }

        public String getAdmissionDate() {
            return admissionDate;
        }

        public String getCompanyKey() {
            return companyKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDivision() {
            return division;
        }

        public String getEmail() {
            return email;
        }

        public int getGrNo() {
            return grNo;
        }

        public String getGender() {
            return gender;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMobile1() {
            return mobile1;
        }

        public String getMobile2() {
            return mobile2;
        }

        public String getMobile3() {
            return mobile3;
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

        public String getStandard() {
            return standard;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns name, so anything showing the object through toString lists members by name;
         * null if Name was absent.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
