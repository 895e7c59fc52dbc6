/*
 * Adapts a list of fee receipts to ListView rows showing name, class and division, and amount. It
 * uses the view holder pattern through the row tag, so each row is inflated once and then reused.
 */
package com.welmevik.admin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welmevik.admin.R;
import com.welmevik.admin.bean.FeesReceipt;

import java.util.ArrayList;

public class FeesReceiptAdapter extends ArrayAdapter<FeesReceipt> {

    /**
     * The same list given to the ArrayAdapter constructor, read here by position in getView.
     */
    ArrayList<FeesReceipt> drawerlist;
    Context context;

    public FeesReceiptAdapter(Context context, ArrayList<FeesReceipt> drawer) {
        super(context, R.layout.raw_fees_receipt, drawer);
        this.drawerlist = drawer;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FeesReceipt receipt = drawerlist.get(position);
        View row = convertView;
        Holder holder;

        // A new row is inflated and its views looked up only when no recycled view is offered.
        // Otherwise the holder stored in the tag is reused.
        if (row == null) {
            holder = new Holder();
            row = LayoutInflater.from(getContext()).inflate(R.layout.raw_fees_receipt, parent, false);
            holder.txtName = row.findViewById(R.id.txtName);
            holder.txtClassDevision = row.findViewById(R.id.txtClassDevision);
            holder.txtAmount = row.findViewById(R.id.txtAmount);
            row.setTag(holder);
        } else {

            holder = (Holder) row.getTag();
        }

        holder.txtName.setText(receipt.Name);
        // Class and division are joined as "Std - Division", for example "5 - B".
        holder.txtClassDevision.setText(receipt.Std + " - " + receipt.Division);
        // Joining with an empty string turns the amount into text, so a numeric amount is never
        // passed to the setText overload that takes a resource ID.
        holder.txtAmount.setText("" + receipt.FeesAmount);
        return row;
    }

    class Holder {
        TextView txtName;
        TextView txtClassDevision;
        TextView txtAmount;
        TextView button_Add;
    }
}
