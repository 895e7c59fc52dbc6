/*
 * Maps the video-gallery answer into a Success code and a list of FileList entries, each with an
 * id, title, subject and the link held in fileName, all set by Gson.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoGalleryModel {

    @SerializedName("Success")
    private int success;

    /**
     * Null when the FileList key is missing; the non-null rule on fileName is not checked here.
     */
    @SerializedName("FileList")
    private List<FileList> fileList;

    public int getSuccess() {
        return success;
    }

    public List<FileList> getFileList() {
        return fileList;
    }

    public class FileList{

        @SerializedName("ID")
        private int ID;

        @SerializedName("Title")
        private String title;

        @SerializedName("Subject")
        private String subject;

        /**
         * The video link; it must not be null, as callers trim it.
         */
        @SerializedName("FileName")
        private String fileName;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getSubject() {
            return subject;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
