// Stand-in for com.smarteist.autoimageslider.SliderAnimations of the AutoImageSlider library,
// not the real one. Only the constant the app uses.
package com.smarteist.autoimageslider;

/**
 * The transition between two pages.
 */
public enum SliderAnimations {
    CUBEINROTATIONTRANSFORMATION
}
