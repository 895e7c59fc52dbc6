/*
 * Binds the class_container layout: a CardView root holding two ImageViews and two
 * GujaratiTextViews, each found by id in bind. inflate builds the tree from
 * R.layout.class_container and calls bind. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class ClassContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteClass;

  @NonNull
  public final ImageView editClass;

  /**
   * Declared as GujaratiTextView, so the layout must use that class under text_class, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GujaratiTextView textClass;

  @NonNull
  public final GujaratiTextView textTemplateDetails;

  /**
   * Called only by bind after all four lookups have succeeded.
   */
  private ClassContainerBinding(@NonNull CardView rootView, @NonNull ImageView deleteClass,
      @NonNull ImageView editClass, @NonNull GujaratiTextView textClass,
      @NonNull GujaratiTextView textTemplateDetails) {
    this.rootView = rootView;
    this.deleteClass = deleteClass;
    this.editClass = editClass;
    this.textClass = textClass;
    this.textTemplateDetails = textTemplateDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for LayoutParams, and the view is attached afterwards if
   * attachToParent is true. parent must then be non-null.
   */
  @NonNull
  public static ClassContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // On a failed lookup, id still holds the id just searched. For example, if edit_class is
    // missing, delete_class is found, id becomes R.id.edit_class, and that id is the one reported.
    missingId: {
      id = R.id.delete_class;
      ImageView deleteClass = rootView.findViewById(id);
      if (deleteClass == null) {
        break missingId;
      }

      id = R.id.edit_class;
      ImageView editClass = rootView.findViewById(id);
      if (editClass == null) {
        break missingId;
      }

      id = R.id.text_class;
      GujaratiTextView textClass = rootView.findViewById(id);
      if (textClass == null) {
        break missingId;
      }

      id = R.id.text_template_details;
      GujaratiTextView textTemplateDetails = rootView.findViewById(id);
      if (textTemplateDetails == null) {
        break missingId;
      }

      // The root must be a CardView, or a ClassCastException is thrown here.
      return new ClassContainerBinding((CardView) rootView, deleteClass, editClass, textClass,
          textTemplateDetails);
    }
    // Converts the id to its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
