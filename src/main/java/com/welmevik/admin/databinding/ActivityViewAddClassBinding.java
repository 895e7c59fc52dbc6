/*
 * Gives typed access to six views of the activity_view_add_class layout through public final
 * fields set once. inflate builds the layout and passes its root to bind. bind looks up the six
 * ids in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

/**
 * Typed view holder for R.layout.activity_view_add_class, whose root is a LinearLayout rather than
 * the RelativeLayout used by most other screens.
 */
public final class ActivityViewAddClassBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout, which throws ClassCastException for any
   * other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddClass;

  @NonNull
  public final EditText inputClass;

  @NonNull
  public final EditText inputClassTemplate;

  @NonNull
  public final EditText inputTemplate;

  @NonNull
  public final RecyclerView recyclerClass;

  /**
   * The findViewById result is assigned to this GujaratiTextView type, so the view under
   * title_header must be that class for bind to succeed.
   */
  @NonNull
  public final GujaratiTextView titleHeader;

  private ActivityViewAddClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddClass, @NonNull EditText inputClass,
      @NonNull EditText inputClassTemplate, @NonNull EditText inputTemplate,
      @NonNull RecyclerView recyclerClass, @NonNull GujaratiTextView titleHeader) {
    this.rootView = rootView;
    this.buttonAddClass = buttonAddClass;
    this.inputClass = inputClass;
    this.inputClassTemplate = inputClassTemplate;
    this.inputTemplate = inputTemplate;
    this.recyclerClass = recyclerClass;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; with attachToParent true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAddClassBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // If button_add_class is absent, the break comes at once with id set to
      // R.id.button_add_class, and the other five lookups are skipped.
      id = R.id.button_add_class;
      TextView buttonAddClass = rootView.findViewById(id);
      if (buttonAddClass == null) {
        break missingId;
      }

      id = R.id.input_class;
      EditText inputClass = rootView.findViewById(id);
      if (inputClass == null) {
        break missingId;
      }

      id = R.id.input_class_template;
      EditText inputClassTemplate = rootView.findViewById(id);
      if (inputClassTemplate == null) {
        break missingId;
      }

      id = R.id.input_template;
      EditText inputTemplate = rootView.findViewById(id);
      if (inputTemplate == null) {
        break missingId;
      }

      id = R.id.recycler_class;
      RecyclerView recyclerClass = rootView.findViewById(id);
      if (recyclerClass == null) {
        break missingId;
      }

      id = R.id.title_header;
      GujaratiTextView titleHeader = rootView.findViewById(id);
      if (titleHeader == null) {
        break missingId;
      }

      // All six views were found, and the LinearLayout cast happens only now.
      return new ActivityViewAddClassBinding((LinearLayout) rootView, buttonAddClass, inputClass,
          inputClassTemplate, inputTemplate, recyclerClass, titleHeader);
    }
    // Converts the failed id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
