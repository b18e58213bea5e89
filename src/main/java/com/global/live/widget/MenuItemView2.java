/*
 * The constructor inflates layout_menu_item into this view and fills it from the MenuItemView
 * styleable attributes. Each accessor looks its view up by id on every call, so the layout must
 * hold tv_left, tv_right, tv_left_status and iv_right, plus fl_left and iv_left when leftImage is
 * set. Only the two- and three-argument constructors exist, so the view is always built with
 * attributes, as from XML.
 */
package com.global.live.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.live.resource.proto.StringProtoUtil;
import com.global.resource.R;

/**
 * A settings row (the MenuItemView row, layout_menu_item): a left title with an optional status
 * label, and a right value text with an optional arrow image.
 */
public class MenuItemView2 extends FrameLayout {

    public MenuItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, com.global.base.R.layout.layout_menu_item, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        String leftText = array.getString(R.styleable.MenuItemView_leftText);
        // A proto key is read only when the plain text attribute is missing or empty; its string
        // is then looked up through StringProtoUtil.
        if (TextUtils.isEmpty(leftText) && array.getString(R.styleable.MenuItemView_leftTextProtoKey) != null) {
            leftText = StringProtoUtil.INSTANCE.getString(array.getString(R.styleable.MenuItemView_leftTextProtoKey));
        }
        leftTextView().setText(leftText);
        // A missing attribute gives null, which hides the status label.
        setLeftStatusText(array.getString(R.styleable.MenuItemView_leftTextStatus));
        String rightText = array.getString(R.styleable.MenuItemView_rightText);
        if (TextUtils.isEmpty(rightText) && array.getString(R.styleable.MenuItemView_rightTextProtoKey) != null) {
            rightText = StringProtoUtil.INSTANCE.getString(array.getString(R.styleable.MenuItemView_rightTextProtoKey));
        }
        setRightText(rightText);
        // The hint shows while the right text is empty, and setRightText makes null empty.
        rightTextView().setHint(array.getString(R.styleable.MenuItemView_rightTextHint));
        // -1 marks the attribute as absent; unless an image is given, the left container keeps the
        // visibility the layout sets.
        int leftImage = array.getResourceId(R.styleable.MenuItemView_leftImage, -1);
        if (leftImage != -1) {
            findViewById(com.global.base.R.id.fl_left).setVisibility(VISIBLE);
            ((ImageView) findViewById(com.global.base.R.id.iv_left)).setImageResource(leftImage);
        }
        int rightImage = array.getResourceId(R.styleable.MenuItemView_rightImage, -1);
        if (rightImage != -1) {
            setRightImage(rightImage);
        }
        int leftColor = array.getColor(R.styleable.MenuItemView_leftTextColor, -1);
        // This uses hasValue rather than the -1 default, because -1 is also a real colour (opaque
        // white), so the default could not tell an absent value from white.
        if (array.hasValue(R.styleable.MenuItemView_leftTextColor)) {
            leftTextView().setTextColor(leftColor);
        }
        ColorStateList rightColor = array.getColorStateList(R.styleable.MenuItemView_rightTextColor);
        // getColorStateList gives null when the attribute is absent, which leaves the layout's
        // colour in place.
        if (rightColor != null) {
            setRightTextColor(rightColor);
        }
        array.recycle();
    }

    private TextView leftTextView() {
        return findViewById(com.global.base.R.id.tv_left);
    }

    private TextView rightTextView() {
        return findViewById(com.global.base.R.id.tv_right);
    }

    public String getRightText() {
        CharSequence text = rightTextView().getText();
        return text == null ? null : text.toString();
    }

    /** Null shows the hint. */
    public void setRightText(String text) {
        // Null is stored as empty text, so getRightText then returns an empty string rather than
        // null.
        rightTextView().setText(text == null ? "" : text);
    }

    public void setRightTextColor(int color) {
        rightTextView().setTextColor(color);
    }

    public void setRightTextColor(ColorStateList color) {
        rightTextView().setTextColor(color);
    }

    /** Null or empty hides the status label. */
    public void setLeftStatusText(String text) {
        TextView status = findViewById(com.global.base.R.id.tv_left_status);
        status.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        status.setText(text);
    }

    public ImageView getRightImage() {
        return findViewById(com.global.base.R.id.iv_right);
    }

    public void setRightImage(int res) {
        ImageView image = getRightImage();
        // The image is made visible whenever one is set, and nothing in this class hides it again.
        image.setVisibility(VISIBLE);
        image.setImageResource(res);
    }
}
