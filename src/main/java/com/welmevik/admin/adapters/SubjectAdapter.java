/*
 * Lists subjects by name, each with edit and delete icons. Editing opens a dialog prefilled with
 * the name; on confirm it builds a JSON body of subject id, company id from preferences and the
 * new name, and passes it on through a local broadcast instead of calling the server. Deleting
 * asks for confirmation, then calls the delete endpoint through Retrofit and, on success, sends a
 * different local broadcast that carries no data. The adapter itself never changes its list or
 * calls any notify method.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.SubjectResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.StandardHolder> {

    private List<SubjectResponse.Subject> subjectList;
    private Activity activity;

    /**
     * The list is kept by reference; the Activity supplies dialogs, strings, toasts, preferences,
     * the connectivity check and the local broadcast manager.
     */
    public SubjectAdapter(List<SubjectResponse.Subject> subjectList, Activity activity) {
        this.subjectList = subjectList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public StandardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StandardHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.class_container,
                        parent,
                        false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final StandardHolder holder, int position) {
        holder.classText.setText(subjectList.get(holder.getAdapterPosition()).getSubjectName());

        // As with delete, the item is looked up by the holder's position at click time rather than
        // the bind-time position argument.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap, reusing the class-editing layout with only
                // its hint switched to the subject prompt.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);
                final EditText classText = dialog.findViewById(R.id.input_class_edit);
                classText.setHint(activity.getString(R.string.enter_subject));
                final TextView updateButton = dialog.findViewById(R.id.button_update_class);
                classText.setText(subjectList.get(holder.getAdapterPosition()).getSubjectName());
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name shows a toast and leaves the dialog open; text of only
                        // spaces is not empty and is accepted.
                        if (classText.getText().toString().isEmpty()) {
                            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_subject), activity);
                        } else {
                            // The dialog closes before the connectivity check, so with no
                            // connection the toast appears after the dialog is already gone.
                            dialog.dismiss();
                            if (Validator.isInternetConnected(activity)) {

                                // SubjectID and CmpID are placed raw inside quotes, while the
                                // typed name goes through JSONObject.quote, which adds quotes and
                                // escapes characters such as quotes and backslashes; id 12,
                                // company "3" and name Maths give {"SubjectID": "12","CmpID":
                                // "3","SubjectName": "Maths"}.
                                String json = "{\"SubjectID\": \""
                                        .concat(String.valueOf(subjectList.get(holder.getAdapterPosition()).getSubjectId())).concat("\",")

                                        .concat("\"CmpID\": \"" + PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID) + "\",")

                                        .concat("\"SubjectName\": ").concat(JSONObject.quote(classText.getText().toString()))
                                        .concat("}");

                                // No update request is sent from here; the body only leaves as the
                                // json extra of an UPDATE_SUBJECT_BROADCAST local broadcast.
                                Intent intent = new Intent();
                                intent.putExtra("json", json);
                                intent.setAction(Constants.UPDATE_SUBJECT_BROADCAST);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            } else {
                                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                            }
                        }
                    }
                });

                // Copies the window's current attributes, then sets full width and wrapped height,
                // applying them after show(); if getWindow() returns null the dialog is never
                // shown.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                if (dialog.getWindow() != null) {
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One listener serves both buttons; only BUTTON_POSITIVE acts, so pressing No just
                // closes the alert.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // No connectivity check precedes this call; without a connection
                            // Retrofit reports it through onFailure, which shows the server-error
                            // toast.
                            deleteSubject(String.valueOf(subjectList.get(holder.getAdapterPosition()).getSubjectId()));
                        }

                    }
                };

                new AlertDialog.Builder(activity).setMessage("Are you sure you want to delete?")
                        .setPositiveButton("Yes", onClickListener)
                        .setNegativeButton("No", onClickListener)
                        .show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    class StandardHolder extends RecyclerView.ViewHolder {

        GujaratiTextView classText;
        ImageView edit;
        ImageView delete;

        StandardHolder(@NonNull View itemView) {
            super(itemView);
            classText = itemView.findViewById(R.id.text_class);
            edit = itemView.findViewById(R.id.edit_class);
            delete = itemView.findViewById(R.id.delete_class);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Shows a loading overlay, enqueues the delete asynchronously, and dismisses the overlay at
     * the start of both callbacks so it closes whether the call answers or fails.
     */
    private void deleteSubject(String subjectId) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> commonResponseCall = networkService.deleteSubject(subjectId);
        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                // Retrofit gives a null body for a non-2xx response or an empty body; both end in
                // the generic server-error toast.
                CommonResponse classResponse = response.body();
                if (classResponse != null) {
                    // The server's message is shown whether or not the delete worked; only success
                    // equal to 1 sends SUBJECT_BROADCAST.
                    new CustomToast().ShowCustomToast(classResponse.getMessage(), activity);
                    if (classResponse.getSuccess() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.SUBJECT_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted; the loading
                // overlay is closed first.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }

}
