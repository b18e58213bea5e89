/*
 * Shows a wallet page that loads a silver balance and a three-column grid of silver products from
 * RoomApi, and exchanges one product after the user confirms a dialog. onViewCreated styles the
 * header, attaches SilverProductAdapter and starts both the product and balance requests. A holder
 * click goes through onProductClick to the dialog and then to exchangeSilverCoin, whose success
 * result passes the coins value to WalletActivity and rewrites the silver balance text. The
 * binding exists only between onCreateView and onDestroyView, so asynchronous callbacks read
 * _binding and skip their work once it is null.
 */
package com.global.live.ui.wallet

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.recharge.StoreSilverBalanceJson
import com.global.base.json.recharge.StoreSilverExchangeResultJson
import com.global.base.json.recharge.StoreSilverListJson
import com.global.base.json.recharge.StoreSilverProductItemJson
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseFragment
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.FragmentWalletSilverBinding
import com.global.live.room.databinding.ItemWalletSilverProductBinding
import com.global.live.utils.NumberUtils
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import com.global.live.utils.ToastUtil

/**
 * 白银兑换页
 * 1. 查询银豆余额
 * 2. 请求银豆商品列表
 * 3. 点击商品，确认后兑换
 */
class WalletSilverFragment : BaseFragment() {

    private var _binding: FragmentWalletSilverBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView, which
     * is why callbacks that can arrive late use _binding instead.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Created with the fragment rather than the view, so it outlives each view and must be
     * detached in onDestroyView.
     */
    private val productAdapter = SilverProductAdapter(::onProductClick)
    /**
     * Lazy, so RoomApi is only built when the first request runs.
     */
    private val roomApi by lazy { RoomApi() }

    companion object {
        fun newInstance() = WalletSilverFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletSilverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 顶部头部 padding top 加上标题栏偏移
        binding.clBalanceHeader.setPadding(
            binding.clBalanceHeader.paddingStart,
            binding.clBalanceHeader.paddingTop + WalletActivity.titleTopPaddingPX,
            binding.clBalanceHeader.paddingEnd,
            binding.clBalanceHeader.paddingBottom
        )

        // 设置渐变背景 (左 #8F98F5 右 #9AA3F2 渐变)
        val gradientDrawable =
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor("#8F98F5"),
                    Color.parseColor("#9AA3F2")
                )
            )
        binding.clBalanceHeader.background = gradientDrawable

        // 初始化商品列表 (3列)
        binding.rvSilverProducts.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = productAdapter
        }

        // 请求数据
        requestProducts()
        requestBalance()

        (activity as? WalletActivity)?.registerGoldCoinChangeListener(object :
            WalletActivity.IGoldCoinChangeListener {
            override fun goldChange(gold: Long) {
                _binding?.tvGoldBalance?.text = NumberUtils.getOneStepStr(gold)
            }
        })
    }

    /**
     * Does nothing when the host is not a WalletActivity.
     */
    private fun goldCoinChange(newGold: Long) {
        (activity as? WalletActivity)?.goldChange(newGold)
    }

    /**
     * 获取银豆余额
     */
    private fun requestBalance() {
        roomApi.getStoreSilverBalance().mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ bodyJson: StoreSilverBalanceJson ->
                updateSilverBalance(bodyJson.ci_balance)
            })
    }

    private fun updateSilverBalance(silverBalance: Long?) {
        // A null balance is shown as 0.
        _binding?.tvSilverBalance?.text = NumberUtils.getOneStepStr(silverBalance ?: 0L)
    }

    /**
     * 获取银豆商品列表
     */
    private fun requestProducts() {
        // Needed because the refresh click can call this again after the view is gone.
        if (_binding == null) return
        binding.emptyView.showLoading()
        // A retry reruns the whole flow, including the loading state.
        binding.emptyView.setOnRefreshClick { requestProducts() }
        roomApi.getStoreSilverProductList().mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ bodyJson: StoreSilverListJson ->
                _binding?.let {
                    val products = bodyJson.list
                    // For a null or empty list only the empty state is shown; earlier adapter data
                    // is left in place.
                    if (products.isNullOrEmpty()) {
                        it.emptyView.showEmpty()
                    } else {
                        it.emptyView.hideEmpty()
                        productAdapter.setData(products)
                    }
                }
            }) {
                // The error state keeps the refresh click set above, so the user can retry.
                _binding?.emptyView?.showError()
            }
    }

    override fun onDestroyView() {
        // Clearing the adapter before dropping the binding removes the link between the long-lived
        // adapter and the destroyed RecyclerView.
        binding.rvSilverProducts.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * 点击商品，弹窗确认后兑换
     */
    private fun onProductClick(product: StoreSilverProductItemJson) {
        // 提示文案参数: 金币价格、银豆数量
        val message = String.format(
            getString(R.string.md5_f0f8116551e606b0161feaf5c9178596),
            product.coins_price.toString(),
            product.ci_amount.toString()
        )
        // Price and amount are passed through toString, so a null field appears as the text
        // "null"; without an attached context no dialog is shown.
        context?.let {
            GLAlertDialog.Builder(it)
                .setMessage(message)
                .setConfirm(R.string.Confirm) {
                    // Only the confirm button starts the exchange; cancel just closes the dialog.
                    exchangeSilverCoin(product)
                }.setCancel(R.string.cancel) {

                }.show()
        }
    }

    /**
     * 兑换银豆
     */
    private fun exchangeSilverCoin(product: StoreSilverProductItemJson) {
        roomApi.accountExchangeIn(product.id).mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ bodyJson: StoreSilverExchangeResultJson ->
                when (bodyJson.status) {
                    // On status 1 gold is updated only when coins is non-null, while the silver
                    // balance is always rewritten, with null shown as 0.
                    1 -> {
                        // 更新 Gold & 银豆余额
                        bodyJson.coins?.let(::goldCoinChange)
                        updateSilverBalance(bodyJson.ci)
                        ToastUtil.showLENGTH_SHORT(R.string.success)
                    }
                    else -> {
                        // status 为 2 时使用本地文案，否则使用服务端错误信息
                        val msg = if (bodyJson.status == 2) {
                            StringProtoUtil.getString("md5_68d2dfa0977bdd24d39f0ad9c11ea916")
                        } else {
                            bodyJson.err_msg
                        }
                        // Status 2 uses the local string looked up by key; any other status uses
                        // err_msg, so for example status 3 with a null err_msg shows no toast.
                        msg?.let { ToastUtil.showLENGTH_SHORT_CENTER(it) }
                    }
                }
            }, context)
    }

    // ==================== 商品列表 Adapter ====================

    private class SilverProductAdapter(
        private val onProductClick: (StoreSilverProductItemJson) -> Unit
    ) : RecyclerView.Adapter<SilverProductAdapter.SilverProductHolder>() {

        /**
         * Owned by the adapter and replaced as a whole by setData.
         */
        private val data = mutableListOf<StoreSilverProductItemJson>()

        fun setData(newData: List<StoreSilverProductItemJson>) {
            data.clear()
            data.addAll(newData)
            // Redraws every item because no per-item change is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SilverProductHolder {
            val binding = ItemWalletSilverProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SilverProductHolder(binding, onProductClick)
        }

        override fun onBindViewHolder(holder: SilverProductHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int = data.size

        class SilverProductHolder(
            private val binding: ItemWalletSilverProductBinding,
            private val onProductClick: (StoreSilverProductItemJson) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The click listener is set once in init, so it reads this field to send whichever
             * product is currently bound after the holder is recycled.
             */
            private var product: StoreSilverProductItemJson? = null

            init {
                // 白色圆角背景 r:8dp
                itemView.background = GradientDrawable().apply {
                    setColor(0xFFFFFFFF.toInt())
                    // Converts 8dp to pixels; at density 3.0 the radius is 24px.
                    cornerRadius = itemView.resources.displayMetrics.density * 8
                }
                itemView.setOnClickListener {
                    product?.let { onProductClick(it) }
                }
            }

            fun bind(product: StoreSilverProductItemJson) {
                // Null amount or price fields are shown as 0.
                this.product = product
                // 显示银豆数量
                binding.tvSilverAmount.text = "${product.ci_amount ?: 0}"
                // 显示金币价格
                binding.tvGoldCost.text = "${product.coins_price ?: 0}"
            }
        }
    }
}
