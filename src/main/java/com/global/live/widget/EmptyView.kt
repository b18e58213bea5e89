/*
 * A full-size overlay that shows one of four states in place of content: hidden (state 0), a
 * loading spinner (1), an empty message (2) or a network error with a refresh control (3). The
 * spinner comes from the base layout, while the empty and error panels are inflated from ViewStubs
 * only the first time a matching show method needs them. Each show method inflates its panel if
 * needed, makes this view visible, hides every panel through hideAllStates, then reveals its own
 * panel and records state. Clicks on the refresh text, the empty panel and the action button are
 * sent to the onRefreshClick, onEmptyClick and onBtnClick lambdas. The colour methods restyle only
 * the text views that have already been inflated.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.global.base.R
import com.global.base.ext.setTextColorRes
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.widget.fillet.FilletLinearLayout

/**
 *
 * <p>
 *     网络请求页面，无网络页面 页面。
 *     默认加载动画，自己添加/加载等动画
 * </p>
 *
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        /**
         * @param context The Context used to inflate this view.
         * @return Returns a new EmptyView
         */
        fun getView(context: Context): EmptyView {
            val view = EmptyView(context)
            // -1 is MATCH_PARENT in both directions, so the overlay fills whatever container it is
            // added to.
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return view
        }

        /**
         * @param view The view whose parent receives the new EmptyView
         * @return Returns a new EmptyView
         */
        fun setView(view: View): EmptyView {
            // Throws if the given view has no ViewGroup parent. The local val below shadows the
            // parameter, so the new overlay is added to the original view's parent.
            val parent = view.parent as ViewGroup
            val context = view.context
            val view = getView(context)
            // addView with no index appends the overlay as the last child, so it is drawn above
            // its siblings. hideEmpty then hides it until a show method is called.
            parent.addView(view)
            view.hideEmpty()
            return view
        }
    }

    /**
     * 0 = hidden, 1 = loading, 2 = empty, 3 = error. Every show method sets this, and hideEmpty
     * resets it to 0.
     */
    var state = 0;

    @JvmName("stateOf")
    fun getState(): Int = state
    /**
     * Each stub is cleared after it inflates, and the panel references below stay null until their
     * stub has been inflated.
     */
    private var stubEmpty: ViewStub? = null
    private var stubError: ViewStub? = null
    private var ll_empty: LinearLayout? = null
    private var ll_error: LinearLayout? = null
    private var tv_text: TextView? = null
    private var iv_empty: ImageView? = null
    private var ll_action: FilletLinearLayout? = null
    private var tv_action: FakeBoldTextView? = null
    private var tv_error: TextView? = null
    private var iv_empty_no_net: ImageView? = null
    private var tv_refresh: TextView? = null
    private lateinit var loadingProgressBar: ProgressBar

    init {
        // 为防止下层点击后穿问题
        isClickable = true
        isFocusable = true
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this, true)
        stubEmpty = findViewById(R.id.stub_empty)
        stubError = findViewById(R.id.stub_error)
        loadingProgressBar = findViewById<ProgressBar>(R.id.loadingProgressBar)
    }


    /**
     * 点击刷新
     */
    var onRefreshClick: (() -> Unit)? = null

    @JvmName("setOnRefreshClickFun")
    fun setOnRefreshClick(listener: (() -> Unit)?) {
        onRefreshClick = listener
    }

    /**
     * 点击空视图
     */
    var onEmptyClick: (() -> Unit)? = null

    /**
     * 点击按钮
     */
    var onBtnClick: (() -> Unit)? = null

    private fun inflateEmpty() {
        // A ViewStub can be inflated only once. The ll_empty check and clearing stubEmpty keep
        // later calls from inflating it again. If the stub's root is not a LinearLayout, nothing
        // is stored, and all later ?. calls on the empty views do nothing.
        if (ll_empty == null) {
            (stubEmpty?.inflate() as? LinearLayout).let {
                if (it == null) {
                    return@let
                }
                stubEmpty = null
                ll_empty = it
                iv_empty = it.findViewById(R.id.iv_empty)
                tv_text = it.findViewById(R.id.tv_text)
                ll_action = it.findViewById(R.id.ll_action)
                tv_action = it.findViewById(R.id.tv_action)
                // The action button's listener is attached only in showBtnEmpty, not here.
                ll_empty?.setOnClickListener(this)
            }
        }
    }

    private fun inflateError() {
        if (ll_error == null) {
            (stubError?.inflate() as? LinearLayout).let {
                if (it == null) {
                    return@let
                }
                stubError = null
                ll_error = it
                iv_empty_no_net = it.findViewById(R.id.iv_empty_no_net)
                tv_error = it.findViewById(R.id.tv_error)
                tv_refresh = it.findViewById(R.id.tv_refresh)
                tv_refresh?.setOnClickListener(this)
            }
        }
    }

    private fun hideAllStates() {
        // These panels may still be null if they have not been inflated yet. The spinner always
        // exists because it is part of the base layout.
        ll_empty?.isVisible = false
        ll_error?.isVisible = false
        loadingProgressBar.isVisible = false
    }

    /**
     * 默认加载控件
     */
    fun showLoading() {
        isVisible = true
        hideAllStates()
        loadingProgressBar.isVisible = true
        state = 1
    }

    fun showEmpty(
        tip: String = context!!.getString(com.global.resource.R.string.empty),
        resId: Int = com.global.resource.R.drawable.ic_empty_no_data_notifications
    ) {
        inflateEmpty()
        isVisible = true
        hideAllStates()
        ll_empty?.isVisible = true
        // Hides any button left visible by an earlier showBtnEmpty call, which reuses this method.
        ll_action?.isVisible = false
        iv_empty?.isVisible = true
        iv_empty?.setImageResource(resId)
        tv_text?.text = tip
        state = 2
    }

    fun showEmpty1(
        tip: String = context!!.getString(com.global.resource.R.string.empty)
    ) {
        inflateEmpty()
        isVisible = true
        hideAllStates()
        ll_empty?.isVisible = true
        // These layout params replace the panel's own and remain in place for later showEmpty
        // calls. The text is stretched to fill the panel and centred, with no image.
        val layoutParam = FrameLayout.LayoutParams(-1, -1)
        ll_empty?.layoutParams = layoutParam
        iv_empty?.isVisible = false
        tv_text?.text = tip
        val params = LinearLayout.LayoutParams(-1, -1)
        params.gravity = Gravity.CENTER
        tv_text?.layoutParams = params
        state = 2
    }


    fun showEmpty(
        tip: SpannableString,
        resId: Int = com.global.resource.R.drawable.ic_empty_no_data_notifications
    ) {
        inflateEmpty()
        isVisible = true
        hideAllStates()
        ll_empty?.isVisible = true
        iv_empty?.isVisible = true
        iv_empty?.setImageResource(resId)
        tv_text?.text = tip
        // LinkMovementMethod makes ClickableSpans in the tip react to taps. It stays set on
        // tv_text for later String tips. This overload does not hide ll_action, so a button shown
        // earlier stays visible.
        tv_text?.movementMethod = LinkMovementMethod.getInstance()
        state = 2
    }

    fun showBtnEmpty(
        tip: String = context!!.getString(com.global.resource.R.string.empty),
        resId: Int = com.global.resource.R.drawable.ic_empty_no_data_notifications,
        btnText: String? = null
    ) {
        // Calls showEmpty first, which hides the button. A null or empty btnText therefore leaves
        // the empty state shown without a button.
        showEmpty(tip, resId)
        if (!btnText.isNullOrEmpty()) {
            ll_action?.isVisible = true
            //button设置最小宽度
            tv_action?.minWidth = (UIUtils.getScreenWidth() * 0.6f).toInt()
            tv_action?.text = btnText
            ll_action?.setOnClickListener(this)
        }
    }

    fun removeEmptyMargin() {
        // Does nothing until the empty panel has been inflated. Only a non-zero bottom margin is
        // reset.
        ll_empty?.let {
            if (((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) != 0) {
                it.setMargin(bottom = 0)
            }
        }

    }

    fun showError(
        tip: String = context.getString(com.global.resource.R.string.Network_request_failed)
    ) {
        inflateError()
        isVisible = true
        hideAllStates()
        // 可以修改绑定不同的 Layout
        ll_error?.isVisible = true
        // Sets the no-network image every time, since showError1 may have hidden the image
        // earlier.
        iv_empty_no_net?.setImageResource(com.global.resource.R.drawable.ic_empty_no_net)
        iv_empty_no_net?.isVisible = true
        tv_error?.text = tip
        state = 3
    }

    fun showError1(
        tip: String = context.getString(com.global.resource.R.string.Network_request_failed)
    ) {
        inflateError()
        isVisible = true
        hideAllStates()
        // 可以修改绑定不同的 Layout
        ll_error?.isVisible = true
        iv_empty_no_net?.isVisible = false
        (ll_error?.layoutParams as? MarginLayoutParams)?.bottomMargin = UIUtils.dpToPx(20f)
        tv_error?.text = tip
        state = 3
    }


    fun hideEmpty() {
        // Leaves the panels' own visibility as they were. The next show call resets them through
        // hideAllStates.
        isVisible = false
        state = 0
    }

    override fun onClick(v: View?) {
        // Callbacks run only when FastClickUtils.isFastClick() returns true. The when block
        // compares the clicked view with the cached panel references.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                tv_refresh -> {
                    onRefreshClick?.invoke()
                }
                ll_empty -> {
                    onEmptyClick?.invoke()
                }
                ll_action -> {
                    onBtnClick?.invoke()
                }
                else -> {
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setLightStatusBar(dark: Boolean) {
        // true uses CT_4 text on a white background, and false uses CB text on a transparent
        // background. A panel inflated after this call keeps its layout colours.
        if (dark) {
            tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CT_4) }
            tv_error?.let {
                setTextColorRes(
                    it,
                    com.global.resource.R.color.CT_4
                )
            }
            tv_refresh?.let {
                setTextColorRes(
                    it,
                    com.global.resource.R.color.CT_4
                )
            }
            setBackgroundColor(Color.WHITE)
        } else {
            tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CB) }
            tv_error?.let {
                setTextColorRes(
                    it,
                    com.global.resource.R.color.CB
                )
            }
            tv_refresh?.let {
                setTextColorRes(
                    it,
                    com.global.resource.R.color.CB
                )
            }
            setBackgroundColor(Color.TRANSPARENT);
        }
    }


    fun setLightStatusBar2() {
        // Uses the same CT_4 text colour as setLightStatusBar(true), but with a transparent
        // background instead of white.
        tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CT_4) }
        tv_error?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CT_4
            )
        }
        tv_refresh?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CT_4
            )
        }
        setBackgroundColor(Color.TRANSPARENT);
    }

    fun setDarkBg(color: Int) {
        // The color argument is applied as a colour int, not a resource id. The text views get CB.
        tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CB) }
        tv_error?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CB
            )
        }
        tv_refresh?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CB
            )
        }
        setBackgroundColor(color);
    }

    fun setLightBg() {
        // Uses CT_3 for all inflated text views, on a transparent background.
        tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CT_3) }
        tv_error?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CT_3
            )
        }
        tv_refresh?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CT_3
            )
        }
        setBackgroundColor(Color.TRANSPARENT);
    }

    fun setAlphaLightBg(){
        // Unlike the other colour methods, this gives the refresh text a different colour (CL_4)
        // from the message texts (CT_3). The background comes from the live_black_0 colour
        // resource.
        tv_text?.let { setTextColorRes(it, com.global.resource.R.color.CT_3) }
        tv_error?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CT_3
            )
        }
        tv_refresh?.let {
            setTextColorRes(
                it,
                com.global.resource.R.color.CL_4
            )
        }
        setBackgroundColor(resources.getColor(com.global.resource.R.color.live_black_0));
    }
}
