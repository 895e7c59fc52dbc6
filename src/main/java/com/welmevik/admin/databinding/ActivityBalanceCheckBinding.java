/*
 * Binds the activity_balance_check layout: inflate builds it from resources and passes the root to
 * bind, which finds toolbar_layout and webview. It returns a holder with both plus the
 * RelativeLayout root, or throws a NullPointerException naming the first ID not found.
 */
package com.welmevik.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.admin.R;

public final class ActivityBalanceCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final WebView webview;

  private ActivityBalanceCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout toolbarLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attaching is done by addView, so the returned view is
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_balance_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityBalanceCheckBinding((RelativeLayout) rootView, toolbarLayout, webview);
    }
    // If webview alone is missing, id is R.id.webview at this point, so the message ends in
    // id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
