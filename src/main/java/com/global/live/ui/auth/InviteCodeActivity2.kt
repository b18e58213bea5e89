/*
 * Shows the user's invite code, how many invitations remain this month and the usage rules, and
 * lets the user copy share text or open the invitation history. open() packs invite_code, remain
 * and month_cnt into the Intent. initView reads them back, moves the title below the status bar,
 * builds the rules text and calls setData to fill in the code and the remaining count. Tapping the
 * copy button sends copy_code for the stored invite_code and copies a multi-line text built from
 * whichever fields the response carries.
 */
package com.global.live.ui.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.ext.thanZero
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.TBUtils
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletTextView

class InviteCodeActivity2 : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * remain and month_cnt default to 0 when the caller leaves them out. The extra keys here
         * must match the ones initView reads.
         */
        fun open(context: Context, invite_code: String?, remain: Int = 0, month_cnt: Int = 0) {
            val intent = Intent(context, InviteCodeActivity2::class.java)
            intent.putExtra("invite_code", invite_code)
            intent.putExtra("remain", remain)
            intent.putExtra("month_cnt", month_cnt)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_invite_code2
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below Android M the status bar is set to transparent. This and the full-screen flag are
        // applied before super.onCreate runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Filled from the Intent in initView. If the caller passed null, invite_code stays null and is
     * sent as-is to copy_code.
     */
    var invite_code: String? = null
    var remain: Int = 0
    var month_cnt: Int = 0
    override fun initView() {
        StatusBarCompat.setLightStatusBar(window, false)
        invite_code = intent.getStringExtra("invite_code")
        // The default is the field's initial value 0, so a missing extra gives 0, the same as for
        // month_cnt.
        remain = intent.getIntExtra("remain", remain)
        month_cnt = intent.getIntExtra("month_cnt", 0)
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        // The activity does not fit system windows, so the title is pushed down by the status bar
        // height. The cast assumes the title's parent is a LinearLayout.
        val titleViewLayoutParams = findViewById<CommonTitleView>(R.id.titleView).layoutParams as LinearLayout.LayoutParams
        titleViewLayoutParams.topMargin = statusBarHeight

        findViewById<FakeBoldTextView>(R.id.tv_history_record).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_copy_invitation_code).setOnClickListener(this)

        findViewById<FilletLabelLinearLayout>(R.id.fll_root).filletViewModel.setColors(
                intArrayOf(
                        ColorUtils.parseColor("#9999FF"),
                        ColorUtils.parseColor("#9999FF"),
                        ColorUtils.parseColor("#A64DFF"),
                ))

        // The first rule puts month_cnt into a format string, so month_cnt 3 puts "3" into that
        // string. The other three rules are fixed resources. The lines are joined with newlines,
        // and the last one has no trailing newline.
        val rules = StringBuffer()
                .append(String.format(StringProtoUtil.getString("md5_3a419735ae1e272eff1dbae1c6eee153"), month_cnt.toString())).append("\n")
                .append(getString(com.global.resource.R.string.Invitation_Code_Usage_Rules2)).append("\n")
                .append(getString(com.global.resource.R.string.Invitation_Code_Usage_Rules3)).append("\n")
                .append(getString(com.global.resource.R.string.Invitation_Code_Usage_Rules4))
        findViewById<FakeBoldTextView>(R.id.tv_invitation_Code_Usage_Rules).text = rules.toString()

        setData()
    }

    override fun onClick(v: View?) {
        // The click is handled only when FastClickUtils.isFastClick() returns true. Otherwise it
        // is dropped.
        if (!FastClickUtils.isFastClick()) return
        // The clicked view is matched by looking the two views up again, not by comparing ids.
        if (v == findViewById<FakeBoldTextView>(R.id.tv_history_record)) {
            InviteCodeActivity3.open(this)
        } else if (v == findViewById<FilletTextView>(R.id.tv_copy_invitation_code)) {
            AccountApi().copy_code(invite_code)
                    .mainThread()
                    .progressSubscribe({
                        // Each part is added only if it is present. union_id is added when
                        // thanZero() holds, code and android_url when they are non-empty, each of
                        // these with a trailing newline, and ios_url last without one. For
                        // example, a response with only code and android_url gives two lines that
                        // end in a newline, and an empty response copies an empty string.
                        var str = ""
                        if (it?.union_id.thanZero()) {
                            str += "${StringProtoUtil.getString("md5_75ec3e55a77288b4a132f7528619817b")} ${it?.union_id}\n"
                        }
                        if (!it?.code.isNullOrEmpty()) {
                            str += "${getString(com.global.resource.R.string.Invitation_Code)} ${it?.code}\n"
                        }
                        if (!it?.android_url.isNullOrEmpty()) {
                            str += "${resources.getString(com.global.resource.R.string.Android_download)} ${it?.android_url}\n"
                        }
                        if (!it?.ios_url.isNullOrEmpty()) {
                            str += "${StringProtoUtil.getString("md5_29279b4d7c943b874edb084fce4d7ecb")} ${it?.ios_url}"
                        }
                        TBUtils.copyTxt(str)
                    }, this)
        }
    }

    fun setData() {
        findViewById<FilletTextView>(R.id.tv_invitation_code).text = invite_code
        // The format is nested: remain goes into num_times, and that result goes into
        // Invitations_remaining_this_month.
        findViewById<FakeBoldTextView>(R.id.tv_invitations_remaining).text = getString(com.global.resource.R.string.Invitations_remaining_this_month, getString(com.global.resource.R.string.num_times, remain.toString()))
    }
}
