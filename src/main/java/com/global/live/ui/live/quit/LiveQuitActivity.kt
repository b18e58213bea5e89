/*
 * Shows the screen a user lands on after a live video session ends, in a host or a viewer form.
 * Callers use openHost or openViewer, which pack the profile and, when the leave result has no
 * error message, the session stats into intent extras. open() starts the activity from a live
 * activity, or parks the intent in pendingIntent until showPending() replays it. initView reads
 * the extras back to fill the stats panel (host only) and the follow button (viewer not yet
 * following), then reports a page-show event. Tapping follow calls RoomApi and re-renders the
 * button once the call succeeds.
 */
package com.global.live.ui.live.quit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.android.compat.statusbar.StatusBarCompat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.GlideCircleWithBorder
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.VideoLeaveJson
import com.global.base.utils.ActivityUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.base.BaseParent2Activity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.databinding.ActivityLiveQuitBinding
import com.global.live.utils.ActivityStackManager
import com.global.resource.R as ResR
import com.solvevio.common.base.BaseApplication
import java.util.HashMap
import java.util.Locale

class LiveQuitActivity : BaseParent2Activity() {
    companion object {
        private const val EXTRA_IS_HOST = "extra_is_host"
        private const val EXTRA_IS_FOLLOWING = "extra_is_following"
        private const val EXTRA_NAME = "extra_host_name"
        private const val EXTRA_AVATAR = "extra_host_avatar"
        private const val EXTRA_ENDED_COPY = "extra_ended_copy"
        private const val EXTRA_DURATION = "extra_duration"
        private const val EXTRA_UV = "extra_uv"
        private const val EXTRA_NEW_FANS = "extra_new_fans"
        private const val EXTRA_COMMENT_UV = "extra_comment_uv"
        private const val EXTRA_GIFT_UV = "extra_gift_uv"
        private const val EXTRA_DIAMOND = "extra_diamond"
        private const val EXTRA_HOST_ID = "extra_host_id"
        private const val EXTRA_VIDEO_SESSION_ID = "extra_video_session_id"
        private const val EXTRA_VIDEO_ROOM_ID = "extra_video_room_id"

        /**
         * A single shared slot in the companion. A later open() that also finds no live activity
         * overwrites an intent parked earlier, and the slot is cleared whenever an intent is
         * actually started.
         */
        private var pendingIntent: Intent? = null

        /**
         * Sets EXTRA_IS_HOST so initView shows the stats panel and hides the follow button. No
         * host or room ids are stored here, so followHost would return early if it were ever
         * reached.
         */
        fun openHost(context: Context, result: VideoLeaveJson? = null, hostName: String? = null, hostAvatar: String? = null) {
            val intent = Intent(BaseApplication.getAppContext(), LiveQuitActivity::class.java)
            intent.putExtra(EXTRA_IS_HOST, true)
            intent.putProfileAndResult(hostName, hostAvatar, result)
            open(context, intent)
        }

        /**
         * EXTRA_IS_HOST is left unset here and reads back as false. Ids default to 0, which
         * followHost treats as absent: a zero hostId blocks following, and the session and room
         * ids are sent only when both are positive.
         */
        fun openViewer(
            context: Context,
            isFollowing: Boolean,
            result: VideoLeaveJson? = null,
            hostName: String? = null,
            hostAvatar: String? = null,
            hostId: Long = 0L,
            videoSessionId: Long = 0L,
            videoRoomId: Long = 0L
        ) {
            val intent = Intent(BaseApplication.getAppContext(), LiveQuitActivity::class.java)
            intent.putExtra(EXTRA_IS_FOLLOWING, isFollowing)
            intent.putExtra(EXTRA_HOST_ID, hostId)
            intent.putExtra(EXTRA_VIDEO_SESSION_ID, videoSessionId)
            intent.putExtra(EXTRA_VIDEO_ROOM_ID, videoRoomId)
            intent.putProfileAndResult(hostName, hostAvatar, result)
            open(context, intent)
        }

        /**
         * Does nothing when no intent is parked. It routes through open() again, so the intent is
         * parked once more if this activity is also destroyed.
         */
        fun showPending(activity: Activity) {
            val intent = pendingIntent ?: return
            open(activity, intent)
        }

        /**
         * Uses the passed context when it is an Activity that isn't destroyed, and otherwise falls
         * back to the stack manager's current activity. A non-activity context, such as the
         * application context, always takes the fallback path.
         */
        private fun open(context: Context, intent: Intent) {
            val fromActivity = context as? Activity
            val activity = fromActivity?.takeUnless { ActivityUtils.isDestroy(it) }
                ?: ActivityStackManager.currentActivity
            // No usable activity right now: keep the intent for showPending()
            if (ActivityUtils.isDestroy(activity)) {
                pendingIntent = intent
                return
            }
            // Cleared before starting, so a later showPending() can't open the same screen a
            // second time.
            pendingIntent = null
            activity?.startActivity(intent)
        }

        /**
         * Name and avatar are written every time. Stats are written only when a result exists and
         * its err_msg is null or blank. Null stat fields are skipped, so initView reads its -1
         * default for them and shows 0.
         */
        private fun Intent.putProfileAndResult(
            hostName: String?,
            hostAvatar: String?,
            result: VideoLeaveJson?
        ) {
            putExtra(EXTRA_NAME, hostName)
            putExtra(EXTRA_AVATAR, hostAvatar)
            val data = result ?: return
            // An error result keeps the profile but drops the ended copy and every stat.
            if (!data.err_msg.isNullOrBlank()) return
            putExtra(EXTRA_ENDED_COPY, data.ended_copy)
            data.duration?.let { putExtra(EXTRA_DURATION, it) }
            data.uv?.let { putExtra(EXTRA_UV, it) }
            data.new_fans?.let { putExtra(EXTRA_NEW_FANS, it) }
            data.comment_uv?.let { putExtra(EXTRA_COMMENT_UV, it) }
            data.gift_uv?.let { putExtra(EXTRA_GIFT_UV, it) }
            data.diamond?.let { putExtra(EXTRA_DIAMOND, it) }
        }
    }

    /**
     * Assigned in getActivityContentView, which has to run before initView touches any view.
     */
    private lateinit var binding: ActivityLiveQuitBinding
    /**
     * Seeded from the intent in initView. It is set to true only after a successful follow call,
     * and renderFollowButton reads it.
     */
    private var isFollowing: Boolean = false

    override fun getActivityContentView(): View {
        binding = ActivityLiveQuitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The full-screen window flags are applied before super.onCreate runs the base activity's
        // setup.
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarCompat.setLightStatusBar(window, false)
    }

    override fun initView() {
        val isHost = intent.getBooleanExtra(EXTRA_IS_HOST, false)
        isFollowing = intent.getBooleanExtra(EXTRA_IS_FOLLOWING, false)

        binding.ivBack.setOnClickListener { finish() }
        binding.statsPanel.isVisible = isHost
        // Only viewers who aren't following see this button. After a successful follow it stays
        // visible but switches to the non-clickable Following look.
        binding.followButton.isVisible = !isHost && !isFollowing

        binding.tvProfileName.text = intent.getStringExtra(EXTRA_NAME).orEmpty()
        binding.ivAvatar.glideLoad(
            intent.getStringExtra(EXTRA_AVATAR),
            ResR.drawable.icon_placeholder_white_round,
            CircleCrop(),
            GlideCircleWithBorder(1.getDp(), -1)
        )

        // Only a non-blank ended copy replaces the title. Otherwise the title text set by the
        // layout stays.
        intent.getStringExtra(EXTRA_ENDED_COPY)
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.tvTitle.text = it }

        // A missing duration reads as -1 and becomes 0, which is shown as 00:00:00.
        val duration = intent.getLongExtra(EXTRA_DURATION, -1L).takeIf { it >= 0 } ?: 0L
        binding.statDuration.tvValue.text = duration.formatDuration()
        binding.statDuration.tvLabel.setText(ResR.string.md5_41bfc2922c0b2ac43e74a8217a1f3fc3)

        // Each stat reads -1 when its extra is absent, and displayValue shows that as "0".
        binding.statViewers.tvValue.text = intent.getLongExtra(EXTRA_UV, -1L).displayValue()
        binding.statViewers.tvLabel.setText(ResR.string.md5_715075399f3984bd8a28c813ece2363a)

        binding.statFollowers.tvValue.text = intent.getLongExtra(EXTRA_NEW_FANS, -1L).displayValue()
        binding.statFollowers.tvLabel.setText(ResR.string.md5_a5d0cb9fa8d746f1e953916fa7ceddcf)

        binding.statCommenters.tvValue.text = intent.getLongExtra(EXTRA_COMMENT_UV, -1L).displayValue()
        binding.statCommenters.tvLabel.setText(ResR.string.md5_e60e552f6c76b7062375ca441ca3ae17)

        binding.statGifters.tvValue.text = intent.getLongExtra(EXTRA_GIFT_UV, -1L).displayValue()
        binding.statGifters.tvLabel.setText(ResR.string.md5_d5cdedcaf52f1a11de086fc8bead01da)

        binding.statDiamond.tvValue.text = intent.getLongExtra(EXTRA_DIAMOND, -1L).displayValue()
        // Unlike the other labels, this one is looked up by key through StringProtoUtil instead of
        // a resource id.
        binding.statDiamond.tvLabel.text = StringProtoUtil.getString("md5_8316a433f553f531e18466f051b03f76")

        renderFollowButton()
        reportPageShown(isHost)
    }

    /**
     * Host and viewer pages report different page names and event types. Only the viewer event
     * carries mid, the host id, which is 0 when none was passed.
     */
    private fun reportPageShown(isHost: Boolean) {
        val params = HashMap<String, Any>()
        if (isHost) {
            params["page_name"] = "video_live_result"
            params["event_type"] = "video_result_page_show"
            liveEvent("video_live", "result_page_show", params)
            return
        }

        params["page_name"] = "video_live_end"
        params["event_type"] = "video_end_page_show"
        params["mid"] = intent.getLongExtra(EXTRA_HOST_ID, 0L)
        liveEvent("video_live", "end_page_show", params)
    }

    /**
     * Renders either state from isFollowing and can be called repeatedly. The Following state
     * drops the click listener as well as clickability, so a second follow can't start.
     */
    private fun renderFollowButton() {
        if (isFollowing) {
            binding.followButton.isClickable = false
            binding.followButton.setOnClickListener(null)
            binding.followButton.setBackgroundResource(R.drawable.bg_live_quit_following)
            binding.ivFollowIcon.setImageResource(ResR.drawable.ic_check_white_18dp)
            binding.tvFollow.setText(ResR.string.Following)
        } else {
            binding.followButton.isClickable = true
            binding.followButton.setOnClickListener { followHost() }
            binding.followButton.setBackgroundResource(R.drawable.bg_live_create_announcement_confirm)
            binding.ivFollowIcon.setImageResource(ResR.drawable.ic_live_follow_sheel_add)
            binding.tvFollow.setText(ResR.string.Follow)
        }
    }

    private fun followHost() {
        val hostId = intent.getLongExtra(EXTRA_HOST_ID, 0L)
        // A viewer opened without a positive host id can tap the button, but nothing happens.
        if (hostId <= 0L) return
        val videoSessionId = intent.getLongExtra(EXTRA_VIDEO_SESSION_ID, 0L)
        val videoRoomId = intent.getLongExtra(EXTRA_VIDEO_ROOM_ID, 0L)
        // Room ids are sent only as a complete pair. If either one is 0, the follow request
        // carries no room context.
        val videoRoomIds = if (videoSessionId > 0L && videoRoomId > 0L) {
            VideoRoomIds(videoSessionId, videoRoomId)
        } else {
            null
        }
        // Disabled while the request runs, to block repeat taps. The error branch re-enables the
        // button and shows a toast, and the success branch renders the Following state.
        binding.followButton.isClickable = false
        RoomApi()
            .attentionAdd(hostId, videoIds = videoRoomIds)
            .mainThread()
            .subscribe({
                isFollowing = true
                renderFollowButton()
            }, {
                binding.followButton.isClickable = true
                ToastUtil.showLENGTH_LONG(it)
            })
    }

    /**
     * Zero and positive counts print as they are, and any negative value prints as "0".
     */
    private fun Long.displayValue(): String = if (this >= 0L) this.toString() else "0"

    /**
     * Treats the value as seconds. For example, 3725 gives 1 hour, 2 minutes (125 / 60) and 5
     * seconds, so "01:02:05". Hours aren't capped, so 90000 gives "25:00:00". Locale.US keeps the
     * digits ASCII on every device locale.
     */
    private fun Long.formatDuration(): String {
        val hour = this / 3600L
        val minute = (this % 3600L) / 60L
        val second = this % 60L
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Both system-window overrides return false, alongside the transparent status bar set in
     * onCreate.
     */
    override fun isFitsSystemWindows(): Boolean = false

    override fun isFitsNavigationBar(): Boolean = false
}
