/*
 * Draws one tab of a game tab strip from a layout holding a title, an icon, a rounded background
 * image, a dimming mask, a selection border, a red dot and countdown text. Selection swaps two
 * overlays: onSelected hides the mask and shows the border, and onDeselected does the reverse.
 * Both use INVISIBLE, so the tab keeps its size. The adapter fills a fresh view through setText,
 * setTabImage, setToolsData and showRedDot, then calls one of the selection methods. The bounds an
 * indicator reads are the view's own left, top, right and bottom.
 */
package com.global.live.ui.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.global.base.json.live.LiveToolFunctionJson;
import com.global.live.utils.UIUtils;
import com.global.live.room.R;
import com.global.live.ui.live.game.GameCountDownTextView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class GameRushIndicatorTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private FakeBoldTextView title;
    private View vBgMask;
    private View vSelectedBorder;
    private View tvRedDot;
    private ImageView ivTabIcon,ivTabBg;
    private GameCountDownTextView tvCountDown;

    public GameRushIndicatorTitleView(Context context) {
        super(context, null);
        init(context);
    }

    /**
     * Every child lookup happens once here, and the other methods work on these cached views.
     * Inflating with this as the root attaches the layout directly inside the frame.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_indicator_game_rush_title, this);
        title = findViewById(R.id.tv_title);
        ivTabIcon = findViewById(R.id.iv_game_tab_icon);
        ivTabBg = findViewById(R.id.iv_game_tab_bg);
        vBgMask = findViewById(R.id.v_game_tab_mask);
        vSelectedBorder = findViewById(R.id.v_game_tab_selected_border);
        tvRedDot = findViewById(R.id.tv_game_tab_red_dot);
        tvCountDown = findViewById(R.id.tv_countdown);
        title.setFakeBoldText(3);

    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (vBgMask != null) {
            vBgMask.setVisibility(View.INVISIBLE);
        }
        if (vSelectedBorder != null) {
            vSelectedBorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (vBgMask != null) {
            vBgMask.setVisibility(View.VISIBLE);
        }
        if (vSelectedBorder != null) {
            vSelectedBorder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swipe progress is ignored; the tab changes its look only in onSelected and onDeselected.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }

    public void setText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * A null data leaves the countdown as it was.
     */
    public void setToolsData(LiveToolFunctionJson data){
        if(data != null){
            tvCountDown.setData(data);
        }
    }

    /**
     * Each image loads only when its view exists and its address is non-empty, so an empty string
     * keeps whatever the view showed before. The background is clipped to 8 dp rounded corners.
     */
    public void setTabImage(String tabIcon, String tabBg){
        if(ivTabIcon!=null && !TextUtils.isEmpty(tabIcon)){
            Glide.with(ivTabIcon)
                    .load(tabIcon)
                    .into(ivTabIcon);
        }
        if(ivTabBg!=null && !TextUtils.isEmpty(tabBg)){
            ((RequestBuilder) Glide.with(ivTabBg)
                    .load(tabBg)
                    .transform(new RoundedCorners(UIUtils.dpToPx(8))))
                    .into(ivTabBg);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden dot frees its space in the layout.
     */
    public void showRedDot(boolean show){
        if (show) {
            tvRedDot.setVisibility(View.VISIBLE);
        }else{
            tvRedDot.setVisibility(View.GONE);
        }
    }


}
