/*
 * Lists the messages of one member's conversation, showing each message's date and text with the
 * card tinted by reply type, and opens a reply screen when a card is tapped. The member id,
 * standard and division are fixed for the whole adapter at construction and forwarded unchanged on
 * every tap, while the message text and notice id come from the tapped entry. The reply screen is
 * started for a result, so the hosting activity receives its outcome under request code 1001.
 */
package com.welmevik.admin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.ReplyToMessageActivity;
import com.welmevik.admin.models.ReplyMessageListResponse;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReplyMessageListAdapter extends RecyclerView.Adapter<ReplyMessageListAdapter.ReplyMessageListHolder> {

    /**
     * Has to be an Activity rather than a plain Context, because the tap handler calls
     * startActivityForResult on it.
     */
    private Activity activity;

    /**
     * Member id, standard and division identify the conversation; they are copied into every reply
     * intent and never change.
     */
    private String memberId;

    private String standard;

    private String division;

    private List<ReplyMessageListResponse.ReplyMessageList> replyMessageLists;

    public ReplyMessageListAdapter(Activity activity,
                                   List<ReplyMessageListResponse.ReplyMessageList> replyMessageLists,
                                   String memberId, String standard, String division) {

        this.activity = activity;
        this.replyMessageLists = replyMessageLists;
        this.memberId = memberId;
        this.standard = standard;
        this.division = division;
    }

    @Override
    public ReplyMessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ReplyMessageListHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.reply_message_container,parent,false));
    }

    @Override
    public void onBindViewHolder(final ReplyMessageListHolder holder, int position) {

        // The server date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, for example 2020-03-07
        // becomes 07-03-2020. A null or unparsable date is logged and the date view is cleared, so
        // a recycled row never keeps another message's date.
        try {
            // Both formats are created on each bind; Locale.US keeps the digits and separators the
            // same whatever the device language is.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MM-yyyy",Locale.US);

            Date date = inputDateFormat.parse(replyMessageLists.get(holder.getAdapterPosition()).getDate());
            String convertedDate = dateFormat.format(date);
            holder.dateText.setText(convertedDate);

        } catch (Exception e) {
            e.printStackTrace();
            holder.dateText.setText("");
        }

        holder.layoutReplyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time, so the message and notice id belong to
                // the entry the row shows at that moment. The notice id is sent as a string extra,
                // next to the adapter's own three values.
                activity.startActivityForResult(new Intent(activity, ReplyToMessageActivity.class).
                        putExtra("message",replyMessageLists.get(holder.getAdapterPosition()).
                                getNoticeMessage()).
                        putExtra("memberId",memberId).
                        putExtra("standard",standard).
                        putExtra("division",division).
                        putExtra("notice_id",String.valueOf(replyMessageLists.get(holder.getAdapterPosition()).
                                getNoticeId())),1001);
            }
        });
        // Reply type 1 gets a tinted background and every other value gets white. Both branches
        // set a colour, so a recycled card never keeps the previous entry's tint.
        if(replyMessageLists.get(holder.getAdapterPosition()).getReplyType()==1){

            holder.layoutReplyMessage.setBackgroundColor(Color.parseColor("#E2BFEC8B"));

        }else{

            holder.layoutReplyMessage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.messageText.setText(replyMessageLists.get(holder.getAdapterPosition()).getNoticeMessage());
    }

    @Override
    public int getItemCount() {
        return replyMessageLists.size();
    }

    /**
     * Finds the date, message and card views of reply_message_container once, when the row is
     * inflated.
     */
    class ReplyMessageListHolder extends RecyclerView.ViewHolder {

        GujaratiBoldTextView dateText;

        GujaratiTextView messageText;

        CardView layoutReplyMessage;

        ReplyMessageListHolder(View itemView) {
            super(itemView);

            dateText=itemView.findViewById(R.id.text_message_date);
            messageText =itemView.findViewById(R.id.text_reply_message);
            layoutReplyMessage =itemView.findViewById(R.id.layout_reply_message_list);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }


}
