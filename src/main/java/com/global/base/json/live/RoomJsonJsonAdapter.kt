/*
 * Converts RoomJson objects to and from JSON through Moshi, using one key per property and one
 * delegate adapter per property type, all built in the constructor. Reading walks the object once.
 * Each recognised key is matched by its position in the options list, its value is stored in a
 * local, and a bit is cleared in one of four 32-bit masks. If every defaulted parameter was seen,
 * the primary constructor is called directly. Otherwise a default-argument constructor, found by
 * reflection and cached in a volatile field, receives the masks so RoomJson's own defaults fill
 * the gaps. Writing emits all 115 keys in a fixed order, and liveCardExposed and greedy_room_tid
 * are set on the instance after it is built.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.MicJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.live.ui.live.net.json.LiveTagJson
import com.global.live.ui.live.net.json.LiveRankDataJson
import com.global.live.ui.live.net.json.RoomExpInfoJson
import com.global.live.ui.live.net.json.MarkInfoJson
import com.global.live.ui.live.net.json.LudoInfoJson
import com.global.live.ui.live.net.json.ChannelJson

/**
 * Every delegate is resolved from the given Moshi instance while this object is constructed. A
 * property type with no available adapter therefore fails here, as an IllegalArgumentException
 * from moshi.adapter, instead of on the first read. The adapter keeps no per-call state apart from
 * constructorRef, so one instance can serve repeated reads and writes.
 */
class RoomJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomJson>() {
    /**
     * The position of each name is the index that selectName returns and the case number in
     * fromJson's when. Names 0 to 112 line up with RoomJson's constructor parameters in order.
     * Index n owns bit n mod 32 of mask n / 32. For example, cover_id is index 8, so it clears bit
     * 8 of mask0, and official_recommend_icon is index 96, so it clears bit 0 of mask3. Inserting
     * or moving a name shifts every later case number and mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "mid", "ct", "ut", "type",
            "status", "title", "cover", "cover_id", "income", "member_cnt", "theme_list", "character_setting",
            "member", "heat", "live_on", "channel_items", "welcome_msg", "attention_msg", "support_sei",
            "dataType", "liveRankDataJson", "tag_url", "flag", "circle_status", "gaming_game_id",
            "gaming_game_status", "show_id", "mark_info", "group_info", "ticket", "scoreboard_status",
            "show_box_icon", "room_exp", "has_password", "password", "up_mic_status", "update_password_level",
            "vip_bg_cover_level", "special_icon", "bg_cover_info", "red_packet_status", "cover_frame",
            "cover_frame_1", "cover_frame_bg", "update_pwd_et", "custom_bg_et", "custom_bg_cover",
            "custom_bg_cover_id", "custom_bg_expires_in", "enable_custom_bg_cover", "room_history_msg",
            "mic_count", "broadcast_id", "rocket_status", "pool_no", "ext", "pk_info", "pk_status", "pk_type",
            "song_in_room_pk_status", "pk_room_info", "style", "pk_score", "pk_id", "is_family_pk_room",
            "game_tag", "ludo_info", "room_members", "mic_list", "empty_mic_count", "song_name", "room_desc",
            "isFeedback", "att_list", "feed_game_info", "follow_info", "new_show_id", "mode_id", "theme_type",
            "show_welcome_tag", "max_mic_cnt", "mp_music_room_id", "mp_music_room_tid", "flow_type",
            "mic_member_cnt", "guide_text", "single_guide_text", "friend_avatar", "isBroadcastItem",
            "isBannerItem", "isPkBannerItem", "is_mp_music_wnp", "show_red_packet_icon", "red_packet_icon",
            "show_ofw_icon", "official_recommend_icon", "room_tags", "card_skin_single", "card_skin_double",
            "gala_recommend_icon", "start_time", "ance_title", "ance_content", "auto_popup", "notice_id",
            "video_session_id", "video_room_id", "tag", "bg_cover", "has_link_mic", "item_type", "banners",
            "liveCardExposed", "greedy_room_tid")

    /**
     * Uses the primitive long type, so this delegate stands for a non-null value. It is shared by
     * room_id, mid, ct, ut, cover_id, income, member_cnt and mode_id. The trailing string is the
     * first property that uses it, which Moshi names if the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "room_id")

    /**
     * Primitive int delegate shared by type, status, heat, live_on, circle_status, gaming_game_id,
     * gaming_game_status and item_type, each of which must not end up null after a read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * One String delegate serves every String? property here, from title through bg_cover. A JSON
     * null comes back as null and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Types.newParameterizedType keeps the element type LiveTagJson, which erasure would otherwise
     * lose, so list items are decoded as LiveTagJson instead of generic maps.
     */
    private val nullableListOfLiveTagJsonAdapter: JsonAdapter<List<LiveTagJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            LiveTagJson::class.java), emptySet(), "theme_list")

    /**
     * This is a separate delegate from the List one above because Moshi looks adapters up by the
     * full declared type, and character_setting is declared as ArrayList rather than List.
     */
    private val nullableArrayListOfLiveTagJsonAdapter: JsonAdapter<ArrayList<LiveTagJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            LiveTagJson::class.java), emptySet(), "character_setting")

    /**
     * Decodes the single member object. The same MemberJson element type reappears in the
     * ArrayList delegate used by room_members and att_list.
     */
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java,
            emptySet(), "member")

    /**
     * Element-typed list delegate for channel_items, so each entry is decoded as ChannelJson.
     */
    private val nullableListOfChannelJsonAdapter: JsonAdapter<List<ChannelJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChannelJson::class.java), emptySet(), "channel_items")

    /**
     * javaObjectType selects java.lang.Integer instead of primitive int, so a JSON null can be
     * returned and kept. This is what separates the nullable Int properties from those read
     * through intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "support_sei")

    /**
     * Used only for the liveRankDataJson key, whose JSON name is camel-case, unlike most keys in
     * the options list.
     */
    private val nullableLiveRankDataJsonAdapter: JsonAdapter<LiveRankDataJson?> = moshi.adapter(LiveRankDataJson::class.java,
            emptySet(), "liveRankDataJson")

    /**
     * Nested flag object. A JSON null is kept and clears the mask bit like any present key.
     */
    private val nullableFlagJsonAdapter: JsonAdapter<FlagJson?> = moshi.adapter(FlagJson::class.java, emptySet(),
            "flag")

    /**
     * Boxed java.lang.Long counterpart of longAdapter. It is shared by every Long? property, such
     * as show_id, ticket, pk_score, start_time and greedy_room_tid.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "show_id")

    /**
     * Nested mark_info object, kept as null when the JSON value is null.
     */
    private val nullableMarkInfoJsonAdapter: JsonAdapter<MarkInfoJson?> = moshi.adapter(MarkInfoJson::class.java,
            emptySet(), "mark_info")

    /**
     * GroupInfoJson is referenced without an import, so it resolves within this package,
     * com.global.base.json.live.
     */
    private val nullableGroupInfoJsonAdapter: JsonAdapter<GroupInfoJson?> = moshi.adapter(GroupInfoJson::class.java,
            emptySet(), "group_info")

    /**
     * Nested room_exp object, read and written only under the room_exp key.
     */
    private val nullableRoomExpInfoJsonAdapter: JsonAdapter<RoomExpInfoJson?> = moshi.adapter(RoomExpInfoJson::class.java,
            emptySet(), "room_exp")

    /**
     * Boxed java.lang.Boolean, so that true, false and null stay three distinct results. It is
     * shared by has_password, isFeedback, the isXxxItem flags and the other Boolean? properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "has_password")

    /**
     * Nested bg_cover_info object. It is a different key from the plain bg_cover string at index
     * 109.
     */
    private val nullableBgCoverJsonAdapter: JsonAdapter<BgCoverJson?> = moshi.adapter(BgCoverJson::class.java,
            emptySet(), "bg_cover_info")

    /**
     * The element type is the boxed Integer, because a collection holds objects. Each element of
     * mic_count is decoded as a JSON number.
     */
    private val nullableArrayListOfIntAdapter: JsonAdapter<ArrayList<Int>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            Int::class.javaObjectType), emptySet(), "mic_count")

    /**
     * Moshi's adapter for Any yields whatever shape the JSON holds: maps for objects, lists for
     * arrays, Double for numbers, strings, booleans or null. ext is therefore untyped, and callers
     * must check its runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "ext")

    /**
     * Nested pk_info object, used under the pk_info key in both directions.
     */
    private val nullablePkInfoJsonAdapter: JsonAdapter<PkInfoJson?> = moshi.adapter(PkInfoJson::class.java,
            emptySet(), "pk_info")

    /**
     * pk_room_info holds another RoomJson, so a nested room is decoded through the RoomJson
     * adapter that moshi supplies. Each nesting level runs a full decode of its own.
     */
    private val nullableRoomJsonAdapter: JsonAdapter<RoomJson?> = moshi.adapter(RoomJson::class.java,
            emptySet(), "pk_room_info")

    /**
     * Nested ludo_info object, null when the JSON value is null.
     */
    private val nullableLudoInfoJsonAdapter: JsonAdapter<LudoInfoJson?> = moshi.adapter(LudoInfoJson::class.java,
            emptySet(), "ludo_info")

    /**
     * Shared by room_members and att_list, which both hold ArrayList<MemberJson>.
     */
    private val nullableArrayListOfMemberJsonAdapter: JsonAdapter<ArrayList<MemberJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            MemberJson::class.java), emptySet(), "room_members")

    /**
     * Element-typed delegate for mic_list, so each entry becomes a MicJson.
     */
    private val nullableArrayListOfMicJsonAdapter: JsonAdapter<ArrayList<MicJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            MicJson::class.java), emptySet(), "mic_list")

    /**
     * FeedGameInfoJson resolves within this package because it has no import.
     */
    private val nullableFeedGameInfoJsonAdapter: JsonAdapter<FeedGameInfoJson?> = moshi.adapter(FeedGameInfoJson::class.java,
            emptySet(), "feed_game_info")

    /**
     * follow_info is decoded as FollowMemberJson, a type separate from MemberJson.
     */
    private val nullableFollowMemberJsonAdapter: JsonAdapter<FollowMemberJson?> = moshi.adapter(FollowMemberJson::class.java,
            emptySet(), "follow_info")

    /**
     * Element-typed delegate for friend_avatar, whose entries are JSON strings.
     */
    private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            String::class.java), emptySet(), "friend_avatar")

    /**
     * The element type passed is RoomTagJson, and the declared field type is List<RoomTagJson>? to
     * match.
     */
    private val nullableListOfNullableRoomTagJsonAdapter: JsonAdapter<List<RoomTagJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            RoomTagJson::class.java), emptySet(), "room_tags")

    /**
     * Delegate for the tag key at index 108, whose value is decoded as a VideoLiveTagJson object.
     */
    private val nullableVideoLiveTagJsonAdapter: JsonAdapter<VideoLiveTagJson?> =
            moshi.adapter(VideoLiveTagJson::class.java, emptySet(), "tag")

    /**
     * Element-typed list delegate for banners, the last constructor parameter, at index 112.
     */
    private val nullableListOfLiveBannerJsonAdapter: JsonAdapter<List<LiveBannerJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LiveBannerJson::class.java),
                    emptySet(), "banners")

    /**
     * Primitive boolean delegate used only by liveCardExposed. It is distinct from
     * nullableBooleanAdapter, so the null check after the read is the only path by which a null
     * could surface.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "liveCardExposed")

    @Volatile
    private var constructorRef: Constructor<RoomJson>? = null

    /**
     * The capacity of 30 equals the label's length: 20 characters for GeneratedJsonAdapter, 1 for
     * the opening bracket, 8 for RoomJson and 1 for the closing bracket.
     */
    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(RoomJson)").toString()
    }

    /**
     * Reads one JSON object and returns a RoomJson; this implementation never returns null. It
     * throws JsonDataException if a key backed by a non-null property holds JSON null, and the
     * reader's own exceptions if the input is not an object. Keys may come in any order. Unknown
     * keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RoomJson? {
        // Non-null Long and Int locals start at 0 instead of null. The reflective path passes
        // every local to newInstance, and a primitive parameter cannot take null. When a key is
        // absent the constructor ignores this 0 and applies RoomJson's default, because the mask
        // bit is still set.
        var room_id: Long? = 0
        var mid: Long? = 0
        var ct: Long? = 0
        var ut: Long? = 0
        var type: Int? = 0
        var status: Int? = 0
        // Nullable locals start at null. When the key is absent, the set mask bit still makes the
        // constructor use RoomJson's own default rather than this null.
        var title: String? = null
        var cover: String? = null
        var cover_id: Long? = 0
        var income: Long? = 0
        var member_cnt: Long? = 0
        var theme_list: List<LiveTagJson>? = null
        var character_setting: ArrayList<LiveTagJson>? = null
        var member: MemberJson? = null
        var heat: Int? = 0
        var live_on: Int? = 0
        var channel_items: List<ChannelJson>? = null
        var welcome_msg: String? = null
        var attention_msg: String? = null
        // support_sei starts at null, not 0, because it is declared Int? and passed where the
        // constructor expects a boxed Integer.
        var support_sei: Int? = null
        var dataType: Int? = null
        var liveRankDataJson: LiveRankDataJson? = null
        var tag_url: String? = null
        var flag: FlagJson? = null
        var circle_status: Int? = 0
        var gaming_game_id: Int? = 0
        var gaming_game_status: Int? = 0
        var show_id: Long? = null
        var mark_info: MarkInfoJson? = null
        var group_info: GroupInfoJson? = null
        var ticket: Long? = null
        var scoreboard_status: Int? = null
        var show_box_icon: Int? = null
        var room_exp: RoomExpInfoJson? = null
        var has_password: Boolean? = null
        var password: String? = null
        var up_mic_status: Int? = null
        var update_password_level: Int? = null
        var vip_bg_cover_level: Int? = null
        var special_icon: String? = null
        var bg_cover_info: BgCoverJson? = null
        var red_packet_status: Int? = null
        var cover_frame: String? = null
        var cover_frame_1: String? = null
        var cover_frame_bg: String? = null
        var update_pwd_et: Long? = null
        var custom_bg_et: Long? = null
        var custom_bg_cover: String? = null
        var custom_bg_cover_id: Long? = null
        var custom_bg_expires_in: Long? = null
        var enable_custom_bg_cover: Boolean? = null
        var room_history_msg: Int? = null
        var mic_count: ArrayList<Int>? = null
        var broadcast_id: Long? = null
        var rocket_status: Int? = null
        var pool_no: Long? = null
        var ext: Any? = null
        var pk_info: PkInfoJson? = null
        var pk_status: Int? = null
        var pk_type: Int? = null
        var song_in_room_pk_status: Int? = null
        var pk_room_info: RoomJson? = null
        var style: Int? = null
        var pk_score: Long? = null
        var pk_id: Long? = null
        var is_family_pk_room: Boolean? = null
        var game_tag: String? = null
        var ludo_info: LudoInfoJson? = null
        var room_members: ArrayList<MemberJson>? = null
        var mic_list: ArrayList<MicJson>? = null
        var empty_mic_count: Int? = null
        var song_name: String? = null
        var room_desc: String? = null
        var isFeedback: Boolean? = null
        var att_list: ArrayList<MemberJson>? = null
        var feed_game_info: FeedGameInfoJson? = null
        var follow_info: FollowMemberJson? = null
        var new_show_id: String? = null
        // mode_id is the one non-null Long declared past index 77, so like room_id it starts at 0
        // to satisfy its primitive parameter slot.
        var mode_id: Long? = 0
        var theme_type: Long? = null
        var show_welcome_tag: Boolean? = null
        var max_mic_cnt: Int? = null
        var mp_music_room_id: Long? = null
        var mp_music_room_tid: Long? = null
        var flow_type: String? = null
        var mic_member_cnt: Int? = null
        var guide_text: String? = null
        var single_guide_text: String? = null
        var friend_avatar: ArrayList<String>? = null
        var isBroadcastItem: Boolean? = null
        var isBannerItem: Boolean? = null
        var isPkBannerItem: Boolean? = null
        var is_mp_music_wnp: Boolean? = null
        var show_red_packet_icon: Boolean? = null
        var red_packet_icon: String? = null
        var show_ofw_icon: Boolean? = null
        var official_recommend_icon: String? = null
        var room_tags: List<RoomTagJson>? = null
        var card_skin_single: String? = null
        var card_skin_double: String? = null
        var gala_recommend_icon: String? = null
        var start_time: Long? = null
        var ance_title: String? = null
        var ance_content: String? = null
        var auto_popup: Int? = null
        var notice_id: Long? = null
        var video_session_id: Long? = null
        var video_room_id: Long? = null
        var tag: VideoLiveTagJson? = null
        var bg_cover: String? = null
        var has_link_mic: Boolean? = null
        // item_type starts at 0 for the same reason as room_id: its constructor slot is primitive
        // int.
        var item_type: Int? = 0
        var banners: List<LiveBannerJson>? = null
        // It starts at null although the property is a non-null Boolean, so that an absent key can
        // be told apart afterwards and the instance's own value kept.
        var liveCardExposed: Boolean? = null
        // This is not a constructor parameter, so it has no mask bit and is assigned to the
        // instance after construction.
        var greedy_room_tid: Long? = null
        // All bits set means every defaulted parameter still uses its default. Bits are cleared
        // one by one as keys are read. Four masks cover indices 0 to 127, and 113 of those slots
        // are used.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        // Fails through the reader if the next token is not the start of an object, for example a
        // JSON array or a bare string.
        reader.beginObject()
        // Loops until the object's closing brace, so an empty object runs zero cases and leaves
        // all four masks at -1.
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options and returns its
            // index, or -1 if there is no match.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped as a name/value pair, so new server fields do not
                    // break decoding and are not kept.
                    reader.skipName()
                    reader.skipValue()
                }
                // Cases 0 to 5 and 8 to 10 each read a non-null long or int and reject null before
                // clearing their bit.
                0 -> {
                    // Reading from the non-null delegate, then checking for null, gives a
                    // JsonDataException that names both the property and the JSON key.
                    room_id = this.longAdapter.fromJson(reader)
                    if (room_id == null) {
                        // Util.unexpectedNull builds a JsonDataException that carries the reader's
                        // current path, for example $.room_id. The property name and the JSON name
                        // are the same here.
                        throw Util.unexpectedNull("room_id", "room_id",
                                reader)
                    }
                    // 0xfffffffe is a Long literal in Kotlin because it exceeds Int.MAX_VALUE.
                    // toInt() keeps the low 32 bits, which gives -2, that is, every bit except bit
                    // 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mid = this.longAdapter.fromJson(reader)
                    if (mid == null) {
                        throw Util.unexpectedNull("mid", "mid",
                                reader)
                    }
                    // mid is index 1, so ANDing with 0xfffffffd, which is not 2, clears bit 1 of
                    // mask0.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ct = this.longAdapter.fromJson(reader)
                    if (ct == null) {
                        throw Util.unexpectedNull("ct", "ct",
                                reader)
                    }
                    // Index 2 clears bit 2, since 0xfffffffb is the inverse of 4.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ut = this.longAdapter.fromJson(reader)
                    if (ut == null) {
                        throw Util.unexpectedNull("ut", "ut",
                                reader)
                    }
                    // Index 3 clears bit 3, since 0xfffffff7 is the inverse of 8.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = this.intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                    // type is index 4, so 0xffffffef clears bit 4, the inverse of 16.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = this.intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status",
                                "status", reader)
                    }
                    // Index 5 clears bit 5, since 0xffffffdf is the inverse of 32.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // An absent key keeps the default; a JSON null passes null.
                    title = this.nullableStringAdapter.fromJson(reader)
                    // Index 6 clears bit 6, the inverse of 0x40. The bit is cleared even when the
                    // value read was null, so an explicit JSON null replaces RoomJson's default
                    // for title.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cover = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // cover_id is a non-null Long, unlike cover just before it. A JSON null here
                    // throws instead of being stored.
                    cover_id = this.longAdapter.fromJson(reader)
                    if (cover_id == null) {
                        throw Util.unexpectedNull("cover_id",
                                "cover_id", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // Index 9 clears bit 9, since 0xfffffdff is the inverse of 0x200.
                    income = this.longAdapter.fromJson(reader)
                    if (income == null) {
                        throw Util.unexpectedNull("income", "income",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // member_cnt is read as a non-null Long. A JSON number beyond the long range
                    // fails in the delegate before this null check runs.
                    member_cnt = this.longAdapter.fromJson(reader)
                    if (member_cnt == null) {
                        throw Util.unexpectedNull("member_cnt", "member_cnt",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // A list delegate returns null for JSON null, and that null is kept; an empty
                    // JSON array gives an empty list instead.
                    theme_list = this.nullableListOfLiveTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    character_setting = this.nullableArrayListOfLiveTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Index 13 clears bit 13, since 0xffffdfff is the inverse of 0x2000.
                    member = this.nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // heat is a non-null Int. A JSON null raises unexpectedNull for heat, and an
                    // absent key leaves RoomJson's default.
                    heat = this.intAdapter.fromJson(reader)
                    if (heat == null) {
                        throw Util.unexpectedNull("heat", "heat",
                                reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // Index 15 clears bit 15 (0xffff7fff), the last of the non-null ints in the
                    // lower half of mask0.
                    live_on = this.intAdapter.fromJson(reader)
                    if (live_on == null) {
                        throw Util.unexpectedNull("live_on", "live_on",
                                reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // channel_items is index 16 and clears bit 16, the lowest bit of the upper
                    // half of mask0.
                    channel_items = this.nullableListOfChannelJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    welcome_msg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    attention_msg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // The nullable delegate is used, so a JSON null is stored without an
                    // exception.
                    support_sei = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    // dataType is another boxed Int?, read the same way as support_sei.
                    dataType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    // Index 21 clears bit 21 of mask0, since 0xffdfffff is the inverse of
                    // 0x200000.
                    liveRankDataJson = this.nullableLiveRankDataJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    tag_url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // Index 23 clears bit 23, since 0xff7fffff is the inverse of 0x800000.
                    flag = this.nullableFlagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // circle_status, gaming_game_id and gaming_game_status are the last non-null
                    // ints in mask0, and each throws on a JSON null.
                    circle_status = this.intAdapter.fromJson(reader)
                    if (circle_status == null) {
                        throw Util.unexpectedNull("circle_status",
                                "circle_status", reader)
                    }
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    gaming_game_id = this.intAdapter.fromJson(reader)
                    if (gaming_game_id == null) {
                        throw Util.unexpectedNull("gaming_game_id", "gaming_game_id",
                                reader)
                    }
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    gaming_game_status = this.intAdapter.fromJson(reader)
                    if (gaming_game_status == null) {
                        throw Util.unexpectedNull("gaming_game_status", "gaming_game_status",
                                reader)
                    }
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    // show_id is a nullable Long, unlike new_show_id at index 77, which is read as
                    // a String.
                    show_id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    mark_info = this.nullableMarkInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    // Index 29 clears bit 29 of mask0, since 0xdfffffff is the inverse of
                    // 0x20000000.
                    group_info = this.nullableGroupInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    ticket = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    scoreboard_status = this.nullableIntAdapter.fromJson(reader)
                    // Index 31 is the sign bit of mask0. 0x7fffffff already fits in an Int, so it
                    // needs no toInt(), unlike the earlier constants.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    show_box_icon = this.nullableIntAdapter.fromJson(reader)
                    // Index 32 wraps to bit 0 of mask1, since 32 mod 32 = 0. mask1 then covers
                    // indices 32 to 63 in the same pattern.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    // room_exp is index 33, which is bit 1 of mask1.
                    room_exp = this.nullableRoomExpInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    // has_password is read as a boxed Boolean, so null, true and false are all
                    // kept as given.
                    has_password = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    // Index 35 clears bit 3 of mask1, since 35 - 32 = 3 and 0xfffffff7 is the
                    // inverse of 8.
                    password = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    up_mic_status = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    update_password_level = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    vip_bg_cover_level = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    special_icon = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    // Index 40 maps to bit 8 of mask1, since 40 - 32 = 8, matching 0xfffffeff.
                    bg_cover_info = this.nullableBgCoverJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    red_packet_status = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    cover_frame = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    cover_frame_1 = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    cover_frame_bg = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    // update_pwd_et is index 45, bit 13 of mask1, which is 0xffffdfff.
                    update_pwd_et = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    custom_bg_et = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    custom_bg_cover = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    // custom_bg_cover_id is a nullable Long, while custom_bg_cover at index 47 is
                    // its String counterpart.
                    custom_bg_cover_id = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    custom_bg_expires_in = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    enable_custom_bg_cover = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    room_history_msg = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    // A JSON array of numbers becomes an ArrayList of boxed Integers. A JSON null
                    // is stored as null and still clears bit 20 of mask1.
                    mic_count = this.nullableArrayListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    broadcast_id = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    rocket_status = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    pool_no = this.nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    // ext receives whatever structure the JSON holds, so its runtime type depends
                    // on the payload. Index 56 is bit 24 of mask1.
                    ext = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    // pk_info is index 57, bit 25 of mask1, which is 0xfdffffff.
                    pk_info = this.nullablePkInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    pk_status = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    pk_type = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    song_in_room_pk_status = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    // Decodes a whole nested room object. Its own keys and masks are handled
                    // inside that nested read, separately from this call's masks.
                    pk_room_info = this.nullableRoomJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    // style is index 62, bit 30 of mask1, which is 0xbfffffff.
                    style = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                63 -> {
                    pk_score = this.nullableLongAdapter.fromJson(reader)
                    // Index 63 is the sign bit of mask1, so the constant again needs no toInt().
                    mask1 = mask1 and 0x7fffffff
                }
                64 -> {
                    pk_id = this.nullableLongAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0. mask2 covers indices 64 to 95.
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                65 -> {
                    is_family_pk_room = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                66 -> {
                    game_tag = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffb.toInt()
                }
                67 -> {
                    ludo_info = this.nullableLudoInfoJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                68 -> {
                    // room_members and att_list at index 74 share one delegate but clear different
                    // bits: 4 and 10 of mask2.
                    room_members = this.nullableArrayListOfMemberJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffef.toInt()
                }
                69 -> {
                    // mic_list is index 69, bit 5 of mask2, which is 0xffffffdf.
                    mic_list = this.nullableArrayListOfMicJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffdf.toInt()
                }
                70 -> {
                    empty_mic_count = this.nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffbf.toInt()
                }
                71 -> {
                    song_name = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffff7f.toInt()
                }
                72 -> {
                    room_desc = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffeff.toInt()
                }
                73 -> {
                    isFeedback = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffdff.toInt()
                }
                74 -> {
                    // att_list is index 74, so 74 - 64 = 10 gives 0xfffffbff.
                    att_list = this.nullableArrayListOfMemberJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffbff.toInt()
                }
                75 -> {
                    feed_game_info = this.nullableFeedGameInfoJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffff7ff.toInt()
                }
                76 -> {
                    // follow_info is index 76, bit 12 of mask2.
                    follow_info = this.nullableFollowMemberJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffefff.toInt()
                }
                77 -> {
                    new_show_id = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffdfff.toInt()
                }
                78 -> {
                    // mode_id is the only non-null field in mask2. A JSON null throws, while an
                    // absent key falls back to RoomJson's default.
                    mode_id = this.longAdapter.fromJson(reader)
                    if (mode_id == null) {
                        throw Util.unexpectedNull("mode_id", "mode_id",
                                reader)
                    }
                    // Index 78 gives bit 14 of mask2, since 78 - 64 = 14, which is 0xffffbfff.
                    mask2 = mask2 and 0xffffbfff.toInt()
                }
                79 -> {
                    theme_type = this.nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffff7fff.toInt()
                }
                80 -> {
                    show_welcome_tag = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffeffff.toInt()
                }
                81 -> {
                    max_mic_cnt = this.nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffdffff.toInt()
                }
                82 -> {
                    // mp_music_room_id and mp_music_room_tid at index 83 are both nullable Longs,
                    // at bits 18 and 19 of mask2.
                    mp_music_room_id = this.nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffbffff.toInt()
                }
                83 -> {
                    mp_music_room_tid = this.nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfff7ffff.toInt()
                }
                84 -> {
                    flow_type = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffefffff.toInt()
                }
                85 -> {
                    mic_member_cnt = this.nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffdfffff.toInt()
                }
                86 -> {
                    guide_text = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffbfffff.toInt()
                }
                87 -> {
                    single_guide_text = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xff7fffff.toInt()
                }
                88 -> {
                    // friend_avatar is index 88, bit 24 of mask2, which is 0xfeffffff.
                    friend_avatar = this.nullableArrayListOfStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfeffffff.toInt()
                }
                89 -> {
                    // Indices 89 to 93 are Boolean? flags that use bits 25 to 29 of mask2.
                    isBroadcastItem = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfdffffff.toInt()
                }
                90 -> {
                    isBannerItem = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfbffffff.toInt()
                }
                91 -> {
                    isPkBannerItem = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xf7ffffff.toInt()
                }
                92 -> {
                    is_mp_music_wnp = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xefffffff.toInt()
                }
                93 -> {
                    show_red_packet_icon = this.nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xdfffffff.toInt()
                }
                94 -> {
                    red_packet_icon = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xbfffffff.toInt()
                }
                95 -> {
                    show_ofw_icon = this.nullableBooleanAdapter.fromJson(reader)
                    // Index 95 is the sign bit of mask2, the last slot of that mask.
                    mask2 = mask2 and 0x7fffffff
                }
                96 -> {
                    official_recommend_icon = this.nullableStringAdapter.fromJson(reader)
                    // Index 96 starts mask3 at bit 0. Only bits 0 to 16 of mask3 belong to
                    // constructor parameters.
                    mask3 = mask3 and 0xfffffffe.toInt()
                }
                97 -> {
                    // Decodes a list of RoomTagJson entries. A JSON null leaves room_tags null but
                    // still clears bit 1 of mask3.
                    room_tags = this.nullableListOfNullableRoomTagJsonAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffd.toInt()
                }
                98 -> {
                    card_skin_single = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffb.toInt()
                }
                99 -> {
                    card_skin_double = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffff7.toInt()
                }
                100 -> {
                    gala_recommend_icon = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffef.toInt()
                }
                101 -> {
                    // start_time is index 101, bit 5 of mask3, since 101 - 96 = 5, which is
                    // 0xffffffdf.
                    start_time = this.nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffdf.toInt()
                }
                102 -> {
                    ance_title = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffbf.toInt()
                }
                103 -> {
                    ance_content = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffff7f.toInt()
                }
                104 -> {
                    // auto_popup is a boxed Int?. Index 104 gives bit 8 of mask3.
                    auto_popup = this.nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffeff.toInt()
                }
                105 -> {
                    notice_id = this.nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffdff.toInt()
                }
                106 -> {
                    video_session_id = this.nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffbff.toInt()
                }
                107 -> {
                    video_room_id = this.nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffff7ff.toInt()
                }
                108 -> {
                    // The tag key is decoded as a VideoLiveTagJson object, not a string. Index 108
                    // gives bit 12 of mask3.
                    tag = this.nullableVideoLiveTagJsonAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffefff.toInt()
                }
                109 -> {
                    bg_cover = this.nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffdfff.toInt()
                }
                110 -> {
                    has_link_mic = this.nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffbfff.toInt()
                }
                111 -> {
                    // item_type is the last non-null Int. Index 111 gives bit 15 of mask3, which
                    // is 0xffff7fff.
                    item_type = this.intAdapter.fromJson(reader)
                    if (item_type == null) {
                        throw Util.unexpectedNull("item_type", "item_type",
                                reader)
                    }
                    mask3 = mask3 and 0xffff7fff.toInt()
                }
                112 -> {
                    // banners is index 112, bit 16 of mask3, the highest bit any parameter uses.
                    banners = this.nullableListOfLiveBannerJsonAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffeffff.toInt()
                }
                113 -> {
                    // No mask bit is cleared here, because liveCardExposed is not a constructor
                    // parameter and is applied to the instance after it is built.
                    liveCardExposed = this.booleanAdapter.fromJson(reader)
                    if (liveCardExposed == null) {
                        throw Util.unexpectedNull("liveCardExposed", "liveCardExposed",
                                reader)
                    }
                }
                // Also a body property, set after construction.
                114 -> greedy_room_tid = this.nullableLongAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. This must run before construction so the reader is
        // positioned after this object for whatever the caller reads next.
        reader.endObject()
        // The expected values are the bits that stay set even when every key is present. mask0 must
        // be fully cleared. In mask3, 0xFFFE0000 sets bits 17 to 31, which match no constructor parameter, because
        // banners at index 112 is the last one. mask1 and mask2 must be fully cleared. Adding,
        // removing or reordering a parameter changes these constants. In this branch every !!
        // operand is a non-null local that started at 0 and throws on a null read, so none of them
        // is null.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == 0xFFFE0000.toInt()) {
            // Every defaulted parameter was present, so the primary constructor can be called directly

            @Suppress("UNCHECKED_CAST")
            return RoomJson(room_id!!, mid!!, ct!!, ut!!, type!!, status!!, title,
                    cover, cover_id!!, income!!, member_cnt!!, theme_list,
                    character_setting, member, heat!!, live_on!!, channel_items, welcome_msg,
                    attention_msg, support_sei, dataType, liveRankDataJson, tag_url, flag,
                    circle_status!!, gaming_game_id!!, gaming_game_status!!, show_id, mark_info,
                    group_info, ticket, scoreboard_status, show_box_icon, room_exp, has_password, password,
                    up_mic_status, update_password_level, vip_bg_cover_level, special_icon, bg_cover_info,
                    red_packet_status, cover_frame, cover_frame_1, cover_frame_bg, update_pwd_et, custom_bg_et,
                    custom_bg_cover, custom_bg_cover_id, custom_bg_expires_in, enable_custom_bg_cover,
                    room_history_msg, mic_count, broadcast_id, rocket_status, pool_no, ext,
                    pk_info, pk_status, pk_type, song_in_room_pk_status, pk_room_info, style, pk_score,
                    pk_id, is_family_pk_room, game_tag, ludo_info, room_members, mic_list,
                    empty_mic_count, song_name, room_desc, isFeedback, att_list, feed_game_info, follow_info,
                    new_show_id, mode_id!!, theme_type, show_welcome_tag, max_mic_cnt,
                    mp_music_room_id, mp_music_room_tid, flow_type, mic_member_cnt, guide_text, single_guide_text,
                    friend_avatar, isBroadcastItem, isBannerItem, isPkBannerItem, is_mp_music_wnp,
                    show_red_packet_icon, red_packet_icon, show_ofw_icon, official_recommend_icon, room_tags,
                    card_skin_single, card_skin_double, gala_recommend_icon, start_time, ance_title, ance_content,
                    auto_popup, notice_id, video_session_id, video_room_id, tag, bg_cover,
                    has_link_mic, item_type!!, banners).apply {
                // The local is null only when the key was absent, since a JSON null threw earlier.
                // In that case the instance keeps the liveCardExposed value it was constructed
                // with.
                this.liveCardExposed = liveCardExposed ?: this.liveCardExposed
                // This is assigned whether or not the key appeared, so an absent or null
                // greedy_room_tid leaves the property null on the returned instance.
                this.greedy_room_tid = greedy_room_tid
            }
        } else {
            // Some defaulted parameters are missing; the synthetic constructor fills them from the masks

            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The lookup runs once per adapter instance in the usual case. Later calls on this
            // path reuse the cached Constructor and skip the reflective search.
            if (localConstructor == null) {
                // The types must match the default-argument constructor exactly. Primitive classes
                // stand for non-null Int and Long, javaObjectType for nullable ones, and raw List
                // or ArrayList for collections. After the 113 parameters come four Int masks and
                // the DefaultConstructorMarker, 118 types in all. A mismatch makes
                // getDeclaredConstructor throw NoSuchMethodException.
                localConstructor = RoomJson::class.java
                        .getDeclaredConstructor(
                                Long::class.java, Long::class.java,
                                Long::class.java, Long::class.java,
                                Int::class.java, Int::class.java,
                                String::class.java, String::class.java,
                                Long::class.java, Long::class.java,
                                Long::class.java, List::class.java,
                                ArrayList::class.java, MemberJson::class.java,
                                Int::class.java, Int::class.java,
                                List::class.java, String::class.java, String::class.java,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                LiveRankDataJson::class.java, String::class.java, FlagJson::class.java,
                                Int::class.java, Int::class.java,
                                Int::class.java, Long::class.javaObjectType,
                                MarkInfoJson::class.java, GroupInfoJson::class.java,
                                Long::class.javaObjectType, Int::class.javaObjectType,
                                Int::class.javaObjectType, RoomExpInfoJson::class.java,
                                Boolean::class.javaObjectType, String::class.java,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                Int::class.javaObjectType, String::class.java,
                                BgCoverJson::class.java, Int::class.javaObjectType,
                                String::class.java, String::class.java, String::class.java,
                                Long::class.javaObjectType, Long::class.javaObjectType,
                                String::class.java, Long::class.javaObjectType,
                                Long::class.javaObjectType, Boolean::class.javaObjectType,
                                Int::class.javaObjectType, ArrayList::class.java,
                                Long::class.javaObjectType, Int::class.javaObjectType,
                                Long::class.javaObjectType, Any::class.java,
                                PkInfoJson::class.java, Int::class.javaObjectType,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                RoomJson::class.java, Int::class.javaObjectType,
                                Long::class.javaObjectType, Long::class.javaObjectType,
                                Boolean::class.javaObjectType, String::class.java,
                                LudoInfoJson::class.java, ArrayList::class.java,
                                ArrayList::class.java, Int::class.javaObjectType, String::class.java,
                                String::class.java, Boolean::class.javaObjectType,
                                ArrayList::class.java, FeedGameInfoJson::class.java,
                                FollowMemberJson::class.java, String::class.java,
                                Long::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
                                Int::class.javaObjectType, Long::class.javaObjectType,
                                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                                String::class.java, String::class.java, ArrayList::class.java,
                                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType, String::class.java,
                                Boolean::class.javaObjectType, String::class.java,
                                List::class.java, String::class.java, String::class.java,
                                String::class.java, Long::class.javaObjectType,
                                String::class.java, String::class.java, Int::class.javaObjectType,
                                Long::class.javaObjectType, Long::class.javaObjectType,
                                Long::class.javaObjectType, VideoLiveTagJson::class.java,
                                String::class.java, Boolean::class.javaObjectType,
                                Int::class.java, List::class.java, Int::class.java,
                                Int::class.java, Int::class.java, Int::class.java,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Written only after a successful lookup, so a failed lookup is retried on the
                // next call instead of caching null.
                this.constructorRef = localConstructor
            }
            // The arguments follow the declared order. For every set bit the constructor ignores
            // the passed value and uses the default. Example: {"room_id":5,"title":null} leaves
            // mask0 = 0xffffffbe, so room_id becomes 5, title becomes null, and mid takes its
            // default. The trailing null fills the marker slot. An exception thrown inside the
            // constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(room_id, mid,
                    ct, ut,
                    type, status,
                    title, cover,
                    cover_id, income,
                    member_cnt, theme_list,
                    character_setting, member,
                    heat, live_on,
                    channel_items, welcome_msg,
                    attention_msg, support_sei,
                    dataType, liveRankDataJson,
                    tag_url, flag,
                    circle_status, gaming_game_id,
                    gaming_game_status, show_id,
                    mark_info, group_info,
                    ticket, scoreboard_status,
                    show_box_icon, room_exp,
                    has_password, password,
                    up_mic_status, update_password_level,
                    vip_bg_cover_level, special_icon,
                    bg_cover_info, red_packet_status,
                    cover_frame, cover_frame_1,
                    cover_frame_bg, update_pwd_et,
                    custom_bg_et, custom_bg_cover,
                    custom_bg_cover_id, custom_bg_expires_in,
                    enable_custom_bg_cover, room_history_msg,
                    mic_count, broadcast_id,
                    rocket_status, pool_no,
                    ext, pk_info,
                    pk_status, pk_type,
                    song_in_room_pk_status,
                    pk_room_info, style, pk_score,
                    pk_id, is_family_pk_room,
                    game_tag, ludo_info,
                    room_members, mic_list,
                    empty_mic_count, song_name,
                    room_desc, isFeedback,
                    att_list, feed_game_info,
                    follow_info,
                    new_show_id, mode_id,
                    theme_type, show_welcome_tag,
                    max_mic_cnt, mp_music_room_id,
                    mp_music_room_tid, flow_type,
                    mic_member_cnt, guide_text,
                    single_guide_text, friend_avatar,
                    isBroadcastItem, isBannerItem,
                    isPkBannerItem, is_mp_music_wnp,
                    show_red_packet_icon, red_packet_icon,
                    show_ofw_icon, official_recommend_icon,
                    room_tags, card_skin_single,
                    card_skin_double, gala_recommend_icon,
                    start_time, ance_title,
                    ance_content, auto_popup,
                    notice_id, video_session_id,
                    video_room_id, tag,
                    bg_cover, has_link_mic,
                    item_type, banners,
                    mask0, mask1,
                    mask2, mask3, null).apply { this.liveCardExposed = liveCardExposed ?: this.liveCardExposed; this.greedy_room_tid = greedy_room_tid }
        }
    }

    /**
     * Writes one JSON object with all 115 keys in options order, regardless of which keys a read
     * supplied. Reading that output back sees every constructor key, which selects the
     * direct-constructor path unless a non-null key is missing.
     */
    override fun toJson(writer: JsonWriter, value_: RoomJson?) {
        // The delegates cannot write a null root value. Wrapping this adapter with nullSafe()
        // makes it write JSON null instead of throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is paired with the same delegate used on the read side, so a value written here
        // decodes back to the same property type.
        writer.beginObject()
        writer.name("room_id")
        // room_id is a non-null Long, so the primitive delegate always has a value to write.
        this.longAdapter.toJson(writer, value_.room_id)
        writer.name("mid")
        this.longAdapter.toJson(writer, value_.mid)
        writer.name("ct")
        this.longAdapter.toJson(writer, value_.ct)
        writer.name("ut")
        this.longAdapter.toJson(writer, value_.ut)
        writer.name("type")
        this.intAdapter.toJson(writer, value_.type)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("title")
        // Nullable properties are passed through as they are. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("cover")
        this.nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("cover_id")
        this.longAdapter.toJson(writer, value_.cover_id)
        writer.name("income")
        this.longAdapter.toJson(writer, value_.income)
        writer.name("member_cnt")
        this.longAdapter.toJson(writer, value_.member_cnt)
        writer.name("theme_list")
        this.nullableListOfLiveTagJsonAdapter.toJson(writer, value_.theme_list)
        writer.name("character_setting")
        this.nullableArrayListOfLiveTagJsonAdapter.toJson(writer, value_.character_setting)
        writer.name("member")
        this.nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("heat")
        this.intAdapter.toJson(writer, value_.heat)
        writer.name("live_on")
        this.intAdapter.toJson(writer, value_.live_on)
        writer.name("channel_items")
        this.nullableListOfChannelJsonAdapter.toJson(writer, value_.channel_items)
        writer.name("welcome_msg")
        this.nullableStringAdapter.toJson(writer, value_.welcome_msg)
        writer.name("attention_msg")
        this.nullableStringAdapter.toJson(writer, value_.attention_msg)
        writer.name("support_sei")
        this.nullableIntAdapter.toJson(writer, value_.support_sei)
        writer.name("dataType")
        this.nullableIntAdapter.toJson(writer, value_.dataType)
        writer.name("liveRankDataJson")
        this.nullableLiveRankDataJsonAdapter.toJson(writer, value_.liveRankDataJson)
        writer.name("tag_url")
        this.nullableStringAdapter.toJson(writer, value_.tag_url)
        writer.name("flag")
        this.nullableFlagJsonAdapter.toJson(writer, value_.flag)
        writer.name("circle_status")
        this.intAdapter.toJson(writer, value_.circle_status)
        writer.name("gaming_game_id")
        this.intAdapter.toJson(writer, value_.gaming_game_id)
        writer.name("gaming_game_status")
        this.intAdapter.toJson(writer, value_.gaming_game_status)
        writer.name("show_id")
        this.nullableLongAdapter.toJson(writer, value_.show_id)
        writer.name("mark_info")
        // mark_info is passed to the same nullable delegate that reads it, so a null property
        // reaches that delegate unchanged.
        this.nullableMarkInfoJsonAdapter.toJson(writer, value_.mark_info)
        writer.name("group_info")
        this.nullableGroupInfoJsonAdapter.toJson(writer, value_.group_info)
        writer.name("ticket")
        this.nullableLongAdapter.toJson(writer, value_.ticket)
        writer.name("scoreboard_status")
        this.nullableIntAdapter.toJson(writer, value_.scoreboard_status)
        writer.name("show_box_icon")
        this.nullableIntAdapter.toJson(writer, value_.show_box_icon)
        writer.name("room_exp")
        this.nullableRoomExpInfoJsonAdapter.toJson(writer, value_.room_exp)
        writer.name("has_password")
        this.nullableBooleanAdapter.toJson(writer, value_.has_password)
        writer.name("password")
        // The password property is written like any other string whenever the writer emits this
        // key.
        this.nullableStringAdapter.toJson(writer, value_.password)
        writer.name("up_mic_status")
        this.nullableIntAdapter.toJson(writer, value_.up_mic_status)
        writer.name("update_password_level")
        this.nullableIntAdapter.toJson(writer, value_.update_password_level)
        writer.name("vip_bg_cover_level")
        this.nullableIntAdapter.toJson(writer, value_.vip_bg_cover_level)
        writer.name("special_icon")
        this.nullableStringAdapter.toJson(writer, value_.special_icon)
        writer.name("bg_cover_info")
        this.nullableBgCoverJsonAdapter.toJson(writer, value_.bg_cover_info)
        writer.name("red_packet_status")
        this.nullableIntAdapter.toJson(writer, value_.red_packet_status)
        writer.name("cover_frame")
        this.nullableStringAdapter.toJson(writer, value_.cover_frame)
        writer.name("cover_frame_1")
        this.nullableStringAdapter.toJson(writer, value_.cover_frame_1)
        writer.name("cover_frame_bg")
        this.nullableStringAdapter.toJson(writer, value_.cover_frame_bg)
        writer.name("update_pwd_et")
        this.nullableLongAdapter.toJson(writer, value_.update_pwd_et)
        writer.name("custom_bg_et")
        this.nullableLongAdapter.toJson(writer, value_.custom_bg_et)
        writer.name("custom_bg_cover")
        this.nullableStringAdapter.toJson(writer, value_.custom_bg_cover)
        writer.name("custom_bg_cover_id")
        this.nullableLongAdapter.toJson(writer, value_.custom_bg_cover_id)
        writer.name("custom_bg_expires_in")
        this.nullableLongAdapter.toJson(writer, value_.custom_bg_expires_in)
        writer.name("enable_custom_bg_cover")
        this.nullableBooleanAdapter.toJson(writer, value_.enable_custom_bg_cover)
        writer.name("room_history_msg")
        this.nullableIntAdapter.toJson(writer, value_.room_history_msg)
        writer.name("mic_count")
        this.nullableArrayListOfIntAdapter.toJson(writer, value_.mic_count)
        writer.name("broadcast_id")
        this.nullableLongAdapter.toJson(writer, value_.broadcast_id)
        writer.name("rocket_status")
        this.nullableIntAdapter.toJson(writer, value_.rocket_status)
        writer.name("pool_no")
        this.nullableLongAdapter.toJson(writer, value_.pool_no)
        writer.name("ext")
        // ext is written as whatever runtime value it holds. A map, list, string, number, boolean
        // or null round-trips through the Any adapter.
        this.nullableAnyAdapter.toJson(writer, value_.ext)
        writer.name("pk_info")
        this.nullablePkInfoJsonAdapter.toJson(writer, value_.pk_info)
        writer.name("pk_status")
        this.nullableIntAdapter.toJson(writer, value_.pk_status)
        writer.name("pk_type")
        this.nullableIntAdapter.toJson(writer, value_.pk_type)
        writer.name("song_in_room_pk_status")
        this.nullableIntAdapter.toJson(writer, value_.song_in_room_pk_status)
        writer.name("pk_room_info")
        // A nested room is written through the RoomJson adapter from moshi, so its whole key set
        // appears inside this object.
        this.nullableRoomJsonAdapter.toJson(writer, value_.pk_room_info)
        writer.name("style")
        this.nullableIntAdapter.toJson(writer, value_.style)
        writer.name("pk_score")
        this.nullableLongAdapter.toJson(writer, value_.pk_score)
        writer.name("pk_id")
        this.nullableLongAdapter.toJson(writer, value_.pk_id)
        writer.name("is_family_pk_room")
        this.nullableBooleanAdapter.toJson(writer, value_.is_family_pk_room)
        writer.name("game_tag")
        this.nullableStringAdapter.toJson(writer, value_.game_tag)
        writer.name("ludo_info")
        this.nullableLudoInfoJsonAdapter.toJson(writer, value_.ludo_info)
        writer.name("room_members")
        this.nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.room_members)
        writer.name("mic_list")
        this.nullableArrayListOfMicJsonAdapter.toJson(writer, value_.mic_list)
        writer.name("empty_mic_count")
        this.nullableIntAdapter.toJson(writer, value_.empty_mic_count)
        writer.name("song_name")
        this.nullableStringAdapter.toJson(writer, value_.song_name)
        writer.name("room_desc")
        this.nullableStringAdapter.toJson(writer, value_.room_desc)
        writer.name("isFeedback")
        this.nullableBooleanAdapter.toJson(writer, value_.isFeedback)
        writer.name("att_list")
        this.nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.att_list)
        writer.name("feed_game_info")
        this.nullableFeedGameInfoJsonAdapter.toJson(writer, value_.feed_game_info)
        writer.name("follow_info")
        this.nullableFollowMemberJsonAdapter.toJson(writer, value_.follow_info)
        writer.name("new_show_id")
        this.nullableStringAdapter.toJson(writer, value_.new_show_id)
        writer.name("mode_id")
        // mode_id uses the non-null delegate, matching the null check on the read side.
        this.longAdapter.toJson(writer, value_.mode_id)
        writer.name("theme_type")
        this.nullableLongAdapter.toJson(writer, value_.theme_type)
        writer.name("show_welcome_tag")
        this.nullableBooleanAdapter.toJson(writer, value_.show_welcome_tag)
        writer.name("max_mic_cnt")
        this.nullableIntAdapter.toJson(writer, value_.max_mic_cnt)
        writer.name("mp_music_room_id")
        this.nullableLongAdapter.toJson(writer, value_.mp_music_room_id)
        writer.name("mp_music_room_tid")
        this.nullableLongAdapter.toJson(writer, value_.mp_music_room_tid)
        writer.name("flow_type")
        this.nullableStringAdapter.toJson(writer, value_.flow_type)
        writer.name("mic_member_cnt")
        this.nullableIntAdapter.toJson(writer, value_.mic_member_cnt)
        writer.name("guide_text")
        this.nullableStringAdapter.toJson(writer, value_.guide_text)
        writer.name("single_guide_text")
        this.nullableStringAdapter.toJson(writer, value_.single_guide_text)
        writer.name("friend_avatar")
        this.nullableArrayListOfStringAdapter.toJson(writer, value_.friend_avatar)
        writer.name("isBroadcastItem")
        this.nullableBooleanAdapter.toJson(writer, value_.isBroadcastItem)
        writer.name("isBannerItem")
        this.nullableBooleanAdapter.toJson(writer, value_.isBannerItem)
        writer.name("isPkBannerItem")
        this.nullableBooleanAdapter.toJson(writer, value_.isPkBannerItem)
        writer.name("is_mp_music_wnp")
        this.nullableBooleanAdapter.toJson(writer, value_.is_mp_music_wnp)
        writer.name("show_red_packet_icon")
        this.nullableBooleanAdapter.toJson(writer, value_.show_red_packet_icon)
        writer.name("red_packet_icon")
        this.nullableStringAdapter.toJson(writer, value_.red_packet_icon)
        writer.name("show_ofw_icon")
        this.nullableBooleanAdapter.toJson(writer, value_.show_ofw_icon)
        writer.name("official_recommend_icon")
        this.nullableStringAdapter.toJson(writer, value_.official_recommend_icon)
        writer.name("room_tags")
        // room_tags is written with the same list delegate that reads it, so each entry goes
        // through the RoomTagJson adapter.
        this.nullableListOfNullableRoomTagJsonAdapter.toJson(writer, value_.room_tags)
        writer.name("card_skin_single")
        this.nullableStringAdapter.toJson(writer, value_.card_skin_single)
        writer.name("card_skin_double")
        this.nullableStringAdapter.toJson(writer, value_.card_skin_double)
        writer.name("gala_recommend_icon")
        this.nullableStringAdapter.toJson(writer, value_.gala_recommend_icon)
        writer.name("start_time")
        this.nullableLongAdapter.toJson(writer, value_.start_time)
        writer.name("ance_title")
        this.nullableStringAdapter.toJson(writer, value_.ance_title)
        writer.name("ance_content")
        this.nullableStringAdapter.toJson(writer, value_.ance_content)
        writer.name("auto_popup")
        this.nullableIntAdapter.toJson(writer, value_.auto_popup)
        writer.name("notice_id")
        this.nullableLongAdapter.toJson(writer, value_.notice_id)
        writer.name("video_session_id")
        this.nullableLongAdapter.toJson(writer, value_.video_session_id)
        writer.name("video_room_id")
        this.nullableLongAdapter.toJson(writer, value_.video_room_id)
        writer.name("tag")
        this.nullableVideoLiveTagJsonAdapter.toJson(writer, value_.tag)
        writer.name("bg_cover")
        this.nullableStringAdapter.toJson(writer, value_.bg_cover)
        writer.name("has_link_mic")
        this.nullableBooleanAdapter.toJson(writer, value_.has_link_mic)
        writer.name("item_type")
        // item_type is the last primitive int written, just before the banners list.
        this.intAdapter.toJson(writer, value_.item_type)
        writer.name("banners")
        // banners is the last constructor-backed key written. The two keys after it are the body
        // properties.
        this.nullableListOfLiveBannerJsonAdapter.toJson(writer, value_.banners)
        writer.name("liveCardExposed")
        // liveCardExposed is a non-null Boolean, so the value is always true or false and is never
        // skipped as null.
        this.booleanAdapter.toJson(writer, value_.liveCardExposed)
        writer.name("greedy_room_tid")
        // greedy_room_tid, the last key, is read back by case 114 and assigned after construction.
        this.nullableLongAdapter.toJson(writer, value_.greedy_room_tid)
        // Closes the object opened at the start of this method. The writer then expects the
        // caller's next value or the end of its enclosing structure.
        writer.endObject()
    }
}
