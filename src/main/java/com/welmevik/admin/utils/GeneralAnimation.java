/*
 * Static helpers that each load one animation resource from R.anim and start it on the given view
 * at once. There is no shared state and no required order between calls.
 */
package com.welmevik.admin.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welmevik.admin.R;

public class GeneralAnimation {

    public static void growFromMiddle(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
        // Each call builds a new Animation object. startAnimation replaces any animation already
        // running on the view. View animations change only how the view is drawn, so its layout
        // position and touch area stay where they were.
        view.startAnimation(animation);
    }

    public static void shrinkToMiddle(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shrink_to_middle);
        view.startAnimation(animation);
    }

    public static void upFromBottom(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
        view.startAnimation(animation);
    }

    public static void bottomFromUp(View view, Context context){
        // Uses the resource named botom_up exactly as spelled, and that name must match the file
        // under res/anim.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.botom_up);
        view.startAnimation(animation);
    }

    public static void fadeIn(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        view.startAnimation(animation);
    }

    public static void enter(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter);
        view.startAnimation(animation);
    }

    public static void shake(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        view.startAnimation(animation);
    }
    public static void slideIn(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);
        view.startAnimation(animation);
    }
    public static void leftToRight(View view, Context context){
        // The context is used only to resolve the resource, so either an activity or the
        // application context works.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right);
        view.startAnimation(animation);
    }
    public static void rightToLeft(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter);
        view.startAnimation(animation);
    }
    public static void moveUp(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_up);
        view.startAnimation(animation);
    }
    public static void moveDown(View view, Context context){
        // moveUp and moveDown load separate resources, so changing one file does not affect the
        // other.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_down);
        view.startAnimation(animation);
    }

    public static void fallDown(View view, Context context){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fall_down);
        view.startAnimation(animation);
    }

}
