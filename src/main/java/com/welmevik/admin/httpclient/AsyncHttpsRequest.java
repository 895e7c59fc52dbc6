package com.welmevik.admin.httpclient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Sends one request, either a GET or a form POST, and hands the body to the listener on the main
 * thread. It is HeaderAsyncHttpsRequest without the JSON mode.
 */
public class AsyncHttpsRequest extends AsyncTask<String, Void, String> {

    Request request;
    ProgressDialog dialog;
    String dialogMessage;
    Context context;
    CompleteTaskListner listener;
    int response_code;
    List<Pair<String, String>> listParams;

    String URL1;

    boolean isGet;

    /**
     * obj must implement CompleteTaskListner, or the cast throws here. response_code is the
     * caller's own tag and is passed back unchanged; it is not the HTTP status.
     */
    public AsyncHttpsRequest(String dialogMessage, Context context,
                             List<Pair<String, String>> listParams, Object obj, int response_code, boolean isGet) {

        this.dialogMessage = dialogMessage;
        this.context = context;
        this.listener = (CompleteTaskListner) obj;
        this.response_code = response_code;
        this.listParams = listParams;
        this.isGet = isGet;
    }

    /**
     * Without a network the task cancels itself, and no dialog is created.
     */
    protected void onPreExecute() {

        if (HeaderAsyncHttpsRequest.hasConnection(context)) {

            dialog = new ProgressDialog(context);
            dialog.setMessage(dialogMessage);
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    arg0.dismiss();
                    AsyncHttpsRequest.this.cancel(true);
                    Toast.makeText(context, "request cancelled by user!",
                            Toast.LENGTH_LONG).show();

                }
            });

            // "show" displays a spinner with no text. An empty message creates the dialog but
            // never shows it.
            if (dialogMessage.equalsIgnoreCase("show")) {
                dialog.setMessage("");
            }

            if (!dialogMessage.equalsIgnoreCase("")) {
                dialog.show();
            }
        } else {
            this.cancel(true);
        }
        super.onPreExecute();
    }

    /**
     * Only Url[0] is used. When isGet is true, listParams is ignored.
     */
    protected String doInBackground(String... Url) {
        URL1 = Url[0];

        String jsonReponse = null;

        try {

            OkHttpClient client = new OkHttpClient();

            if (isGet) {
                request = new Request.Builder()
                        .url(URL1)
                        .build();

            } else {

                FormBody.Builder formBody = new FormBody.Builder();

                for (int i = 0; i < listParams.size(); i++) {

                    Pair<String, String> pair = listParams.get(i);

                    formBody.add(pair.first, pair.second);

                }

                RequestBody requestBody = formBody.build();

                request = new Request.Builder()
                        .url(URL1)
                        .post(requestBody)
                        .build();

                Log.i("Request==>", "" + request);
            }

            // The body is returned whatever the HTTP status is, so error pages also reach the
            // listener.
            Response response = client.newCall(request).execute();

            jsonReponse = response.body().string();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonReponse;
    }

    protected void onPostExecute(String result) {
        if (dialog.isShowing())
            dialog.dismiss();

        // A null result is dropped silently.
        if (result != null)
            try {
                listener.completeTask(result, response_code);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        super.onPostExecute(result);
    }
}
