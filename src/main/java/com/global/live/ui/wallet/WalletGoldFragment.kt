/*
 * Shows a two-column grid of coin products from the store list request, lets the user pick one and
 * starts a purchase for it. The adapter highlight, the top-up button label and its click handler
 * all read the shared selectedIndex. An optional pid argument pre-selects the matching product
 * once the list arrives. The coin total from each response is handed to the hosting
 * WalletActivity, and the header text changes only through the listener registered with it. After
 * a successful payment, the list is requested again just to refresh that total.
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
import com.global.base.HiyaBase
import com.global.base.PayCallback
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.base.json.recharge.StoreProductItemJson
import com.global.base.json.recharge.StoreProductListJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseFragment
import com.global.live.room.databinding.FragmentWalletGoldBinding
import com.global.live.room.databinding.ItemWalletProductBinding
import com.global.live.utils.NumberUtils

class WalletGoldFragment : BaseFragment(), PayCallback {

    companion object {
        private const val ARG_FROM = "from"
        private const val ARG_PID = "pid"

        /**
         * Null arguments are left out of the bundle, so the later getString reads return null. The
         * from value goes to both the product request and the pay handler, while pid only chooses
         * the initial selection.
         */
        fun newInstance(from: String?, pid: String?): WalletGoldFragment {
            return WalletGoldFragment().apply {
                arguments = Bundle().apply {
                    from?.let { putString(ARG_FROM, it) }
                    pid?.let { putString(ARG_PID, it) }
                }
            }
        }
    }

    private var _binding: FragmentWalletGoldBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, so callbacks that may run later
     * read _binding and return early instead.
     */
    private val binding get() = _binding ?: throw IllegalArgumentException("Required value was null.")
    private val productAdapter = ProductAdapter()
    private val roomApi by lazy { RoomApi() }
    private var from: String? = null
    private var pid: String? = null
    /**
     * Starts at 0, so the first product is selected unless pid matches another one. It is never
     * range-checked against a reloaded list, which is why readers use getOrNull.
     */
    private var selectedIndex: Int = 0
    private val colorRed = "#E54B4B"
    private val colorPriceBlack = "#18181B"
    private val colorBorderNormal = "#E9E9E9"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWalletGoldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        from = arguments?.getString(ARG_FROM)
        pid = arguments?.getString(ARG_PID)
        // Pushes the header content down by WalletActivity.titleTopPaddingPX on top of its layout
        // padding.
        binding.clCoinHeader.setPadding(
            binding.clCoinHeader.paddingStart,
            binding.clCoinHeader.paddingTop + WalletActivity.titleTopPaddingPX,
            binding.clCoinHeader.paddingEnd,
            binding.clCoinHeader.paddingBottom
        )
        binding.clCoinHeader.background = GradientDrawable().apply {
            // The gradient direction is mirrored in RTL layouts, so it starts from the leading top
            // corner.
            orientation = if (Language2Util.isRtl()) GradientDrawable.Orientation.TR_BL else GradientDrawable.Orientation.TL_BR
            colors = intArrayOf(
                Color.parseColor("#FF9A56"),
                Color.parseColor("#FFB347")
            )
        }
        binding.tvTopUp.background = createRoundDrawable(Color.parseColor(colorRed), 25f)
        binding.tvTopUp.setOnClickListener {
            // With no products loaded or an out-of-range index, the tap does nothing. A null
            // product_id is sent as an empty string.
            val product = productAdapter.datas.getOrNull(selectedIndex) ?: return@setOnClickListener
            HiyaBase.createPayHandler(requireActivity(), product.product_id ?: "", this, from)
        }
        binding.rvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProducts.adapter = productAdapter
        requestProducts()
        (activity as? com.global.live.ui.wallet.WalletActivity)?.registerGoldCoinChangeListener(object: WalletActivity.IGoldCoinChangeListener{
            override fun goldChange(gold: Long) {
                _binding?.tvCoin?.text = NumberUtils.getOneStepStr(gold)
            }
        })
    }

    private fun requestProducts() {
        val binding = _binding ?: return
        binding.emptyView.showLoading()
        // This is set on every call, so the empty view's retry repeats this same request.
        binding.emptyView.onRefreshClick = { requestProducts() }
        roomApi.getStoreProductList(from)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe(
                {
                    val view = _binding ?: return@progressSubscribe
                    val list = it.list.orEmpty()
                    if (list.isNotEmpty()) {
                        view.emptyView.hideEmpty()
                        setProducts(it)
                    } else {
                        view.emptyView.showEmpty()
                    }
                    // This runs for an empty list too, so the coin total is still reported when
                    // there are no products.
                    updateTotalCoins(it)
                },
                onError = {
                    val view = _binding ?: return@progressSubscribe
                    view.emptyView.showError()
                }
            )
    }

    /**
     * Re-requests the same list but uses only its coins field. The grid, selection and empty view
     * stay untouched, and errors are not handled here.
     */
    private fun refreshTotalCoins() {
        roomApi.getStoreProductList(from)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                updateTotalCoins(it)
            })
    }

    private fun setProducts(data: StoreProductListJson) {
        val productList = data.list.orEmpty()
        // Only a pid found in the new list moves the selection. For example, if pid is absent from
        // the list, selectedIndex keeps its current value, initially 0. The selection is set
        // before setData, so the first bind already draws the highlight.
        if (pid != null) {
            val targetPid = pid
            val index = productList.indexOfFirst { it.product_id == targetPid }
            if (index >= 0) {
                selectedIndex = index
            }
        }
        productAdapter.setData(productList)
        updateTopUpButton()
    }

    private fun updateTotalCoins(data: StoreProductListJson) {
        (activity as? com.global.live.ui.wallet.WalletActivity)?.goldChange(data.coins ?: 0L)
    }

    private fun selectProduct(index: Int) {
        // Re-tapping the selected row does nothing. Otherwise only the old and new rows are
        // rebound, and an old index of -1 means there is no previous row to redraw.
        if (index == selectedIndex) return
        val oldIndex = selectedIndex
        selectedIndex = index
        if (oldIndex != -1) {
            productAdapter.notifyItemChanged(oldIndex)
        }
        productAdapter.notifyItemChanged(selectedIndex)
        updateTopUpButton()
    }

    private fun updateTopUpButton() {
        val binding = _binding ?: return
        val product = productAdapter.datas.getOrNull(selectedIndex)
        // Falls back to plain "Top Up" when no product is at selectedIndex. For example, amount
        // 1999 becomes 19.99 before NumberUtils.getTwoStepStr formats it, followed by the
        // currency.
        binding.tvTopUp.text = product?.let {
            "Top Up (${getAmountStr(it.amount)} ${it.currency.orEmpty()})"
        } ?: "Top Up"
    }

    private fun getAmountStr(amount: Long?): String {
        // Amounts are treated as hundredths of the currency unit, and null counts as 0.
        val value = (amount ?: 0L) / 100.0
        return NumberUtils.getTwoStepStr(value)
    }

    private fun createRoundDrawable(
        color: Int,
        radiusDp: Float,
        strokeWidthDp: Float = 0f,
        strokeColor: Int = Color.TRANSPARENT
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp(radiusDp).toFloat()
            // The stroke is added only for positive widths, so the top-up button gets no border.
            if (strokeWidthDp > 0) {
                setStroke(dp(strokeWidthDp), strokeColor)
            }
        }
    }

    private fun dp(value: Float): Int {
        return UIUtils.dpToPx(value)
    }

    private inner class ProductAdapter : RecyclerView.Adapter<ProductHolder>() {
        val datas = mutableListOf<StoreProductItemJson>()

        /**
         * Replaces the whole list and redraws every row. selectedIndex is not reset here.
         */
        fun setData(data: List<StoreProductItemJson>) {
            datas.clear()
            datas.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
            val binding = ItemWalletProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductHolder(binding)
        }

        override fun onBindViewHolder(holder: ProductHolder, position: Int) {
            holder.bind(datas[position], position == selectedIndex)
        }

        override fun getItemCount(): Int = datas.size
    }

    private inner class ProductHolder(
        private val itemBinding: ItemWalletProductBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Each holder builds its two backgrounds once and swaps them on bind, so no drawable
         * instance is shared between rows.
         */
        private val selectedBackground = createRoundDrawable(
            color = Color.WHITE,
            radiusDp = 14f,
            strokeWidthDp = 2f,
            strokeColor = Color.parseColor(colorRed)
        )
        private val normalBackground = createRoundDrawable(
            color = Color.WHITE,
            radiusDp = 14f,
            strokeWidthDp = 1f,
            strokeColor = Color.parseColor(colorBorderNormal)
        )

        init {
            itemView.setOnClickListener {
                // The position is checked against NO_POSITION because a tap can arrive while the
                // row is being removed or rebound.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectProduct(position)
                }
            }
        }

        fun bind(item: StoreProductItemJson, selected: Boolean) {
            itemBinding.tvCoinAmount.text = (item.coins ?: 0L).toString()
            // The price text puts the currency before the amount, while the top-up button puts it
            // after.
            itemBinding.tvPrice.text = "${item.currency.orEmpty()} ${getAmountStr(item.amount)}"
            itemView.background = if (selected) selectedBackground else normalBackground
            itemBinding.tvPrice.setTextColor(Color.parseColor(if (selected) colorRed else colorPriceBlack))
        }
    }

    override fun onPayResult(
        code: Int,
        gift_list: ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?
    ) {
        // Only code 0 triggers a coin refresh. The pay handler is released after every result.
        if (code == 0) {
            refreshTotalCoins()
        }
        HiyaBase.destroyPayHandler()
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is dropped. After this
        // point, the binding getter throws.
        binding.rvProducts.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The pay handler is also released here, in case the fragment goes away before a payment
        // result arrives.
        HiyaBase.destroyPayHandler()
        super.onDestroy()
    }
}
