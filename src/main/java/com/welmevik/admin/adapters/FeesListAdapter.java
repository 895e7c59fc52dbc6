/*
 * Lists fee records with name, roll number, amount and payment mode, and offers a delete action
 * per row. The payment-mode row is hidden when there is no mode text. Delete asks for confirmation
 * and then only sends a DELETE_FEES local broadcast carrying the fee ID, so this class makes no
 * network call of its own.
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
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.FeesListResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.GujaratiTextView;

import java.util.List;

public class FeesListAdapter extends RecyclerView.Adapter<FeesListAdapter.FeesListHolder> {

    /**
     * Records supplied by the caller; they are read here and never modified.
     */
    private List<FeesListResponse.FeesList> feesLists;
    /**
     * Used for the confirmation dialog and as the context for LocalBroadcastManager.
     */
    private Activity activity;

    public FeesListAdapter(Activity activity, List<FeesListResponse.FeesList> feesLists) {

        this.activity = activity;
        this.feesLists = feesLists;
    }

    @Override
    public FeesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FeesListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.container_fees, parent, false));
    }

    @Override
    public void onBindViewHolder(FeesListHolder holder, int position) {

        holder.nameText.setText(feesLists.get(holder.getAdapterPosition()).getName());
        holder.rollNoText.setText(feesLists.get(holder.getAdapterPosition()).getRollNo());
        holder.amountText.setText(feesLists.get(holder.getAdapterPosition()).getAmount());
        holder.paymentModeText.setText(feesLists.get(holder.getAdapterPosition()).getPaymentMode());

        // The check uses the text length after setText. A null payment mode leaves an empty
        // TextView, which hides the row. Both branches set visibility so recycled rows stay
        // correct.
        if(holder.paymentModeText.length() > 0){

            holder.payment_ll.setVisibility(View.VISIBLE);
        }
        else{

            holder.payment_ll.setVisibility(View.GONE);
        }

        holder.deleteFees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fee ID is taken when the dialog opens, from the row the user tapped.
                final String feesId = String.valueOf(feesLists.get(holder.getAdapterPosition()).getFeesId());
                // Only the positive button broadcasts; the negative button just closes the dialog.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case DialogInterface.BUTTON_POSITIVE:

                                Intent intent = new Intent();
                                // The ID travels as a string extra under the key fees_id, so a
                                // receiver must read it with that key.
                                intent.putExtra("fees_id", feesId);
                                intent.setAction(Constants.DELETE_FEES);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to delete fees?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });
    }

    @Override
    public int getItemCount() {

        return this.feesLists.size();
    }

    /**
     * Caches the text views, delete icon and payment-mode container of one container_fees row.
     */
    class FeesListHolder extends RecyclerView.ViewHolder {

        GujaratiTextView nameText, rollNoText, amountText, paymentModeText;
        ImageView deleteFees;
        LinearLayout payment_ll;

        FeesListHolder(View itemView) {
            super(itemView);

            this.nameText = itemView.findViewById(R.id.text_name_fees);
            this.deleteFees = itemView.findViewById(R.id.delete_fees);
            this.rollNoText = itemView.findViewById(R.id.text_roll_no_fees);
            this.amountText = itemView.findViewById(R.id.text_amount_fees);
            this.paymentModeText = itemView.findViewById(R.id.text_payment_mode_fees);
            this.payment_ll = itemView.findViewById(R.id.payment_ll);
        }
    }
}
