// Stand-in for com.smarteist.autoimageslider.SliderViewAdapter of the AutoImageSlider library,
// not the real one. Only the members the app's adapter overrides and SliderView calls.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a {@link SliderView}: how many there are, and a bound view for each.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /**
     * Holds the view of one page.
     */
    public static abstract class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
