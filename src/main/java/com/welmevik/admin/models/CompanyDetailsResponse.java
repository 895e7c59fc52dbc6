/*
 * Maps the company-details answer: Gson reads the JSON into the Success code and a list of Company
 * records, each holding contact details, social links, three page-header strings, an id and one
 * int per feature. Callers read getSuccess and then walk getCompanyList. The list is null, not
 * empty, when the key is absent, since Gson leaves a missing field at its default. A Company can
 * also be made with its default constructor and setters, but only some fields have setters, so the
 * rest stay null or 0 in a hand-built object.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyDetailsResponse {

    /**
     * Status code as sent; Gson leaves it at 0 when the key is missing, so a missing key reads the
     * same as a server-sent 0.
     */
    @SerializedName("Success")
    private int success;

    /**
     * Null when the answer lacks the Company key; a caller taking the first entry must check for
     * null and for an empty list.
     */
    @SerializedName("Company")
    private List<Company> companyList;

    public int getSuccess() {
        return success;
    }

    public List<Company> getCompanyList() {
        return companyList;
    }

    /**
     * Static, so the local database can build one from its stored columns. The three page headers
     * are base64 images; the int flags turn a feature on when they are 1.
     */
    public static class Company{

        /**
         * Address parts are separate strings with no non-null rule, so each may be null when its
         * key is absent.
         */
        @SerializedName("Address")
        private String address;

        /**
         * Kept as text, as sent; there is no setter, so a hand-built Company leaves it null, and
         * any numeric use needs parsing by the caller.
         */
        @SerializedName("AdminLimit")
        private String adminLimit;

        @SerializedName("City")
        private String city;

        @SerializedName("Country")
        private String country;

        /**
         * Unlike companyId this key has a setter, so a hand-built Company can carry it.
         */
        @SerializedName("Cmp_Key")
        private String companyKey;

        @SerializedName("District")
        private String district;

        @SerializedName("Email")
        private String email;

        /**
         * One string, not split into parts here; any parsing of the location is up to the caller.
         */
        @SerializedName("GPSLocation")
        private String gpsLocation;

        /**
         * Mobile and pincode are strings, so leading zeros and formatting stay as sent.
         */
        @SerializedName("Mobile")
        private String mobile;

        @SerializedName("Name")
        private String name;

        @SerializedName("Owner")
        private String owner;

        @SerializedName("Pincode")
        private String pincode;

        @SerializedName("State")
        private String state;

        @SerializedName("Website")
        private String website;

        /**
         * Dealer name and type have getters only; a hand-built Company leaves both null.
         */
        @SerializedName("DealerName")
        private String dealerName;

        @SerializedName("DealerType")
        private String dealerType;

        /**
         * Social links are plain strings with setters; nothing here checks that they hold valid
         * links.
         */
        @SerializedName("Facebook")
        private String facebook;

        @SerializedName("Whatsapp")
        private String whatsapp;

        @SerializedName("Instagram")
        private String instagram;

        @SerializedName("Twitter")
        private String twitter;

        @SerializedName("Youtube")
        private String youtube;

        /**
         * Null when the key is missing, so a decoder must check before decoding; each header is
         * set and read on its own.
         */
        @SerializedName("PageHeader")
        private String pageHeader;

        @SerializedName("PageHeader1")
        private String pageHeader1;

        @SerializedName("PageHeader2")
        private String pageHeader2;

        /**
         * Read-only: with no setter only Gson fills it, so a hand-built Company reports 0.
         */
        @SerializedName("CmpID")
        private int companyId;

        /**
         * The flags from here to photoGallery are all read-only ints; a missing key, and every
         * flag on a hand-built Company, reads 0, which does not turn the feature on.
         */
        @SerializedName("AutoAttendance")
        private int autoAttendance;

        @SerializedName("ClassAttendance")
        private int classAttendance;

        @SerializedName("LectureAttendance")
        private int lectureAttendance;

        @SerializedName("Timetable")
        private int timetable;

        @SerializedName("Test")
        private int test;

        /**
         * Gson fails the whole parse if the server sends a non-numeric string for any of these int
         * flags.
         */
        @SerializedName("Leave")
        private int leave;

        @SerializedName("Homework")
        private int homework;

        @SerializedName("Fees")
        private int fees;

        @SerializedName("Exam")
        private int exam;

        @SerializedName("Classwork")
        private int classwork;

        @SerializedName("Chat")
        private int chat;

        @SerializedName("News")
        private int news;

        @SerializedName("VideoGallery")
        private int videoGallery;

        @SerializedName("Notice")
        private int notice;

        /**
         * Last flag; a new feature flag needs its own field with its key here and a getter below,
         * like the others.
         */
        @SerializedName("PhotoGallery")
        private int photoGallery;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdminLimit() {
            return adminLimit;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCompanyKey() {
            return companyKey;
        }

        public void setCompanyKey(String companyKey) {
            this.companyKey = companyKey;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGpsLocation() {
            return gpsLocation;
        }

        public void setGpsLocation(String gpsLocation) {
            this.gpsLocation = gpsLocation;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getDealerType() {
            return dealerType;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getInstagram() {
            return instagram;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public String getYoutube() {
            return youtube;
        }

        public void setYoutube(String youtube) {
            this.youtube = youtube;
        }

        public String getPageHeader() {
            return pageHeader;
        }

        public void setPageHeader(String pageHeader) {
            this.pageHeader = pageHeader;
        }

        public String getPageHeader1() {
            return pageHeader1;
        }

        public void setPageHeader1(String pageHeader1) {
            this.pageHeader1 = pageHeader1;
        }

        public String getPageHeader2() {
            return pageHeader2;
        }

        public void setPageHeader2(String pageHeader2) {
            this.pageHeader2 = pageHeader2;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getAutoAttendance() {
            return autoAttendance;
        }

        public int getClassAttendance() {
            return classAttendance;
        }

        public int getLectureAttendance() {
            return lectureAttendance;
        }

        public int getTimetable() {
            return timetable;
        }

        public int getTest() {
            return test;
        }

        public int getLeave() {
            return leave;
        }

        public int getHomework() {
            return homework;
        }

        public int getFees() {
            return fees;
        }

        public int getExam() {
            return exam;
        }

        public int getClasswork() {
            return classwork;
        }

        public int getChat() {
            return chat;
        }

        public int getNews() {
            return news;
        }

        public int getVideoGallery() {
            return videoGallery;
        }

        public int getNotice() {
            return notice;
        }

        public int getPhotoGallery() {
            return photoGallery;
        }
    }
}
