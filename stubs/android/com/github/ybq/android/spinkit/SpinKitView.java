// Stand-in for com.github.ybq.android.spinkit.SpinKitView of the Android-SpinKit library,
// not the real one: a plain indeterminate ProgressBar (a turning circle) in place of its
// animated shapes. No member of its own is called by the app.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate spinner.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
