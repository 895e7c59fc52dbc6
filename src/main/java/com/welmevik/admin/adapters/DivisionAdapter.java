/*
 * Lists divisions by name, with edit and delete icons on each row. Edit opens a dialog filled with
 * the current name. On submit it builds a JSON update request and hands it off through a local
 * broadcast, so the update itself is done by whichever receiver listens for that action. Delete
 * asks for confirmation, calls the delete endpoint through Retrofit and, when the server reports
 * success, sends another local broadcast. Neither path changes divisionList or notifies the
 * adapter itself.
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
import com.welmevik.admin.models.DivisionResponse;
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

public class DivisionAdapter extends RecyclerView.Adapter<DivisionAdapter.StandardHolder> {

    private List<DivisionResponse.Division> divisionList;
    private Activity activity;

    public DivisionAdapter(List<DivisionResponse.Division> divisionList, Activity activity) {
        this.divisionList = divisionList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public StandardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StandardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.class_container, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final StandardHolder holder, int position) {
        // The click handlers below call getAdapterPosition again when they run, so they act on the
        // item at the row's position at that moment rather than the one from this bind.
        holder.classText.setText(divisionList.get(holder.getAdapterPosition()).getDivisionName());
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int width = WindowManager.LayoutParams.MATCH_PARENT;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A new dialog is built for each tap on edit.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);
                final EditText classText = dialog.findViewById(R.id.input_class_edit);
                classText.setHint(activity.getString(R.string.enter_division));
                TextView updateButton = dialog.findViewById(R.id.button_update_class);
                classText.setText(divisionList.get(holder.getAdapterPosition()).getDivisionName());
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty name keeps the dialog open and shows a hint toast. A name made
                        // only of spaces is not empty and passes.
                        if (classText.getText().toString().isEmpty()) {
                            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_division), activity);
                        } else {
                            // The dialog closes before the connectivity check, so the
                            // no-connection toast appears with the dialog already gone.
                            dialog.dismiss();
                            if (Validator.isInternetConnected(activity)) {
                                // With division id 7, company id 3 and name A this yields
                                // {"DivisionID": "7","CmpID": "3","DivName": "A"}.
                                // JSONObject.quote adds the quotes around the name and escapes
                                // characters in it such as quotes or backslashes, while the two
                                // ids are placed inside quotes as they are.
                                String json = "{\"DivisionID\": \"" + divisionList.get(holder.getAdapterPosition()).getDivisionId() + "\",".concat("\"CmpID\": \"" + PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID) + "\",").concat("\"DivName\": " + JSONObject.quote(classText.getText().toString()) + "}");
                                Intent intent = new Intent();
                                intent.putExtra("json", json);
                                intent.setAction(Constants.UPDATE_DIVISION_BROADCAST);
                                // The broadcast is sent only inside this app, with the built text
                                // in the "json" extra.
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                            } else {
                                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                            }
                        }
                    }
                });
                // The copied window attributes keep everything but width and height, which become
                // full width and content height.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // With no window the dialog is never shown.
                if (dialog.getWindow() != null) {
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // The size is applied right after show.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // One listener serves both buttons. Only Yes deletes, and No just closes
                        // the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The id is taken when Yes is pressed, from the row's position at that
                            // moment.
                            deleteDivision(String.valueOf(divisionList.get(holder.getAdapterPosition()).getDivisionId()));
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
        return divisionList.size();
    }

    class StandardHolder extends RecyclerView.ViewHolder {
        GujaratiTextView classText;
        ImageView edit;
        ImageView delete;

        StandardHolder(View view) {
            super(view);
            classText = view.findViewById(R.id.text_class);
            edit = view.findViewById(R.id.edit_class);
            delete = view.findViewById(R.id.delete_class);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Shows a loading overlay and enqueues an asynchronous delete request. Every outcome dismisses
     * the overlay before showing a toast.
     */
    private void deleteDivision(String divisionId) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService network_service = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> call = network_service.deleteDivision(divisionId);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                CommonResponse responses = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response, and that case is
                // reported as a server error.
                if (responses != null) {
                    new CustomToast().ShowCustomToast(responses.getMessage(), activity);
                    // The server's message is shown whatever the result. Only success code 1
                    // triggers the broadcast, which carries no extras.
                    if (responses.getSuccess() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.DIVISION_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or conversion failures end here with the same server error toast.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }
}
