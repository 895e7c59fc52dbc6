/*
 * Renders a read-only list of fee entries. Each row shows optional remarks, a reformatted date,
 * and a title and signed amount chosen by the fee type. An entry animation runs on each bind.
 */
package com.welmevik.admin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.Fees;
import com.welmevik.admin.utils.GeneralAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeesAdapter extends RecyclerView.Adapter<FeesAdapter.FeesHolder> {

    /**
     * Entries to show; the adapter never changes this list.
     */
    private List<Fees> feesList;
    private Context mContext;

    public FeesAdapter(Context mContext, List<Fees> feesList) {

        this.feesList = feesList;
        this.mContext = mContext;
    }

    @Override
    public FeesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_fees, parent, false);
        return new FeesHolder(view);
    }

    @Override
    public void onBindViewHolder(FeesHolder holder, int position) {

        // Remarks are hidden when null or empty. Setting GONE explicitly stops a recycled row from
        // keeping an earlier row's remarks.
        if (feesList.get(holder.getAdapterPosition()).getRemarks() != null && !feesList.get(holder.getAdapterPosition()).getRemarks().isEmpty()) {

            holder.tvFeesRemarks.setVisibility(View.VISIBLE);
            holder.tvFeesRemarks.setText(feesList.get(holder.getAdapterPosition()).getRemarks());
        } else {

            holder.tvFeesRemarks.setVisibility(View.GONE);
        }

        // The date is cleared first, so a missing or unreadable date shows nothing rather than an
        // earlier row's date on a recycled view.
        holder.tvFeesDate.setText("");
        if (feesList.get(holder.getAdapterPosition()).getFeesDate() != null && !feesList.get(holder.getAdapterPosition()).getFeesDate().isEmpty()) {

            try {

                // The stored date is parsed as year-month-day and shown as weekday, short month,
                // day and year. Locale.US keeps month and weekday names in English whatever the
                // device locale. A parse failure is only printed, so the date stays blank.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date date = simpleDateFormat.parse(feesList.get(holder.getAdapterPosition()).getFeesDate());
                SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM d yyyy", Locale.US);
                String userDate = dateFormat.format(date);
                holder.tvFeesDate.setText(userDate);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        // Type "1" (compared as a string, ignoring case) is shown as paid with a minus sign. Any
        // other value is shown as received with a plus sign. The amount string is appended after a
        // space without any formatting.
        if (feesList.get(holder.getAdapterPosition()).getFeesType().equalsIgnoreCase("1")) {

            holder.tvFeesTitle.setText(mContext.getString(R.string.fees_paid));
            holder.tvFeesAmount.setText(mContext.getString(R.string.minus_money).concat(" ").concat(feesList.get(holder.getAdapterPosition()).getFeesAmount()));
        } else {

            holder.tvFeesTitle.setText(mContext.getString(R.string.fees_received));
            holder.tvFeesAmount.setText(mContext.getString(R.string.plus_money).concat(" ").concat(feesList.get(holder.getAdapterPosition()).getFeesAmount()));
        }

        // The animation runs on every bind, including when a recycled row is rebound while
        // scrolling.
        GeneralAnimation.bottomFromUp(holder.lvFeesRaw, mContext);
    }

    @Override
    public int getItemCount() {

        return this.feesList.size();
    }

    /**
     * Caches the views of one raw_fees row.
     */
    class FeesHolder extends RecyclerView.ViewHolder {

        ImageView ivFees;
        TextView tvFeesTitle, tvFeesAmount, tvFeesRemarks, tvFeesDate;
        LinearLayout lvFeesRaw;

        FeesHolder(View itemView) {
            super(itemView);

            this.ivFees = itemView.findViewById(R.id.ivFees);
            this.tvFeesTitle = itemView.findViewById(R.id.tvFeesTitle);
            this.tvFeesAmount = itemView.findViewById(R.id.tvFeesAmount);
            this.tvFeesRemarks = itemView.findViewById(R.id.tvFeesRemarks);
            this.tvFeesDate = itemView.findViewById(R.id.tvFeesDate);
            this.lvFeesRaw = itemView.findViewById(R.id.lvFeesRaw);
        }
    }
}
