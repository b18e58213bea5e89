/*
 * Bottom sheet that offers two PK entry points: a cross-room option and an in-room combat option.
 * Building the sheet logs a show event, shows or hides a "new" badge based on a stored preference
 * flag, and sizes the dialog. onClick opens the matching follow-up sheet, logs a click event and
 * then dismisses this sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetBottomPkBinding
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class LiveBottomPKSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {

	private val roomApi by lazy {
		RoomApi()
	}

	init {
		setViewClick()
		// The flag reads as -1 when it is unset, so the badge stays visible until onClick stores
		// 1.
		val roomPk = AppInstances.getCommonPreference().getInt("key_bottom_room_pk_new", -1)
		if (roomPk < 1) {
			mBinding.tvPkNew.visibility = View.VISIBLE
		} else {
			mBinding.tvPkNew.visibility = View.GONE
		}
		val map = HashMap<String, Any>()
		liveEvent(context, "show", "room_pk_kind", map)
		// The bottom inset is at least 34dp. With a navHeight of 0, the layout height becomes 34dp
		// + 248dp, converted to pixels.
		var mHeight = navHeight
		if (mHeight < UIUtils.dpToPx(34f)) {
			mHeight = UIUtils.dpToPx(34f)
		}
		mBinding.layoutSheetDialog.layoutParams.height = mHeight + UIUtils.dpToPx(248f)
	}

	private lateinit var mBinding: SheetBottomPkBinding

	override fun getView(): View {
		mBinding = SheetBottomPkBinding.inflate(LayoutInflater.from(context), this, false)
		return mBinding.root
	}

	private fun setViewClick() {
		mBinding.imRoomPk.setOnClickListener(this)
		mBinding.imCombat.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		if (v == mBinding.imRoomPk) {
			// The value 1 is written only while the badge is visible, which hides the badge the
			// next time the sheet is built. Later clicks skip the write.
			if (mBinding.tvPkNew.visibility == View.VISIBLE) {
				AppInstances.getCommonPreference().edit().putInt("key_bottom_room_pk_new", 1)
					.apply()
			}
			RoomPkSheet(context as Activity, 1).showOption()
			roomApi.pkRankReward().mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
				.progressSubscribe {
					// A null hide also shows the stage sheet, because only an explicit true
					// suppresses it.
					if (it.hide != true) {
						PkRoomStageSheet(context as Activity, it, true).showOption()
					}
				}
			val map = HashMap<String, Any>()
			liveEvent(context, "click", "cross_room_pk", map)
			dismiss()
		} else if (v == mBinding.imCombat) {
			PkCreateSheet(context as Activity).showOption()
			val map = HashMap<String, Any>()
			liveEvent(context, "click", "in_room_pk", map)
			dismiss()
		}
	}

	override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
		return false
	}
}
