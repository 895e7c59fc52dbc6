/*
 * Shows each member's roll number and name beside an editable fee amount, and keeps the amounts in
 * the MemberList items rather than in the views. Every edit is written straight back with
 * setFeesAmount, so the list passed to the constructor holds the typed fees for whoever reads it
 * later. Each holder keeps its current watcher, so a rebind can detach it before loading another
 * member's amount.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.utils.GujaratiTextView;

import java.util.List;

public class AddMemberFees extends RecyclerView.Adapter<AddMemberFees.AddMemberHolder> {

    /**
     * The caller's own list, whose items the amount watchers change in place.
     */
    private List<MemberListResponse.MemberList> memberList;
    private Activity activity;

    public AddMemberFees(Activity activity, List<MemberListResponse.MemberList> memberList) {
        this.activity = activity;
        this.memberList = memberList;
    }

    @NonNull
    @Override
    public AddMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddMemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_fees_container, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull AddMemberHolder holder, int position) {
        // Every lookup here and in the watcher uses the holder's current adapter position, so a
        // watcher that outlives this bind writes to the member its row now shows.
        holder.rollNoText.setText(String.valueOf(memberList.get(holder.getAdapterPosition()).getRollNo()));
        holder.textName.setText(memberList.get(holder.getAdapterPosition()).getName());
        // A recycled row shows this member's own amount, not the one typed for its earlier member.
        holder.amountText.removeTextChangedListener(holder.amountWatcher);
        holder.amountText.setText(memberList.get(holder.getAdapterPosition()).getFeesAmount());
        // The new watcher is stored in the holder as it is attached, so the next bind of this
        // holder can remove exactly this one.
        holder.amountText.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().isEmpty()) {
                    // Clearing the text again here would re-enter this callback endlessly
                    memberList.get(holder.getAdapterPosition()).setFeesAmount("");
                } else if (charSequence.toString().equals("0")) {
                    // A lone "0" is blanked, so an amount can't start with zero from an empty
                    // field. Typing 0 clears it, while 10 passes because only the exact text "0"
                    // matches. The setText("") below fires this callback again with empty text,
                    // which lands in the first branch.
                    memberList.get(holder.getAdapterPosition()).setFeesAmount("");
                    holder.amountText.setText("");
                } else {
                    // Any other text is stored as typed, without being parsed as a number.
                    memberList.get(holder.getAdapterPosition()).setFeesAmount(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    class AddMemberHolder extends RecyclerView.ViewHolder {
        GujaratiTextView rollNoText, textName;
        EditText amountText;
        /**
         * Null until the first bind, and replaced by a new watcher on every bind.
         */
        TextWatcher amountWatcher;

        AddMemberHolder(View view) {
            super(view);
            rollNoText = view.findViewById(R.id.text_member_roll_no);
            textName = view.findViewById(R.id.text_member_name);
            amountText = view.findViewById(R.id.input_amount_list);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
