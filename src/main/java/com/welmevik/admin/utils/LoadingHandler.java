package com.welmevik.admin.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.welmevik.admin.R;

/**
 * A non-cancelable loading dialog on R.layout.progressbar_layout. Callers show and dismiss the
 * same instance more than once, so both calls only act when the state changes.
 */
public class LoadingHandler {

    private Dialog dialog;

    public LoadingHandler(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside do not close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progressbar_layout);
        if (dialog.getWindow() != null) {
            // The transparent window background keeps the default dialog frame from showing around
            // the layout.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
