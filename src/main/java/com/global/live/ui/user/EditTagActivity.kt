/*
 * Lets the user pick up to ten profile tags from a list fetched from the server, then returns the
 * picks as an activity result. initView reads the starting selection and the upload flag from the
 * intent. getData fetches the full tag list, and setTags renders it as colored chips in a flow
 * layout. Each chip click adds the tag to selectTags or removes it. The title's right button
 * either returns that list directly or first sends its ids to the server and returns the tags the
 * server replies with.
 */
package com.global.live.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.global.live.R
import com.global.live.api.account.AccountApi
import com.global.live.base.BaseActivity
import com.global.live.json.account.TagStJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FlowLayout
import com.global.live.widget.fillet.FilletTextView
import org.json.JSONArray

class EditTagActivity : BaseActivity() {

    /**
     * Five fill colors for selected chips, chosen by the tag's position modulo the array size.
     */
    var tagTextBgColcor: Array<Int>? = null
    var tags: ArrayList<TagStJson>? = null
    /**
     * Current selection. contains and remove match entries against tags using TagStJson equality,
     * so matching depends on how that type defines equals.
     */
    var selectTags: ArrayList<TagStJson>? = null
    var dp12 = 0
    var dp36 = 0
    var dp18_5 = 0
    var dp8 = 0f
    /**
     * When true, confirming uploads the selection before returning it.
     */
    var isUpload: Boolean? = false
    private val accountApi by lazy { AccountApi() }

    override fun initView() {

        isUpload = intent.getBooleanExtra(INTENT_UPLOAD, false)
        selectTags = intent.getParcelableArrayListExtra(INTENT_TAGS)
        dp8 = UIUtils.dpToPxF(8f)
        dp12 = UIUtils.dpToPx(12f)
        dp18_5 = UIUtils.dpToPx(18.5f)
        dp36 = UIUtils.dpToPx(36f)

        tagTextBgColcor = arrayOf(
            ContextCompat.getColor(this, R.color.USER_TAG_B_1),
            ContextCompat.getColor(this, R.color.USER_TAG_B_2),
            ContextCompat.getColor(this, R.color.USER_TAG_B_3),
            ContextCompat.getColor(this, R.color.USER_TAG_B_4),
            ContextCompat.getColor(this, R.color.USER_TAG_B_5))

        getData()
        // The intent may carry no tag list; an empty list keeps add and remove in the click
        // listener working.
        if (selectTags == null) {
            selectTags = java.util.ArrayList()
        }

        val titleView = findViewById<CommonTitleView>(R.id.titleView)
        titleView.setRightClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // With upload on, the result is the tag list from the server's reply, not the
                // local selection; if the reply has no tags, the result extra is null.
                if (isUpload == true) {
                    val array = JSONArray()
                    selectTags?.forEach {tagStJson->
                        array.put(tagStJson.id)
                    }
                    accountApi.updateTags(array)
                        .mainThread()
                        .compose(bindUntilEvent())
                        .progressSubscribe({
                            updateTag(it?.tags)
                        },this@EditTagActivity,true)

                } else {
                    updateTag(selectTags)
                }
            }
        })

        // Lets the empty or error view retry the same fetch.
        getEmptyView()?.setOnRefreshClick {
            getData()
        }
    }

    fun getData() {
        getEmptyView()?.showLoading()
        accountApi.tags()
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                var tagList = it?.list
                // A null or empty list shows the empty state and leaves any earlier tags
                // untouched.
                if (tagList == null || tagList.isEmpty()) {
                    getEmptyView()?.showEmpty()
                } else {
                    getEmptyView()?.hideEmpty()
                    tags = tagList
                    setTags()
                }


            },onError = {
                getEmptyView()?.showError()
                })

    }

    private fun setTags() {

        tags?.takeIf {
            it.isNotEmpty()
        }?.let {tags->
            findViewById<FlowLayout>(R.id.fl_tag).removeAllViews()
            for(i in tags.indices){
                var tag =tags[i]
                var textView = getTextView()
                // The view's tag holds the tag's index, which the click listener uses to look up
                // the tag and its color.
                textView.tag = i
                var bgColor: Int
                if(selectTags?.contains(tag) == true){
                    // For example, the tag at index 7 gets color 7 % 5 = 2, the third entry, so a
                    // chip always gets the same color when selected.
                    bgColor = tagTextBgColcor!![i % tagTextBgColcor!!.size]
                    textView?.isSelected = true
                }else{
                    textView?.isSelected = false
                    bgColor = ContextCompat.getColor(this, R.color.CT_6)
                }
                textView?.filletViewModel?.fillColor = bgColor
                textView.text = tag.name
                textView?.setOnClickListener(onClickListener)
                findViewById<FlowLayout>(R.id.fl_tag).addView(textView)
            }
        }
    }


    private val onClickListener =object : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Only chips built in setTags get this listener, so the view tag is always an Int
            // index into tags.
            var i = p0?.tag as Int
            var tv = p0 as FilletTextView
            var msgBean = tags!![i]
            var bgColor: Int
            if(tv.isSelected){
                tv.isSelected = false
                selectTags?.remove(msgBean)
                bgColor = ContextCompat.getColor(this@EditTagActivity, R.color.CT_6)
            }else {
                // Caps the selection at ten; an eleventh pick shows a toast and leaves the chip
                // unselected.
                if(selectTags != null && selectTags?.size == 10){
                    ToastUtil.showLENGTH_LONG_CENTER(R.string.No_more_than_10_tags)
                    return
                }
                selectTags?.add(msgBean)
                bgColor = tagTextBgColcor!![i % tagTextBgColcor!!.size]
                tv.isSelected = true
            }
            tv.filletViewModel.fillColor = bgColor
        }
    }

    /**
     * Builds one chip: 36dp tall, as wide as its text, with 12dp start and top margins, 18.5dp
     * side padding and an 8dp corner radius.
     */
    private fun getTextView(): FilletTextView {
        var textView = FilletTextView(this)
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setPaddingRelative(dp18_5, 0, dp18_5, 0)
        var params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp36)
        params.marginStart = dp12
        params.topMargin = dp12
        textView.layoutParams = params
        textView.filletViewModel.radius = dp8
        textView.setTextColor(tagTextColor)
        return textView
    }

    /**
     * Ends the screen with RESULT_OK, putting the given list under INTENT_TAGS.
     */
    fun updateTag(tags: ArrayList<TagStJson>?) {
        val intent = Intent()
        intent.putParcelableArrayListExtra(INTENT_TAGS, tags)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_tag
    }

    /**
     * Text color for every chip; it is set when the instance is built, before getTextView runs.
     */
    var tagTextColor = ColorUtils.parseColor("#626470")

    companion object {

        /** The chosen tags come back to an activity's onActivityResult under [requestCode] (INTENT_TAGS). */
        public fun open(context: Context, tags: ArrayList<TagStJson>?, isUpload: Boolean? = false, requestCode: Int = 0) {
            var intent = Intent(context, EditTagActivity::class.java)
            intent.putExtra(INTENT_TAGS, tags)
            intent.putExtra(INTENT_UPLOAD, isUpload)
            // Only an Activity context gets a result back; any other context just starts the
            // screen.
            if (context is Activity) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
        }

        const val INTENT_TAGS = "Tags"
        const val INTENT_UPLOAD = "upload"
    }
}
