/*
 * Shows the PK first blood entry: a logo and a text image on a rounded translucent background.
 * setData stores a PkFristBloodMesJson and loads the image for its localized first_blood value. A
 * click, or a show_content flag on the stored data, opens a PkCureTaskInfoSheet with the localized
 * content at this view's screen y.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.live.ui.live.net.json.PkFristBloodMesJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.room.R
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet

class LiveExtendItemPKFirstBloodLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(
    context,
    attrs,
    itemData,
    R.layout.view_live_extend_function_item_pk_first_blood) {
    /**
     * Kept from the last matching setData and read by showTagContent on every click.
     */
    private var mPkFirstBloodJson: PkFristBloodMesJson? = null

    /** 文字图片 */
    private var mTextImageView: ImageView? = null

    private var iv_first_blood_logo: ImageView? = null

    init {
        setOnClickListener {
            showTagContent()
        }
        rootView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorUtils.parseColor("#4D000000"))
            cornerRadius = 6.dp
        }
        mTextImageView = findViewById(R.id.iv_text)
        iv_first_blood_logo = findViewById(R.id.iv_first_blood_logo)
        iv_first_blood_logo?.let {
            it.glideLoad(com.global.resource.R.drawable.ic_first_blood_logo)
        }
    }

    override fun setData(data: Any?) {
        if(data is PkFristBloodMesJson){
            mPkFirstBloodJson = data
            mTextImageView?.apply {
                glideLoad(Language2Util.getStrByLanguage(data.first_blood))
            }
        }
        // Checks the stored json even when data is not a PkFristBloodMesJson, so such a call can
        // open the sheet again from the earlier data.
        if (mPkFirstBloodJson?.show_content == true) {
            // 展示内容
            post{
                showTagContent()
            }
        }
    }

    private fun showTagContent() {
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)
        // Nothing is shown when there is no localized content; the sheet closes on a touch outside
        // it.
        val content = Language2Util.getStrByLanguage(mPkFirstBloodJson?.content) ?: return
        PkCureTaskInfoSheet(
            context as Activity,
            locationOnScreen[1],
            content
        )
            .showInOption(touchOutSideCancel = true)
    }

}
