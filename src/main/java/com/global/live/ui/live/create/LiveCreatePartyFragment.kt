/*
 * Sets up a party room before it opens: the screen shows a background, a cover, an editable name
 * and an announcement, and the start button either opens a known room or creates one first. The
 * host calls setCreateInfo to supply the starting state, and this call may come before or after
 * the view exists. renderCreateInfo copies that state into the views. Cover picking goes through a
 * lazily built upload helper that is fed by onActivityResult, and its callback updates the chosen
 * cover id and URL. Views are reached through _binding, which is set only between onCreateView and
 * onDestroyView.
 */
package com.global.live.ui.live.create

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.LiveCreateRoomInfoJson
import com.global.base.utils.ActivityUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseFragment
import com.global.live.room.databinding.FragmentCreateLivePartyBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R
import com.solvevio.util.AndroidPlatformUtil
import org.json.JSONObject

class LiveCreatePartyFragment : BaseFragment() {

    companion object {
        fun newInstance() = LiveCreatePartyFragment()
    }

    private var _binding: FragmentCreateLivePartyBinding? = null
    /**
     * Throws when read outside the view's lifetime, so paths that can run then, such as
     * setCreateInfo, the upload callback and openPartyRoom, read _binding with ?. instead.
     */
    private val binding get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    private var voiceRoomId: Long? = null
    private var backgroundCoverUrl: String? = null
    private var createInfo: LiveCreateRoomInfoJson? = null
    /**
     * Readable from outside, but changed only by setCreateInfo or by a finished cover upload.
     */
    var selectedCoverId: Long? = null
        private set
    private var selectedCoverUrl: String? = null
    private var announcementTitle: String? = null
    private var announcementContent: String? = null
    /**
     * Built on first use, either when a cover is picked or when an activity result arrives; its
     * callback passes the new id and URL to onCoverUploaded.
     */
    private val coverUploadHelper by lazy {
        LiveCreateCoverUploadHelper(this) { coverId, coverUrl
            ->
            onCoverUploaded(coverId, coverUrl)
        }
    }

    private val roomApi by lazy { RoomApi() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCreateLivePartyBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCoverShadow.background = GradientDrawable().apply {
            // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the four zeros keep the top corners square and the bottom corners get an 8dp
            // radius.
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, getDp(8), getDp(8), getDp(8), getDp(8))
            setColor(ColorUtils.parseColor("#4D000000"))
        }

        // Shows any info that was set before the view existed.
        renderCreateInfo()
        binding.ivPartyBack.setOnClickListener {
            activity?.finish()
        }
        binding.partyCoverPreview.setOnClickListener {
            // The sheet opens only while the activity exists and is not destroyed.
            activity?.takeUnless { ActivityUtils.isDestroy(it) }?.let {
                LiveCreateCoverSheet(it, selectedCoverUrl) { coverUploadHelper.selectCover() }.showOption()
            }
        }
        binding.ivPartyEdit.setOnClickListener {
            AndroidPlatformUtil.showSoftInput(binding.etPartyName, requireContext())
            // Puts the cursor after the existing name.
            binding.etPartyName.setSelection(binding.etPartyName.text.length)
        }
        binding.rowPartyAnnouncement.setOnClickListener {
            activity?.takeUnless { ActivityUtils.isDestroy(it) }?.let {
                LiveCreateAnnouncementSheet(it, announcementTitle, announcementContent) { title, content ->
                    announcementTitle = title.ifEmpty { null }
                    announcementContent = content.ifEmpty { null }
                    binding.tvPartyAnnouncement.text = announcementTitle
                }.showOption()
            }
        }
        // The label is a single space carrying a centred 20dp icon span, followed by a space and
        // the text.
        binding.btnJoinParty.text = addSpan(
            " ".setSpan(GlideImageSpan(binding.btnJoinParty, R.drawable.ic_create_party_room).setAlign(GlideImageSpan.Align.CENTER).setDrawableSize(20.getDpInt(), 20.getDpInt())),
            " ${getString(R.string.md5_12f11ad6e0a59a9044b82f2211999320)}"
        )
        binding.btnJoinParty.setOnClickListener {
            reportPartyEvent("start_click")
            openPartyRoom()
        }
        binding.ivPartyHost.setAvatar(HiyaBase.user)
    }

    fun setCreateInfo(
        info: LiveCreateRoomInfoJson?,
        roomId: Long? = null,
        bgCover: String? = null,
    ) {
        voiceRoomId = roomId
        backgroundCoverUrl = bgCover
        createInfo = info
        selectedCoverUrl = info?.cover
        selectedCoverId = info?.cover_id
        announcementTitle = info?.announcement_title
        announcementContent = info?.announcement
        // When this is called before onCreateView, nothing is drawn here; onViewCreated draws it
        // later.
        if (_binding != null) {
            renderCreateInfo()
        }
    }

    private fun renderCreateInfo() {
        binding.ivPartyBackground.glideLoad(backgroundCoverUrl)
        // The background loads even without info. The other views change only for non-null values,
        // so null fields leave whatever the views already show.
        val info = createInfo ?: return
        selectedCoverUrl?.let { binding.ivPartyCover.glideLoad(it, null, RoundedCorners(8.getDpInt())) }
        info.title?.let { binding.etPartyName.setText(it) }
        announcementTitle?.let { binding.tvPartyAnnouncement.text = it }
    }

    override fun onResume() {
        super.onResume()
        reportPartyEvent("entry_show")
    }

    private fun reportPartyEvent(otype: String) {
        liveEvent(
            "video_live",
            otype,
            hashMapOf(
                "mid" to HiyaBase.getMid(),
                "union_id" to LiveConfig.getLiveConfig().union_id,
                "page_name" to "video_entry"
            )
        )
    }

    private fun openPartyRoom() {
        // Reuse the known room, otherwise the one the user created before; 0 means a new room is created
        val roomId = voiceRoomId ?: LiveConfig.getLiveConfig().user_create_room_id ?: 0L
        // A blank or whitespace-only name becomes null.
        val title = _binding?.etPartyName?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val autoPopup = createInfo?.auto_popup?.toInt()
        val roomInfoJSON = roomApi.buildVideoRoomInfoParams(
            null,
            null,
            title,
            null,
            selectedCoverId,
            selectedCoverUrl,
            announcementTitle,
            announcementContent,
            autoPopup
        )
        // Example: if voiceRoomId is null and user_create_room_id is 42, room 42 opens directly
        // with these params; a result of 0 falls through to room creation.
        if (roomId > 0L) {
            startPartyRoom(roomId, roomInfoJSON)
            return
        }
        // A new room uses the fallback title string when no name was entered; bindUntilEvent ties
        // the request to this fragment's lifecycle.
        roomApi.roomCreate(
            title ?: getString(R.string.Welcome_Everyone),
            null,
            null,
            null,
            RoomInstance.TYPE_PARTY,
            null
        ).mainThread().compose(bindUntilEvent())
            .progressSubscribe({ json ->
                val createdRoomId = json.room_info?.room_id ?: 0L
                // A response without a positive room id ends here and nothing opens.
                if (createdRoomId <= 0L) return@progressSubscribe
                voiceRoomId = createdRoomId
                // The id is stored in both places so the next tap reuses this room instead of
                // creating another.
                LiveConfig.getLiveConfig().user_create_room_id = createdRoomId
                // Only the newly created room path passes the extra JSON with type 1.
                startPartyRoom(
                    createdRoomId,
                    roomInfoJSON,
                    JSONObject().apply { put("type", 1) }
                )
            }, activity)
    }

    private fun startPartyRoom(roomId: Long, roomInfoJSON: JSONObject?, ext: JSONObject? = null) {
        OpenRoomUtils.openPartyRoom(activity, roomId, roomInfoJSON, "", ext)
    }

    private fun onCoverUploaded(coverId: Long, coverUrl: String) {
        selectedCoverId = coverId
        selectedCoverUrl = coverUrl
        // The view may already be gone when the upload finishes; in that case the ?. call skips
        // the image load while the id and URL are still kept.
        _binding?.ivPartyCover?.glideLoad(coverUrl, null, RoundedCorners(8.getDpInt()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the helper, which handles the picked cover.
        coverUploadHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Cleared before super so that later callbacks find no binding and skip the destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }
}
