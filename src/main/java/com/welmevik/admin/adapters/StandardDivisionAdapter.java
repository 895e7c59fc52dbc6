/*
 * Shows one card per standard and division pair with its member count and, on tap, opens either
 * the attendance screen or the test screen for that pair, depending on the type string given at
 * construction. The list, host Activity and type are set once in the constructor, and the adapter
 * only reads the list. Both target screens receive the same four extras: a combined label, the
 * standard, the division and the fixed type "APP".
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.AddAttendanceActivity;
import com.welmevik.admin.R;
import com.welmevik.admin.TestActivity;
import com.welmevik.admin.models.StandardDivisionResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.GujaratiTextView;

import java.util.List;

public class StandardDivisionAdapter extends RecyclerView.Adapter<StandardDivisionAdapter.StandardHolder> {

    private List<StandardDivisionResponse.Standard> standardList;
    private Activity activity;
    private Context context;
    /**
     * Compared against Constants.standardTypeAttendance and Constants.standardTypeTest on each
     * tap; any other value makes a tap do nothing.
     */
    private String attendanceType;

    /**
     * The list is stored by reference, so getItemCount and every bind read whatever it holds at
     * that moment.
     */
    public StandardDivisionAdapter(Activity activity, Context context, List<StandardDivisionResponse.Standard> standardList, String attendanceType) {
        this.activity = activity;
        this.context = context;
        this.standardList = standardList;
        this.attendanceType = attendanceType;
    }

    @NonNull
    @Override
    public StandardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; passing the parent
        // still lets the layout's root params apply.
        return new StandardHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_standard_container,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final StandardHolder holder, int position) {
        // The label is standard, " - ", then division, so standard "5" and division "A" give "5 -
        // A"; the same string is later sent as the add_class extra.
        holder.standardText.setText(standardList.get(holder.getAdapterPosition()).getStandard().concat(" - ")
                .concat(standardList.get(holder.getAdapterPosition()).getDivision()));
        // String.valueOf makes the count text, since passing the int would pick TextView's
        // setText(int) overload, which looks up a string resource; the empty concatenations leave
        // the value unchanged.
        holder.countText.setText(""
                .concat(String.valueOf(standardList.get(holder.getAdapterPosition()).getTotalMembers())).concat(""));
        // The position is read again when the card is tapped, not captured at bind time, so the
        // extras describe whichever item the holder shows then.
        holder.standardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceType.equals(Constants.standardTypeAttendance)) {
                    // add_class repeats the card label, standard and division carry the two parts
                    // separately, and type is always "APP".
                    activity.startActivity(new Intent(activity, AddAttendanceActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("add_class", standardList.get(holder.getAdapterPosition()).getStandard()
                                    .concat(" - ")
                                    .concat(standardList.get(holder.getAdapterPosition()).getDivision())
                            )
                            .putExtra("standard", standardList.get(holder.getAdapterPosition()).getStandard())
                            .putExtra("type", "APP")
                            .putExtra("division", standardList.get(holder.getAdapterPosition()).getDivision()));
                    // The same enter animation is used for the incoming and outgoing screens; the
                    // call must come after startActivity to affect that transition.
                    activity.overridePendingTransition(R.anim.enter, R.anim.enter);
                } else if (attendanceType.equals(Constants.standardTypeTest)) {
                    // The test screen receives exactly the same extras as the attendance screen;
                    // only the target class differs.
                    activity.startActivity(new Intent(activity, TestActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("add_class", standardList.get(holder.getAdapterPosition()).getStandard()
                                    .concat(" - ")
                                    .concat(standardList.get(holder.getAdapterPosition()).getDivision())
                            )
                            .putExtra("standard", standardList.get(holder.getAdapterPosition()).getStandard())
                            .putExtra("type", "APP")
                            .putExtra("division", standardList.get(holder.getAdapterPosition()).getDivision()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return standardList.size();
    }

    /**
     * Finds the three views once per inflated card so recycled binds reuse them.
     */
    class StandardHolder extends RecyclerView.ViewHolder {

        GujaratiTextView countText;
        GujaratiTextView standardText;
        CardView standardView;

        StandardHolder(@NonNull View itemView) {
            super(itemView);
            standardText = itemView.findViewById(R.id.text_standard);
            countText = itemView.findViewById(R.id.text_standard_count);
            standardView = itemView.findViewById(R.id.card_standard);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

}
