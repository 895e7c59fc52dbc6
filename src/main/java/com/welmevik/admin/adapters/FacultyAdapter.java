/*
 * Shows each faculty name in a row with edit and delete icons, and sends faculty changes either as
 * local broadcasts or as direct service calls. Edit opens a dialog prefilled with the row's name.
 * On update it builds a JSON string from the faculty ID, the stored company ID and the new name,
 * then sends that string in an UPDATE_FACULTY_BROADCAST broadcast; this class itself makes no
 * update request. Delete first asks for confirmation, then calls the delete service through
 * deleteFaculty. A success reply from that call sends FACULTY_BROADCAST. Row data is always read
 * through getAdapterPosition at the time of the click, not captured when the row is bound.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.FacultyResponse;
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

public class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.StandardHolder> {

    /**
     * List supplied by the caller; the adapter only reads it, and getItemCount follows its current
     * size.
     */
    private List<FacultyResponse.Faculty> facultyList;
    /**
     * Used to build both dialogs and the loading indicator, and as the context for string
     * resources, preferences, toasts and LocalBroadcastManager.
     */
    private Activity activity;

    public FacultyAdapter(List<FacultyResponse.Faculty> facultyList, Activity activity) {

        this.facultyList = facultyList;
        this.activity = activity;
    }

    @Override
    public StandardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StandardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.class_container, parent, false));
    }

    @Override
    public void onBindViewHolder(StandardHolder holder, int position) {

        // The holder's current adapter position is used rather than the bound position argument;
        // the listeners below read positions the same way.
        holder.classText.setText(this.facultyList.get(holder.getAdapterPosition()).getFacultyName());
        // Each bind installs a new listener, replacing the one left on a recycled holder.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);
                final EditText classText = dialog.findViewById(R.id.input_class_edit);
                classText.setHint(activity.getString(R.string.enter_faculty));
                TextView updateButton = dialog.findViewById(R.id.button_update_class);
                // The name is prefilled from the row's position when the dialog opens, so the
                // field starts with the current faculty name.
                classText.setText(facultyList.get(holder.getAdapterPosition()).getFacultyName());
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Connectivity is checked before the empty check. When offline, only a
                        // toast appears and the dialog stays open with the typed text.
                        if (Validator.isInternetConnected(activity)) {

                            // Only a zero-length name is rejected; a name made of spaces is not
                            // empty and goes through.
                            if (classText.getText().toString().isEmpty()) {

                                new CustomToast().ShowCustomToast(activity.getString(R.string.enter_faculty), activity);
                            } else {

                                String fullJson = "";
                                // The JSON is put together by concatenation. The ID and company ID
                                // go in raw between quotes, while JSONObject.quote escapes the
                                // name and adds its quotes. For example, ID 7, company ID 3 and
                                // name Science give {"FacultyID": "7","CmpID": "3","FacultyName":
                                // "Science"}.
                                String idJson = "{\"FacultyID\": \"" + String.valueOf(facultyList.get(holder.getAdapterPosition()).getFacultyId()) + "\",";
                                fullJson = fullJson.concat(idJson);
                                String companyJson = "\"CmpID\": \"" + PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID) + "\",";
                                fullJson = fullJson.concat(companyJson);
                                String nameJson = "\"FacultyName\": " + JSONObject.quote(classText.getText().toString()) + "}";
                                fullJson = fullJson.concat(nameJson);
                                Intent intent = new Intent();
                                intent.putExtra("json", fullJson);
                                intent.setAction(Constants.UPDATE_FACULTY_BROADCAST);
                                // The dialog closes only after the broadcast has been sent; on
                                // either error path it stays open.
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                dialog.dismiss();
                            }
                        } else {

                            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                        }
                    }
                });
                // These layout parameters make the dialog full width and wrap its height, starting
                // from a copy of the window's current attributes.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                if (dialog.getWindow() != null) {

                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // The dialog is shown before the attributes are applied. If getWindow()
                    // returns null, the dialog is never shown.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the positive button triggers a delete; the negative button just closes the
                // dialog.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case DialogInterface.BUTTON_POSITIVE:
                                // The faculty ID is read when Yes is pressed, from the holder's
                                // position at that moment.
                                deleteFaculty(String.valueOf(facultyList.get(holder.getAdapterPosition()).getFacultyId()));
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to delete?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });
    }

    @Override
    public int getItemCount() {

        return this.facultyList.size();
    }

    /**
     * Caches the name text and the two icon views of one inflated class_container row.
     */
    class StandardHolder extends RecyclerView.ViewHolder {

        GujaratiTextView classText;
        ImageView edit, delete;

        StandardHolder(View itemView) {
            super(itemView);

            this.classText = itemView.findViewById(R.id.text_class);
            this.edit = itemView.findViewById(R.id.edit_class);
            this.delete = itemView.findViewById(R.id.delete_class);
        }
    }

    /**
     * Shows a loading indicator and sends the delete request asynchronously through Retrofit. The
     * indicator is dismissed in both callbacks, so it never stays up after a reply or a failure.
     */
    private void deleteFaculty(String id) {

        LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> call = networkService.deleteFaculty(id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                loadingHandler.dismiss();
                // Retrofit returns a null body for non-2xx responses, so those take the
                // server-error branch below.
                CommonResponse facultyResponse = response.body();

                if (facultyResponse != null) {

                    // The server's message is shown whether or not the delete succeeded.
                    new CustomToast().ShowCustomToast(facultyResponse.getMessage(), activity);
                    // Only success value 1 sends FACULTY_BROADCAST; any other value just leaves
                    // the toast.
                    if (facultyResponse.getSuccess() == 1) {

                        Intent intent = new Intent();
                        intent.setAction(Constants.FACULTY_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                } else {

                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                loadingHandler.dismiss();
                // Network or conversion failures show the same generic server-error toast as an
                // empty reply.
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }
}
