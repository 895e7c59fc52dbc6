/*
 * Inflates sms_activity_main2 and holds typed references to its root FrameLayout and six
 * descendants. They are a DrawerLayout, an inner FrameLayout container, a navigation view from the
 * Material library, a Toolbar, a balance TextView and a plain View. Both inflate overloads defer
 * to bind. bind resolves the six IDs in order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;
import com.google.android.material.navigation.NavigationView;

public final class SmsActivityMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final NavigationView smsnavigationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBalance;

  /**
   * Private; bind passes in views it has already checked for null.
   */
  private SmsActivityMain2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull View shadowView,
      @NonNull NavigationView smsnavigationView, @NonNull Toolbar toolbar,
      @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.shadowView = shadowView;
    this.smsnavigationView = smsnavigationView;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is standalone and has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only affects layout params. The addView call
    // attaches when requested and needs parent non-null, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.sms_activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsActivityMain2Binding bind(@NonNull View rootView) {
    // After a break this names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Typed as plain View, so any view type carrying this ID satisfies the lookup.
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.smsnavigationView;
      // Assigned directly to NavigationView, so a view of another type with this ID throws
      // ClassCastException instead of the missing-view error.
      NavigationView smsnavigationView = rootView.findViewById(id);
      if (smsnavigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      // Every child was found; the root must also be a FrameLayout for this cast to succeed.
      return new SmsActivityMain2Binding((FrameLayout) rootView, container, drawerLayout,
          shadowView, smsnavigationView, toolbar, txtBalance);
    }
    // Builds the exception text from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
