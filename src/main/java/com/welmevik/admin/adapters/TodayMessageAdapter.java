/*
 * Lists today's notices in a RecyclerView. Each row shows "standard - division", the notice type
 * and the message in GujaratiTextView fields. The delete icon never calls the server. After the
 * user confirms, it sends a local broadcast with Constants.DELETE_TODAY_MESSAGE and the notice id
 * under "notice_id", and whichever receiver is registered for that action does the delete. Before
 * the dialog opens, the user type stored in preferences decides whether deletion is offered at
 * all.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.TodayMessageResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.PreferencesHandler;

import java.util.List;

public class TodayMessageAdapter extends RecyclerView.Adapter<TodayMessageAdapter.TodayMessageHolder> {

    private Activity activity;
    private List<TodayMessageResponse.TodayMessage> todayMessageList;

    public TodayMessageAdapter(Activity activity, List<TodayMessageResponse.TodayMessage> todayMessageList) {
        this.activity = activity;
        this.todayMessageList = todayMessageList;
    }

    @NonNull
    @Override
    public TodayMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodayMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.today_message_container, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TodayMessageHolder holder, int position) {

        holder.deleteNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the stored Constants.TYPE preference equals Admin, ignoring case, only a
                // not-authorized toast is shown; any other value goes on to the confirmation
                // dialog.
                if (PreferencesHandler.getStringPreference(activity, Constants.TYPE).equalsIgnoreCase("Admin")) {
                    CustomToast customToast = new CustomToast();
                    customToast.ShowCustomToast("You are not authorized to access", activity);
                } else {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both buttons share this listener, so only Yes sends the broadcast;
                            // No just closes the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent();
                                // The id is read at click time through the holder's current
                                // position and sent as text.
                                intent.putExtra("notice_id", String.valueOf(todayMessageList.get(holder.getAdapterPosition()).getNoticeId()));
                                intent.setAction(Constants.DELETE_TODAY_MESSAGE);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Are you sure you want to delete?")
                            .setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener)
                            .show();
                }
            }
        });

        // Joins standard and division with a spaced dash, for example 5 and A give "5 - A". Both
        // values must be non-null, because concat is called on them.
        holder.stdDivText.setText(todayMessageList.get(holder.getAdapterPosition()).getStandard()
                .concat(" - ".concat(todayMessageList.get(holder.getAdapterPosition()).getDivision())));
        holder.textNoticeType.setText(todayMessageList.get(holder.getAdapterPosition()).getNoticeType());
        holder.textNoticeMessage.setText(todayMessageList.get(holder.getAdapterPosition()).getNoticeMessage());

    }

    @Override
    public int getItemCount() {
        return todayMessageList.size();
    }

    /**
     * Caches the three text views and the delete icon once per inflated row.
     */
    class TodayMessageHolder extends RecyclerView.ViewHolder {

        GujaratiTextView textNoticeType, textNoticeMessage, stdDivText;
        ImageView deleteNotice;

        TodayMessageHolder(@NonNull View itemView) {
            super(itemView);
            stdDivText = itemView.findViewById(R.id.text_std_div_message);
            deleteNotice = itemView.findViewById(R.id.image_delete_message);
            textNoticeType = itemView.findViewById(R.id.text_notice_type);
            textNoticeMessage = itemView.findViewById(R.id.text_notice_message);
        }
    }
}
