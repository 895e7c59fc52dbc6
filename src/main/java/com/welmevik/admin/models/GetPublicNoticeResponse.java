/*
 * Maps the public-notice answer into a Success code and a list of PublicNotice records. Gson fills
 * the records by reflection; callers can also make one with the seven-argument constructor, since
 * the fields themselves are read-only.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPublicNoticeResponse {

    @SerializedName("Success")
    private int success;

    /**
     * Null when the PublicNotice key is missing, so callers must check before iterating.
     */
    @SerializedName("PublicNotice")
    private List<PublicNotice> publicNotice;

    public int getSuccess() {
        return success;
    }

    public List<PublicNotice> getPublicNotice() {
        return publicNotice;
    }

    /**
     * Static, so callers can copy a notice with the constructor.
     */
    public static class PublicNotice{

        /**
         * Notice id and company id have no setters; a different value means a new object through
         * the constructor.
         */
        @SerializedName("PIID")
        private int PIID;

        @SerializedName("CmpID")
        private int CmpID;

        /**
         * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("Message")
        private String message;

        /**
         * Image file name, or "" for none; it must not be null.
         */
        @SerializedName("Photo")
        private String photo;

        @SerializedName("WebLink")
        private String webLink;

        /**
         * yyyy-MM-dd
         */
        @SerializedName("ExpiryDate")
        private String expiryDate;

        /**
         * Arguments follow the field order; the constructor checks nothing, so the non-null rule
         * on photo is up to the caller.
         */
        public PublicNotice(int PIID, int CmpID, String date, String message, String photo, String webLink, String expiryDate) {
            this.PIID = PIID;
            this.CmpID = CmpID;
            this.date = date;
            this.message = message;
            this.photo = photo;
            this.webLink = webLink;
            this.expiryDate = expiryDate;
        }

        public int getPIID() {
            return PIID;
        }

        public int getCmpID() {
            return CmpID;
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoto() {
            return photo;
        }

        public String getWebLink() {
            return webLink;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
