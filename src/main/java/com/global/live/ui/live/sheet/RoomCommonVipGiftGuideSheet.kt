/*
 * Shows a centered, non-cancelable marketing sheet whose body is a Compose banner built from
 * RoomCommonVipGiftGuideJson: a stretched background image, an icon, up to two lines of text and a
 * close icon. Building the sheet inflates the binding, hosts the banner in its ComposeView and
 * posts a 4-second auto-dismiss. Tapping the banner opens jump_url and then dismisses, while the
 * close icon only dismisses. Every dismissal passes through the dismiss override, which cancels
 * the pending timer first.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.global.base.HiyaBase
import com.global.base.json.live.RoomCommonVipGiftGuideJson
import com.global.live.compose.paddingVertical
import com.global.live.compose.pureClick
import com.global.live.room.databinding.SheetRoomCommonVipGiftGuideBinding
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * 直播间VIP礼物引导弹窗
 */
class RoomCommonVipGiftGuideSheet(
    activity: Activity,
    private val data: RoomCommonVipGiftGuideJson
) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetRoomCommonVipGiftGuideBinding
    /**
     * Kept in a field so the exact instance posted in initView can be removed again in dismiss.
     */
    private val autoDismissRunnable = Runnable { dismiss() }

    /**
     * Inflated without attaching to this view (attachToParent false); the root is handed back for
     * the base sheet to place.
     */
    override fun getView(): View {
        mBinding = SheetRoomCommonVipGiftGuideBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        return mBinding.root
    }

    override fun getSheetProductType(): SheetProductType = SheetProductType.Marketing

    /**
     * initView reads the lateinit mBinding, so getView must already have run before this init
     * block or the access throws UninitializedPropertyAccessException.
     */
    init {
        initView()
    }

    private fun initView() {
        // Back presses and outside taps cannot close the sheet, so it closes only through the
        // timer, the banner tap or the close icon.
        setCancelable(false)
        // With AUTO_DISMISS_DURATION_MS at 4 * 1000L, the sheet closes itself 4000 ms after
        // construction unless it is dismissed earlier.
        postDelayed(autoDismissRunnable, AUTO_DISMISS_DURATION_MS)
        mBinding.composeView.apply {
            // Disposes the composition when the view leaves the window, so the banner stops
            // composing once the sheet is removed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                RoomCommonVipGiftGuideContent(
                    data,
                    {
                        // Navigation starts before dismiss, using the sheet's own context rather
                        // than the composable's.
                        HiyaBase.openActivityByUrl(this@RoomCommonVipGiftGuideSheet.context, data.jump_url)
                        dismiss()
                    },
                    { dismiss() }
                )
            }
        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // Cancels the pending auto-dismiss so the runnable cannot call dismiss a second time after
        // a manual close.
        removeCallbacks(autoDismissRunnable)
        super.dismiss(animate, listener)
    }

    private companion object {
        /**
         * 自动消失时长（毫秒）
         */
        const val AUTO_DISMISS_DURATION_MS = 4 * 1000L
    }
}

/**
 * Sample call with a long content string, showing how text beyond two lines is cut off with an
 * ellipsis.
 */
@Composable
private fun RoomCommonVipGiftGuideContentPreview() {
    RoomCommonVipGiftGuideContent(
        RoomCommonVipGiftGuideJson(
            "",
            "",
            "Today is my lucky day, try this and you can win 1000 times the prize!",
        ), onClick = {}, onClose = {})
}

/**
 * 带背景图的vip提示
 *
 * @param config  背景图、图标和提示内容
 * @param onClick  跳转逻辑
 * @param onClose  关闭逻辑
 */
@Composable
fun RoomCommonVipGiftGuideContent(
    config: RoomCommonVipGiftGuideJson,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // Height follows width: padding is applied before aspectRatio, so on a 375dp-wide parent the
    // inner width is 355dp and the height becomes 355 * 64 / 355 = 64dp; the whole box is the jump
    // target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .aspectRatio(ratio = 355f / 64f)
            .pureClick(onClick)
    ) {
        // FillBounds stretches the background to the banner's exact size, ignoring the image's own
        // proportions.
        GlideImage(
            config.background,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Width is derived from height: in a 64dp banner, 1dp of padding top and bottom leaves
            // 62dp of height, giving about 62 * 135 / 96 ≈ 87dp of width.
            GlideImage(
                config.icon, contentDescription = null,
                modifier = Modifier
                    .paddingVertical(1.dp)
                    .fillMaxHeight()
                    .aspectRatio(ratio = 135f / 96)
                    // mirror the icon in RTL layouts
                    .graphicsLayer { scaleX = if (HiyaBase.isRtl()) -1f else 1f },
                contentScale = ContentScale.FillBounds
            )
            // A null content shows an empty string, and weight(1f) gives the text only the width
            // left over, so the close icon and spacer are never pushed out.
            Text(
                text = config.content ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.W500,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The close icon has its own click handler, which calls onClose instead of the
            // banner's onClick.
            Image(
                painter = painterResource(R.drawable.ic_close_white2),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .pureClick(onClose)
            )
            // Keeps a 14dp gap between the close icon and the banner's trailing edge.
            Spacer(modifier = Modifier.size(14.dp))
        }
    }
}
