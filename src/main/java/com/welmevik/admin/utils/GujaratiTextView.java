/*
 * Each of the three constructors calls init after super, so the view shows the semi-bold asset
 * font from FontCache in its plain style, whether inflated from XML or built in code.
 */
package com.welmevik.admin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's font, Constants.semiBoldFont from the assets.
 */
public class GujaratiTextView extends TextView {

    public GujaratiTextView(Context context) {
        super(context);
        init(context);
    }

    public GujaratiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GujaratiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(FontCache.getTypeface(Constants.semiBoldFont, context));
    }
}
