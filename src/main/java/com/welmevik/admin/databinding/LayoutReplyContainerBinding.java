/*
 * Binds the reply row layout to typed fields: a circular image, a count text, a bold name text and
 * a date text, all under a LinearLayout root. inflate creates the tree and defers to bind, which
 * resolves each child by id and returns a binding only when all four are present. The root is
 * reachable both from getRoot and from layoutReply, which bind sets to the same view.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutReplyContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageReply;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final GujaratiTextView textCountReply;

  @NonNull
  public final GujaratiBoldTextView textNameReply;

  @NonNull
  public final TextView tvDate;

  private LayoutReplyContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageReply, @NonNull LinearLayout layoutReply,
      @NonNull GujaratiTextView textCountReply, @NonNull GujaratiBoldTextView textNameReply,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imageReply = imageReply;
    this.layoutReply = layoutReply;
    this.textCountReply = textCountReply;
    this.textNameReply = textNameReply;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.layout_reply_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_reply;
      CircleImageView imageReply = rootView.findViewById(id);
      if (imageReply == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so no id is set and no break can occur for it.
      LinearLayout layoutReply = (LinearLayout) rootView;

      id = R.id.text_count_reply;
      GujaratiTextView textCountReply = rootView.findViewById(id);
      if (textCountReply == null) {
        break missingId;
      }

      id = R.id.text_name_reply;
      GujaratiBoldTextView textNameReply = rootView.findViewById(id);
      if (textNameReply == null) {
        break missingId;
      }

      // This is the last required child. If tv_date alone is missing, the three earlier lookups
      // succeed and the message names tv_date.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutReplyContainerBinding((LinearLayout) rootView, imageReply, layoutReply,
          textCountReply, textNameReply, tvDate);
    }
    // Builds the message from the resource name of id, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
