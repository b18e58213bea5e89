/*
 * Shows a member's VIP honor history in a four-column grid, fetched once the view exists. The
 * member id goes from newInstance through the arguments bundle into mid in onCreate. onViewCreated
 * builds the list and the error view before it requests data. A successful response hides the
 * error container and hands honor_list to the adapter. A failure shows that container, and its
 * refresh click repeats the same request.
 */
package com.global.live.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.VipHonorHistoryJson
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.app.databinding.FragmentVipHonorHistoryBinding
import com.global.live.base.BaseViewBindingFragment
import com.global.live.ui.user.adapter.VipHonorHistoryAdapter
import com.kanyun.kace.KaceViewUtils

class VipHonorHistoryFragment : BaseViewBindingFragment<FragmentVipHonorHistoryBinding>() {

    companion object {
        const val KEY_MID = "key_mid"
        fun newInstance(mid: Long): VipHonorHistoryFragment {
            return VipHonorHistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_MID, mid)
                }
            }
        }
    }

    private var mAdapter: VipHonorHistoryAdapter? = null
    /**
     * This is null only when the fragment has no arguments, while a bundle without KEY_MID yields
     * 0; requestData sends 0 in both cases.
     */
    private var mid: Long? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVipHonorHistoryBinding =
        FragmentVipHonorHistoryBinding.inflate(LayoutInflater.from(context), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mid = arguments?.getLong(KEY_MID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This runs after initView so that mAdapter and the refresh click exist before any
        // response can arrive.
        requestData()
    }

    private fun initView() {
        // 初始化适配器
        binding?.rvVipHonorList?.apply {
            mAdapter = VipHonorHistoryAdapter(context)
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        // 调整ErrorView视图
        val errorView: LinearLayout? =
            binding?.emptyView?.let { KaceViewUtils.findViewById(it, R.id.ll_error, LinearLayout::class.java) }
        // The bottom margin of the error layout is cleared only when its params support margins;
        // any other params type is left as it is.
        val marginParams: ViewGroup.LayoutParams? = errorView?.layoutParams
        if (marginParams is ViewGroup.MarginLayoutParams) {
            marginParams.bottomMargin = 0
            // Assigning the params back is what makes the view lay out again with the changed
            // margin.
            binding?.emptyView?.let { KaceViewUtils.findViewById(it, R.id.ll_error, LinearLayout::class.java) }
                ?.layoutParams = marginParams
        }
        // 刷新点击
        binding?.emptyView?.setOnRefreshClick {
            requestData()
        }
    }

    private fun requestData() {
        // 调用接口
        accountApi.getVipHonorHistory(mid ?: 0L)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                setData(it)
            }, false, {
                showError()
            })
    }

    private val accountApi: AccountApi by lazy { AccountApi() }

    /**
     * 显示ErrorView
     */
    private fun showError() {
        // This pairs with hideError: each response toggles scrollViewContainer, making it visible
        // on failure and gone on success.
        binding?.scrollViewContainer?.visibility = View.VISIBLE
        binding?.emptyView?.showError()
    }

    /**
     * 隐藏ErrorView
     */
    private fun hideError() {
        binding?.scrollViewContainer?.visibility = View.GONE
    }

    /**
     * 设置数据
     */
    private fun setData(data: VipHonorHistoryJson?) {
        hideError()
        // A null response or a null honor_list is passed on as null, so the adapter decides what
        // an empty result looks like.
        mAdapter?.setData(data?.honor_list)
    }

}
