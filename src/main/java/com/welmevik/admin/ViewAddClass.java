/*
 * Runs one screen that lists and adds a single kind of record: a standard, division, subject,
 * faculty, round or template. The intent's type extra picks which kind, and with it the input
 * hints, the add action and the first fetch. Adding builds a JSON body from the typed text and the
 * company ID kept in preferences, posts it through the Retrofit NetworkService, and on success
 * clears the input and calls the matching get method to reload the list. Each get method fetches
 * the company's list and either binds a new adapter to the shared RecyclerView or shows the
 * no-data panel with an icon and a message. While the screen is resumed, local broadcasts can
 * trigger a reload, or a save of JSON supplied by the sender, through the same methods.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.DivisionAdapter;
import com.welmevik.admin.adapters.FacultyAdapter;
import com.welmevik.admin.adapters.RoundAdapter;
import com.welmevik.admin.adapters.StandardAdapter;
import com.welmevik.admin.adapters.SubjectAdapter;
import com.welmevik.admin.adapters.TemplateAdapter;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.FacultyResponse;
import com.welmevik.admin.models.RoundResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.models.SubjectResponse;
import com.welmevik.admin.models.TemplateResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All view fields and both context fields are bound in onCreate, and the network callbacks and
 * broadcast receivers read them later. The receivers are registered only in onResume, which runs
 * after onCreate, so they always find these fields set.
 */
public class ViewAddClass extends AppCompatActivity {


    /**
     * One list view is reused for whichever record type the screen shows. Each successful fetch
     * installs a fresh vertical layout manager and adapter on it, and every failure path sets the
     * adapter to null so that rows from an earlier fetch do not stay visible under the error
     * panel.
     */
    RecyclerView classView;
    /**
     * classText takes the name for the five plain types. For templates it is hidden, and
     * templateClassText holds the template type while templateText holds its details. The field
     * handed to a save method is the one that gets cleared once the server reports success.
     */
    EditText classText,templateClassText,templateText;

    /**
     * Icon in the no-data panel. It shows the no-wifi image when the device is offline at start,
     * and the warning image after a fetch that failed, returned no body, returned success other
     * than 1, or returned an empty list.
     */
    ImageView ivNoWifi;
    /**
     * Message in the same panel. It is set to the no-connection string, to the generic server
     * error string, or to the server's own message when a fetch returns a body whose success is
     * not 1.
     */
    TextView tvNoDataFound;
    /**
     * Loader shared by each save and the reload that the save starts. A save always replaces it
     * with a newly shown loader, while a get creates one only while this field is still null.
     * Every callback that ends a request dismisses whichever handler the field holds when the
     * callback runs.
     */
    LoadingHandler globalHandler;
    /**
     * Application context taken in onCreate. Toasts, preference reads and LocalBroadcastManager
     * registration and unregistration all go through it, so onPause unregisters from the same
     * manager instance that onResume registered with.
     */
    Context context;
    /**
     * The activity itself, used wherever the code needs an activity rather than the application
     * context: string lookups, constructing the loader, constructing the adapters and the
     * connectivity check.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_add_class);
        activity = this;
        context = getApplicationContext();
        ((GujaratiTextView)findViewById(R.id.title_header)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow in the header follows the same path as the system back key,
                // through the onBackPressed override further down.
                onBackPressed();
            }
        });

        classText = findViewById(R.id.input_class);
        templateClassText = findViewById(R.id.input_class_template);
        templateText = findViewById(R.id.input_template);
        // The launching intent must carry a type extra. Switching on a null String throws
        // NullPointerException, and an unknown value matches no case, so the name field keeps its
        // layout hint and the template fields keep their layout visibility.
        switch (getIntent().getStringExtra("type")) {
            case "class":
                classText.setHint(activity.getString(R.string.enter_standard));
                break;
            case "division":
                classText.setHint(activity.getString(R.string.enter_division));
                break;
            case "subject":
                classText.setHint(activity.getString(R.string.enter_subject));
                break;
            case "faculty":
                classText.setHint(activity.getString(R.string.enter_faculty));
                break;
            case "round":
                classText.setHint(activity.getString(R.string.enter_round));
                break;
            case "template":
                // A template needs two inputs, a type and its details. The single name field is
                // hidden and both template fields are shown, each with its own hint.
                classText.setVisibility(View.GONE);
                templateClassText.setVisibility(View.VISIBLE);
                templateClassText.setHint(activity.getString(R.string.enter_template_type));
                templateText.setHint(activity.getString(R.string.enter_template));
                templateText.setVisibility(View.VISIBLE);
                break;
        }


        classView = findViewById(R.id.recycler_class);
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        // Add button. It checks connectivity first, then validates the input that belongs to the
        // current type, builds that type's JSON body and hands it to the matching save method. The
        // type extra is read again on each click, not cached, so it must still be on the intent.
        findViewById(R.id.button_add_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)){
                    switch (getIntent().getStringExtra("type")) {
                        case "class":
                            // Only an empty string is rejected here. Text made only of spaces
                            // passes and is sent as typed, for example a body with "Std": "   ".
                            if (classText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter standard",context);
                            }else{
                                // The body is assembled by string concatenation. StdID is fixed at
                                // "0" and the company ID from preferences is placed between plain
                                // quotes. Only the typed name goes through JSONObject.quote, which
                                // wraps it in quotes and escapes quotes and backslashes. With
                                // company ID 7 and the input 10"A, the result is {"StdID":
                                // "0","CmpID": "7","Std": "10\"A"}.
                                String json = "{\"StdID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"Std\": "+JSONObject.quote(classText.getText().toString())+"}");
                                // classText is passed along so that saveStandard can clear it only
                                // after the server answers with success 1. On any other outcome
                                // the typed text stays for another try.
                                saveStandard(json,classText);
                            }
                            break;
                        case "division":
                            if (classText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter division",context);
                            }else{
                                // Same shape as the standard body, with the keys DivisionID and
                                // DivName. With company ID 7 and the input A, it becomes
                                // {"DivisionID": "0","CmpID": "7","DivName": "A"}.
                                String json = "{\"DivisionID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"DivName\": "+JSONObject.quote(classText.getText().toString())+"}");
                                saveDivision(json,classText);
                            }
                            break;
                        case "subject":
                            if (classText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter subject",context);
                            }else{
                                // The subject body uses the keys SubjectID and SubjectName. The ID
                                // is again "0" and the name is escaped by JSONObject.quote.
                                String json = "{\"SubjectID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"SubjectName\": "+JSONObject.quote(classText.getText().toString())+"}");
                                saveSubject(json,classText);
                            }
                            break;
                        case "faculty":
                            if (classText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter faculty name",context);
                            }else{
                                // The faculty body uses the keys FacultyID and FacultyName and
                                // follows the same construction as the other plain types.
                                String json = "{\"FacultyID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"FacultyName\": "+JSONObject.quote(classText.getText().toString())+"}");
                                saveFaculty(json,classText);
                            }
                            break;
                        case "round":
                            if (classText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter round",context);
                            }else{
                                // The round body uses the keys RoundID and RoundName. Like the
                                // others, the name comes from classText because the round type
                                // shares that single input.
                                String json = "{\"RoundID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"RoundName\": "+JSONObject.quote(classText.getText().toString())+"}");
                                saveRound(json,classText);
                            }
                            break;
                        case "template":
                            // The template type is checked before the details, so when both are
                            // empty only the type prompt appears. The details are checked only
                            // once a type has been entered.
                            if (templateClassText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter template type",context);
                            }else if(templateText.getText().toString().isEmpty()){
                                new CustomToast().ShowCustomToast("Enter template details",context);
                            }else{
                                // The template body has four keys: TempID fixed at "0", CmpID,
                                // TempType and TemplateDetails. Both template texts go through
                                // JSONObject.quote, which also escapes control characters, so
                                // details typed over two lines, such as Line1 then Line2, are sent
                                // as "Line1\nLine2".
                                String json = "{\"TempID\": \"0\",".concat("\"CmpID\": \""+PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID)+"\",")
                                        .concat("\"TempType\": "+JSONObject.quote(templateClassText.getText().toString())+",")
                                        .concat("\"TemplateDetails\": "+JSONObject.quote(templateText.getText().toString())+"}");
                                // templateClassText is the field handed over. saveTemplate clears
                                // templateText on its own after a successful save, so both
                                // template inputs end up empty.
                                saveTemplate(json,templateClassText);
                            }
                            break;
                    }
                }else {
                    // When offline, nothing is validated or sent. Only a toast appears, and the
                    // typed text is kept.
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found),context);
                }
            }
        });

        // The first fetch runs straight from onCreate. The panel is hidden before the fetch, so
        // only a failed or empty result shows it again.
        if (Validator.isInternetConnected(activity)) {
            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
            // Same type dispatch as the hints and the add button. Each type loads its own list
            // into the shared RecyclerView, and an unknown type starts no fetch, which leaves the
            // panel hidden and the list empty.
            switch (getIntent().getStringExtra("type")) {
                case "class":
                    getStandard();
                    break;
                case "division":
                    getDivision();
                    break;
                case "subject":
                    getSubject();
                    break;
                case "faculty":
                    getFaculty();
                    break;
                case "round":
                    getRounds();
                    break;
                case "template":
                    getTemplates();
                    break;
            }
        } else {
            // Offline at start: no request is made, and the panel shows the no-wifi icon with the
            // no-connection message until Try Again succeeds.
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
        }

        // Try Again repeats the first fetch for the current type. If the device is still offline
        // the click does nothing at all, and the panel keeps its earlier icon and text.
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)) {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                    switch (getIntent().getStringExtra("type")) {
                        case "class":
                            getStandard();
                            break;
                        case "division":
                            getDivision();
                            break;
                        case "subject":
                            getSubject();
                            break;
                        case "faculty":
                            getFaculty();
                            break;
                        case "round":
                            getRounds();
                            break;
                        case "template":
                            getTemplates();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Shows a new loader, stores it in globalHandler and posts the JSON to the standard endpoint.
     * On success 1 the loader stays up, the field is cleared and getStandard reloads the list.
     * Because globalHandler is no longer null, that fetch creates no loader of its own and its
     * callback dismisses this one. Every other outcome dismisses the loader here.
     */
    void saveStandard(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        // The string is wrapped as an application/json body with UTF-8 charset exactly as given.
        // Nothing here parses or checks it, so callers and broadcast senders must supply the full
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveStandard(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // Retrofit returns a null body when the HTTP status is not successful, so
                        // a non-2xx reply falls into the server error branch below rather than
                        // showing a server message.
                        CommonResponse standardResponse = response.body();
                        if (standardResponse!=null){
                            // The server's message is shown for both outcomes, before success is
                            // checked, so a rejected save still tells the user why.
                            new CustomToast().ShowCustomToast(standardResponse.getMessage(),context);
                            // Only the value 1 counts as success. Any other value keeps the typed
                            // text and closes the loader without reloading the list.
                            if (standardResponse.getSuccess()==1){
                                editText.setText("");
                                getStandard();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // A network or conversion failure closes the loader and shows the generic
                        // server error. The input is left untouched, so the same text can be sent
                        // again.
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Same flow as saveStandard against the division endpoint. Success clears the field and calls
     * getDivision, whose callback dismisses the loader shown here.
     */
    void saveDivision(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveDivision(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // The body here is the generic CommonResponse, which carries only a
                        // message and a success flag. The updated list comes from the getDivision
                        // call that follows.
                        CommonResponse commonResponse = response.body();
                        if (commonResponse!=null){
                            new CustomToast().ShowCustomToast(commonResponse.getMessage(),context);
                            if (commonResponse.getSuccess()==1){
                                editText.setText("");
                                getDivision();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // As with every save, a failed call keeps the list on screen as it was,
                        // because the reload runs only after success 1.
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Saves a subject the same way: a new loader, a posted body, and on success 1 a cleared field
     * plus a getSubject reload that ends the loader.
     */
    void saveSubject(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveSubject(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        if (commonResponse!=null){
                            new CustomToast().ShowCustomToast(commonResponse.getMessage(),context);
                            // A success here starts a second request, so the user sees one
                            // continuous loader from the post until the refreshed subject list
                            // arrives.
                            if (commonResponse.getSuccess()==1){
                                editText.setText("");
                                getSubject();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Faculty variant of the save flow. The field passed in is classText, both from the add button
     * and from the faculty update receiver.
     */
    void saveFaculty(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveFaculty(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        if (commonResponse!=null){
                            new CustomToast().ShowCustomToast(commonResponse.getMessage(),context);
                            // On success the cleared field and the reload happen in that order.
                            // The reload then replaces the adapter, so a newly added faculty
                            // appears only if the server's list contains it.
                            if (commonResponse.getSuccess()==1){
                                editText.setText("");
                                getFaculty();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Round variant of the save flow. It follows the same loader hand-off to getRounds on success.
     */
    void saveRound(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveRound(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        if (commonResponse!=null){
                            new CustomToast().ShowCustomToast(commonResponse.getMessage(),context);
                            // Success 1 hands the still-visible loader to getRounds. Any other
                            // value shows the server message and dismisses it here.
                            if (commonResponse.getSuccess()==1){
                                editText.setText("");
                                getRounds();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Template variant of the save flow. It differs in clearing two inputs on success: the field
     * passed in, and templateText read directly from the activity.
     */
    void saveTemplate(String json,EditText editText){
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        NetworkClient.getClient().create(NetworkService.class)
                .saveTemplate(body)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse commonResponse = response.body();
                        if (commonResponse!=null){
                            new CustomToast().ShowCustomToast(commonResponse.getMessage(),context);
                            if (commonResponse.getSuccess()==1){
                                editText.setText("");
                                // templateText is cleared through the field because only
                                // templateClassText arrives as the parameter. Without this line
                                // the details would remain after a saved template.
                                templateText.setText("");
                                getTemplates();
                            }else{
                                globalHandler.dismiss();
                            }

                        }
                        else{
                            globalHandler.dismiss();
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });
    }

    /**
     * Loads the company's standards and shows them, or shows the no-data panel. The outcomes are:
     * success 1 with items binds a StandardAdapter; success 1 with an empty list, a null body or a
     * network failure shows the warning icon with the server error text; any other success value
     * shows the server's message.
     */
    void getStandard(){
        // A loader is created only while the field is null, which is the case on the very first
        // fetch. After a save the field holds the loader that the save showed, and this fetch
        // reuses it. The field is never set back to null in this class.
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        // The company ID from preferences scopes the list. It is the same value written into the
        // CmpID key of every save body.
        NetworkClient.getClient().create(NetworkService.class)
                .getStandard(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<StandardResponse>() {
                    @Override
                    public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {
                        // The loader is dismissed before any branch, so every outcome of a
                        // response leaves it closed.
                        globalHandler.dismiss();
                        StandardResponse standardResponse = response.body();
                        if (standardResponse!=null){
                            if (standardResponse.getSuccess()==1) {
                                // Only a non-empty list is bound. getStandardList is used without
                                // a null check, so a success body must include the list.
                                if (standardResponse.getStandardList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    // A new layout manager and adapter are set on each successful
                                    // fetch. They replace whatever any earlier fetch bound,
                                    // including one for a different type.
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    StandardAdapter standardAdapter = new StandardAdapter(standardResponse.getStandardList(), activity);
                                    // Logs the received list under the TestinStandard=> tag each
                                    // time standards load.
                                    Log.i("TestinStandard=>",""+standardResponse.getStandardList());
                                    classView.setAdapter(standardAdapter);
                                    standardAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty list is reported with the warning icon and the
                                    // server error string, the same wording as a failed call, not
                                    // a separate empty-state message.
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // When success is not 1, the panel shows the server's own message,
                                // such as a reason returned for this company.
                                tvNoDataFound.setText(standardResponse.getMessage());
                            }
                        }
                        else{
                            // A null body, for example after a non-2xx status, clears the list and
                            // shows the generic server error.
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<StandardResponse> call, Throwable t) {
                        // Network or parsing failure: the loader closes and the list is emptied,
                        // so old rows never sit under the warning panel.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Loads divisions into the shared list through a DivisionAdapter. The branching is the same as
     * in getStandard, with the same loader reuse after a save.
     */
    void getDivision(){
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        NetworkClient.getClient().create(NetworkService.class)
                .getDivision(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<DivisionResponse>() {
                    @Override
                    public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                        // Dismisses the loader created here on first load, or the one saveDivision
                        // showed when this call follows a successful save.
                        globalHandler.dismiss();
                        DivisionResponse divisionResponse = response.body();
                        if (divisionResponse!=null){
                            if (divisionResponse.getSuccess()==1) {
                                // A list with at least one division is bound; zero divisions shows
                                // the warning panel instead.
                                if (divisionResponse.getDivisionList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    DivisionAdapter divisionAdapter = new DivisionAdapter(divisionResponse.getDivisionList(), activity);
                                    classView.setAdapter(divisionAdapter);
                                    divisionAdapter.notifyDataSetChanged();
                                } else {
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }
                            else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // The server's message fills the panel whenever the response
                                // arrives with success other than 1.
                                tvNoDataFound.setText(divisionResponse.getMessage());
                            }
                        }
                        else{
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<DivisionResponse> call, Throwable t) {
                        // On failure the adapter is cleared before the panel appears, which
                        // mirrors the success path's hiding of the panel.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Loads subjects through a SubjectAdapter. It follows the same layout, loader and panel rules
     * as the other list loaders.
     */
    void getSubject(){
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        NetworkClient.getClient().create(NetworkService.class)
                .getSubject(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<SubjectResponse>() {
                    @Override
                    public void onResponse(Call<SubjectResponse> call, Response<SubjectResponse> response) {
                        globalHandler.dismiss();
                        SubjectResponse subjectResponse = response.body();
                        if (subjectResponse!=null){
                            if (subjectResponse.getSuccess()==1) {
                                // Subject rows are bound only when the list has items. An empty
                                // list reuses the server error text.
                                if (subjectResponse.getSubjectList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    SubjectAdapter subjectAdapter = new SubjectAdapter(subjectResponse.getSubjectList(), activity);
                                    classView.setAdapter(subjectAdapter);
                                    subjectAdapter.notifyDataSetChanged();
                                } else {
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }
                            else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // Shows the server's reason on success values other than 1.
                                tvNoDataFound.setText(subjectResponse.getMessage());
                            }
                        }
                        else{
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<SubjectResponse> call, Throwable t) {
                        // The failure path resets the list and shows the warning icon.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Loads faculty through a FacultyAdapter, with the same branches as getStandard.
     */
    void getFaculty(){
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        NetworkClient.getClient().create(NetworkService.class)
                .getFaculty(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<FacultyResponse>() {
                    @Override
                    public void onResponse(Call<FacultyResponse> call, Response<FacultyResponse> response) {
                        globalHandler.dismiss();
                        FacultyResponse facultyResponse = response.body();
                        if (facultyResponse!=null){
                            if (facultyResponse.getSuccess()==1) {
                                // A non-empty faculty list hides the panel and binds a new
                                // adapter.
                                if (facultyResponse.getFacultyList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    FacultyAdapter facultyAdapter = new FacultyAdapter(facultyResponse.getFacultyList(), activity);
                                    classView.setAdapter(facultyAdapter);
                                    facultyAdapter.notifyDataSetChanged();
                                } else {
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }
                            else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // Success other than 1 shows the server's message in the panel.
                                tvNoDataFound.setText(facultyResponse.getMessage());
                            }
                        }
                        else{
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<FacultyResponse> call, Throwable t) {
                        // The failure path clears the list and shows the generic error.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Loads rounds through a RoundAdapter. It is called at start, from Try Again, after a
     * successful round save and from the round reload broadcast.
     */
    void getRounds(){
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        NetworkClient.getClient().create(NetworkService.class)
                .getRounds(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<RoundResponse>() {
                    @Override
                    public void onResponse(Call<RoundResponse> call, Response<RoundResponse> response) {
                        globalHandler.dismiss();
                        RoundResponse roundResponse = response.body();
                        if (roundResponse!=null){

                            if (roundResponse.getSuccess()==1) {
                                // Round rows are bound only when the list is non-empty.
                                if (roundResponse.getRoundList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    RoundAdapter roundAdapter = new RoundAdapter(roundResponse.getRoundList(), activity);
                                    classView.setAdapter(roundAdapter);
                                    roundAdapter.notifyDataSetChanged();
                                } else {
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }
                            else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // The server's message appears when success is not 1.
                                tvNoDataFound.setText(roundResponse.getMessage());
                            }
                        }
                        else{
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<RoundResponse> call, Throwable t) {
                        // Failure clears the rows and shows the warning panel.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Loads templates through a TemplateAdapter. It follows the same pattern, and for the template
     * type it is the only loader started at create or by Try Again.
     */
    void getTemplates(){
        if (globalHandler==null){
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }

        NetworkClient.getClient().create(NetworkService.class)
                .getTemplates(PreferencesHandler.getStringPreference(context,Constants.COMPANY_ID))
                .enqueue(new Callback<TemplateResponse>() {
                    @Override
                    public void onResponse(Call<TemplateResponse> call, Response<TemplateResponse> response) {
                        globalHandler.dismiss();
                        TemplateResponse templateResponse = response.body();
                        if (templateResponse!=null){

                            if (templateResponse.getSuccess()==1) {
                                // A non-empty template list is bound. An empty one shows the
                                // warning panel with the server error text.
                                if (templateResponse.getTemplateList().size() > 0) {
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                    classView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    TemplateAdapter templateAdapter = new TemplateAdapter(templateResponse.getTemplateList(), activity);
                                    classView.setAdapter(templateAdapter);
                                    templateAdapter.notifyDataSetChanged();
                                } else {
                                    classView.setAdapter(null);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            }
                            else{
                                classView.setAdapter(null);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                // Success other than 1 shows the server's message.
                                tvNoDataFound.setText(templateResponse.getMessage());
                            }
                        }
                        else{
                            classView.setAdapter(null);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<TemplateResponse> call, Throwable t) {
                        // Failure clears the rows and shows the warning panel.
                        globalHandler.dismiss();
                        classView.setAdapter(null);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));
                    }
                });

    }

    /**
     * Reload receivers. Each one reruns its type's fetch when its broadcast arrives and the device
     * is online. Offline, the broadcast is dropped with no toast or panel change.
     */
    private BroadcastReceiver standardBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getStandard();
        }
    };

    /**
     * Reloads divisions on the division broadcast, under the same connectivity check as the
     * standard receiver.
     */
    private BroadcastReceiver divisionBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getDivision();
        }
    };
    /**
     * Reloads subjects on the subject broadcast.
     */
    private BroadcastReceiver subjectBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getSubject();
        }
    };
    /**
     * Reloads faculty on the faculty broadcast.
     */
    private BroadcastReceiver facultyBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getFaculty();
        }
    };
    /**
     * Reloads rounds on the round broadcast.
     */
    private BroadcastReceiver roundBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getRounds();
        }
    };
    /**
     * Reloads templates on the template broadcast.
     */
    private BroadcastReceiver templateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            getTemplates();
        }
    };
    /**
     * Update receivers. The sender supplies a complete JSON body in the json extra, which is
     * posted through the same save method the add button uses. Success therefore also clears
     * classText and reloads the standard list.
     */
    private BroadcastReceiver standardUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            saveStandard(intent.getStringExtra("json"),classText);
        }
    };
    /**
     * Posts the division JSON from the broadcast through saveDivision. On success it clears
     * classText, even when the text there was typed for a new entry.
     */
    private BroadcastReceiver divisionUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
            saveDivision(intent.getStringExtra("json"),classText);
        }
    };
    /**
     * Posts the subject JSON from the broadcast through saveSubject.
     */
    private BroadcastReceiver subjectUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
                saveSubject(intent.getStringExtra("json"),classText);
        }
    };
    /**
     * Posts the faculty JSON from the broadcast through saveFaculty.
     */
    private BroadcastReceiver facultyUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
                saveFaculty(intent.getStringExtra("json"),classText);
        }
    };
    /**
     * Posts the round JSON from the broadcast through saveRound.
     */
    private BroadcastReceiver roundUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
                saveRound(intent.getStringExtra("json"),classText);
        }
    };
    /**
     * Posts the template JSON from the broadcast through saveTemplate. templateClassText is
     * passed, so both template inputs are cleared on success.
     */
    private BroadcastReceiver templateUpdateBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
                saveTemplate(intent.getStringExtra("json"),templateClassText);
        }
    };
    /**
     * All twelve receivers are registered whatever type this screen shows. A division update
     * broadcast arriving while standards are listed still posts the division and then loads
     * divisions into the shared list. Registering here and not in onCreate means the receivers
     * exist only while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Each filter matches a single action string from Constants. The action alone selects the
        // receiver; no data or category is checked.
        IntentFilter intentFilter1 = new IntentFilter(Constants.STANDARD_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(standardBroadCastReceiver,intentFilter1);

        IntentFilter intentFilter2 = new IntentFilter(Constants.DIVISION_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(divisionBroadCastReceiver,intentFilter2);

        IntentFilter intentFilter3 = new IntentFilter(Constants.SUBJECT_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(subjectBroadCastReceiver,intentFilter3);

        IntentFilter intentFilter4 = new IntentFilter(Constants.FACULTY_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(facultyBroadCastReceiver,intentFilter4);

        IntentFilter intentFilter5 = new IntentFilter(Constants.ROUND_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(roundBroadCastReceiver,intentFilter5);

        IntentFilter intentFilter6 = new IntentFilter(Constants.TEMPLATE_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(templateBroadCastReceiver,intentFilter6);

        // From here on the filters are for the update actions, whose receivers read the json
        // extra, unlike the reload receivers above that ignore the intent's contents.
        IntentFilter intentFilter7 = new IntentFilter(Constants.UPDATE_STANDARD_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(standardUpdateBroadCastReceiver,intentFilter7);

        IntentFilter intentFilter8 = new IntentFilter(Constants.UPDATE_DIVISION_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(divisionUpdateBroadCastReceiver,intentFilter8);

        IntentFilter intentFilter9 = new IntentFilter(Constants.UPDATE_SUBJECT_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(subjectUpdateBroadCastReceiver,intentFilter9);

        IntentFilter intentFilter10 = new IntentFilter(Constants.UPDATE_FACULTY_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(facultyUpdateBroadCastReceiver,intentFilter10);

        IntentFilter intentFilter11 = new IntentFilter(Constants.UPDATE_ROUND_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(roundUpdateBroadCastReceiver,intentFilter11);

        IntentFilter intentFilter12 = new IntentFilter(Constants.UPDATE_TEMPLATE_BROADCAST);
        LocalBroadcastManager.getInstance(context).registerReceiver(templateUpdateBroadCastReceiver,intentFilter12);

    }

    /**
     * Unregisters the twelve receivers that onResume registers, so each is registered once while
     * the screen is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(standardBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(divisionBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subjectBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(facultyBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(roundBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(templateBroadCastReceiver);
        // LocalBroadcastManager delivers only to receivers registered at send time, so an update
        // broadcast sent while this screen is paused is not queued and its save never happens
        // here.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(standardUpdateBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(divisionUpdateBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subjectUpdateBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(facultyUpdateBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(roundUpdateBroadCastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(templateUpdateBroadCastReceiver);
    }
}
