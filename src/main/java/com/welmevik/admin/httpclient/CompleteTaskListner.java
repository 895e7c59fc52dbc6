/*
 * Callback that receives a finished request's body text and the caller's request code.
 */
package com.welmevik.admin.httpclient;

import org.json.JSONException;

public interface CompleteTaskListner {
    void completeTask(String result, int response_code) throws JSONException;
}
