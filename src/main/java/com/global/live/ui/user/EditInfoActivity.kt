/*
 * Lets the user edit their own profile, starting from a copy of the stored account info. The
 * current member is read from AccountManager and copied into local fields, which the menu rows
 * display. Nickname and bio are edited in child screens that return through onActivityResult.
 * Birth date, gender, country and photos are edited in place. Every edit calls checkUpdate, which
 * compares the local fields with the stored member and enables the title's save button. Saving
 * goes through updateCountry, then sendImageToServer (uploads new local photos), then
 * updateArtyPhotos (builds the ordered id list), then accountUpdate. When the server accepts the
 * update, the response is merged into the stored member, saved, and the screen closes.
 */
package com.global.live.ui.user

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.push.URLStruct
import com.global.live.base.BaseActivity
import com.global.live.event.SignChangeEvent
import com.global.live.json.account.MemberJson
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.picker.SelectCountryActivity
import com.global.base.upload.Uploader
import com.example.upload.listener.UploadFinishCallback
import com.global.base.utils.ColorUtils
import com.global.base.utils.DateUtils
import com.global.live.utils.MemberUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.MenuItemView2
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.imagesdrag.PublishPostPicturesRecView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EditInfoActivity : BaseActivity(), View.OnClickListener {
    private val accountApi: AccountApi by lazy { AccountApi() }
    /**
     * Working copies of the profile fields. setData seeds them from memberJson, edits change only
     * these copies, checkUpdate compares them against memberJson, and accountUpdate sends them all
     * to the server.
     */
    var name: String? = null
    var arty_photos: List<URLStruct>? = null
    /**
     * Held in seconds: it is multiplied by 1000 before formatting or opening the date dialog, and
     * the dialog's millisecond result is divided by 1000 before being stored.
     */
    var birth: Long? = null
    /**
     * Request codes handed to child screens and to the picture grid; setSelectMedia routes
     * returned data by matching against them.
     */
    private val REQUEST_CODE_NICK = 101
    private val REQUEST_CODE_SIGN = 102
    private val REQUEST_CODE_TAGS = 103
    private val REQUEST_CODE_ARTY = 104
    private val REQUEST_CODE_COUNTRY = 105
    var sign: String? = null
    var gender: Int? = null
    var flag: FlagJson? = null
    /**
     * Builds the final photo id list in grid order. Entries already on the server keep their own
     * imgId. Each uploaded local entry takes the id at the same index j where positions[j] equals
     * its grid index. Example: grid [remote id 7, local, local] with positions [1,2] and imgIds
     * [40,41] gives [7,40,41].
     */
    fun updateArtyPhotos(imgIds: List<Long>?, positions: List<Int>) {
        val data = ArrayList<Long>()
        for (i in 0 until findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData().size) {
            val media =
                findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData()
                    .get(i)
            // An empty path or an http path means the picture already exists on the server, so its
            // stored id is reused without uploading.
            if (TextUtils.isEmpty(media.path) || media.path.startsWith("http")) {
                data.add(media.imgId)
            } else if (imgIds != null) {
                // Match the uploaded id by the picture's position among the uploaded items
                for (j in positions.indices) {
                    if (positions[j] == i) {
                        // If the uploader returned fewer ids than uploaded pictures, the picture
                        // with no matching id is left out of the list sent to the server.
                        if (imgIds.size > j) {
                            data.add(imgIds[j])
                        }
                        break
                    }
                }
            }
        }
        accountUpdate(data)
    }

    var dp8: Float = 0f
    var dp12: Int = 0
    var dp18_5: Int = 0
    var dp36: Int = 0
    /**
     * Snapshot of the stored account. It is the baseline for change detection, gates gender and
     * country editing, and receives the server response on success.
     */
    private var memberJson: MemberJson? = null
    /**
     * Set on any change to the photo grid and never cleared here, so a photo edit keeps the save
     * button enabled even if the grid is later restored.
     */
    var isUpdateArty = false
    /**
     * memberJson must be loaded before setData runs, because setData copies every working field
     * from it.
     */
    override fun initView() {
        dp8 = UIUtils.dpToPxF(8f)
        dp12 = UIUtils.dpToPx(12f)
        dp18_5 = UIUtils.dpToPx(18.5f)
        dp36 = UIUtils.dpToPx(36f)
        memberJson = AccountManager.getInstance().userInfo
        setData()
        findViewById<MenuItemView2>(R.id.menu_username).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_gender).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_Day_Of_Birth).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_Country).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_Bio).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_gender).setOnClickListener(this)

        // Caps the grid at 8 pictures. The item-click sheet uses the same 8 to decide whether to
        // offer the Album option.
        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView)._maxPictureCount =
            8
        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).requestCodeChoose =
            REQUEST_CODE_ARTY
        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).setOnPicturesListener(
            object : PublishPostPicturesRecView.OnPicturesListener {
                override fun onUpdate(data: MutableList<LocalMedia>?) {
                    isUpdateArty = true
                    checkUpdate()
                }

                // Opens a sheet for the tapped picture. Delete is always offered; Album is offered
                // only while the grid holds fewer than 8 pictures.
                override fun onnItemClick(item: LocalMedia?, position: Int) {
                    val items = ArrayList<BaseSelectBottomSheet.OptionItem>()
                    items.add(
                        BaseSelectBottomSheet.OptionItem(
                            getString(R.string.Delete),
                            R.string.Delete,
                            ColorUtils.parseColor("#fffb3958")
                        )
                    )
                    if (findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData().size < 8) {
                        items.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(R.string.Album),
                                R.string.Album
                            )
                        )
                    }
                    val sheetShare = SelectBottomSheet(
                        this@EditInfoActivity,
                        object : BaseSelectBottomSheet.OnSheetItemClickListener {
                            override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                                when (tag) {
                                    R.string.Album -> {
                                        //从相册选择
                                        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).selectPictures()
                                    }

                                    R.string.Delete -> {
                                        // At least one picture must remain. Deleting the last one
                                        // only shows a toast and leaves the grid unchanged.
                                        if (findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData().size > 1) {
                                            findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).removePicture(
                                                position
                                            )
                                        } else {
                                            ToastUtil.showLENGTH_SHORT(R.string.Must_have_a_photo_as_your_avatar)
                                        }
                                    }
                                }
                            }
                        }
                    )
                    sheetShare.addItems(items)
                    sheetShare.showOption()
                }
            }
        )


        // The right title button's selected state is set by checkUpdate, so tapping it starts a
        // save only when something differs from the stored profile.
        findViewById<CommonTitleView>(R.id.titleView).setRightClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (v.isSelected)
                    updateCountry()
            }
        })

        // The country row is shown only when allow_update_region is exactly true; a null member or
        // null flag hides it.
        if (memberJson?.allow_update_region != true) {
            findViewById<MenuItemView2>(R.id.menu_Country).visibility = View.GONE
            findViewById<View>(R.id.view_line_country).visibility = View.GONE
        } else {
            findViewById<MenuItemView2>(R.id.menu_Country).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line_country).visibility = View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_info
    }

    /**
     * Clicks are routed by comparing the view's identity with each menu row looked up from the
     * layout.
     */
    override fun onClick(v: View?) {
        if (v === findViewById<View>(R.id.menu_username)) {
            EditNickActivity.open(
                this,
                name,
                REQUEST_CODE_NICK
            )
        } else if (v === findViewById<View>(R.id.menu_Day_Of_Birth)) {
            // endDate is the earliest date the picker allows. If birth is missing or earlier than
            // endDate, the dialog opens on a fixed fallback date instead.
            val endDate = DateUtils.getDateTimeLong("1950-1-1", "yyyy-MM-dd")
            var date: Long? = null
            if (birth != null) {
                date = (birth!! * 1000)
            }
            if (date == null || date < endDate) {
                date = DateUtils.getDateTimeLong("1999-03-18", "yyyy-MM-dd")
            }
            val dateDialog = DatePickerDialog(
                this
                ,
                R.style.ZuiyouTheme_DatePickerTheme, { _, year, month, day ->
                    val date = DateUtils.getTimeMillsByYearMonthDay(year, month, day)
                    // The picker's chosen day becomes the new birth in seconds. The row shows it
                    // formatted back as yyyy-MM-dd.
                    birth = date / 1000
                    findViewById<MenuItemView2>(R.id.menu_Day_Of_Birth).setRightText(
                        if (birth != null) DateUtils.getDateTime(
                            birth!! * 1000,
                            "yyyy-MM-dd"
                        ) else null
                    )
                    checkUpdate()
                },
                DateUtils.getYear(date),
                DateUtils.getMonth(date),
                DateUtils.getDay(date)
            )
            // The selectable range runs from endDate up to the current moment, so future birth
            // dates cannot be picked.
            dateDialog.datePicker.minDate = endDate
            dateDialog.datePicker.maxDate = System.currentTimeMillis()
            dateDialog.show()
        } else if (v === findViewById<View>(R.id.menu_Country)) {
            // Permission is checked again on click. A row that is shown without permission logs an
            // analytics event and shows a toast instead of opening the country picker.
            if (memberJson?.allow_update_region == true) {
                SelectCountryActivity.open(this, REQUEST_CODE_COUNTRY)
            } else {
                liveEvent(this, "show", "country_change_toast")
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.No_change_permission)
            }

        } else if (v === findViewById<View>(R.id.menu_Bio)) {
            EditSignatureActivity.open(this, sign, REQUEST_CODE_SIGN)
        } else if (v === findViewById<View>(R.id.menu_gender)) {
            // Gender can only be chosen while the saved profile has none
            if (memberJson?.gender == 1 || memberJson?.gender == 2) {
                return
            }
            val items = ArrayList<BaseSelectBottomSheet.OptionItem>()
            items.add(BaseSelectBottomSheet.OptionItem(getString(R.string.Boy), R.string.Boy))
            items.add(BaseSelectBottomSheet.OptionItem(getString(R.string.Girl), R.string.Girl))
            val sheetShare = SelectBottomSheet(
                this,
                object : BaseSelectBottomSheet.OnSheetItemClickListener {
                    override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                        when (tag) {
                            R.string.Boy -> {
                                // Boy is stored as 2 and Girl as 1; setGender uses the same
                                // mapping when it writes the row text.
                                gender = 2
                                checkUpdate()
                            }

                            R.string.Girl -> {
                                gender = 1
                                checkUpdate()
                            }
                        }
                        // Runs after any sheet click. The row text follows the local gender, while
                        // its color and arrow still follow the saved memberJson gender.
                        setGender()
                    }
                }
            )
            sheetShare.addItems(items)
            sheetShare.showOption()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK results are routed by request code. Result code 96 only shows a toast; every
        // other result is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                setSelectMedia(data, requestCode)
            }

            96 -> {
                ToastUtil.showLENGTH_SHORT(R.string.Change_picture)
            }
        }
    }

    /**
     * A null Intent, such as from a screen closed without returning data, leaves all fields
     * unchanged.
     */
    private fun setSelectMedia(data: Intent?, requestCode: Int) {
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_NICK -> {
                name = data.getStringExtra("text")
                findViewById<MenuItemView2>(R.id.menu_username).setRightText(name)
                checkUpdate()
            }

            REQUEST_CODE_SIGN -> {
                sign = data.getStringExtra("text")
                setDesc()
                checkUpdate()
            }

            REQUEST_CODE_ARTY -> {
                // When the picker returns any media, placeholder entries are first removed from
                // the grid's live list through its iterator, so the new pictures replace them
                // instead of sitting beside them.
                val ls = MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
                if (ls.size > 0) {
                    val it =
                        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData()
                            .iterator()
                    while (it.hasNext()) {
                        val dt = it.next()
                        if (findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).isDefault(
                                dt
                            )
                        ) {
                            it.remove()
                        }
                    }
                }
                // Added even when the result is empty. The grid's update listener then marks the
                // photos as changed.
                findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).addData(ls)
            }

            REQUEST_CODE_COUNTRY -> {
                // The country picker returns its selection as a parcelable FlagJson under the
                // kRegionCode key. The row shows the country name, and checkUpdate later compares
                // its region_code.
                flag = data.getParcelableExtra("kRegionCode")
                findViewById<MenuItemView2>(R.id.menu_Country).setRightText(flag?.country)
                checkUpdate()
            }
        }
    }

    /**
     * When the chosen flag differs from the saved one, a confirmation dialog that cannot be
     * dismissed is shown first. Confirm continues to the upload. Cancel only logs an analytics
     * event and leaves the screen open with the edits kept.
     */
    private fun updateCountry() {
        if (flag != memberJson?.flag) {
            liveEvent(this, "show", "country_change_pop")
            GLAlertDialog.Builder(this).setCancelable(false)
                .setMessage(getString(R.string.You_only_have_one_permission_country, flag?.country ?: ""))
                .setConfirm(R.string.Confirm) {
                    sendImageToServer()
                    liveEvent(this, "show", "confirm_country_change_pop")
                }
                .setCancel(R.string.cancel) {
                    liveEvent(this, "show", "cancel_country_change_pop")
                }.show()
        } else {
            sendImageToServer()
        }
    }

    /**
     * Collects the pictures that still have a local path, along with their grid indices, so the
     * ids returned by the upload can be placed back in the same order by updateArtyPhotos.
     */
    private fun sendImageToServer() {
        val locs = ArrayList<LocalMedia>()
        val positions = ArrayList<Int>()
        for (i in 0 until findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData().size) {
            val media =
                findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).getData()
                    .get(i)
            if (!TextUtils.isEmpty(media.path) && !media.path.startsWith("http")) {
                locs.add(media)
                positions.add(i)
            }
        }
        val uploader = Uploader("avatar")
        // The loading dialog opened here is closed in onUploadFailed, or later by accountUpdate on
        // success or error.
        Loading.showLoading(this)
        if (locs.isNotEmpty()) {
            uploader.upload(locs, "avatar", null, object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: MutableList<Long>?,
                    imgIds: MutableList<Long>?,
                    medias: ArrayList<LocalMedia>?
                ) {
                    updateArtyPhotos(imgIds, positions)
                }

                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                    Loading.dismiss(this@EditInfoActivity)
                }
            })
        } else {
            // With no local pictures there is nothing to upload, so the id list is built straight
            // from the existing server ids.
            updateArtyPhotos(null, positions)
        }
    }

    /**
     * A non-empty bio is shown in the CT_1 color. An empty or null bio shows the Add_Bio prompt in
     * the CM color.
     */
    private fun setDesc() {
        if (!sign.isNullOrEmpty() && sign!!.isNotEmpty()) {
            findViewById<MenuItemView2>(R.id.menu_Bio).setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.CT_1
                )
            )
            findViewById<MenuItemView2>(R.id.menu_Bio).setRightText(sign)
        } else {
            findViewById<MenuItemView2>(R.id.menu_Bio).setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.CM
                )
            )
            findViewById<MenuItemView2>(R.id.menu_Bio).setRightText(getString(R.string.Add_Bio))
        }
    }

    /**
     * Sends every working field, not only the changed ones, together with the ordered photo ids;
     * the fourth argument is always null here. Results are delivered on the main thread and bound
     * to the activity's lifecycle. On error, only the loading dialog is dismissed, so the screen
     * stays open for another try.
     */
    private fun accountUpdate(imgIds: List<Long>) {
        val observable = accountApi.accountUpdate(
            birth, name
            , imgIds
            , null, sign, flag?.region_code, gender
        ).mainThread().compose(bindUntilEvent())
        observable.progressSubscribe({
            Loading.dismiss(this)
            // A SignChangeEvent is posted only when the saved bio was null or empty and the new
            // value differs. Example: a saved null bio with new text "hi" posts the event; a saved
            // bio of "a" never does.
            if ((memberJson?.sign == null || memberJson?.sign?.isEmpty() == true) &&
                memberJson?.sign != sign) {
                EventBus.getDefault().post(SignChangeEvent())
            }
            // A non-null response is merged into memberJson and persisted, so later screens
            // reading AccountManager see the new values.
            if (it != null) {
                MemberUtils.updateMemberDesc(
                    memberJson!!,
                    it
                )
                AccountManager.getInstance().saveToPreference(memberJson, "EditInfoActivity")
            }
            finish()
            ToastUtil.showLENGTH_LONG(R.string.Success)
        }, false, {
            Loading.dismiss(this)
        })
    }

    /**
     * Returns true when any working field differs from memberJson or the photos were touched.
     * Country is compared by region_code only. The result also sets the title button's selected
     * state, which the title click listener and onBackPressed rely on. Example: picking gender 2
     * over a saved null gives true.
     */
    fun checkUpdate(): Boolean {
        val isOk =
            (
                    isUpdateArty ||
                            name != memberJson?.name ||
                            birth != memberJson?.birth ||
                            sign != memberJson?.sign ||
                            flag?.region_code != memberJson?.flag?.region_code ||
                            gender != memberJson?.gender)
        findViewById<CommonTitleView>(R.id.titleView).findViewById<FakeBoldTextView>(R.id.tv_right)
            .isSelected = isOk
        return isOk
    }

    /**
     * With unsaved changes, Back offers Save, which follows the same path as the title button, or
     * cancel, which finishes and discards the edits. With no changes, Back behaves normally.
     */
    override fun onBackPressed() {
        if (checkUpdate()) {
            GLAlertDialog.Builder(this).setMessage(R.string.Do_you_want_to_save_the_changes)
                .setConfirm(R.string.Save) {
                    updateCountry()
                }.setCancel(R.string.cancel) {
                    finish()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A saved gender of 1 or 2 locks the row: the text is drawn in CT_5 and the arrow is hidden,
     * matching the early return in onClick. Otherwise the row uses CT_1 with a visible arrow.
     */
    fun setGender() {
        findViewById<MenuItemView2>(R.id.menu_gender).setRightImage(R.drawable.ic_right_arrow)
        if (memberJson?.gender == 1) {
            findViewById<MenuItemView2>(R.id.menu_gender).setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.CT_5
                )
            )
            findViewById<MenuItemView2>(R.id.menu_gender).rightImage.visibility =
                View.INVISIBLE
        } else if (memberJson?.gender == 2) {
            findViewById<MenuItemView2>(R.id.menu_gender).setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.CT_5
                )
            )
            findViewById<MenuItemView2>(R.id.menu_gender).rightImage.visibility =
                View.INVISIBLE
        } else {
            findViewById<MenuItemView2>(R.id.menu_gender).setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.CT_1
                )
            )
            findViewById<MenuItemView2>(R.id.menu_gender).rightImage.visibility =
                View.VISIBLE
        }
        // Any gender other than 1 or 2, including null, shows empty text.
        findViewById<MenuItemView2>(R.id.menu_gender).setRightText(
            when (gender) {
                1 -> {
                    getString(R.string.Girl)
                }

                2 -> {
                    getString(R.string.Boy)
                }

                else -> {
                    ""
                }
            }
        )
    }

    /**
     * Copies every field from memberJson before anything else. This way checkUpdate starts out
     * false and the save button begins unselected.
     */
    private fun setData() {
        name = memberJson?.name
        arty_photos = memberJson?.arty_photos
        birth = memberJson?.birth
        sign = memberJson?.sign
        flag = memberJson?.flag
        gender = memberJson?.gender
        findViewById<MenuItemView2>(R.id.menu_username).setRightText(name)
        findViewById<MenuItemView2>(R.id.menu_Day_Of_Birth).setRightText(
            if (birth != null) DateUtils.getDateTime(birth!! * 1000, "yyyy-MM-dd") else null
        )
        setGender()
        setDesc()
        findViewById<PublishPostPicturesRecView>(R.id.publishPostPicturesRecView).setDataURLStruct(
            arty_photos
        )
        findViewById<MenuItemView2>(R.id.menu_Country).setRightText(flag?.country)
    }

    companion object {
        /**
         * Starts the editor with an isMorePhoto extra, which defaults to true.
         */
        fun open(context: Context, isMorePhoto: Boolean = true) {
            val intent = Intent(context, EditInfoActivity::class.java)
            intent.putExtra("isMorePhoto", isMorePhoto)
            context.startActivity(intent)
        }
    }
}
