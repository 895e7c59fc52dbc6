/*
 * Shows timetable entries in a RecyclerView, one row each with faculty, time and subject. A tap
 * opens AddTimeTableActivity for result, passing every field of the tapped entry as string extras
 * so that screen can edit it. A long press opens a delete popup and then a yes/no dialog. On yes,
 * and only with a network connection, deleteTimetable sends the delete request through Retrofit. A
 * successful reply is announced by a local broadcast with Constants.TIMETABLE_BROADCAST; the
 * adapter never changes its own list, so any refresh is left to whichever receiver handles that
 * broadcast.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.AddTimeTableActivity;
import com.welmevik.admin.R;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.TimeTableResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.Validator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableHolder> {

    /**
     * Used as the context for inflating menus, dialogs, toasts and the loading view, and as the
     * activity that starts the edit screen for result.
     */
    private Activity activity;
    /**
     * Stored by reference, not copied, so changes the owner makes to this list are what the
     * adapter binds and counts.
     */
    private List<TimeTableResponse.TimeTable> timeTableList;

    public TimeTableAdapter(Activity activity, List<TimeTableResponse.TimeTable> timeTableList) {
        this.activity = activity;
        this.timeTableList = timeTableList;
    }

    @NonNull
    @Override
    public TimeTableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeTableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timetable_container, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeTableHolder holder, int position) {

        // The row's current adapter position is read here and in every listener below, so a click
        // acts on the entry at the time of the click, not on the position captured when the row
        // was bound.
        holder.facultyName.setText(timeTableList.get(holder.getAdapterPosition()).getFaculty());
        holder.timeText.setText(timeTableList.get(holder.getAdapterPosition()).getTime());
        holder.subjectText.setText(timeTableList.get(holder.getAdapterPosition()).getSubject());

        holder.timeTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns each value into text, and for object values a null becomes
                // the text null. The calling activity gets the edit screen's result under request
                // code 1001.
                activity.startActivityForResult(new Intent(activity, AddTimeTableActivity.class)
                        .putExtra("time_id", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getTimeTableId()))
                        .putExtra("from_date", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getFromDate()))
                        .putExtra("to_date", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getToDate()))
                        .putExtra("time", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getTime()))
                        .putExtra("standard", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getStandard()))
                        .putExtra("division", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getDivision()))
                        .putExtra("faculty", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getFaculty()))
                        .putExtra("remarks", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getRemarks()))
                        .putExtra("subject", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getSubject()))
                        .putExtra("type", String.valueOf(timeTableList.get(holder.getAdapterPosition()).getType()))
                        , 1001);
            }
        });

        holder.timeTableLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup is anchored to the row layout, so it appears next to the pressed
                // entry.
                PopupMenu popupMenu = new PopupMenu(activity, holder.timeTableLayout);
                popupMenu.getMenuInflater().inflate(R.menu.delete, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both dialog buttons share this listener, so only the positive
                                // button acts; No simply closes the dialog.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Without a connection no request is sent, and only a
                                    // no-connection toast is shown.
                                    if (Validator.isInternetConnected(activity))
                                        deleteTimetable(String.valueOf(timeTableList.get(holder.getAdapterPosition()).getTimeTableId()));
                                    else {
                                        CustomToast customToast = new CustomToast();
                                        customToast.ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                                    }
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure you want to delete time table?")
                                .setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener)
                                .show();

                        // Any item in the delete menu leads to the same confirmation, since the
                        // clicked item is not checked.
                        return true;

                    }
                });
                popupMenu.show();
                // Returning true consumes the long press, so the tap listener above does not also
                // fire and open the edit screen.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the owner must call a notify method
        // after changing it.
        return timeTableList.size();
    }

    /**
     * Looks up the three text views and the clickable row layout once per inflated row, so binding
     * only sets text and listeners.
     */
    class TimeTableHolder extends RecyclerView.ViewHolder {
        TextView facultyName, timeText, subjectText;
        LinearLayout timeTableLayout;

        TimeTableHolder(@NonNull View itemView) {
            super(itemView);
            facultyName = itemView.findViewById(R.id.text_faculty_time_table);
            timeText = itemView.findViewById(R.id.text_time_time_table);
            subjectText = itemView.findViewById(R.id.text_subject_time_table);
            timeTableLayout = itemView.findViewById(R.id.layout_time_table_container);
        }
    }

    private void deleteTimetable(String timetableId) {

        // The loading view is shown before the call is queued and is dismissed first in both
        // callbacks, so it closes whether the call succeeds or fails.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> call = service.deleteTimetable(timetableId);
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so they can touch views and toasts directly.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                loadingHandler.dismiss();
                // Retrofit gives a null body for non-2xx replies or an empty body, which is
                // reported as a server error.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    CustomToast customToast = new CustomToast();
                    // The server's message is shown whether or not the delete succeeded.
                    customToast.ShowCustomToast(commonResponse.getMessage(), activity);
                    // Only a success value of 1 triggers the broadcast; any other value leaves the
                    // list as it is.
                    if (commonResponse.getSuccess() == 1) {
                        Intent intent = new Intent();
                        // The broadcast carries no extras, so receivers learn only that the
                        // timetable changed, not which entry was removed.
                        intent.setAction(Constants.TIMETABLE_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }
                } else {
                    CustomToast customToast = new CustomToast();
                    customToast.ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                loadingHandler.dismiss();
                CustomToast customToast = new CustomToast();
                customToast.ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }
}
