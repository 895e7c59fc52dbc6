/*
 * Inflates the help_gujarati_dialog layout and binds three of its views: a GujaratiTextView, a
 * linear layout and an inner RelativeLayout. Callers get an instance from either inflate overload
 * or by calling bind on an inflated tree; bind finds the views by id in a fixed order and throws,
 * naming the first id it cannot find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.welmevik.admin.utils.GujaratiTextView;

public final class HelpGujaratiDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GujaratiTextView textGujaratiHelp;

  @NonNull
  public final LinearLayout toolbarGujarati;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Private, so only bind builds instances, after every lookup has returned a view.
   */
  private HelpGujaratiDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GujaratiTextView textGujaratiHelp, @NonNull LinearLayout toolbarGujarati,
      @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.textGujaratiHelp = textGujaratiHelp;
    this.toolbarGujarati = toolbarGujarati;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpGujaratiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpGujaratiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned; addView attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.help_gujarati_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and every id must be present in its tree.
   */
  @NonNull
  public static HelpGujaratiDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_GujaratiHelp;
      // findViewById is generic, so if the view with this id is not a GujaratiTextView, the
      // assignment throws ClassCastException rather than going to the missing-view path.
      GujaratiTextView textGujaratiHelp = rootView.findViewById(id);
      if (textGujaratiHelp == null) {
        break missingId;
      }

      id = R.id.toolbar_gujarati;
      LinearLayout toolbarGujarati = rootView.findViewById(id);
      if (toolbarGujarati == null) {
        break missingId;
      }

      id = R.id.view_Layout;
      // If the root itself carries view_Layout, findViewById returns the root, and viewLayout and
      // getRoot are then the same object.
      RelativeLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      return new HelpGujaratiDialogBinding((RelativeLayout) rootView, textGujaratiHelp,
          toolbarGujarati, viewLayout);
    }
    // Converts the failing id into its resource name so that the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
