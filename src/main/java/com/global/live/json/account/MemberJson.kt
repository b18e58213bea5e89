/*
 * Holds one member's profile as the server's JSON describes it. A Moshi-generated adapter decodes
 * it into the constructor properties and into the mutable properties declared in the body. The
 * object can also cross Android component or process boundaries as a Parcelable: writeToParcel
 * writes a fixed subset of constructor properties in one order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Identity is the id alone, through
 * the overridden equals and hashCode. copyForAccountCache makes a full copy through the JSON
 * adapter and falls back to the data-class copy.
 */
package com.global.live.json.account

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.json.family.FamilyLevelInfo
import com.global.live.json.post.VoiceFeedJson
import com.global.live.json.user.AristocracyJson
import com.global.live.json.user.ReviewTagJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.base.json.account.MeTabToolJson
import com.global.base.json.account.MoodDataJson
import com.global.base.json.account.MedalJson
import com.global.base.json.account.SpecialIdentifyJson
import com.global.base.json.account.ProfileGuideJson
import com.global.base.json.dress.MemberDressJson
import com.global.base.json.account.MeTabVipInfoJson
import com.global.base.json.account.ProfileTopEntries
import com.global.base.json.account.VipCardJson
import com.global.base.json.live.CollectionLevelJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftNameplateItem
import com.global.base.json.live.MrtCardJson
import com.global.base.json.live.MemberUnionInfo
import com.global.live.ui.live.net.json.ImpressionJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.ui.live.net.json.PrivilegeJson
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.utils.moshi.MoshiUtils
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter from the constructor. Nullable parameters without a default
 * (name through arty_photos) become null when absent from the JSON, and defaulted ones keep their
 * defaults. Being a data class, copy and componentN cover only constructor parameters; equals,
 * hashCode and toString are overridden below.
 */
@JsonClass(generateAdapter = true)
data class MemberJson(
    var id: Long = 0,
    var name: String?,
    var avatar: String?,
    var gender: Int?,
    var sign: String?,
    var atted: Int?,
    var avatar_urls: URLStruct?,
    var live_privilege: LivePrivilegeJson?,
    var extra: Long?,
    var official: Int = 0,
    var birth: Long?,
    var phone: String?,
    var tags: ArrayList<TagStJson>?,
    var gifts: List<GiftJson>?,
    var visit_num: Int?,
    var fans_num: Int?,
    var follow_num: Int?,
    var vt: Long?,
    var stone_num: Int?,
    var arty_photos: List<URLStruct>?,
    var new_visited_num: Int? = null,
    var new_fans: Int? = null,
    var is_blocked: Boolean? = null,
    var wealth_level: LiveMedalJson? = null,
    var charm_level: LiveMedalJson? = null,
    var show_room: RoomJson? = null,
    var flag: FlagJson? = null,
    var diamonds: Double? = null,
    var has_new_equip: String? = null,
    var tickets: Double? = null,
    var chips: Double? = null,
    var zyid: String? = null,
    var join_room_cnt: Long? = null,
    var group_role: Int? = null,
    var joined_room: Boolean? = null,
    var is_new_user: Boolean? = null,
    var special_icon: String? = null,
    var vfx_privilege_list: List<PrivilegeJson>? = null,
    var aristocracy: AristocracyJson? = null,
    var impression_labels: List<ReviewTagJson>? = null,
    var cp_info: RelationUserInfoJson? = null,
    /**
     * 加入频道天数
     */
    var joined_days: Long? = null,
    var relation_list: List<RelationUserInfoJson>? = null,
    var gift_from_top_list: List<SendGiftUserInfoJson>? = null,
    var most_intimate: MemberJson? = null,
    //最亲密人标识：1表示是最亲密的人，2表示其他人
    var relation_type: Int? = null,
    var ext: Any? = null,
    var user_data_privacy: Int? = null,
    var user_receive_permission: Int? = null,
    var app_inside_push: Int? = null,
    var medal_privilege_list: List<PrivilegeJson>? = null,
    var on_mic: Boolean? = false,
    var allow_update_region: Boolean? = null,
    var impressions: List<ImpressionJson>? = null,
    var bottom_tab_hit: Int? = null,
    var bottom_tab_voice_switch: Int? = null,
    var post_cnt: Int? = null,
    var deeplink: String? = null,
    var voice_info: VoiceFeedJson? = null,
    var voice_ab: Boolean? = false,
    var family: FamilyBaseInfoJson? = null,
    var gold: Long? = 0,
    var user_status_room_id: Long? = null,
    var user_status_online: Boolean? = null,
    //当前会话是否在房间内，true：是
    var room_id: Boolean? = false,
    var role: Int = 0,
    var apply_time: Long? = 0,
    var bottom_tab_feed_switch: Int? = null,
    var level_info: FamilyLevelInfo? = null,
    var mute: Int = 0,
    var mark: String? = null,
    var is_forbidden: Boolean? = null,
    var forbidden_msg: String? = null
) : Parcelable {
    // tags, show_room and ext are not parcelled; fields after allow_update_region keep their defaults
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(URLStruct::class.java.classLoader),
        parcel.readParcelable(LivePrivilegeJson::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        null,
        parcel.createTypedArrayList(GiftJson.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(URLStruct.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(LiveMedalJson::class.java.classLoader),
        parcel.readParcelable(LiveMedalJson::class.java.classLoader),
        null,
        parcel.readParcelable(FlagJson::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createTypedArrayList(PrivilegeJson.CREATOR),
        parcel.readParcelable(AristocracyJson::class.java.classLoader),
        parcel.createTypedArrayList(ReviewTagJson.CREATOR),
        parcel.readParcelable(RelationUserInfoJson::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.createTypedArrayList(RelationUserInfoJson.CREATOR),
        parcel.createTypedArrayList(SendGiftUserInfoJson.CREATOR),
        parcel.readParcelable(MemberJson::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        null,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(PrivilegeJson.CREATOR),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        null
    )

    // Builds a member known only by id. The twenty arguments fill exactly the leading parameters
    // that have no default, id through arty_photos, with official given 0. Every later parameter
    // takes its default, so for example gold is 0, on_mic is false and room_id is false.
    constructor(id: Long) : this(
        id, null, null, null, null, null, null, null, null, 0,
        null, null, null, null, null, null, null, null, null, null
    )

    /** Facebook binding: the rebind prompt's switch (enable1) and which bindings the account has. */
    var bind_facebook_config: BindFacebookConfig? = null
    // True only when the config exists and old_bind is exactly true; a missing config or a null
    // old_bind both give false.
    val isBindOldFacebook: Boolean get() = bind_facebook_config?.old_bind == true

    // Properties from here on are declared in the body, not the constructor. The Moshi adapter
    // fills them, but copy(), the parcel and toString leave them out, and equals and hashCode
    // ignore them because they use id alone.
    var vip_card: VipCardJson? = null
    var vip_info: MeTabVipInfoJson? = null
    // Typed Any, so Moshi decodes it as plain maps, lists, strings, numbers or booleans rather
    // than as a model class.
    var special_style: Any? = null
    var role_achievements: List<MeTabVipInfoJson>? = null
    var top_entries: ArrayList<ProfileTopEntries>? = null
    var tile_area: List<MeTabToolJson>? = null
    var show_invite: Boolean? = null
    var nameplate: GiftNameplateItem? = null
    var invite_bind_url: String? = null
    var first_reward_title_medal: Boolean? = null
    var collection_level: CollectionLevelJson? = null
    var relation_info: RelationInfo? = null
    var invite_config: InviteConfig? = null
    var open_mystery: Int? = null
    var is_mystery: Boolean? = null
    var profile_rate: Int? = null
    var block_relation: Int? = null
    var app_name: String? = null
    var default_tab: Int? = null
    var homepage_background: String? = null
    var is_had_pwd: Boolean? = null
    var allow_chat_block_mode: Boolean? = null
    var game_msg_broadcast_shield_status: Int? = null
    var gender_fixed: Int? = null
    var profile_reward_dot: Int? = null
    var online_desc: String? = null
    var online_status: Int? = null
    var vip_honor_show: Boolean? = null
    var mrt_card: MrtCardJson? = null
    var union_info: MemberUnionInfo? = null
    var can_share_banner: Boolean? = null
    var share_banner_url: String? = null
    var medal_cnt: Int? = null
    // Fully qualified because the unqualified RelationUserInfoJson, used by cp_info and
    // relation_list, resolves to the type in this package; these two fields hold the other type of
    // the same name.
    var top_rl_info: com.global.base.json.account.RelationUserInfoJson? = null
    var all_rl_list: List<com.global.base.json.account.RelationUserInfoJson>? = null
    var profile_guide: ProfileGuideJson? = null
    var video: VideoInfo? = null
    var show_info: ShowInfo? = null
    var relation: Int? = null
    var magic_phone: String? = null
    var feeling: MoodDataJson? = null
    var special_identity: ArrayList<SpecialIdentifyJson>? = null
    var wear_medal_list: ArrayList<MedalJson>? = null
    var hometown_country_name: String? = null
    var allow_update_hometown: Boolean? = null
    var dress_info_3d: MemberDressJson? = null

    // The JvmName keeps this function's JVM signature from clashing with the getter generated for
    // the property is_mystery, and Java callers see it as isMysteryMember(). A null property
    // counts as false.
    @JvmName("isMysteryMember")
    fun is_mystery(): Boolean = is_mystery == true

    /** A snapshot for the account cache's background write: every field, through the JSON adapter. */
    fun copyForAccountCache(): MemberJson =
        MoshiUtils.toJSONString(this)?.let { MoshiUtils.parseObject(it, MemberJson::class.java) } ?: copy()

    // All three flags are nullable, so a config sent without old_bind makes isBindOldFacebook
    // false.
    class BindFacebookConfig(var enable1: Boolean? = null, var old_bind: Boolean? = null, var new_bind: Boolean? = null)

    /** The relation (CP) entry: its icon, the page it opens and the relation's experience. */
    class RelationInfo(var icon: String? = null, var link_url: String? = null, var exp: Int? = null)

    /** Inviting friends: whether the entry shows, invites left and the month's allowance. */
    class InviteConfig(var enable: Boolean? = null, var remain: Int? = null, var month_cnt: Int? = null)

    /** The video room the member is live in (live_on 1 while live). */
    class VideoInfo(var video_room_id: Long? = null, var video_session_id: Long? = null, var live_on: Int? = null)

    /** Whether the profile carries the featured tag. */
    class ShowInfo(var is_show: Boolean? = null) {
        // The same JVM clash as with is_mystery: the JvmName separates this function from the
        // getter of the property is_show, and a null is_show counts as false.
        @JvmName("showFeatured")
        fun is_show(): Boolean = is_show == true
    }


    // Replaces the data-class equals. Two members are equal when their ids match, even if every
    // other field differs; for example, MemberJson(5) equals a fully decoded member whose id is 5.
    // Since id defaults to 0, members decoded without an id all equal one another.
    override fun equals(other: Any?): Boolean {
        // The check that other is MemberJson already fails for null, so the first check does not
        // change the result.
        return other != null && other is MemberJson && this.id == other.id
    }

    // The write order here is the read order in the Parcel constructor, value for value. Adding,
    // removing or moving one write without the matching read shifts every later field and corrupts
    // the rebuilt member.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        // Nullable boxed values go through writeValue, which records a type tag so that null
        // survives. The constructor reads them back with readValue and a safe cast.
        parcel.writeValue(gender)
        parcel.writeString(sign)
        parcel.writeValue(atted)
        // writeParcelable records the object's class name before its data, so readParcelable needs
        // the class loader the constructor passes. A null object is written as a null marker and
        // read back as null.
        parcel.writeParcelable(avatar_urls, flags)
        parcel.writeParcelable(live_privilege, flags)
        parcel.writeValue(extra)
        // official is a non-null Int, so a plain writeInt pairs with readInt and carries no null
        // marker.
        parcel.writeInt(official)
        parcel.writeValue(birth)
        parcel.writeString(phone)
        // tags is skipped, since the constructor passes a literal null in its place, so gifts
        // follows phone directly. writeTypedList writes a null list as a -1 count, which
        // createTypedArrayList turns back into null; a non-null list comes back as an ArrayList.
        parcel.writeTypedList(gifts)
        parcel.writeValue(visit_num)
        parcel.writeValue(fans_num)
        parcel.writeValue(follow_num)
        parcel.writeValue(vt)
        parcel.writeValue(stone_num)
        parcel.writeTypedList(arty_photos)
        parcel.writeValue(new_visited_num)
        parcel.writeValue(new_fans)
        parcel.writeValue(is_blocked)
        parcel.writeParcelable(wealth_level, flags)
        parcel.writeParcelable(charm_level, flags)
        // show_room lies between charm_level and flag in the constructor but is never written. The
        // reader's literal null at that position consumes nothing, so the stream stays aligned;
        // ext is handled the same way between relation_type and user_data_privacy.
        parcel.writeParcelable(flag, flags)
        parcel.writeValue(diamonds)
        parcel.writeString(has_new_equip)
        parcel.writeValue(tickets)
        parcel.writeValue(chips)
        parcel.writeString(zyid)
        parcel.writeValue(join_room_cnt)
        parcel.writeValue(group_role)
        parcel.writeValue(joined_room)
        parcel.writeValue(is_new_user)
        parcel.writeString(special_icon)
        parcel.writeTypedList(vfx_privilege_list)
        parcel.writeParcelable(aristocracy, flags)
        parcel.writeTypedList(impression_labels)
        parcel.writeParcelable(cp_info, flags)
        parcel.writeValue(joined_days)
        parcel.writeTypedList(relation_list)
        parcel.writeTypedList(gift_from_top_list)
        // The nested member is written with this same method, so its own most_intimate is
        // parcelled in turn.
        parcel.writeParcelable(most_intimate, flags)
        parcel.writeValue(relation_type)
        parcel.writeValue(user_data_privacy)
        parcel.writeValue(user_receive_permission)
        parcel.writeValue(app_inside_push)
        parcel.writeTypedList(medal_privilege_list)
        parcel.writeValue(on_mic)
        // This is the last value written. A field added to the parcel goes after this write and
        // must be read at the matching place in the constructor, before the literal null that
        // fills impressions.
        parcel.writeValue(allow_update_region)
    }

    // Depends on id alone, as equals does, so equal members hash alike even when other fields
    // differ or change.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // Lists every constructor property, including the unparcelled tags, show_room and ext. It
        // lists none of the body properties, such as vip_card or video.
        return "MemberJson(id=$id, name=$name, avatar=$avatar, gender=$gender, sign=$sign, atted=$atted, avatar_urls=$avatar_urls, live_privilege=$live_privilege, extra=$extra, official=$official, birth=$birth, phone=$phone, tags=$tags, gifts=$gifts, visit_num=$visit_num, fans_num=$fans_num, follow_num=$follow_num, vt=$vt, stone_num=$stone_num, arty_photos=$arty_photos, new_visited_num=$new_visited_num, new_fans=$new_fans, is_blocked=$is_blocked, wealth_level=$wealth_level, charm_level=$charm_level, show_room=$show_room, flag=$flag, diamonds=$diamonds, has_new_equip=$has_new_equip, tickets=$tickets, chips=$chips, zyid=$zyid, join_room_cnt=$join_room_cnt, group_role=$group_role, joined_room=$joined_room, is_new_user=$is_new_user, special_icon=$special_icon, vfx_privilege_list=$vfx_privilege_list, aristocracy=$aristocracy, impression_labels=$impression_labels, cp_info=$cp_info, joined_days=$joined_days, relation_list=$relation_list, gift_from_top_list=$gift_from_top_list, most_intimate=$most_intimate, relation_type=$relation_type, ext=$ext, user_data_privacy=$user_data_privacy, user_receive_permission=$user_receive_permission, app_inside_push=$app_inside_push, medal_privilege_list=$medal_privilege_list, on_mic=$on_mic, allow_update_region=$allow_update_region, impressions=$impressions, bottom_tab_hit=$bottom_tab_hit, bottom_tab_voice_switch=$bottom_tab_voice_switch, post_cnt=$post_cnt, deeplink=$deeplink, voice_info=$voice_info, voice_ab=$voice_ab, family=$family, gold=$gold, user_status_room_id=$user_status_room_id, user_status_online=$user_status_online, room_id=$room_id, role=$role, apply_time=$apply_time, bottom_tab_feed_switch=$bottom_tab_feed_switch, level_info=$level_info, mute=$mute, mark=$mark, is_forbidden=$is_forbidden, forbidden_msg=$forbidden_msg)"
    }

    override fun describeContents(): Int {
        // 0 declares no special contents, such as file descriptors, in the parcel.
        return 0
    }

    // A companion object named CREATOR appears on the JVM as the static CREATOR field that Parcel
    // looks up when it unparcels a MemberJson.
    companion object CREATOR : Parcelable.Creator<MemberJson> {
        override fun createFromParcel(parcel: Parcel): MemberJson {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return MemberJson(parcel)
        }

        override fun newArray(size: Int): Array<MemberJson?> {
            // Returns an array of nulls for the framework to fill when it unparcels a typed array
            // of members.
            return arrayOfNulls(size)
        }
    }


}
