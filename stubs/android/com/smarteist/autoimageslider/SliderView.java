// Stand-in for com.smarteist.autoimageslider.SliderView of the AutoImageSlider library,
// not the real one. A small working pager: it shows one page of its adapter at a time and, once
// auto-cycle is started, moves to the next page every few seconds. Indicator and transition
// settings are only kept; pages change without an animation.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the adapter's pages one by one.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private static final long SCROLL_TIME_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> sliderAdapter;
    private int currentPosition;
    private int step = 1;
    private boolean autoCycling;

    private int autoCycleDirection;
    private IndicatorAnimations indicatorAnimation;
    private SliderAnimations sliderTransformAnimation;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            handler.postDelayed(this, SCROLL_TIME_MILLIS);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        currentPosition = 0;
        step = 1;
        showPage();
    }

    public void setIndicatorAnimation(IndicatorAnimations indicatorAnimation) {
        this.indicatorAnimation = indicatorAnimation;
    }

    public void setSliderTransformAnimation(SliderAnimations sliderTransformAnimation) {
        this.sliderTransformAnimation = sliderTransformAnimation;
    }

    public void setAutoCycleDirection(int autoCycleDirection) {
        this.autoCycleDirection = autoCycleDirection;
    }

    public void setIndicatorSelectedColor(int indicatorSelectedColor) {
        this.indicatorSelectedColor = indicatorSelectedColor;
    }

    public void setIndicatorUnselectedColor(int indicatorUnselectedColor) {
        this.indicatorUnselectedColor = indicatorUnselectedColor;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        autoCycling = true;
        handler.postDelayed(cycle, SCROLL_TIME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The cycle holds this view; it ends with the screen.
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            startAutoCycle();
        }
    }

    private void showNextPage() {
        if (sliderAdapter == null) {
            return;
        }
        int count = sliderAdapter.getCount();
        if (count < 2) {
            return;
        }
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            // Runs to the last page, then back to the first, and so on.
            if (currentPosition + step < 0 || currentPosition + step >= count) {
                step = -step;
            }
            currentPosition += step;
        } else {
            currentPosition = (currentPosition + 1) % count;
        }
        showPage();
    }

    private void showPage() {
        removeAllViews();
        if (sliderAdapter == null || currentPosition >= sliderAdapter.getCount()) {
            return;
        }
        View page = createPage(sliderAdapter, currentPosition);
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private <VH extends SliderViewAdapter.ViewHolder> View createPage(SliderViewAdapter<VH> adapter,
                                                                     int position) {
        VH viewHolder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }
}
