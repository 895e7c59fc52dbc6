/*
 * Shows one row per reply entry, with the sender's photo, name and reply count, and opens that
 * sender's message list when the row is tapped. The activity and the list are kept as given, and
 * getItemCount reads the list's current size, so list changes show only after the caller notifies
 * the adapter. Each bind reads the entry at the holder's adapter position and turns its Base64
 * photo into a bitmap through decodeBase64.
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

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.ReplyMessageListActivity;
import com.welmevik.admin.models.ReplyResponse;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder> {

    private List<ReplyResponse.Reply> replyList;
    private Activity activity;

    public ReplyAdapter(Activity activity, List<ReplyResponse.Reply> replyList) {
        this.activity = activity;
        this.replyList=replyList;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ReplyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reply_container,parent,false));
    }

    @Override
    public void onBindViewHolder(final ReplyHolder holder, int position) {

        // The photo is decoded only when present and non-empty; otherwise the row shows the
        // layout's default, whatever image it showed before.
        if(replyList.get(holder.getAdapterPosition()).getPhoto()!=null &&
           !replyList.get(holder.getAdapterPosition()).getPhoto().isEmpty()){

            holder.profileImage.setImageBitmap(decodeBase64(replyList.get(holder.getAdapterPosition()).getPhoto()));
        } else {
            // A missing or empty photo sets the placeholder drawable explicitly, so a recycled row
            // never keeps the previous member's picture.
            holder.profileImage.setImageResource(R.drawable.ic_placeholder);
        }
        holder.nameText.setText(replyList.get(holder.getAdapterPosition()).getName());
        // The count follows a fixed prefix, so a reply count of 3 displays as "Count - 3".
        holder.countText.setText("Count - ".concat(String.valueOf(replyList.get(holder.getAdapterPosition())
                .getReplyCount())));
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the row is tapped, not when it was bound. Member id,
                // standard and division are all sent as string extras under member_id, standard
                // and division, for ReplyMessageListActivity to read.
                activity.startActivity(new Intent(activity, ReplyMessageListActivity.class)
                .putExtra("member_id",String.valueOf(replyList.get(holder.getAdapterPosition()).getMemberId()))
                .putExtra("standard",String.valueOf(replyList.get(holder.getAdapterPosition()).getStandard()))
                .putExtra("division",String.valueOf(replyList.get(holder.getAdapterPosition()).getDivision())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    /**
     * Looks up the photo, name, count and clickable layout views of layout_reply_container once
     * per inflated row, so each bind only sets their contents.
     */
    class ReplyHolder extends RecyclerView.ViewHolder{

        CircleImageView profileImage;

        GujaratiBoldTextView nameText;

        GujaratiTextView countText;

        LinearLayout replyLayout;

        ReplyHolder(View itemView) {
            super(itemView);

            profileImage=itemView.findViewById(R.id.image_reply);
            nameText=itemView.findViewById(R.id.text_name_reply);
            countText=itemView.findViewById(R.id.text_count_reply);
            replyLayout=itemView.findViewById(R.id.layout_reply);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * BitmapFactory returns null when the bytes are not a decodable
     * image, and that null is passed straight to the image view.
     */
    private static Bitmap decodeBase64(String input) {
        // Base64.DEFAULT reads the standard alphabet and accepts line breaks in the input; the
        // whole decoded array is handed to BitmapFactory.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

}
