/*
 * Runs the screen for composing a post made of text with @-mentions, up to 9 pictures, a set of
 * topics and an optional mood, seeded from the extras that open() packs. initView wires every
 * listener, and the send button's selected state serves as its enabled flag, recomputed from the
 * picture count and the trimmed text. Sending either publishes text directly, or goes through
 * sendImageToServer, which uploads local pictures before publish builds the picture list.
 * selectList, selectAtFriendList, moodData and moodToSelf are shared by the pickers, the text
 * watcher and both publish paths, which read them at send time.
 */
package com.global.live.ui.post

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.ImgUrlJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.MoodDataJson
import com.global.base.json.img.ImageJson
import com.global.base.json.post.AtUserSt
import com.global.live.json.post.SimpleTopicJson
import com.global.base.upload.Uploader
import com.global.live.ui.live.utils.AtEditTextHelper
import com.global.base.utils.CaptureUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.StringUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.post.PostApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.event.SendPostEvent
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.adapter.PostMoodAdapter
import com.global.live.ui.post.span.AtFriendSpan
import com.global.live.ui.sheet.ChooseAtFriendSheet
import com.global.live.ui.sheet.ChooseTopicSheet
import com.global.live.utils.RtlUtils
import com.global.live.widget.Loading
import com.global.live.widget.ProtoEditTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.imagesdrag.PostCreateImageView
import com.solvevio.util.AndroidPlatformUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class PostCreateActivity : BaseActivity() {

    /**
     * Serves the publish calls, the topic hint lookup in setDefaultContent and the recommended
     * topics in initRecTopic.
     */
    val postApi = PostApi()
    /**
     * Topics shown by dataChange and sent as topic_list. Every entry needs a non-null id, because
     * publish and setDefaultContent map them with it.id!!.
     */
    var selectList = ArrayList<SimpleTopicJson>()
    var moodAdapter: PostMoodAdapter? = null
    /**
     * Changed only through changMoodStatus; its id is sent as the post's state and gates
     * MoodEvent.
     */
    var moodData: MoodDataJson? = null
    /**
     * Toggled by iv_mood_to_self; sent as state_bind, and MoodEvent logs only while it is true.
     */
    var moodToSelf: Boolean = true
    /**
     * Selection before the latest friend-sheet result; changeAtFriend diffs the new selection
     * against it to know which mentions to insert or remove.
     */
    var oldSelectFriendList = ArrayList<MemberJson>()
    var selectAtFriendList = ArrayList<MemberJson>()
    /**
     * Holds the iterator changeAtFriend is walking, and is null otherwise. If checkRemoveAtFriend
     * runs during that walk, it continues with this iterator instead of opening a second one over
     * the same list.
     */
    private var mSelectIterator: MutableIterator<MemberJson>? = null

    /**
     * Builds mention spans for members and strips them from the text; bound to et_content in
     * initView.
     */
    val editTextHelper = AtEditTextHelper()
    /**
     * Text length captured in beforeTextChanged; afterTextChanged treats a shorter result as a
     * deletion.
     */
    var oldTextLenth = 0

    companion object {
        /**
         * Handed to the picture view as its chooser request code; onActivityResult accepts any OK
         * result without comparing codes.
         */
        val requestCode = 101
        /**
         * Kept in the companion, so it is shared by every instance. initView overwrites it from
         * the intent; the publish paths read their own intent's "from" instead.
         */
        var from: String? = ""
        /**
         * Extra key for text that prefills et_content.
         */
        var CONTENT_MES = "content_mes"
        /**
         * Used only for the counter text and its red state. The hard cut in afterTextChanged uses
         * the literal 600 and String.length, so changing this alone leaves that cut as it is.
         */
        var MAX_COUNT = 600

        /**
         * context  上下文
         * uri      路径
         * simple_topic_id 话题id
         * simple_topic_name 话题名称
         * from 页面路径
         */
        @JvmStatic
        fun open(
            context: Context,
            simple_topic_id: Long = 0,
            simple_topic_name: String? = "",
            from: String = "",
            uri: Uri? = null,
            content_mes: String = "",
            imgs: ArrayList<ImgUrlJson>? = null,
            moodData: MoodDataJson? = null
        ) {
            // Each argument becomes an extra that initView reads back under the same key; a topic
            // id of 0 means no preset topic.
            val intent = Intent(context, PostCreateActivity::class.java)
            intent.putExtra("simple_topic_id", simple_topic_id)
            intent.putExtra("simple_topic_name", simple_topic_name)
            intent.putExtra("from", from)
            intent.putExtra("uri", uri)
            intent.putExtra(CONTENT_MES, content_mes)
            intent.putExtra("imgs", imgs)
            intent.putExtra("moodData", moodData)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val this_ = this
        // Back first collapses the mood panel ll_status if it is open, and only leaves the screen
        // when it is already gone.
        setBackPressedCallback {
            if (findViewById<FilletLabelLinearLayout>(R.id.ll_status).visibility == View.VISIBLE) {
                findViewById<FilletLabelLinearLayout>(R.id.ll_status).visibility = View.GONE
            } else {
                dispatchBackPressedToDefault()
            }
        }

        val simple_topic_id: Long = intent.getLongExtra("simple_topic_id", 0)
        val simple_topic_name: String? = intent.getStringExtra("simple_topic_name")
        // Applied before moodAdapter exists. changMoodStatus touches only moodData and views, and
        // the adapter created later receives the resulting moodData.
        val moo = intent.getParcelableExtra<MoodDataJson>("moodData")
        changMoodStatus(moo)

        // The mention color is set before the helper is bound to et_content.
        editTextHelper.atColor = ContextCompat.getColor(this, com.global.resource.R.color.CM)
        editTextHelper.init(findViewById<ProtoEditTextView>(R.id.et_content))

        // Overwrites the companion value shared by all instances; the publish paths read the
        // intent's own "from" again.
        from = intent.getStringExtra("from")
        val map = HashMap<String, Any?>()
        map["from"] = from
        liveEvent(this, "show", "publisher_page", map)

        // A preset topic is selected, rendered, logged as chosen, and its default text is fetched
        // as the input hint.
        if (simple_topic_id != 0L) {
            val simpleTopicJson = SimpleTopicJson()
            simpleTopicJson.id = simple_topic_id
            simpleTopicJson.name = simple_topic_name
            selectList.add(simpleTopicJson)
            dataChange()

            val map = HashMap<String, Any?>()
            map["from"] = "publisher_page"
            map["tag_id"] = simple_topic_id
            liveEvent(this, "choose_success", "discover_tag", map)
            setDefaultContent()
        }

        // Caps the picture grid at 9 items.
        this.findViewById<PostCreateImageView>(R.id.image_view)._maxPictureCount = 9
        this.findViewById<PostCreateImageView>(R.id.image_view).requestCodeChoose = requestCode
        this.findViewById<PostCreateImageView>(R.id.image_view).setOnPicturesListener(object : PostCreateImageView.OnPicturesListener{
            override fun onUpdate(data: List<LocalMedia?>?) {
                // Send becomes enabled when there is at least one picture or any non-blank text.
                findViewById<FilletTextView>(R.id.tv_send).isSelected =
                    (this@PostCreateActivity.findViewById<PostCreateImageView>(R.id.image_view)?.data?.size ?: 0) > 0 || findViewById<ProtoEditTextView>(R.id.et_content).text?.toString()?.trim()?.length ?: 0 > 0
            }

            override fun onItemDelete(item: LocalMedia?, position: Int) {
                this_.findViewById<PostCreateImageView>(R.id.image_view).removePicture(position)
            }

            // Collects every picture's path for the browser, plus its on-screen rect where a view
            // holder is bound. Pictures scrolled off get no rect. The browser opens at the tapped
            // position.
            override fun onItemClick(item: LocalMedia?, position: Int) {
                val imgs = ArrayList<ImageJson>()

                this@PostCreateActivity.findViewById<PostCreateImageView>(R.id.image_view)?.data?.forEachIndexed { i, localMedia ->
                    val imageSt = ImageJson()
                    imageSt.raw_url = localMedia?.path
                    if(null != this_.findViewById<PostCreateImageView>(R.id.image_view)?.findViewHolderForAdapterPosition(i)?.itemView){
                        val rect = Rect()
                        this_.findViewById<PostCreateImageView>(R.id.image_view)!!.findViewHolderForAdapterPosition(i)?.itemView?.getGlobalVisibleRect(rect)
                        imageSt.rect = rect
                    }
                    imgs.add(imageSt)
                }

                MediaBrowseActivity.open(this@PostCreateActivity, imgs, position)
            }
        })



        findViewById<ProtoEditTextView>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                oldTextLenth = s?.length ?: 0

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Past 600 characters the text is cut to 600 and the cursor put at the end.
                // setText fires this watcher again: the inner pass sees 650 shrink to 600 and
                // prunes mentions, and this outer pass does the same, so mentions lost to the cut
                // are dropped.
                if (s.toString().length > 600) {
                    ToastUtil.showLENGTH_SHORT(getString(com.global.resource.R.string.Up_to_num_words, "600"))
                    val newText = s.toString().substring(0, 600)
                    findViewById<ProtoEditTextView>(R.id.et_content).setText(newText)
                    findViewById<ProtoEditTextView>(R.id.et_content).setSelection(newText.length)
                } else {
                    findViewById<FilletTextView>(R.id.tv_send).isSelected =
                        (this@PostCreateActivity.findViewById<PostCreateImageView>(R.id.image_view)?.data?.size ?: 0) > 0 || findViewById<ProtoEditTextView>(R.id.et_content).text?.toString()?.trim()?.length ?: 0 > 0
                }
                // Reads the view rather than s, so after a cut it sees the truncated text.
                val str = findViewById<ProtoEditTextView>(R.id.et_content).text.toString()
                if (str.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_count)!!.setText("${StringUtil.length(str)}/$MAX_COUNT")
                    // Over MAX_COUNT by StringUtil.length, the counter turns red and send is
                    // disabled regardless of pictures.
                    if (StringUtil.length(str) > MAX_COUNT) {
                        findViewById<TextView>(R.id.tv_count)!!.setTextColor(
                            ContextCompat.getColor(this@PostCreateActivity, com.global.resource.R.color.live_red))
                        findViewById<FilletTextView>(R.id.tv_send).isSelected = false
                    } else {
                        findViewById<TextView>(R.id.tv_count)!!.setTextColor(
                            ContextCompat.getColor(this@PostCreateActivity, com.global.resource.R.color.CT_5))
                        findViewById<FilletTextView>(R.id.tv_send).isSelected =
                            (this@PostCreateActivity.findViewById<PostCreateImageView>(R.id.image_view)?.data?.size ?: 0) > 0 || str.trim().isNotEmpty()
                    }
                } else {
                    // With empty text only pictures can enable send.
                    findViewById<TextView>(R.id.tv_count)!!.setText("0/${MAX_COUNT}")
                    findViewById<TextView>(R.id.tv_count)!!.setTextColor(
                        ContextCompat.getColor(this@PostCreateActivity, com.global.resource.R.color.CT_5))
                    findViewById<FilletTextView>(R.id.tv_send).isSelected =
                        (this@PostCreateActivity.findViewById<PostCreateImageView>(R.id.image_view)?.data?.size ?: 0) > 0
                }
                // Any net shrink, whether from backspace, a cut or a replace with shorter text,
                // triggers the mention pruning.
                if(oldTextLenth > s.length){ // 说明从后退键过来的
                    checkRemoveAtFriend(s)
                }

            }

        })
        // The keyboard is requested 300 ms after initView instead of immediately.
        findViewById<ProtoEditTextView>(R.id.et_content).postDelayed({
            AndroidPlatformUtil.showSoftInput(findViewById<ProtoEditTextView>(R.id.et_content), this_)
        }, 300)

        findViewById<FilletTextView>(R.id.tv_send).setOnClickListener {

            // Send does nothing while not selected, so disabled state is enforced here, not by
            // View.isEnabled.
            if(findViewById<FilletTextView>(R.id.tv_send).isSelected) {
                val post_list = findViewById<PostCreateImageView>(R.id.image_view).data
                // Any picture, local or remote, routes through sendImageToServer; only a
                // picture-free post takes the inline publish below.
                if (post_list?.isNotEmpty() == true) {
                    sendImageToServer()
                } else {
                    val start_api = System.currentTimeMillis()
                    Loading.showLoading(this_)
                    // Text-only post. It sends simple_topic_id from the intent as topic_id while
                    // that topic is still selected (else 0); the picture path in publish() sends
                    // null. Every selected topic id must be non-null, or the map throws.
                    this.postApi.publish(
                        1,
                        findViewById<ProtoEditTextView>(R.id.et_content).text.toString().trim(),
                        null,
                        if (selectList.any { it.id == simple_topic_id }) simple_topic_id else 0L,
                        intent.getStringExtra("from"),
                        moodData?.id,
                        moodToSelf,
                        selectList.map { it.id!! } as ArrayList,
                        selectAtFriendList.map {
                            // Each mention is sent as its id with "@" plus the name.
                            // checkRemoveAtFriend looks for that same text followed by a space.
                            AtUserSt(it.id, "@" + it.name)
                        } as ArrayList<AtUserSt>)
                        .let { it.mainThread() }
                        .subscribe({
                            // api_time covers only the publish request, measured from just before
                            // Loading was shown.
                            val api_map = HashMap<String, Any?>()
                            api_map["api_time"] = System.currentTimeMillis() - start_api
                            liveEvent(this_, "show", "create_post_detail", api_map)

                            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Success)
                            // The new feed goes out on EventBus for other screens, then the screen
                            // closes through the back dispatcher and the mood change is logged.
                            EventBus.getDefault().post(SendPostEvent(it?.feed))
                            Loading.dismiss(this_)
                            onBackPressedDispatcher.onBackPressed()
                            MoodEvent()
                        }, {
                            // On failure the screen stays open with text and selections kept.
                            ToastUtil.showLENGTH_SHORT(it)
                            Loading.dismiss(this_)
                        })
                }
            }
        }

        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        initRecTopic()

        // A passed uri becomes one picture whose path is resolved from the content uri. It is
        // appended straight to the view's data list.
        val uri = intent.getParcelableExtra<Uri>("uri")
        if (uri != null){
            val localMedia = LocalMedia()
            localMedia.type = 2
            localMedia.path = CaptureUtils.getRealPathFromURI(
                uri, this
            )
            this.findViewById<PostCreateImageView>(R.id.image_view)?.data?.add(localMedia)
        }
        val mes = intent.getStringExtra(CONTENT_MES)
        // Any value other than the empty string, null included, is applied; a null value gives a
        // cursor position of 0.
        if (mes!="") {
            findViewById<ProtoEditTextView>(R.id.et_content).setText(mes)
            findViewById<ProtoEditTextView>(R.id.et_content).setSelection(mes?.length ?: 0)
        }
        // Preset pictures are handed to the view as a list of LocalMedia.
        val imgs: ArrayList<LocalMedia?>? = intent.getParcelableArrayListExtra<LocalMedia>("imgs")
        if (imgs?.isNotEmpty() == true) {
            this.findViewById<PostCreateImageView>(R.id.image_view).setDataURLStruct(imgs)
        }

        // The chooser result comes back through onActivityResult and setSelectMedia.
        findViewById<ImageView>(R.id.iv_pic)!!.setOnClickListener {
            this.findViewById<PostCreateImageView>(R.id.image_view).selectPictures()
            liveEvent(this, "click", "add_picture_new")
        }

        // The sheet starts from the current selection. On finish, the previous list becomes
        // oldSelectFriendList and the result replaces the selection. changeAtFriend then edits the
        // text to match, and the keyboard returns.
        findViewById<ImageView>(R.id.iv_at)!!.setOnClickListener {
            val sheet = ChooseAtFriendSheet(this, selectAtFriendList)
            sheet.setFinishLister {
                oldSelectFriendList = selectAtFriendList
                selectAtFriendList = it
                changeAtFriend()
                AndroidPlatformUtil.showSoftInput(findViewById<ProtoEditTextView>(R.id.et_content), this)
            }
            sheet.showOption()
            AndroidPlatformUtil.hideSoftInput(this)

            val map = HashMap<String, Any?>()
            map["account_id"] = AccountManager.getInstance().id
            liveEvent(this, "click", "post_add_friend", map)
        }
        // A second tap while the panel is open is ignored. Otherwise the keyboard hides, and 200
        // ms later the panel grows from 0 to 280 dp over 300 ms by rewriting its layout height on
        // each frame.
        findViewById<FilletLinearLayout>(R.id.ll_add_status)!!.setOnClickListener {
            liveEvent(this, "click", "add_state")
            if(findViewById<FilletLabelLinearLayout>(R.id.ll_status)!!.visibility == View.VISIBLE){
                return@setOnClickListener
            }
            AndroidPlatformUtil.hideSoftInput(this)
            findViewById<FilletLabelLinearLayout>(R.id.ll_status)!!.postDelayed({
                this.findViewById<FilletLabelLinearLayout>(R.id.ll_status).visibility =
                    View.VISIBLE
                val lp = this.findViewById<FilletLabelLinearLayout>(R.id.ll_status).layoutParams

                val valueAnimator = ValueAnimator.ofFloat(0F, UIUtils.dpToPxF(280F))!!
                valueAnimator.duration = 300
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener {
                    val value: Float = it.animatedValue as Float
                    lp!!.height = value.toInt()
                    this.findViewById<FilletLabelLinearLayout>(R.id.ll_status).layoutParams = lp
                }
                valueAnimator.start()
            }, 200)
            // The feelings list is requested on every opening and replaces the adapter's data;
            // bindUntilEvent ties the request to this screen's lifecycle.
            AccountApi()
                .feelingList()
                .let { it.mainThread().compose(bindUntilEvent()) }
                .progressSubscribe({
                    moodAdapter?.setData(it?.list?.toList())
                    moodAdapter?.notifyDataSetChanged()
                }, this)
        }

        // The sheet's result replaces selectList outright, with null meaning none. The hint is not
        // refreshed on this path.
        findViewById<FilletLinearLayout>(R.id.ll_add_topic)!!.setOnClickListener {
            liveEvent(this, "click", "add_topic")
            AndroidPlatformUtil.hideSoftInput(this)
            ChooseTopicSheet(this, selectList).apply {
                setAddLister {
                    this@PostCreateActivity.selectList = it ?: ArrayList()
                    this@PostCreateActivity.dataChange()
                }
            }.showInOption()
        }

        // Moods are laid out in a vertical staggered grid of 3 columns; the adapter reports each
        // pick through Change, which updates moodData and the mood row.
        val mLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        moodAdapter = PostMoodAdapter(this, moodData)
        moodAdapter!!.setListener(object : PostMoodAdapter.MoodChangeLister {
            override fun Change(oldMood: MoodDataJson?, newMood: MoodDataJson?) {
                changMoodStatus(newMood)
            }
        })
        findViewById<RecyclerView>(R.id.cv_mood)!!.layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.cv_mood)!!.adapter = moodAdapter
        findViewById<ImageView>(R.id.iv_mood_to_self)!!.isSelected = moodToSelf
        findViewById<ImageView>(R.id.iv_mood_to_self)!!.setOnClickListener {
            findViewById<ImageView>(R.id.iv_mood_to_self)!!.isSelected = !(findViewById<ImageView>(R.id.iv_mood_to_self)!!.isSelected)
            moodToSelf = findViewById<ImageView>(R.id.iv_mood_to_self)!!.isSelected
        }
        // Clears the mood both here and in the adapter's selection, so the grid no longer shows it
        // as chosen.
        findViewById<ImageView>(R.id.iv_mood_close)!!.setOnClickListener {
            changMoodStatus(null)
            moodAdapter?.changeSelect(null)
        }

        // The initial counter uses String.length, while later updates use StringUtil.length.
        findViewById<TextView>(R.id.tv_count)!!.setText("${findViewById<ProtoEditTextView>(R.id.et_content).text.toString().length}/$MAX_COUNT")
    }

    /**
     * Applies a new friend selection to the text in two passes. First, each member not in the old
     * list gets a span inserted at the cursor. Then each old member not in the new list has its
     * mention removed. Membership uses the lists' contains, so it depends on MemberJson equality.
     */
    fun changeAtFriend(){
        var iterator = selectAtFriendList.iterator()
        mSelectIterator = iterator
        while (iterator.hasNext()) {
            var temp = iterator.next()
            if (!oldSelectFriendList.contains(temp)) {
                // A trailing newline or space is trimmed from the stored name itself, so AtUserSt
                // and the "@name " search both use the trimmed form.
                if(temp.name?.last() == '\n'){
                    temp.name = temp.name?.trim()
                }else if(temp.name?.last() == ' '){
                    temp.name = temp.name?.trim()
                }
                val span: Spannable = this.editTextHelper.newSpannable(this, temp)
                findViewById<ProtoEditTextView>(R.id.et_content).text?.insert(findViewById<ProtoEditTextView>(R.id.et_content).selectionStart, span)
            }
        }
        // Cleared before the removal pass, which walks oldSelectFriendList.
        mSelectIterator = null
        iterator = oldSelectFriendList.iterator()
        while (iterator.hasNext()) {
            var temp = iterator.next()
            if (!selectAtFriendList.contains(temp)) {
                editTextHelper.removeAtFriend(findViewById<ProtoEditTextView>(R.id.et_content) as EditText, temp)
            }
        }
    }

    fun checkRemoveAtFriend(s: Editable){
        if(selectAtFriendList.isNotEmpty()){
            val iterator = mSelectIterator ?: selectAtFriendList.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val friend = iterator.next()
                    if (s.toString().indexOf("@${friend.name} ") == -1) {
                        iterator.remove()
                    }
                }
            }
            oldSelectFriendList = selectAtFriendList
        }
    }

    /**
     * True when any span's friendId equals the member's id; false for an empty array.
     */
    private fun containSpan(spans: Array<AtFriendSpan>, member: MemberJson): Boolean {
        for (span in spans) {
            if (span.friendId == member.id) {
                return true
            }
        }
        return false
    }

    /**
     * With at least one topic, requests default content for all selected ids and shows a non-empty
     * answer as the input hint. An empty answer, or no topics at all, leaves the hint as it was.
     * Errors only toast.
     */
    fun setDefaultContent(){
        if(selectList.size > 0)
            postApi.topicDefaultContent(topicIdList = selectList.map { it.id!! } as ArrayList<Long>)
            .let { it.mainThread() }
            .subscribe({
                    if(!it.content.isNullOrEmpty()){
                        findViewById<ProtoEditTextView>(R.id.et_content).hint = it.content
                    }
            }, {
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /**
     * Loads recommended topics and adds one chip per topic to ll_container. A tap appends that
     * topic to selectList, re-renders, logs it and refreshes the hint, with no duplicate check, so
     * two taps add it twice.
     */
    private fun initRecTopic() {
        val this_ = this
        postApi.recommendTopicList()
            .let { it.mainThread().compose(bindUntilEvent()) }
            .progressSubscribe({
                it.list?.forEach { topic ->
                LayoutInflater.from(this).inflate(R.layout.item_post_topic, null).apply {
                    val tv_share_wx = this.findViewById<TextView>(R.id.tv_tag)
                    tv_share_wx.text = "#" + topic.name
                    tv_share_wx.setOnClickListener {
                        selectList.add(topic)
                        dataChange()
                        val map = HashMap<String, Any?>()
                        map["from"] = "publisher_page"
                        map["tag_id"] = topic.id
                        liveEvent(this_, "choose_success", "discover_tag", map)

                        setDefaultContent()
                    }
                }.also { view ->
                    findViewById<LinearLayout>(R.id.ll_container).addView(view)
                }
                }
                // In RTL layouts the strip is scrolled to its far end after layout, so the first
                // chip is in view.
                if (RtlUtils.isRtl()){
                    findViewById<LinearLayout>(R.id.ll_container).post {
                        findViewById<HorizontalScrollView>(R.id.hsv_select).scrollTo(findViewById<LinearLayout>(R.id.ll_container).width, 0)
                    }
                }
        })
    }

    /**
     * Makes hsv_select visible, then re-evaluates ll_topics; dataChange calls this when at least
     * one topic is selected.
     */
    fun hideSelectTopic(){
        findViewById<HorizontalScrollView>(R.id.hsv_select).visibility = View.VISIBLE
        showTopicOrNot()
    }

    /**
     * Sets hsv_select INVISIBLE, so it keeps its space; called when no topic is selected.
     */
    fun showSelectTopic(){
        findViewById<HorizontalScrollView>(R.id.hsv_select).visibility = View.INVISIBLE
        showTopicOrNot()
    }

    /**
     * Stores the mood and shows or hides its row. The row loads the gif when present, else the
     * static pic. ll_topics is then re-evaluated, since it depends on this row.
     */
    fun changMoodStatus(newMood: MoodDataJson?){
        moodData = newMood
        if(newMood == null){
            findViewById<FilletLabelLinearLayout>(R.id.ll_mood).visibility = View.GONE
        }else{
            findViewById<FilletLabelLinearLayout>(R.id.ll_mood).visibility = View.VISIBLE
            GlideLoader.loadWebP(findViewById<WebImageView>(R.id.wiv_mood) as ImageView, newMood.gif ?: newMood.pic)
            findViewById<FilletTextView>(R.id.tv_mood_tag).text = newMood.name
        }
        showTopicOrNot()
    }

    /**
     * ll_topics shows only when neither the mood row nor hsv_select is visible. For example, with
     * no topic and no mood it shows; picking either hides it.
     */
    fun showTopicOrNot(){
        if(findViewById<FilletLabelLinearLayout>(R.id.ll_mood).visibility == View.VISIBLE
            || findViewById<HorizontalScrollView>(R.id.hsv_select).visibility == View.VISIBLE){
            findViewById<LinearLayout>(R.id.ll_topics).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.ll_topics).visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the selected-topic chips from scratch on every change. Each chip's close removes
     * its topic, rebuilds again and refreshes the hint.
     */
    fun dataChange(){
        findViewById<LinearLayout>(R.id.ll_select_container)!!.removeAllViews()
        if(selectList.size < 1){
            showSelectTopic()
            return
        }
        hideSelectTopic()
        selectList.forEach {topic ->
            LayoutInflater.from(this).inflate(R.layout.item_post_select_topic, null).apply {
                val tv_share_wx = this.findViewById<TextView>(R.id.tv_tag)
                val iv_close = this.findViewById<ImageView>(R.id.iv_close)
                tv_share_wx.text =  "#" + topic.name
                iv_close.setOnClickListener{
                    selectList.remove(topic)
                    dataChange()
                    setDefaultContent()
                }

            }.also { view->
                findViewById<LinearLayout>(R.id.ll_select_container).addView(view)
                // In RTL, hsv is scrolled by ll_container's width after ll_topics lays out.
                if(RtlUtils.isRtl()){
                    findViewById<LinearLayout>(R.id.ll_topics).post {
                        findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_container).width, 0)
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_post_create
    }

    override fun isFitsImeHeight(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result, whatever its request code, is treated as a picture-chooser result.
        if(resultCode == RESULT_OK){
            setSelectMedia(data, requestCode)
        }
    }

    /**
     * Treats the chooser result as the new local selection. Local pictures that are not in the
     * result are removed; remote and path-less ones stay. Result items the view's own isDefault
     * flags are then dropped, and the rest appended. An empty result leaves the list unchanged.
     */
    private fun setSelectMedia(data: Intent?, requestCode: Int){
        if(data == null)return
        val result = MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
        if(result.isNotEmpty()){
            val each = this.findViewById<PostCreateImageView>(R.id.image_view).data.iterator()
            while (each.hasNext()) {
                val item = each.next()
                if (!isDefault(item, result)) {
                    each.remove()
                }
            }
            val resultSub = result.iterator()
            while (resultSub.hasNext()) {
                val item = resultSub.next()
                if (this.findViewById<PostCreateImageView>(R.id.image_view).isDefault(item)) {
                    resultSub.remove()
                }
            }
        }
        this.findViewById<PostCreateImageView>(R.id.image_view).addData(result)

    }

    /**
     * True for a missing path, a path starting with "http", or a path equal to one in datas. A
     * false result marks a local picture that is absent from datas.
     */
    fun isDefault(item: LocalMedia?, datas: List<LocalMedia>): Boolean {
        if (item?.path == null || item.path!!.indexOf("http")==0) return true
        for (item1 in datas) {
            if (item.path == item1.path) {
                return true
            }
        }
        return false
    }

    /**
     * Picks the local pictures and records their indexes in the view's list. For [http X, local Y,
     * local Z], postPicIndexes is [1, 2] and postPics is [Y, Z]. Those are uploaded first, and
     * publish runs from the callback; with no local pictures, it runs at once with null ids.
     */
    private fun sendImageToServer() {
        val postUploader = Uploader("post")
        val this_ = this
        Loading.showLoading(this_)
        val postPics = ArrayList<LocalMedia>()
        val postPicIndexes: MutableList<Int> = ArrayList()
        for (i in 0 until this.findViewById<PostCreateImageView>(R.id.image_view).data.size) {
            val media: LocalMedia =
                this.findViewById<PostCreateImageView>(R.id.image_view).data[i]
            if (TextUtils.isEmpty(media.path) || media.path!!.startsWith("http")) continue
            postPicIndexes.add(i)
            postPics.add(media)
        }
        val start_upload = System.currentTimeMillis()
        if (postPics.isNotEmpty()) {
            postUploader.upload(postPics, "post", null, object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: List<Long>?,
                    imageIds: List<Long>?,
                    localMedias: ArrayList<LocalMedia>?
                ) {
                    publish(imageIds, localMedias, postPicIndexes, start_upload)
                }

                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                    Loading.dismiss(this_)
                }
            })
        } else {
            publish(null, null, postPicIndexes, start_upload)
        }
    }

    /**
     * Builds shots_info in the view's order. Remote or path-less pictures use their stored imgId
     * and size. A local picture at index i takes imgIds[j] and medias[j] for the j with
     * positions[j] == i, which relies on the upload returning ids and media in the order they were
     * sent. When imgIds has no entry j, that picture is left out.
     */
    fun publish(imgIds: List<Long>?, medias: ArrayList<LocalMedia>?, positions: List<Int>, startUploadTime: Long){
        val shots_info = JSONArray()
        val this_ = this
        for (i in 0 until this.findViewById<PostCreateImageView>(R.id.image_view).data.size) {
            val media: LocalMedia = this.findViewById<PostCreateImageView>(R.id.image_view).data.get(i)
            if (TextUtils.isEmpty(media.path) || media.path!!.startsWith("http")) {
                shots_info.put(JSONObject().apply {
                    put("id", media.imgId)
                    put("w", media.width)
                    put("h", media.height)
                })
                continue
            }
            if (imgIds != null && medias != null) {
                for (j in positions.indices) {
                    if (positions[j] == i) {
                        if(imgIds.size > j){
                            shots_info.put(JSONObject().apply {
                                put("id", imgIds[j])
                                put("w", medias[j]?.width)
                                put("h", medias[j]?.height)
                            })
                        }
                        break
                    }
                }
            }
        }
        val start_api = System.currentTimeMillis()

        // Unlike the text-only path, topic_id is always null here.
        postApi.publish(
            contentType = 1,
            text = findViewById<ProtoEditTextView>(R.id.et_content).text.toString().trim(),
            shot_info = shots_info,
            topic_id = null,
            scene = intent.getStringExtra("from"),
            state = moodData?.id,
            state_bind = moodToSelf,
            topic_list = selectList.map { it.id!! } as ArrayList,
            at_id_list = selectAtFriendList.map {
                AtUserSt(it.id, "@" + it.name)
            } as ArrayList<AtUserSt>)
            .let { it.mainThread() }
            .subscribe({
                // imgs_size sums the uploaded media sizes and integer-divides by 1000. upload_time
                // runs from before the upload to now, so it includes api_time.
                var media_size = 0L
                medias?.forEach {
                    media_size += it?.size ?: 0L
                }
                val map = HashMap<String, Any?>()
                map["imgs_num"] = shots_info.length()
                map["imgs_size"] = media_size / 1000
                map["upload_time"] = System.currentTimeMillis() - startUploadTime
                map["api_time"] = System.currentTimeMillis() - start_api
                liveEvent(this_, "show", "create_post_detail", map)

                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Success)
                EventBus.getDefault().post(SendPostEvent(it?.feed))
                Loading.dismiss(this_)
                onBackPressedDispatcher.onBackPressed()
                MoodEvent()
            }, {
                ToastUtil.showLENGTH_SHORT(it)
                Loading.dismiss(this_)
            })
    }

    /**
     * A touch starting outside the mood area closes an open ll_status and is consumed, so it
     * reaches no view underneath. Other touches dispatch normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN && isOutMood(ev)){
            if(findViewById<FilletLabelLinearLayout>(R.id.ll_status)!!.visibility == View.VISIBLE){
                findViewById<FilletLabelLinearLayout>(R.id.ll_status)!!.visibility = View.GONE
                return true;
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Logs only when a mood is chosen and bound to the user. The type is "change" if the account
     * already has a feeling, and "new" otherwise.
     */
    fun MoodEvent(){
        if(moodToSelf && moodData != null) {
            val mood_map = HashMap<String, Any?>()

            if(AccountManager.getInstance().userInfo.feeling != null){
                mood_map["type"] = "change"
            }else{
                mood_map["type"] = "new"
            }
            mood_map["from"] = "post"
            mood_map["mood_id"] = moodData?.id

            liveEvent(this, "click", "state_update", mood_map)

        }
    }

    /**
     * Takes ll_select's top-left in window coordinates and ll_status's width as the area. A touch
     * counts as inside only if x lies strictly between the edges and y is below the top. There is
     * no bottom bound, so with left 0 and width 1080, any touch below top with 0 < x < 1080 is
     * inside.
     */
    fun isOutMood(event: MotionEvent): Boolean{
        val location: IntArray = intArrayOf(0, 0)
        findViewById<LinearLayout>(R.id.ll_select)!!.getLocationInWindow(location)

        val left = location[0];
        val top = location[1];

        val right = left + findViewById<FilletLabelLinearLayout>(R.id.ll_status)!!.width

        if (event.x > left && event.x < right && event.y > top) {
            return false
        }
        return true
    }

}
