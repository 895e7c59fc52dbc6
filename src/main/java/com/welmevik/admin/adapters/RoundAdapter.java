/*
 * Lists rounds by name and lets the user rename or delete each one. A rename builds a JSON body
 * and passes it on through an UPDATE_ROUND_BROADCAST local broadcast instead of calling the
 * server. A delete asks for confirmation and then calls the server directly through deleteRound.
 * After a successful delete the adapter sends a ROUND_BROADCAST with no extras and leaves
 * reloading to the receiver; it never removes the row itself.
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
import com.welmevik.admin.models.RoundResponse;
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

/**
 * The holder, the row layout class_container and the edit dialog layout update_class_layout are
 * the same ones StandardAdapter uses; only the hint, the texts and the ids sent differ.
 */
public class RoundAdapter extends RecyclerView.Adapter<RoundAdapter.StandardHolder> {

    private List<RoundResponse.Round> roundList;

    private Activity activity;

    public RoundAdapter(List<RoundResponse.Round> roundList,Activity activity) {
        this.roundList=roundList;
        this.activity=activity;
    }
    @Override
    public StandardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StandardHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.class_container,parent,false));
    }

    @Override
    public void onBindViewHolder(final StandardHolder holder, int position) {

        holder.classText.setText(roundList.get(holder.getAdapterPosition()).getRoundName());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap, with no title, and it is prefilled with the
                // round's current name so the user edits it rather than retyping it.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);

                final EditText classText=dialog.findViewById(R.id.input_class_edit);
                // The shared edit layout's hint is replaced so the field asks for a round name.
                classText.setHint(activity.getString(R.string.enter_round));
                TextView updateButton=dialog.findViewById(R.id.button_update_class);

                classText.setText(roundList.get(holder.getAdapterPosition()).getRoundName());

                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty name only shows a toast and leaves the dialog open. Text made
                        // only of spaces is not empty and passes this check.
                        if(classText.getText().toString().isEmpty()){
                            new CustomToast().
                                    ShowCustomToast(activity.getString(R.string.enter_round),activity);
                        }else{

                            // The dialog closes before the connectivity check, so with no
                            // connection the toast appears and the typed name is lost.
                            dialog.dismiss();

                            if(Validator.isInternetConnected(activity)){

                                // The body is built by hand as {"RoundID": "<id>", "CmpID":
                                // "<company id>", "RoundName": <name>}, with the id and company id
                                // sent as JSON strings. JSONObject.quote adds the quotes around
                                // the name and escapes any quotes inside it, so a name such as A"1
                                // is sent as "A\"1".
                                String jsonString="{\"RoundID\": \""+String.valueOf(roundList.
                                        get(holder.getAdapterPosition()).getRoundId())+"\",";
                                jsonString=jsonString.concat("\"CmpID\": \""+
                                        PreferencesHandler.getStringPreference(activity,Constants.COMPANY_ID)+"\",");
                                jsonString=jsonString.concat("\"RoundName\": "+ JSONObject.quote(classText.getText().toString()) +"}");

                                // Only receivers registered with LocalBroadcastManager for
                                // UPDATE_ROUND_BROADCAST in this process get the JSON, under the
                                // json extra.
                                Intent intent=new Intent();
                                intent.putExtra("json",jsonString);
                                intent.setAction(Constants.UPDATE_ROUND_BROADCAST);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                            }else{
                                new CustomToast().
                                        ShowCustomToast(activity.getString(R.string.no_internet_connection_found),activity);
                            }

                        }
                    }
                });

                // The window attributes are copied, set to full width and content height, and
                // applied right after show. If getWindow returns null, the dialog is never shown.
                WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
                if(dialog.getWindow()!=null){

                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);

                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One listener serves both buttons. Only Yes starts a delete, reading the position
                // at that moment; No just lets the dialog close.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                deleteRound(String.valueOf(roundList.get(holder.getAdapterPosition()).getRoundId()));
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
        return roundList.size();
    }

    class StandardHolder extends RecyclerView.ViewHolder{

        GujaratiTextView classText;

        ImageView edit;

        ImageView delete;

        StandardHolder(View itemView) {
            super(itemView);

            classText=itemView.findViewById(R.id.text_class);
            edit=itemView.findViewById(R.id.edit_class);
            delete=itemView.findViewById(R.id.delete_class);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Shows a loading indicator and sends the delete asynchronously; Retrofit delivers the
     * callbacks on the main thread. Each callback first dismisses the indicator and then shows a
     * toast, so the user gets feedback whether the call succeeds, gets an error or fails outright.
     */
    private void deleteRound(String roundId){

        final LoadingHandler loadingHandler=new LoadingHandler(activity);
        loadingHandler.show();

        NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);

        networkService.deleteRound(roundId).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                loadingHandler.dismiss();

                // body() is null for a non-success HTTP status or an empty body, and both cases
                // are reported as a server error.
                CommonResponse commonResponse  =response.body();

                if(commonResponse !=null){

                    // The server's message is shown even when success is not 1, so any failure the
                    // server explains appears in its own words.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(),activity);
                    // Only success equal to 1 sends the refresh broadcast; any other value leaves
                    // the list as it is.
                    if(commonResponse.getSuccess()==1){

                        Intent intent=new Intent();
                        intent.setAction(Constants.ROUND_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                    }

                }else{
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),activity);
            }
        });

    }

}
