/*
 * Holds a template list parsed by Gson: status, message and rows from the Template key, each with
 * an integer id, a type string and the template's detail text.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateResponse {

    @SerializedName("Template")
    private List<Template> templateList;

    @SerializedName("Message")
    private String message;

    /**
     * The blank line below does not detach the annotation; it still binds success to the Success
     * key.
     */
    @SerializedName("Success")

    private int success;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<Template> getTemplateList() {
        return templateList;
    }

    /**
     * Getter-only, so a template's values come solely from the parsed JSON.
     */
    public class Template{

        @SerializedName("TempID")
        private int templateId;

        @SerializedName("TempType")
        private String templateType;

        @SerializedName("TemplateDetails")
        private String templateDetails;

        public int getTemplateId() {
            return templateId;
        }

        public String getTemplateType() {
            return templateType;
        }

        public String getTemplateDetails() {
            return templateDetails;
        }
    }
}
