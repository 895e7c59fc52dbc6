/*
 * Lists standards by name and lets the user rename or delete each one. A rename is checked and
 * turned into a JSON body, then passed on through an UPDATE_STANDARD_BROADCAST local broadcast for
 * a registered receiver to act on. A delete is confirmed in a dialog and sent to the server by
 * deleteClass. When the server answers with success 1, the adapter broadcasts STANDARD_BROADCAST
 * with no extras and leaves reloading the list to that receiver instead of removing the row.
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
import com.welmevik.admin.models.StandardResponse;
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

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.StandardHolder> {

    private List<StandardResponse.Standard> standardList;

    private Activity activity;

    /**
     * Takes the list first and the activity second; the activity is the context for dialogs,
     * strings, preferences, toasts and local broadcasts.
     */
    public StandardAdapter(List<StandardResponse.Standard> standardList,Activity activity) {
        this.standardList=standardList;
        this.activity=activity;
    }
    @Override
    public StandardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StandardHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.class_container,parent,false));
    }

    @Override
    public void onBindViewHolder(final StandardHolder holder, int position) {

        holder.classText.setText(standardList.get(holder.getAdapterPosition()).getStandardName());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap, with no title, and it is prefilled with the
                // standard's current name.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.update_class_layout);

                // Unlike the round dialog, the hint defined in the shared layout is left unchanged
                // here.
                final EditText classText=dialog.findViewById(R.id.input_class_edit);
                TextView updateButton=dialog.findViewById(R.id.button_update_class);

                classText.setText(standardList.get(holder.getAdapterPosition()).getStandardName());

                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // Connectivity is checked before the name, and the dialog stays open after
                       // either check fails, so the user can retry without retyping. The dialog
                       // closes only after the broadcast has been sent.
                       if(Validator.isInternetConnected(activity)){

                           if(classText.getText().toString().isEmpty()){
                               new CustomToast().ShowCustomToast(activity.getString(R.string.enter_standard),
                                       activity);
                           }else{
                               // The body is built by hand as {"StdID": "<id>", "CmpID": "<company
                               // id>", "Std": <name>}. JSONObject.quote adds the quotes and
                               // escaping, so a name like 10"A is sent as "10\"A", while the id
                               // and company id are inserted as plain strings.
                               String jsonString="{\"StdID\": \""+String.valueOf(standardList.
                                       get(holder.getAdapterPosition()).getStandardId())+"\",";
                               jsonString=jsonString.concat("\"CmpID\": \""+
                                       PreferencesHandler.getStringPreference(activity,Constants.COMPANY_ID)+"\",");
                               jsonString=jsonString.concat("\"Std\": "+ JSONObject.quote(classText.getText().toString()) +"}");

                               // Only receivers registered with LocalBroadcastManager for
                               // UPDATE_STANDARD_BROADCAST get the JSON, under the json extra;
                               // nothing reaches the server from this adapter on a rename.
                               Intent intent=new Intent();
                               intent.putExtra("json",jsonString);
                               intent.setAction(Constants.UPDATE_STANDARD_BROADCAST);
                               LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                               dialog.dismiss();
                           }

                       }else{
                           new CustomToast().
                                   ShowCustomToast(activity.getString(R.string.no_internet_connection_found),activity);
                       }
                    }
                });

                // The window attributes are copied, set to full width and content height, and
                // applied right after show. A dialog with no window is never shown.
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

                // One listener serves both buttons. Yes deletes the standard at the row's position
                // when pressed, and No just closes the dialog.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                deleteClass(String.valueOf(standardList.get(holder.getAdapterPosition()).getStandardId()));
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
        return standardList.size();
    }

    /**
     * Finds the name text and the edit and delete icons of class_container once per inflated row.
     */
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
     * Shows a loading indicator and sends the delete asynchronously. Both callbacks dismiss it
     * first and then toast the outcome, so the indicator is removed whatever the result.
     */
    private void deleteClass(String standardId){

        final LoadingHandler loadingHandler=new LoadingHandler(activity);
        loadingHandler.show();

        NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);

        networkService.deleteClass(standardId).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                loadingHandler.dismiss();

                // body() is null for a non-success HTTP status or an empty body, and both are
                // shown as a server error.
                CommonResponse commonResponse  =response.body();

                if(commonResponse !=null){

                    // The server's message is shown whatever the success value, while only success
                    // equal to 1 triggers the STANDARD_BROADCAST that lets the list be reloaded.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(),activity);
                    if(commonResponse.getSuccess()==1){

                        Intent intent=new Intent();
                        intent.setAction(Constants.STANDARD_BROADCAST);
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
