/*
 * Binds the activity_reply_to_message layout, which has a RelativeLayout root, to four typed
 * fields: an AdView, a LinearLayout, a TextView and an EditText. An inflate overload builds the
 * tree and passes it to bind. bind looks up each id in declaration order and builds the instance
 * only when every lookup succeeds; otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.google.android.gms.ads.AdView;

/**
 * Every field is final and is set once in the private constructor; bind is the only caller of that
 * constructor.
 */
public final class ActivityReplyToMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adData;

  @NonNull
  public final LinearLayout adslayout;

  /**
   * Declared as TextView, so a Button under this id would also satisfy the lookup, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView buttonSaveReply;

  /**
   * The EditText found under input_message_reply; a view of any other class under that id fails
   * the generic cast in bind.
   */
  @NonNull
  public final EditText inputMessageReply;

  private ActivityReplyToMessageBinding(@NonNull RelativeLayout rootView, @NonNull AdView adData,
      @NonNull LinearLayout adslayout, @NonNull TextView buttonSaveReply,
      @NonNull EditText inputMessageReply) {
    this.rootView = rootView;
    this.adData = adData;
    this.adslayout = adslayout;
    this.buttonSaveReply = buttonSaveReply;
    this.inputMessageReply = inputMessageReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyToMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyToMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. This way bind gets the
    // inflated root rather than the parent, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_reply_to_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyToMessageBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // The four checks run in order. If adslayout and input_message_reply were both absent, only
    // adslayout would be reported.
    missingId: {
      id = R.id.adData;
      AdView adData = rootView.findViewById(id);
      if (adData == null) {
        break missingId;
      }

      id = R.id.adslayout;
      LinearLayout adslayout = rootView.findViewById(id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.button_save_reply;
      TextView buttonSaveReply = rootView.findViewById(id);
      if (buttonSaveReply == null) {
        break missingId;
      }

      id = R.id.input_message_reply;
      EditText inputMessageReply = rootView.findViewById(id);
      if (inputMessageReply == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type throws
      // ClassCastException instead of the missing-view message.
      return new ActivityReplyToMessageBinding((RelativeLayout) rootView, adData, adslayout,
          buttonSaveReply, inputMessageReply);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
