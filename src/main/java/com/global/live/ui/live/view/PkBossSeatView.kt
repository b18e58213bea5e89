/*
 * Shows a boss-seat slot in a PK battle: a background image, an MVP badge and the contributor's
 * avatar. setImageResource fixes the seat's side through isRed, and setData supplies the PK and
 * the contributor to show. A click uses the stored pk_info and isRed to request the PK user list
 * for the room and opens a PkUserSheet with the result, so setData should be called before a click
 * to send a real pk id.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.PkContributorInfoJson
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.LayoutBossSeatBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.PkUserSheet
import android.widget.FrameLayout

class PkBossSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutBossSeatBinding.inflate(LayoutInflater.from(context), this)
    val roomApi: RoomApi by lazy {
        RoomApi()
    }
    var isRed = false
    var pkContributorInfo: PkContributorInfoJson? = null
    var pk_info: PkInfoJson? = null

    init {
        setOnClickListener {
            // The request is sent only when isFastClick returns true.
            if (FastClickUtils.isFastClick()) {
                // The side flag is 1 when isRed is false and 0 when it is true.
                roomApi.pkUserList(RoomInstance.instance.roomId, pk_info?.pk_id, if (!isRed) 1 else 0)
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe({
                        it?.let {
                            // Casting requires the view to be inflated with an Activity context; a
                            // non-null result is needed to show the sheet.
                            PkUserSheet(context as Activity, it, isRed).showOption()
                        }
                    }, context)
            }
        }
    }

    fun setImageResource(@DrawableRes resId: Int, isRed: Boolean) {
        this.isRed = isRed
        binding.ivBossSeat.setImageResource(resId)
    }

    fun setData(pk_info: PkInfoJson?, data: PkContributorInfoJson?) {
        this.pk_info = pk_info
        pkContributorInfo = data
        // INVISIBLE, not GONE, keeps the badge's space so the seat layout does not shift.
        binding.ivBossSeatMvp.visibility = if (pkContributorInfo?.mvp == true) VISIBLE else INVISIBLE
        // Null and empty avatar strings both hide the avatar view.
        if (!pkContributorInfo?.avatar.isNullOrEmpty()) {
            binding.avatarView.visibility = VISIBLE
            binding.avatarView.setAvatar(pkContributorInfo?.avatar)
        } else {
            binding.avatarView.visibility = INVISIBLE
        }
    }
}
