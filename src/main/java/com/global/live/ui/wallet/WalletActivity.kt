package com.global.live.ui.wallet

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.utils.UIUtils

/**
 * The user's balance: a gold-coin page (buying coins) and a silver-bean page. A coin change that one
 * page reports reaches every registered listener, so both pages show the same balance.
 */
class WalletActivity : BaseActivity() {

    /** Told the new gold-coin balance. */
    interface IGoldCoinChangeListener {
        fun goldChange(gold: Long)
    }

    companion object {
        /** Top padding the pages give their headers so they sit below the status bar and the title. */
        @JvmStatic
        var titleTopPaddingPX = 0

        /** Opens the wallet; [from] is the source, [diamondId] the product to show first. */
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, from: String? = null, diamondId: String? = null) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("id", diamondId)
            context.startActivity(intent)
        }
    }

    private val goldCoinChangeListeners = ArrayList<IGoldCoinChangeListener>()

    override fun getLayoutResId(): Int = R.layout.activity_wallet

    override fun initView() {
        titleTopPaddingPX = StatusBarHeightUtil.getStatusBarHeight(this) + UIUtils.dpToPx(44f)
        val from = intent.getStringExtra("from")
        val pid = intent.getStringExtra("id")
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        findViewById<ViewPager2>(R.id.view_pager)?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) WalletGoldFragment.newInstance(from, pid) else WalletSilverFragment.newInstance()
        }
    }

    fun registerGoldCoinChangeListener(listener: IGoldCoinChangeListener) {
        if (!goldCoinChangeListeners.contains(listener)) {
            goldCoinChangeListeners.add(listener)
        }
    }

    fun goldChange(gold: Long) {
        goldCoinChangeListeners.forEach { it.goldChange(gold) }
    }
}
