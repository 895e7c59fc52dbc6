/*
 * Shows students for marking attendance, with photo, name, roll number and a status badge per row.
 * The adapter writes the chosen status back into each Attendance item with setFilledAttendance, so
 * the list itself holds the current marks. Binding fills in a missing status as P. Tapping the
 * badge cycles through the statuses.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmevik.admin.R;
import com.welmevik.admin.models.GetAttendanceResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.PreferencesHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GetAttendanceAdapter extends RecyclerView.Adapter<GetAttendanceAdapter.GetAttendanceHolder> {

    private Activity activity;
    /**
     * Shared with the caller and changed in place as marks are set, which is how the chosen
     * statuses are kept.
     */
    private List<GetAttendanceResponse.Attendance> attendanceList;

    public GetAttendanceAdapter(Activity activity, List<GetAttendanceResponse.Attendance> attendanceList) {

        this.activity = activity;
        this.attendanceList = attendanceList;
    }

    @Override
    public GetAttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GetAttendanceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attendance_container, parent, false));
    }

    @Override
    public void onBindViewHolder(GetAttendanceHolder holder, int position) {

        // The photo is loaded only when the stored PHOTO preference is non-empty. The decoded
        // image comes from the student's own profile photo, not from that preference.
        if (PreferencesHandler.getStringPreference(activity, Constants.PHOTO) != null && !PreferencesHandler.getStringPreference(activity, Constants.PHOTO).isEmpty()) {

            Bitmap photo = decodeBase64(attendanceList.get(holder.getAdapterPosition()).getProfilePhoto());
            Glide.with(activity).load(photo).into(holder.profileImage);

        }
        Log.i("rollNo->",attendanceList.get(holder.getAdapterPosition()).getRollNumber());
        holder.studentName.setText(this.attendanceList.get(holder.getAdapterPosition()).getStudentName());
        holder.studentRollNum.setText(this.attendanceList.get(holder.getAdapterPosition()).getRollNumber());

        Log.i("Status==>", String.valueOf(this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance()));

        // A null or empty status is shown as P and written back as P, so every bound student ends
        // up with a status.
        if (this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance() != null && !this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance().isEmpty()) {

            Log.i("Testing==>", "IF==>" + this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance());
            // The filled mark (the stored status, or P, until a tap changes it) decides colour and
            // text: A, P and H map to their own styles, and any other non-empty value is filled
            // and shown as "L".
            if (this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance().equalsIgnoreCase("A")) {

                holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_absent);
                // Writing the letter back also normalises case; a stored "a" becomes "A".
                this.attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("A");
            } else if (this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance().equalsIgnoreCase("P")) {

                this.attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("P");
                holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_present);
            } else if (this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance().equalsIgnoreCase("H")) {

                this.attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("H");
                holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_holiday);
            } else {

                holder.studentAttendance.setText("L");
                this.attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("L");
                holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_leave);
            }
            // The badge text is taken from the stored value after normalisation, so any
            // unrecognised value is shown as "L".
            holder.studentAttendance.setText(this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance());
        } else {
            Log.i("Testing==>", "Else==>" + this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance());
            holder.studentAttendance.setText("P");
            this.attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("P");
            holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_present);
        }
        Log.i("Testing==>", "STATUS==>" + this.attendanceList.get(holder.getAdapterPosition()).getFilledAttendance());

        // A tap reads the badge text rather than the model and moves to the next status. For
        // example, a row showing P goes to A, then L, then H, then back to P.
        holder.studentAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.studentAttendance.getText().toString().equalsIgnoreCase("A")) {

                    holder.studentAttendance.setText("L");
                    // Each tap updates the model item at the holder's current position, so the
                    // list always matches the badge.
                    attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("L");
                    holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_leave);
                } else if (holder.studentAttendance.getText().toString().equalsIgnoreCase("P")) {

                    holder.studentAttendance.setText("A");
                    attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("A");
                    holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_absent);
                } else if (holder.studentAttendance.getText().toString().equalsIgnoreCase("H")) {

                    holder.studentAttendance.setText("P");
                    attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("P");
                    holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_present);
                } else {

                    holder.studentAttendance.setText("H");
                    attendanceList.get(holder.getAdapterPosition()).setFilledAttendance("H");
                    holder.studentAttendance.setBackgroundResource(R.drawable.round_corner_holiday);
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        return this.attendanceList.size();
    }

    /**
     * Caches the photo, name, roll number and status views of one attendance row.
     */
    class GetAttendanceHolder extends RecyclerView.ViewHolder {

        CircleImageView profileImage;
        TextView studentName, studentRollNum, studentAttendance;

        GetAttendanceHolder(View itemView) {
            super(itemView);

            this.profileImage = itemView.findViewById(R.id.image_attendance);
            this.studentName = itemView.findViewById(R.id.text_name_attendance);
            this.studentRollNum = itemView.findViewById(R.id.text_roll_no_attendance);
            this.studentAttendance = itemView.findViewById(R.id.text_attendance_status);
        }
    }

    /**
     * decodeByteArray returns null for bytes that are not an image.
     */
    private static Bitmap decodeBase64(String input) {
        // android.util.Base64 throws IllegalArgumentException on malformed input, and that
        // exception is not caught here or in onBindViewHolder.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
}
