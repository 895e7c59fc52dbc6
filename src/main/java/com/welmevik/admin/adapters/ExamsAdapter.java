/*
 * Lists exams with their type, time and subject, reusing the timetable row layout. Tapping a row
 * starts AddExamActivity for a result with request code 1001 and passes every exam field as a
 * string extra. A long press offers a delete menu, asks for confirmation, checks connectivity and
 * then calls the delete endpoint. A successful delete is announced by a local broadcast, and
 * examList is never changed here.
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

import com.welmevik.admin.AddExamActivity;
import com.welmevik.admin.R;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.ExamResponse;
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

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ExamHolder> {

    /**
     * The caller's list, read by position at bind time and again when a click happens.
     */
    private List<ExamResponse.Exam> examList;
    private Activity activity;

    public ExamsAdapter(Activity activity, List<ExamResponse.Exam> examList) {
        this.activity = activity;
        this.examList = examList;
    }

    @NonNull
    @Override
    public ExamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timetable_container, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ExamHolder holder, int position) {
        // The type takes the faculty view's place, because the layout is shared with the
        // timetable.
        holder.typeText.setText(examList.get(holder.getAdapterPosition()).getType());
        holder.timeText.setText(examList.get(holder.getAdapterPosition()).getTime());
        holder.subjectText.setText(examList.get(holder.getAdapterPosition()).getSubject());
        holder.timeTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every value goes through String.valueOf, so a getter that returns null puts the
                // text "null" into the extra rather than leaving it out. The result comes back to
                // the activity's onActivityResult with request code 1001.
                activity.startActivityForResult(new Intent(activity, AddExamActivity.class)
                                .putExtra("exam_id", String.valueOf(examList.get(holder.getAdapterPosition()).getExamID()))
                                .putExtra("date", String.valueOf(examList.get(holder.getAdapterPosition()).getDate()))
                                .putExtra("time", String.valueOf(examList.get(holder.getAdapterPosition()).getTime()))
                                .putExtra("standard", String.valueOf(examList.get(holder.getAdapterPosition()).getStd()))
                                .putExtra("division", String.valueOf(examList.get(holder.getAdapterPosition()).getDivision()))
                                .putExtra("remarks", String.valueOf(examList.get(holder.getAdapterPosition()).getRemarks()))
                                .putExtra("subject", String.valueOf(examList.get(holder.getAdapterPosition()).getSubject()))
                                .putExtra("type", String.valueOf(examList.get(holder.getAdapterPosition()).getType()))
                                .putExtra("Admin_Id", String.valueOf(examList.get(holder.getAdapterPosition()).getAdminID()))
                                .putExtra("modify_date", String.valueOf(examList.get(holder.getAdapterPosition()).getModifyDate())),

                        1001);
            }
        });

        // Returning true consumes the long press, so lifting the finger does not also fire the
        // click that opens the edit screen.
        holder.timeTableLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                PopupMenu popup = new PopupMenu(activity, holder.timeTableLayout);
                // The chosen menu item is not checked, so any item in this menu leads to the
                // confirmation.
                popup.getMenuInflater().inflate(R.menu.delete, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // One listener serves both buttons. Only Yes goes further, and
                        // connectivity is checked only after the user confirms.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (Validator.isInternetConnected(activity)) {
                                        // The id is read when Yes is pressed, from the row's
                                        // position at that moment.
                                        deleteExam(String.valueOf(examList.get(holder.getAdapterPosition()).getExamID()));
                                    } else {
                                        new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                                    }
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure you want to delete exam?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).show();
                        // Marks the menu click as handled.
                        return true;
                    }
                });
                popup.show();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    /**
     * Holds one row's views, looked up once when the holder is created.
     */
    class ExamHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView subjectText;
        TextView timeText;
        LinearLayout timeTableLayout;

        ExamHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.text_faculty_time_table);
            timeText = view.findViewById(R.id.text_time_time_table);
            subjectText = view.findViewById(R.id.text_subject_time_table);
            timeTableLayout = view.findViewById(R.id.layout_time_table_container);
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
    private void deleteExam(String examId) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService network_service = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> call = network_service.deleteExam(examId);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                CommonResponse responses = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response, and that case is
                // reported as a server error.
                if (responses != null) {
                    new CustomToast().ShowCustomToast(responses.getMessage(), activity);
                    // The server's message is shown whatever the result. Only success code 1 sends
                    // EXAM_BROADCAST, which carries no extras.
                    if (responses.getSuccess() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.EXAM_BROADCAST);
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
