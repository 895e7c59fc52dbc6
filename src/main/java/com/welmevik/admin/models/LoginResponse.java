/*
 * Holds a login reply parsed by Gson: an integer status, a text message and a list of account
 * records read from the JSON key Admin. Each @SerializedName binds a field to its exact,
 * case-sensitive JSON key, so a Java field can be renamed freely but changing an annotation string
 * breaks the mapping. Keys absent from the JSON leave ints at 0 and references at null.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @SerializedName("Success")
    private int Success;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Admin")
    private List<Login> loginList;

    public int getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public List<Login> getLoginList() {
        return loginList;
    }

    /**
     * A non-static inner class, so each instance carries a reference to an enclosing
     * LoginResponse.
     */
    public class Login{

        @SerializedName("AdminID")
        private int AdminID;

        @SerializedName("Name")
        private String name;

        @SerializedName("Photo")
        private String photo;

        @SerializedName("Password")
        private String password;

        @SerializedName("Email")
        private String email;

        @SerializedName("Mobile1")
        private String mobile;

        @SerializedName("DealerType")
        private String dealerType;

        @SerializedName("Type")
        private String type;

        @SerializedName("CmpID")
        private int CmpID;

        @SerializedName("cmp_logo")
        private String cmp_logo;

        public String getCmp_logo() {
            return cmp_logo;
        }

        /**
         * The only setter in this record; every other field changes only through deserialization.
         */
        public void setCmp_logo(String cmp_logo) {
            this.cmp_logo = cmp_logo;
        }

        public int getAdminID() {
            return AdminID;
        }

        public int getCmpID() {
            return CmpID;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getDealerType() {
            return dealerType;
        }
    }
}
