/*
 * Fills a list with attendance rows, one per AttendanceBean, each showing a name, a roll number
 * and a tappable status letter. getView either reuses a passed-in row and takes its Holder from
 * the view tag, or inflates a new row and tags it. It then rebinds all three texts from the bean
 * and installs a fresh click listener that cycles the status.
 */
package com.welmevik.admin.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welmevik.admin.R;
import com.welmevik.admin.bean.AttendanceBean;

import java.util.ArrayList;

public class AttendanceAdapter extends ArrayAdapter<AttendanceBean> {

	/**
	 * The list given to the constructor; getView reads each row's bean from it by position.
	 */
	ArrayList<AttendanceBean> drawerlist;
	Context context;

	public AttendanceAdapter(Context context, ArrayList<AttendanceBean> datalist) {
		super(context, R.layout.raw_fees_receipt, datalist);
		this.drawerlist = datalist;
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

            View row = null;

            Holder viewHolder;

            AttendanceBean attendance = drawerlist.get(position);

            // Only a row with no view to reuse is inflated and searched. The Holder kept as its
            // tag spares later calls the findViewById lookups.
            if (convertView == null) {
                viewHolder = new Holder();

                row = LayoutInflater.from(getContext()).inflate(R.layout.layout_attendance_container, parent, false);

                viewHolder.text_name_attendance = row
                        .findViewById(R.id.text_name_attendance);

                viewHolder.text_roll_no_attendance = row
                        .findViewById(R.id.text_roll_no_attendance);

                viewHolder.text_attendance_status = row
                        .findViewById(R.id.text_attendance_status);


                row.setTag(viewHolder);
            } else {
                row = convertView;
                viewHolder = (Holder) convertView.getTag();
            }

            // All three texts are set on every call, so a reused row never keeps the previous
            // bean's values.
            viewHolder.text_attendance_status.setText(attendance.status);
            viewHolder.text_name_attendance.setText(attendance.name);
            // A roll number of 12 shows as "Rollno :12".
            viewHolder.text_roll_no_attendance.setText("Rollno :" + attendance.rollno);

            // Each tap moves the status L to A, A to P, and P to H. H and any other value stay
            // unchanged. The new status is written back to the AttendanceBean, so a reused row
            // shows it again.
            viewHolder.text_attendance_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs the status as it was before this tap.
				Log.i("Check==>", viewHolder.text_attendance_status.getText().toString());
                if (viewHolder.text_attendance_status.getText().toString().equals("L")) {
                    viewHolder.text_attendance_status.setText("A");
                } else if (viewHolder.text_attendance_status.getText().toString().equals("A")) {
                    viewHolder.text_attendance_status.setText("P");
                } else if (viewHolder.text_attendance_status.getText().toString().equals("P")) {
                    viewHolder.text_attendance_status.setText("H");
                }
                attendance.status = viewHolder.text_attendance_status.getText().toString();
			}
		});


		return row;
	}

    /**
     * Caches one row's three TextViews so getView can reach them through the row's tag.
     */
    class Holder {
        TextView text_attendance_status;
        TextView text_name_attendance;
        TextView   text_roll_no_attendance;

     }
}
