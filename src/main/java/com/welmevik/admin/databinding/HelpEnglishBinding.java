/*
 * Inflates the help_english layout and binds three views inside it: a text view, a linear layout
 * and an inner RelativeLayout. The inflate overloads feed the inflated root to bind, which looks
 * up the three ids in order and throws on the first one it cannot find.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class HelpEnglishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textHindiHelp;

  @NonNull
  public final LinearLayout toolbarGujarati;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Private, so every instance comes from bind, with all three views found.
   */
  private HelpEnglishBinding(@NonNull RelativeLayout rootView, @NonNull TextView textHindiHelp,
      @NonNull LinearLayout toolbarGujarati, @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.textHindiHelp = textHindiHelp;
    this.toolbarGujarati = toolbarGujarati;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so the layout root is returned; it joins the parent afterwards only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.help_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree whose root is a RelativeLayout and that holds these three ids with these view types
   * will bind, whichever layout it came from.
   */
  @NonNull
  public static HelpEnglishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is text, then toolbar, then inner layout; when more than one is missing,
    // the earliest in that order is the one named in the exception.
    missingId: {
      id = R.id.text_HindiHelp;
      TextView textHindiHelp = rootView.findViewById(id);
      if (textHindiHelp == null) {
        break missingId;
      }

      id = R.id.toolbar_gujarati;
      LinearLayout toolbarGujarati = rootView.findViewById(id);
      if (toolbarGujarati == null) {
        break missingId;
      }

      id = R.id.view_Layout;
      // findViewById also checks the root itself, so if the root carries view_Layout, viewLayout
      // and the root are the same object.
      RelativeLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new HelpEnglishBinding((RelativeLayout) rootView, textHindiHelp, toolbarGujarati,
          viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
