/*
 * Builds a tab row from a CommonNavigatorAdapter and keeps the title views and the indicator in
 * step with a pager. init runs on every adapter change. It discards the old views and builds a
 * content frame that stacks an indicator container and a title container, wrapped in a
 * HorizontalScrollView unless adjust mode is on. After each layout, onLayout records where every
 * title lies as PositionData, hands that list to the indicator and reapplies the current
 * selection. The pager callbacks then move the indicator, recolour the titles and scroll the
 * selected tab toward the middle.
 */
package com.global.live.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.global.live.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from an adapter, with its indicator under them. In adjust mode the titles
 * share the width; otherwise the row scrolls and keeps the selected tab in view.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    /**
     * Tab bounds, one per title view in child order. The list is refilled in each onLayout and
     * handed by reference to the indicator, which reads it on every scroll.
     */
    private final List<PositionData> positions = new ArrayList<>();
    private boolean adjustMode;
    private boolean isNeedMargin = true;
    private boolean indicatorBottom = true;
    private int bottomMargin;
    private int leftPadding;
    private int rightPadding;
    /**
     * Index of the selected page. It survives rebuilds and is clamped in init to the new tab
     * count.
     */
    private int current;

    /**
     * Registered on the adapter while that adapter is set, so a call to the adapter's
     * notifyDataSetChanged rebuilds every view through init.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Whether the indicator is drawn beneath the titles (true, the default) or over them. */
    public boolean isIndicatorBottom() {
        return indicatorBottom;
    }

    /**
     * Read only in init, so the change takes effect on the next rebuild through setAdapter or
     * notifyDataSetChanged.
     */
    public void setIndicatorBottom(boolean indicatorBottom) {
        this.indicatorBottom = indicatorBottom;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * Read only in init and in layout params built there; an existing tab row keeps its old mode
     * until the next rebuild.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Whether the indicator keeps its bottom margin (setmIsNeedBottomMargin). */
    public void setIsNeedMargin(boolean isNeedMargin) {
        // Read only when the margin is applied, in init and setmIsNeedBottomMargin, so on its own
        // it leaves an already built container unchanged.
        this.isNeedMargin = isNeedMargin;
    }

    /** Space under the indicator, in px. */
    public void setmIsNeedBottomMargin(int bottomMargin) {
        // Keeps the value for later rebuilds. If the views already exist, it also sets the
        // indicator container's margin in place, using zero while isNeedMargin is false.
        this.bottomMargin = bottomMargin;
        if (indicatorContainer != null) {
            LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
            lp.bottomMargin = isNeedMargin ? bottomMargin : 0;
            indicatorContainer.setLayoutParams(lp);
        }
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    /**
     * Applied as start padding of the title row in init, so it takes effect on the next rebuild.
     */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again neither rebuilds the tabs nor registers the observer
        // twice.
        if (this.adapter == adapter) {
            return;
        }
        // The old adapter's observer is removed first, so that adapter's later changes no longer
        // rebuild this navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Rebuilds even for a null adapter, which leaves the navigator empty.
        init();
    }

    private void init() {
        // Everything from the previous build is dropped: child views, measured positions and the
        // indicator reference.
        removeAllViews();
        positions.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPaddingRelative(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorParams.bottomMargin = isNeedMargin ? bottomMargin : 0;
        // In adjust mode the title row spans the full width so its weighted children can share it;
        // otherwise it takes its natural width.
        LayoutParams titleParams = new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // In a FrameLayout the container added later draws over the earlier one, and this order is
        // the only difference between the two branches.
        if (indicatorBottom) {
            content.addView(indicatorContainer, indicatorParams);
            content.addView(titleContainer, titleParams);
        } else {
            content.addView(titleContainer, titleParams);
            content.addView(indicatorContainer, indicatorParams);
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Outside adjust mode the row scrolls. setFillViewport stretches the content to at
            // least the viewport's width when the titles are narrower than it.
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter.getCount();
        // Only titles that are Views are added. Positions and selection use the child index, not
        // the adapter index.
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                // Adjust mode gives each title zero width and weight 1, so the titles split the
                // row equally; for example, 4 tabs in a 400px row with no padding get 100px each.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps current within the new count: a current of 5 with 3 tabs becomes 2, and an empty
        // adapter gives 0.
        current = Math.min(current, Math.max(count - 1, 0));
        // Positions and the selection are filled in by the onLayout that this request triggers.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions need the children's final bounds, so they are read only after super has laid
        // the children out.
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // Child bounds are in titleContainer coordinates, which match the indicator's because
            // both containers sit at the top left of the same content frame.
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.contentLeft = m.getContentLeft();
                data.contentTop = m.getContentTop();
                data.contentRight = m.getContentRight();
                data.contentBottom = m.getContentBottom();
            } else {
                // A title that cannot report its content falls back to its full bounds, so a
                // content-wrapping indicator spans the whole tab.
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            // The indicator receives the list before the selection so that it can place itself on
            // the current tab.
            indicator.onPositionDataProvide(positions);
            indicator.onPageSelected(current);
        }
        // Every layout reapplies the selection, which recolours the titles and scrolls the row to
        // the current tab.
        select(current);
    }

    /** The title view built for that index, or null when there is none. */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void select(int index) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == index) {
                    ((IPagerTitleView) v).onSelected(i, count);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, count);
                }
            }
        }
        // Centres the tab in the viewport: a tab centred at 700 in a 400px-wide scroll view
        // scrolls to 500. HorizontalScrollView clamps targets that lie past either end.
        if (scrollView != null && index >= 0 && index < positions.size()) {
            PositionData p = positions.get(index);
            scrollView.smoothScrollTo(p.horizontalCenter() - scrollView.getWidth() / 2, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Title enter and leave are sent only while the pager moves toward the next page; an
        // offset of 0 means the page sits exactly at position.
        if (titleContainer == null || positionOffset <= 0f) {
            return;
        }
        int count = titleContainer.getChildCount();
        // The last tab has no next one, so scrolling from it notifies no pair.
        if (position >= 0 && position + 1 < count) {
            View from = titleContainer.getChildAt(position);
            View to = titleContainer.getChildAt(position + 1);
            if (from instanceof IPagerTitleView) {
                ((IPagerTitleView) from).onLeave(position, count, positionOffset, true);
            }
            if (to instanceof IPagerTitleView) {
                ((IPagerTitleView) to).onEnter(position + 1, count, positionOffset, true);
            }
        }
    }

    public void onPageSelected(int position) {
        // Stored so that a later rebuild or layout restores this selection.
        current = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        select(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Rebuilds the tabs from the adapter. */
    public void notifyDataSetChanged() {
        init();
    }
}
