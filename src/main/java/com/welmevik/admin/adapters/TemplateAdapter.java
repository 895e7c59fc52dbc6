/*
 * Lists templates by type with their details text beneath, each with edit and delete icons. It
 * reuses the class row and class-update dialog layouts, showing the details row and the two
 * template fields and hiding the plain class input. Edit checks both fields, builds a JSON body of
 * template id, company id, type and details, and hands it on as the json extra of
 * UPDATE_TEMPLATE_BROADCAST without contacting the server. Delete confirms, checks connectivity,
 * calls the delete endpoint through Retrofit and sends TEMPLATE_BROADCAST when the server reports
 * success. The adapter never changes its own list.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.StandardHolder> {

    private List<TemplateResponse.Template> templateList;
    private Activity activity;

    /**
     * Both arguments are stored as given; the list is read by reference on every bind and count.
     */
    public TemplateAdapter(List<TemplateResponse.Template> templateList, Activity activity) {
        this.templateList = templateList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public StandardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the subject list; the extra details view is switched on
        // during binding.
        return new StandardHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.class_container,
                        parent,
                        false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final StandardHolder holder, int position) {
        // The row title is the template type and the second line is the full details text.
        holder.classText.setText(templateList.get(holder.getAdapterPosition()).getTemplateType());
        holder.templateDetails.setText(templateList.get(holder.getAdapterPosition()).getTemplateDetails());
        // Set visible on each bind because the shared row layout is also used by SubjectAdapter,
        // which never touches this view.
        holder.templateDetails.setVisibility(View.VISIBLE);

        // The clicked item is found through the holder's position when the icon is tapped, so it
        // matches the row currently shown.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is created on each tap, so no field values carry over from an
                // earlier edit.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);
                final EditText text = dialog.findViewById(R.id.input_class_edit);
                final EditText templateClassText = dialog.findViewById(R.id.input_class_template_update);
                // The single class input is hidden; type and details each have their own field in
                // the same layout.
                text.setVisibility(View.GONE);
                final EditText templateText = dialog.findViewById(R.id.input_template_details_edit);
                templateText.setVisibility(View.VISIBLE);
                // The details field's hint is the template prompt and the type field's hint is the
                // type prompt, matching the toasts below.
                templateText.setHint(activity.getString(R.string.enter_template));
                final TextView updateButton = dialog.findViewById(R.id.button_update_class);
                // Both fields are prefilled with the current type and details so the user edits
                // rather than retypes them.
                templateClassText.setText(templateList.get(holder.getAdapterPosition()).getTemplateType());
                templateClassText.setHint(activity.getString(R.string.enter_template_type));
                templateText.setText(templateList.get(holder.getAdapterPosition()).getTemplateDetails());
                templateClassText.setVisibility(View.VISIBLE);
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type is checked before details, so with both empty only the type toast
                        // appears; a failed check keeps the dialog open, and text of only spaces
                        // passes.
                        if (templateClassText.getText().toString().isEmpty()) {
                            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_template_type), activity);
                        } else if (templateText.getText().toString().isEmpty()) {
                            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_template), activity);
                        } else {
                            // The dialog is dismissed before the connectivity check, so without a
                            // connection the typed changes are not kept anywhere.
                            dialog.dismiss();
                            if (Validator.isInternetConnected(activity)) {

                                // Ids are inserted raw inside quotes while both typed fields pass
                                // through JSONObject.quote, which adds quotes and escapes quotes,
                                // backslashes and newlines; id 7, company "3", type Fee and
                                // details "Pay by\nFriday" give {"TempID": "7","CmpID":
                                // "3","TempType": "Fee","TemplateDetails": "Pay by\nFriday"} with
                                // the newline written as an escape.
                                String json = "{\"TempID\": \""
                                        .concat(String.valueOf(templateList.get(holder.getAdapterPosition()).getTemplateId())).concat("\",")

                                        .concat("\"CmpID\": \"" + PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID) + "\",")

                                        .concat("\"TempType\": ").concat(JSONObject.quote(templateClassText.getText().toString())).concat(",")

                                        .concat("\"TemplateDetails\": ").concat(JSONObject.quote(templateText.getText().toString()))
                                        .concat("}");

                                // The body leaves only through this local broadcast; no request is
                                // made from the adapter for an edit.
                                Intent intent = new Intent();
                                intent.putExtra("json", json);
                                intent.setAction(Constants.UPDATE_TEMPLATE_BROADCAST);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            } else {
                                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                            }
                        }
                    }
                });

                // Attributes are copied from the dialog window, widened to full width with wrapped
                // height, and applied after show(); a null window means the dialog is not shown.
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

                // A single listener handles Yes and No; only BUTTON_POSITIVE does anything.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Connectivity is checked only after Yes, so the confirmation always
                            // appears first and the no-connection toast replaces the request.
                            if (Validator.isInternetConnected(activity)) {
                                deleteTemplate(String.valueOf(templateList.get(holder.getAdapterPosition()).getTemplateId()));
                            } else {
                                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                            }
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
        return templateList.size();
    }

    /**
     * Keeps the four row views found once per inflated card, including the details view the
     * subject list leaves unused.
     */
    class StandardHolder extends RecyclerView.ViewHolder {

        GujaratiTextView classText;
        GujaratiTextView templateDetails;
        ImageView edit;
        ImageView delete;

        StandardHolder(@NonNull View itemView) {
            super(itemView);
            classText = itemView.findViewById(R.id.text_class);
            edit = itemView.findViewById(R.id.edit_class);
            delete = itemView.findViewById(R.id.delete_class);
            templateDetails = itemView.findViewById(R.id.text_template_details);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Shows a loading overlay, builds the service from NetworkClient.getClient(), and enqueues the
     * delete so the result arrives in a callback; both callbacks close the overlay first.
     */
    private void deleteTemplate(String templateId) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> commonResponseCall = networkService.deleteTemplate(templateId);
        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                // body() is null for a non-2xx response or an empty body, and that case shows the
                // generic server-error toast.
                CommonResponse classResponse = response.body();
                if (classResponse != null) {
                    // The server's message is shown on both success and refusal; only success
                    // equal to 1 sends TEMPLATE_BROADCAST, with no extras.
                    new CustomToast().ShowCustomToast(classResponse.getMessage(), activity);
                    if (classResponse.getSuccess() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.TEMPLATE_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failures and unreadable responses both land here and show the same
                // server-error toast as a null body.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }

}
