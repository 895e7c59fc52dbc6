/*
 * Shows tests as RecyclerView rows, turning each stored year-month-day date into day-month-year
 * text and filling in subject, round, total marks and passing marks. Tapping a row opens
 * AddTestActivity with the test's fields as extras and request code 1001, so the hosting activity
 * gets the result. A long press opens a delete menu. After the user confirms and an internet check
 * passes, deleteTest calls the server through Retrofit, and on a success flag of 1 it sends a
 * local broadcast with Constants.TEST_BROADCAST. The adapter never removes the deleted row itself;
 * it only reads the list it was given.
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

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.AddTestActivity;
import com.welmevik.admin.R;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.GetTestResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.Validator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetTestAdapter extends RecyclerView.Adapter<GetTestAdapter.GetTestHolder> {

    /**
     * An Activity rather than a plain Context is needed, because it also starts AddTestActivity
     * for a result and serves as the context for the menu, dialog, toasts and loading indicator.
     */
    private Activity activity;
    /**
     * Holds the same list reference the caller passed in, so the rows show whatever that list
     * holds when the adapter is next notified.
     */
    private List<GetTestResponse.Test> testList;

    public GetTestAdapter(@NonNull List<GetTestResponse.Test> testList, Activity activity) {
        this.activity = activity;
        this.testList = testList;

    }

    @NonNull
    @Override
    public GetTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new GetTestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.container_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GetTestHolder holder, int position) {

        try {
            // Uses holder.getAdapterPosition() rather than the position argument. Locale.US keeps
            // digits and parsing independent of the device locale. The three parts are only
            // reordered, so the year-first text becomes day-first with the same separators.
            Date calenderDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(testList.get(holder.getAdapterPosition()).getTestDate());
            SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            holder.dateText.setText(newDateFormat.format(calenderDate));

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure blanks the date, so a reused row does not keep the previous test's
            // date.
            holder.dateText.setText("");
        }

        holder.subjectText.setText(testList.get(holder.getAdapterPosition()).getSubject());
        holder.roundText.setText(testList.get(holder.getAdapterPosition()).getRound());
        holder.totalText.setText(String.valueOf(testList.get(holder.getAdapterPosition()).getTotalMarks()));
        // The passing marks are set the same way; String.valueOf prevents setText(int) from
        // treating the number as a resource id.
        holder.passingText.setText(String.valueOf(testList.get(holder.getAdapterPosition()).getPassingMarks()));

        holder.testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra keys are the contract with AddTestActivity. The position is read again
                // at click time, so the extras come from the row as it is now, not as it was when
                // bound.
                activity.startActivityForResult(new Intent(activity, AddTestActivity.class)
                                .putExtra("standard", testList.get(holder.getAdapterPosition()).getStandard())
                                .putExtra("division", testList.get(holder.getAdapterPosition()).getDivision())
                                .putExtra("date", testList.get(holder.getAdapterPosition()).getTestDate())
                                .putExtra("round", testList.get(holder.getAdapterPosition()).getRound())
                                .putExtra("subject", testList.get(holder.getAdapterPosition()).getSubject())
                                .putExtra("total_marks", testList.get(holder.getAdapterPosition()).getTotalMarks())
                                .putExtra("passing_marks", testList.get(holder.getAdapterPosition()).getPassingMarks())
                                .putExtra("test_id", testList.get(holder.getAdapterPosition()).getTestId())
                                .putExtra("type", "APP")
                        , 1001);
                // The same animation resource is given for both the entering and the exiting
                // activity.
                activity.overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        holder.testLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Anchoring to the pressed row makes the menu pop up next to that test.
                PopupMenu popupMenu = new PopupMenu(activity, holder.testLayout);
                popupMenu.getMenuInflater().inflate(R.menu.delete, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // One listener serves both dialog buttons. Only BUTTON_POSITIVE does
                        // anything; "No" just lets the dialog close.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (Validator.isInternetConnected(activity)) {
                                        // The id is turned into a String because deleteTest and
                                        // the network call take the id as text.
                                        deleteTest(String.valueOf(testList.get(holder.getAdapterPosition()).getTestId()));
                                    } else {
                                        new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                                    }
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure you want to delete test?").setPositiveButton("Yes", onClickListener).setNegativeButton("No", onClickListener).show();

                        // The clicked item is not checked, so any item in R.menu.delete leads to
                        // the same confirmation.
                        return true;
                    }
                });
                popupMenu.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also open the editor.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    class GetTestHolder extends RecyclerView.ViewHolder {

        GujaratiTextView dateText, subjectText, roundText, totalText, passingText;
        LinearLayout testLayout;

        GetTestHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.text_test_date);
            subjectText = itemView.findViewById(R.id.text_subject_test);
            roundText = itemView.findViewById(R.id.text_round_test);
            totalText = itemView.findViewById(R.id.text_test_total);
            passingText = itemView.findViewById(R.id.text_test_passing);
            testLayout = itemView.findViewById(R.id.layout_get_test);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Sends the delete request asynchronously and reports the outcome with toasts. Nothing is
     * changed locally; a successful delete is only announced by broadcast.
     */
    private void deleteTest(String testId) {

        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        // The indicator is shown before the request and dismissed first in both callbacks, so it
        // closes on every outcome.
        loadingHandler.show();

        Retrofit retrofit = NetworkClient.getClient();
        NetworkService networkService = retrofit.create(NetworkService.class);

        Call<CommonResponse> call = networkService.deleteTest(testId);
        // Retrofit on Android delivers these callbacks on the main thread, so the toasts and the
        // broadcast can touch the UI directly.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                loadingHandler.dismiss();
                // body() is null for a non-2xx response, which falls through to the server-error
                // toast.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The server's message is shown whether or not the delete succeeded. Only a
                    // success value of 1 triggers the broadcast.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), activity);
                    if (commonResponse.getSuccess() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.TEST_BROADCAST);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }

                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                loadingHandler.dismiss();
                // Covers network errors and responses that could not be converted, both shown as
                // the same server-error toast.
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }

}
