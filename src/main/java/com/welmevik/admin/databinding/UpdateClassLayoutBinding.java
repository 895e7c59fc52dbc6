/*
 * Gives typed access to the update_class_layout views under a LinearLayout root: a TextView under
 * R.id.button_update_class and three EditTexts. inflate builds the layout and passes its root to
 * bind. bind checks the four ids in order and throws naming the first one not found; otherwise it
 * hands the views to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class UpdateClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass at this id also passes bind.
   */
  @NonNull
  public final TextView buttonUpdateClass;

  /**
   * Only the EditText references are held; reading or validating their text is left to the caller.
   */
  @NonNull
  public final EditText inputClassEdit;

  @NonNull
  public final EditText inputClassTemplateUpdate;

  @NonNull
  public final EditText inputTemplateDetailsEdit;

  private UpdateClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonUpdateClass, @NonNull EditText inputClassEdit,
      @NonNull EditText inputClassTemplateUpdate, @NonNull EditText inputTemplateDetailsEdit) {
    this.rootView = rootView;
    this.buttonUpdateClass = buttonUpdateClass;
    this.inputClassEdit = inputClassEdit;
    this.inputClassTemplateUpdate = inputClassTemplateUpdate;
    this.inputTemplateDetailsEdit = inputTemplateDetailsEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.update_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if input_class_template_update is absent, the first two lookups pass and the
   * exception names that id; input_template_details_edit is never searched.
   */
  @NonNull
  public static UpdateClassLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_update_class;
      TextView buttonUpdateClass = rootView.findViewById(id);
      if (buttonUpdateClass == null) {
        break missingId;
      }

      id = R.id.input_class_edit;
      EditText inputClassEdit = rootView.findViewById(id);
      if (inputClassEdit == null) {
        break missingId;
      }

      id = R.id.input_class_template_update;
      EditText inputClassTemplateUpdate = rootView.findViewById(id);
      if (inputClassTemplateUpdate == null) {
        break missingId;
      }

      id = R.id.input_template_details_edit;
      EditText inputTemplateDetailsEdit = rootView.findViewById(id);
      if (inputTemplateDetailsEdit == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UpdateClassLayoutBinding((LinearLayout) rootView, buttonUpdateClass, inputClassEdit,
          inputClassTemplateUpdate, inputTemplateDetailsEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
