package com.global.live.ui.user

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.android.compat.statusbar.StatusBarCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.global.base.json.account.MemberJson
import com.global.base.utils.UIUtils
import com.global.live.api.account.AccountApi
import com.global.live.api.dress.DressApi
import com.global.live.api.live.LiveApi
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.adapter.BigSuperMedalAdapter
import com.global.live.ui.user.view.UserDetailsTopMainLayout
import com.global.live.ui.user.view.UserDetailsTopVisitorLayout
import com.global.live.utils.RtlUtils
import com.global.live.widget.ViewWrapper
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {

    companion object {
        const val KEY_FROM = "from"
        const val KEY_FROM_POST_ID = "from_post_id"
        const val KEY_ID = "id"
        const val KEY_POSITION = "position"
        const val KEY_TAB = "tab"
    }

    var startTime: Long = 0L
    private lateinit var profileFragment: ProfileFragment
    private lateinit var postFragment: UserPostFragment
    private lateinit var trackFragment: TrackFragment

    private var ivTopWrapper: ViewWrapper? = null
    private val accountApi: AccountApi by lazy { AccountApi() }
    private val userApi: UserApi by lazy { UserApi() }
    private val dressApi: DressApi by lazy { DressApi() }
    private val liveApi: LiveApi by lazy { LiveApi() }
    var memberJson: MemberJson? = null
    var id = 0L
    var position: Int? = -1
    var from: Int? = -1
    var tab: Int = -1
    private var isRefresh = false
    var userDressWidth = 0
    private var imgMaxHeight = 0
    var mBigSuperMedalAdapter: BigSuperMedalAdapter? = null
    private var extraHeight: Int = 0
    private var topScrollHeight = 0F
    private var isViewpagerInit = false
    var userStatusBottom = 0
    private var haveMedal: Boolean = false

    private var dark: Boolean = false
    private var haveBigMedal = false
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * For example, a 1080 px wide screen gives about 964.8 px.
     */
    private var topHeight = UIUtils.getScreenWidth() * 0.8933333f
    private var dp201 = UIUtils.dpToPx(201f)
    private var dp147 = UIUtils.dpToPx(147f)
    private var dp58 = UIUtils.dpToPx(58f)
    private var dp4 = UIUtils.dpToPx(4f)
    private var dp10 = UIUtils.dpToPx(10f)
    private val dp50: Int by lazy { UIUtils.dpToPx(50f) }
    private val dp25: Int by lazy { UIUtils.dpToPx(25f) }
    private val dp49: Int by lazy { UIUtils.dpToPx(49f) }
    private val dp63: Int by lazy { UIUtils.dpToPx(63f) }
    private val dp34: Int by lazy { UIUtils.dpToPx(34f) }
    private val dp48: Int by lazy { UIUtils.dpToPx(48f) }
    private val dp16: Int by lazy { UIUtils.dpToPx(16f) }

    var isDressScrll: Boolean = false

    // Switches the header and refresh behaviour between dress mode and normal mode
    var isDress: Boolean? = null
        set(value) {
            // These calls run on every assignment, even when the value is unchanged. All three
            // fragments must already be assigned, or the lateinit access throws.
            findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).setDress(value)
            findViewById<UserDetailsTopVisitorLayout>(R.id.userDetailsTopVisitorLayout).setDress(value)
            postFragment.setDress(value)
            trackFragment.setDress(value)
            profileFragment.setDress(value)

            // The block below runs only when the mode actually changes, since field still holds
            // the old value until the end of the setter. Because the field starts as null, the
            // first assignment of either true or false always runs it.
            if (field != value) {
                if (value == true) {
                    // Turning off pure scroll mode lets the header be pulled in dress mode, with a
                    // slower 1000 ms rebound and a header drag cap of 1.0.
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnablePureScrollMode(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setReboundDuration(1000)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setDragRate(0.6f)
                    this.ivTopWrapper?.setTrueHeight(UIUtils.getScreenWidth())
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setHeaderMaxDragRate(1.0f)
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    findViewById<FilletLabelTextView>(R.id.flt_header_bg).visibility = View.GONE
                    // Dress mode uses a 16:9 header, so 1080 px of screen width gives 607 px
                    // (607.5 truncated).
                    imgMaxHeight = (UIUtils.getScreenWidth() * 9f / 16f).toInt()
                    this.ivTopWrapper?.setTrueHeight(this.imgMaxHeight)
                    findViewById<WebImageView>(R.id.win_header_bg).requestLayout()
                } else {
                    // Pure scroll mode comes back on, with a 300 ms rebound and a looser header
                    // drag cap of 2.5.
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnablePureScrollMode(true)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setReboundDuration(300)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setDragRate(0.5f)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setHeaderMaxDragRate(2.5f)
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    findViewById<FilletLabelTextView>(R.id.flt_header_bg).visibility = View.VISIBLE
                    finishRefresh(false)
                    // Normal mode uses a 3:2 header, so 1080 px of screen width gives 720 px.
                    imgMaxHeight = (UIUtils.getScreenWidth() * 2f / 3f).toInt()
                    this.ivTopWrapper?.setTrueHeight(this.imgMaxHeight)
                    findViewById<WebImageView>(R.id.win_header_bg).requestLayout()
                }
            }
            field = value
        }


    val hideScrllRunnable: Runnable by lazy {

        Runnable {
            if (isDressScrll) {
                isDressScrll = false
            }
        }
    }

    private var isFirst = true

    // Slides the post-create button back into view
    val showPublicPostAnimator: ObjectAnimator by lazy {
        // Zero is the button's resting position. The view is looked up on first use, so this must
        // not be touched before the layout is set.
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_post_create), "translationX", 0f)
            .setDuration(500L)
    }

    // Slides the post-create button off the screen edge
    val hidePublicPostAnimator: ObjectAnimator by lazy {
        // In RTL layouts the offset is negative, so the button always leaves through the side it
        // sits nearest to.
        ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_post_create), "translationX",
            UIUtils.dpToPxF(if (RtlUtils.isRtl()) -70f else 70f)
        ).setDuration(500L)
    }

    private var isShow = true
    private var isShowRunnable = true

    val showPublicRunnable: Runnable by lazy {
        Runnable {
            isShow = true
            // The hide animation is cancelled first, so two animators never drive translationX at
            // the same time.
            hidePublicPostAnimator.cancel()
            showPublicPostAnimator.start()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_details2
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        if (Build.VERSION.SDK_INT < 23) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        // Window flags are applied before super.onCreate runs.
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        // dark is still false at this point, because nothing assigns it before this call.
        StatusBarCompat.setLightStatusBar(window, dark)
    }

}
