/*
 * Runs one HTTP request off the main thread and hands the response body, as text, to a
 * CompleteTaskListner back on the main thread. onPreExecute checks connectivity and may show a
 * progress dialog. doInBackground then picks one of three paths: an OkHttp GET, a JSON POST over
 * HttpURLConnection, or an OkHttp form POST. onPostExecute closes the dialog and passes the body,
 * with the response_code tag given at construction, to the listener. The no-argument constructor
 * sets no fields, so the full constructor is the one that sets up context, listener and message.
 */
package com.welmevik.admin.httpclient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

public class HeaderAsyncHttpsRequest extends AsyncTask<String, Void, String> {

    /**
     * Set by the GET and form-POST branches and run once at the end of doInBackground; the JSON
     * branch does not use it.
     */
    Request request;
    ProgressDialog dialog;
    String dialogMessage;
    Context context;
    CompleteTaskListner listener;
    /**
     * Passed back unchanged to the listener so one listener can tell its requests apart; it is not
     * the HTTP status.
     */
    int response_code;
    List<Pair<String, String>> listParams;

    String URL1;

    boolean chkIsCancel;

    /**
     * isGet is checked first; only for a POST does isHeader choose the json body over the form
     * fields from listParams.
     */
    boolean isGet, isHeader;

    String json;

    public HeaderAsyncHttpsRequest(String dialogMessage, Context context,
                                   List<Pair<String, String>> listParams, Object obj, int response_code, boolean isGet,
                                   boolean isHeader, String json) {

        this.dialogMessage = dialogMessage;
        this.context = context;
        // obj must implement CompleteTaskListner, or this cast throws ClassCastException before
        // any request starts.
        this.listener = (CompleteTaskListner) obj;
        this.response_code = response_code;
        this.listParams = listParams;
        this.isGet = isGet;
        this.isHeader = isHeader;
        this.json = json;
    }

    public HeaderAsyncHttpsRequest() {

    }

    protected void onPreExecute() {


        // Without a connection the task is cancelled before doInBackground, so AsyncTask runs
        // onCancelled instead of onPostExecute and the listener is not called.
        if (hasConnection(context)) {

            dialog = new ProgressDialog(context);
            dialog.setMessage(dialogMessage);
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    arg0.dismiss();
                    HeaderAsyncHttpsRequest.this.cancel(true);
                    Toast.makeText(context, "request cancelled by user!",
                            Toast.LENGTH_LONG).show();

                }
            });

            // The literal "show", in any case, gives a dialog with no text; an empty message gives
            // no visible dialog, though one is still built, which onPostExecute relies on.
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

    protected String doInBackground(String... Url) {
        // Only the first argument passed to execute() is read, as the URL.
        URL1 = Url[0];

        String jsonReponse = null;

        try {

            OkHttpClient client = new OkHttpClient();

            if (isGet) {
                // The GET sends neither listParams nor json.
                request = new Request.Builder()
                        .url(URL1)
                        .build();

            } else {

                //REQUEST HEADER
                if (isHeader) {

                    Log.i("CHECKASYNC==>", "" + isHeader);
                    Log.i("CHECKASYNC==>", "JSon==>" + json);
                    Log.i("CHECKASYNC==>", "url==>" + URL1);
                    URL url = new URL(URL1);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept", "application/json");

                    Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                    writer.write(json);
                    writer.close();

                    // For an HTTP error status getInputStream throws, the catch below runs and
                    // null is returned, so the listener is not called.
                    InputStream inputStream = connection.getInputStream();
                    StringBuffer buffer = new StringBuffer();
                    if (inputStream == null) {
                        // Nothing to do.
                        return null;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    String inputLine;
                    while ((inputLine = reader.readLine()) != null)
                        buffer.append(inputLine + "\n");
                    if (buffer.length() == 0) {
                        // Stream was empty. No point in parsing.
                        return null;
                    }

                    jsonReponse = buffer.toString();
                    Log.i("Response==>", "JsonReponse=>" + jsonReponse);
                    Log.i("Response==>", "HistoryTracking=>" + jsonReponse);
                    return jsonReponse;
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

            }

            Response response = client.newCall(request).execute();

            // OkHttp returns the body whatever the status, so on these two paths an error body
            // such as a 500 page still reaches the listener.
            jsonReponse = response.body().string();

        } catch (Exception e) {
            // Any failure, including a null listParams on the form path, leaves jsonReponse null.
            e.printStackTrace();
        }

        return jsonReponse;
    }

    protected void onPostExecute(String result) {
        // dialog is created only when onPreExecute found a connection, which is also the only case
        // in which this method runs.
        if (dialog.isShowing())
            dialog.dismiss();

        // A null result, from any failure above or an empty JSON reply, skips the listener without
        // notice; a JSONException thrown by the listener is logged and swallowed.
        if (result != null)
            try {
                listener.completeTask(result, response_code);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        super.onPostExecute(result);
    }

    /**
     * Returns true as soon as Wi-Fi, mobile or the active network reports connected, and false
     * only when none of the three is both present and connected.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }
}
