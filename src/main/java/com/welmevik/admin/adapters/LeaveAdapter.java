/*
 * Lists leave requests, showing for each the applicant's photo, name, date range, reason and
 * remarks, plus approve and disapprove buttons whose look follows the current status. The buttons
 * make no network call themselves. After an internet check, each press sends a local broadcast
 * with action Constants.LEAVE_STATUS_CHANGE, carrying leave_id and the new status as the string
 * "1" or "2", for a registered receiver to handle. Photos arrive as Base64 text, and decodeBase64
 * turns them into Bitmaps before Glide displays them. Every bind resets the image, button states
 * and status icon, because rows are reused.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmevik.admin.R;
import com.welmevik.admin.models.LeaveResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.Validator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.LeaveHolder> {

    /**
     * Serves as the Glide request scope, the resource source for colors, and the context for
     * broadcasts and toasts.
     */
    private Activity activity;
    /**
     * Kept as the caller's reference; the adapter reads it but never changes it.
     */
    private List<LeaveResponse.Leave> leaveList;

    public LeaveAdapter(Activity activity, List<LeaveResponse.Leave> leaveList) {
        this.activity = activity;
        this.leaveList = leaveList;
    }

    @NonNull
    @Override
    public LeaveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new LeaveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_container_leave, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LeaveHolder holder, int position) {

        // The photo is a Base64 string decoded to a Bitmap on the main thread before Glide gets
        // it. When there is no photo, any earlier load is cleared and the layout's placeholder is
        // shown, so a recycled row keeps no earlier image.
        if (leaveList.get(holder.getAdapterPosition()).getPhoto() != null && !leaveList.get(holder.getAdapterPosition()).getPhoto().isEmpty()) {
            // Glide receives an already decoded Bitmap, so placeholder R.drawable.man shows only
            // until Glide sets that bitmap.
            Glide.with(activity)
                    .load(decodeBase64(leaveList.get(holder.getAdapterPosition()).getPhoto()))
                    .placeholder(R.drawable.man)
                    .into(holder.image);
        } else {
            // Clearing cancels any pending Glide request on this view, so a slow load for a
            // previous row cannot overwrite the placeholder set next.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(R.drawable.ic_placeholder);
        }

        // Status 2 is disapproved and 1 is approved; the button matching the current state is
        // disabled and filled. Every branch resets both buttons and the status icon because
        // holders are reused.
        if (leaveList.get(holder.getAdapterPosition()).getStatus() == 2) {
            holder.disapproveButton.setEnabled(false);
            holder.disapproveButton.setBackgroundResource(R.drawable.button_disapprove);
            holder.disapproveButton.setTextColor(activity.getResources().getColor(R.color.white));

            holder.approveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            holder.approveButton.setBackgroundResource(R.drawable.btn_spinner_border);
            holder.approveButton.setEnabled(true);

            holder.leaveStatus.setImageResource(R.drawable.disapprove);
        } else if (leaveList.get(holder.getAdapterPosition()).getStatus() == 1) {
            holder.disapproveButton.setEnabled(true);
            holder.approveButton.setEnabled(false);
            holder.approveButton.setBackgroundResource(R.drawable.button_approve);
            holder.approveButton.setTextColor(activity.getResources().getColor(R.color.white));
            holder.disapproveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            holder.disapproveButton.setBackgroundResource(R.drawable.btn_spinner_border);

            holder.leaveStatus.setImageResource(R.drawable.approve);
        } else {
            // Any other status, including 0, leaves both buttons enabled with neutral borders, so
            // the request can still be approved or disapproved.
            holder.disapproveButton.setEnabled(true);
            holder.approveButton.setEnabled(true);
            holder.approveButton.setBackgroundResource(R.drawable.spinner_border);
            holder.disapproveButton.setBackgroundResource(R.drawable.spinner_border);
            holder.approveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            holder.disapproveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));

            holder.leaveStatus.setImageResource(R.drawable.ic_placeholder);
        }


        // Name, reason and remarks are set on every bind, so reused rows always show the current
        // item's text.
        holder.nameText.setText(leaveList.get(holder.getAdapterPosition()).getName());

        try {
            // Both ends use the year-first pattern in and the day-first pattern out. The two
            // results are joined with " - ", giving text of the form dd-MM-yyyy - dd-MM-yyyy.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date d1;
            Date d2;

            d1 = formatter.parse(leaveList.get(holder.getAdapterPosition()).getLeaveFrom());
            d2 = formatter.parse(leaveList.get(holder.getAdapterPosition()).getLeaveTo());

            holder.dateText.setText(sdf.format(d1).concat(" - ").concat(sdf.format(d2)));

        } catch (Exception e) {
            // If either date fails to parse, the date text is left as it was, and reason and
            // remarks are still set below.
            e.printStackTrace();
        }

        holder.reasonText.setText(leaveList.get(holder.getAdapterPosition()).getReason());
        holder.remarksText.setText(leaveList.get(holder.getAdapterPosition()).getRemarks());

        holder.approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Validator.isInternetConnected(activity)) {
                    Intent intent = new Intent();
                    // The id and status are both sent as strings. The position is read at click
                    // time, so the broadcast names the leave the row shows now.
                    intent.putExtra("leave_id", String.valueOf(leaveList.get(holder.getAdapterPosition()).getLeaveId()));
                    intent.putExtra("status", "1");
                    intent.setAction(Constants.LEAVE_STATUS_CHANGE);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                }

            }
        });

        holder.disapproveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Validator.isInternetConnected(activity)) {
                    Intent intent = new Intent();
                    intent.putExtra("leave_id", String.valueOf(leaveList.get(holder.getAdapterPosition()).getLeaveId()));
                    // "2" is the disapproved code, matching the status checked when the buttons
                    // are styled.
                    intent.putExtra("status", "2");
                    intent.setAction(Constants.LEAVE_STATUS_CHANGE);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    class LeaveHolder extends RecyclerView.ViewHolder {

        /**
         * The bold views hold name and reason; the regular views hold the date range and remarks.
         */
        GujaratiBoldTextView nameText, reasonText;
        GujaratiTextView dateText, remarksText;
        CircleImageView image;
        /**
         * The approve and disapprove "buttons" are TextViews that get enabled state, background
         * and text color per status.
         */
        TextView approveButton, disapproveButton;
        ImageView leaveStatus;

        LeaveHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_leave);
            nameText = itemView.findViewById(R.id.text_name_leave);
            dateText = itemView.findViewById(R.id.text_date_leave);
            reasonText = itemView.findViewById(R.id.text_reason_leave);
            remarksText = itemView.findViewById(R.id.text_remarks_leave);

            approveButton = itemView.findViewById(R.id.button_approve_leave);
            disapproveButton = itemView.findViewById(R.id.button_disapprove_leave);
            leaveStatus = itemView.findViewById(R.id.leave_status);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Invalid Base64 throws IllegalArgumentException; bytes that are not
     * an image make decodeByteArray return null.
     */
    private static Bitmap decodeBase64(String input) {
        // The decoded bytes are handed whole to BitmapFactory with no options, so the image is
        // decoded at its full stored size.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

}
