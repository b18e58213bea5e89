package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.api.push.URLArray
import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.MicJson

@JsonClass(generateAdapter = true)
data class VideoLinkInfoJson(
    val seat_used: Int = 0,
    val seat_total: Int = 4,
    val allow_apply: Int = 0,
    val apply_scope: Int = 0,
    val my_status: Int = 0,
    val my_source: Int = 0,
    val guests: List<VideoLinkGuestJson> = emptyList(),
) {
  /**
   * Builds a [RoomMic] from the guest list; [selfMic] is merged in when the local user is
   * linked but not among the guests.
   */
  fun toRoomMic(anchorMic: MicJson?, selfMic: MicJson? = null): RoomMic {
    // Each guest becomes a mic at its seat, with on_call 0 and its avatar_url as a single-entry
    // URL list.
    val mics = guests.mapTo(ArrayList<MicJson>()) { g ->
      MicJson(pos = g.pos, close_status = g.close_status, close_source = g.close_source,
          member = null, on_call = 0, msgText = null, contribution = null).also { mic ->
        mic.member = MemberJson(g.mid).also { m ->
          m.name = g.name
          m.avatar = g.avatar_url
          m.avatar_urls = URLStruct(origin = URLArray(arrayListOf(g.avatar_url)), aspect_low = URLArray(arrayListOf(g.avatar_url)))
        }
        mic.close_status = g.close_status
        mic.close_source = g.close_source
        mic.on_call = 0
      }
    }
    // Add a copy of the local mic if no guest mic belongs to the same member
    if (my_status == 2 && my_source != 0 && selfMic != null &&
        mics.none { it.member?.id == selfMic.member?.id }
    ) {
      // Added only when my_status is 2 and my_source is nonzero. The sort below is stable, so on a
      // shared seat this mic stays after the guest.
      mics.add(selfMic.copy())
    }
    // Order the mics by seat position
    mics.sortBy { it.pos }
    // Fields this data does not supply are left null.
    return RoomMic(
        mic_list = mics,
        special_mic_list = null,
        mic_apply_cnt = null,
        max_mic_cnt = seat_total,
        anchor_mic = anchorMic,
        boss_mic = null,
        scoreboard = null,
    )
  }
}
