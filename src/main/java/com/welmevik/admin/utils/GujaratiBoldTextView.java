/*
 * Every constructor calls init after super, so the semi-bold asset font from FontCache is set
 * whether the view is inflated from XML or built in code.
 */
package com.welmevik.admin.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Bold TextView in the app's font, Constants.semiBoldFont from the assets.
 */
public class GujaratiBoldTextView extends TextView {

    public GujaratiBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public GujaratiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GujaratiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With Typeface.BOLD, TextView synthesizes bold when the font has no bold face.
        setTypeface(FontCache.getTypeface(Constants.semiBoldFont, context), Typeface.BOLD);
    }
}
