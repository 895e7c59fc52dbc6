// Stand-in for com.smarteist.autoimageslider.IndicatorAnimations of the AutoImageSlider library,
// not the real one. Only the constant the app uses.
package com.smarteist.autoimageslider;

/**
 * How the page indicator moves between pages.
 */
public enum IndicatorAnimations {
    SLIDE
}
