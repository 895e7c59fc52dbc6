/*
 * Inflates reply_message_container, whose root is a CardView, and exposes a bold date text view
 * and a message text view. Both inflate paths reach bind. bind takes the root itself as the card
 * field and looks up only the two text views. A missing text view raises a NullPointerException
 * naming its ID.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

public final class ReplyMessageContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutReplyMessageList;

  @NonNull
  public final GujaratiBoldTextView textMessageDate;

  @NonNull
  public final GujaratiTextView textReplyMessage;

  /**
   * rootView and layoutReplyMessageList receive the same object from bind, so both fields refer to
   * one CardView.
   */
  private ReplyMessageContainerBinding(@NonNull CardView rootView,
      @NonNull CardView layoutReplyMessageList, @NonNull GujaratiBoldTextView textMessageDate,
      @NonNull GujaratiTextView textReplyMessage) {
    this.rootView = rootView;
    this.layoutReplyMessageList = layoutReplyMessageList;
    this.textMessageDate = textMessageDate;
    this.textReplyMessage = textReplyMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to addView, with parent used only for layout params.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.reply_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyMessageContainerBinding bind(@NonNull View rootView) {
    // Only assigned at the two text view lookups. The root needs no lookup, so a break always
    // leaves id set to one of those two.
    int id;
    missingId: {
      // The root is the card, so it is cast directly instead of looked up. A root that is not a
      // CardView throws ClassCastException here, before any ID check.
      CardView layoutReplyMessageList = (CardView) rootView;

      id = R.id.text_message_date;
      GujaratiBoldTextView textMessageDate = rootView.findViewById(id);
      if (textMessageDate == null) {
        break missingId;
      }

      id = R.id.text_reply_message;
      GujaratiTextView textReplyMessage = rootView.findViewById(id);
      if (textReplyMessage == null) {
        break missingId;
      }

      return new ReplyMessageContainerBinding((CardView) rootView, layoutReplyMessageList,
          textMessageDate, textReplyMessage);
    }
    // Reports the text view ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
