/*
 * Lists members, each with a name, a "Roll No. … GR. No. …" line and a photo decoded from Base64.
 * Tapping a row opens AddMemberActivity with the member's fields as extras under request code
 * ADD_MEMBER_REQUEST_CODE, so the hosting activity receives the result. The adapter makes no
 * network calls and sends no broadcasts; it only renders the list it was given and launches the
 * editor.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.AddMemberActivity;
import com.welmevik.admin.R;
import com.welmevik.admin.models.MemberResponse;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

    private Activity activity;
    private List<MemberResponse.Member> memberList;
    /**
     * Passed to startActivityForResult for the hosting activity's onActivityResult to match; the
     * shown code never changes it.
     */
    private int ADD_MEMBER_REQUEST_CODE = 1000;

    /**
     * The inner braces form a plain block; the constructor just stores both references.
     */
    public MemberAdapter(@NonNull List<MemberResponse.Member> memberList, Activity activity) {
        {
            this.activity = activity;
            this.memberList = memberList;
        }
    }


    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_container, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberHolder holder, int position) {

        holder.name.setText(memberList.get(holder.getAdapterPosition()).getName());
        // Concatenates the two numbers into one line with three spaces between them. For example,
        // roll 12 and GR 345 show as "Roll No. 12   GR. No. 345".
        holder.rollNo.setText("Roll No. ".concat(String.valueOf(memberList.get(holder.getAdapterPosition()).getRollNo())).concat("   GR. No. ").concat(String.valueOf(memberList.get(holder.getAdapterPosition()).getGrNo())));

        // The image is set from the photo when one exists; otherwise the layout's placeholder is
        // put back, so a reused holder shows no earlier member's picture.
        if (memberList.get(holder.getAdapterPosition()).getPhoto() != null && !memberList.get(holder.getAdapterPosition()).getPhoto().isEmpty()) {
            // Decoding happens right here on the main thread during binding, with no image library
            // involved.
            holder.profile.setImageBitmap(decodeBase64(memberList.get(holder.getAdapterPosition()).getPhoto()));
        } else {
            holder.profile.setImageResource(R.drawable.ic_placeholder);
        }

        holder.memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are the contract with AddMemberActivity. The photo goes in as its
                // Base64 string, and grNo, rollNo and memberId are turned into strings first. Each
                // value is read at click time from the row's current position.
                activity.startActivityForResult(new Intent(activity, AddMemberActivity.class)
                        .putExtra("photo", memberList.get(holder.getAdapterPosition()).getPhoto())
                        .putExtra("admissionDate", memberList.get(holder.getAdapterPosition()).getAdmissionDate())
                        .putExtra("birthDate", memberList.get(holder.getAdapterPosition()).getDateOfBirth())
                        .putExtra("name", memberList.get(holder.getAdapterPosition()).getName())
                        .putExtra("gender", memberList.get(holder.getAdapterPosition()).getGender())
                        .putExtra("grNo", String.valueOf(memberList.get(holder.getAdapterPosition()).getGrNo()))
                        .putExtra("rollNo", String.valueOf(memberList.get(holder.getAdapterPosition()).getRollNo()))
                        .putExtra("standard", memberList.get(holder.getAdapterPosition()).getStandard())
                        .putExtra("division", memberList.get(holder.getAdapterPosition()).getDivision())
                        .putExtra("email", memberList.get(holder.getAdapterPosition()).getEmail())
                        .putExtra("mobile1", memberList.get(holder.getAdapterPosition()).getMobile1())
                        .putExtra("mobile2", memberList.get(holder.getAdapterPosition()).getMobile2())
                        .putExtra("mobile3", memberList.get(holder.getAdapterPosition()).getMobile3())
                        .putExtra("address", memberList.get(holder.getAdapterPosition()).getAddress())
                        .putExtra("memberId", String.valueOf(memberList.get(holder.getAdapterPosition()).getMemberId())),
                        ADD_MEMBER_REQUEST_CODE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    class MemberHolder extends RecyclerView.ViewHolder {

        GujaratiBoldTextView name;
        GujaratiTextView rollNo;
        CircleImageView profile;
        LinearLayout memberLayout;


        /**
         * Looks up the four views once, so binding only sets their content.
         */
        MemberHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_name);
            rollNo = itemView.findViewById(R.id.text_roll_no);
            profile = itemView.findViewById(R.id.image_member);
            memberLayout = itemView.findViewById(R.id.layout_view_member);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Same decoding as in LeaveAdapter: Base64.DEFAULT text to bytes, then bytes to a full-size
     * Bitmap.
     */
    private static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

}
