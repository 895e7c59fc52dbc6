/*
 * Maps the admin answer into a Success code and a list of Admin entries, each carrying only a
 * name, all set by Gson.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAdmin {

    @SerializedName("Success")
    private int success;

    @SerializedName("Admin")
    private List<Admin> admin;

    public int getSuccess() {
        return success;
    }

    public List<Admin> getAdmin() {
        return admin;
    }

    public class Admin{

        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
