/*
 * Converts between JSON objects and RoomDetailJson with Moshi, one JSON key per constructor
 * parameter. When the adapter is built, it obtains one delegate adapter for each distinct property
 * type, and fromJson and toJson send every key through those delegates. While reading, fromJson
 * clears one bit per key it meets, spread over three Int masks. At the end, those masks decide
 * between calling the primary constructor directly and calling the Kotlin default-argument
 * constructor, which is looked up once by reflection and cached in constructorRef so absent
 * properties get their declared defaults. The key list, the when branches, the mask bits and the
 * reflective parameter list all share one order, so adding or moving a property means changing all
 * four together.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.song.SongSearchItemJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.net.json.ActivityJson
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.net.json.AgoraInfoJson

/**
 * Needs a Moshi instance that can supply an adapter for every nested type used below. All lookups
 * run in the property initializers, so a type Moshi cannot handle makes construction of this
 * adapter throw, not the first read. Apart from the cached constructor, an instance keeps no state
 * between calls, so one adapter can serve any number of reads and writes.
 */
class RoomDetailJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomDetailJson>() {
    /**
     * JsonReader.Options pre-encodes the 87 accepted keys so that selectName can match a name
     * without building a String. A key's position here is the index fromJson switches on, and it
     * also fixes its mask bit: "room_id" at index 15 maps to bit 0x8000 of mask0, and "union_info"
     * at index 63 maps to bit 0x80000000 of mask1. Names are matched exactly, so a key spelled or
     * cased differently is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_info", "announcements", "anchor_announcements",
        "self_member", "self_is_speak_enable", "role", "online_members", "avatar_list", "on_mic", "mic_room_info",
        "agora_info", "share_url", "shut_up_msg", "circle_info", "enable_update_pwd", "room_id", "activity_info",
        "rel_member", "family", "pk", "chat_task_panel_url", "game_entry_url", "song", "mp3_url", "volume",
        "message_board_dot", "deeplink_scheme", "room_types", "mic_frame", "bubble", "emoticon", "broadcast", "ext",
        "template_room_info", "room_effects_switch", "user_effects_switch", "user_entry_effects_switch",
        "ambient_music_mute", "down_mic_emoji", "down_mic_dice", "mode_id", "room_theme_enable", "pk_song_info",
        "rush_song_info", "pk_pendant", "sdk_type", "tencent_yun_info", "is_show_right_pack_pendant",
        "right_pack_pendant_count_down", "game_score_config", "status", "room_host", "income_hourly_rank_str",
        "hourly_income", "is_room_dj", "is_game_user", "max_reg_days", "union_join_rec_info", "game_center_config",
        "is_welcome_room", "admin_modify_room_outfit_right", "admin_modify_room_type_right", "room_outfit_new_tag",
        "union_info", "gala_entry_info", "gala_activity_info", "room_vote", "gift_tag_red_dot", "bottom_tab_guide",
        "fto_info", "group_room_banner", "need_init_ext_info", "visitor_list_url", "room_group_type",
        "room_group_role", "err_msg", "fail_code", "fail_msg", "block_end", "ended", "already_living",
        "transcode_levels", "watch_quality", "pk_info", "link_info", "link_red_dot", "room_init_info")

    /**
     * The third argument is the property name, which Moshi uses in its error message if no adapter
     * can be found for the type. The empty set means the property carries no JSON qualifier
     * annotations.
     */
    private val nullableRoomJsonAdapter: JsonAdapter<RoomJson?> = moshi.adapter(RoomJson::class.java,
        emptySet(), "room_info")

    /**
     * One delegate serves both announcements and need_init_ext_info, since both are List<String>
     * and the adapter depends only on the type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "announcements")

    private val nullableRoomContentJsonAdapter: JsonAdapter<RoomContentJson?> =
        moshi.adapter(RoomContentJson::class.java, emptySet(), "anchor_announcements")

    /**
     * Shared by self_member and rel_member, the two MemberJson properties.
     */
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java,
        emptySet(), "self_member")

    /**
     * Int::class.javaObjectType is java.lang.Integer, whose Moshi adapter accepts a JSON null and
     * yields null. This delegate decodes every optional Int key, for example self_is_speak_enable,
     * volume, status, fail_code and link_red_dot.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "self_is_speak_enable")

    /**
     * Int::class.java is the primitive int, and this adapter is used only for role, the one Int
     * property that cannot be null. A JSON null for role therefore ends the read with an exception
     * instead of producing a value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "role")

    /**
     * Asking for ArrayList rather than List makes Moshi's collection adapter produce the ArrayList
     * type that online_members is declared with.
     */
    private val nullableArrayListOfMemberDataJsonAdapter: JsonAdapter<ArrayList<MemberDataJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MemberDataJson::class.java),
            emptySet(), "online_members")

    /**
     * The reflected element type is plain String. The String? in the Kotlin type only says that
     * entries of avatar_list may be null, which a Java type cannot express.
     */
    private val nullableArrayListOfNullableStringAdapter: JsonAdapter<ArrayList<String?>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(), "avatar_list")

    /**
     * Boxed Boolean so that a JSON null stays null. It is shared by all optional flags, from
     * on_mic and enable_update_pwd through ended and already_living.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "on_mic")

    private val nullableRoomMicAdapter: JsonAdapter<RoomMic?> =
        moshi.adapter(RoomMic::class.java, emptySet(), "mic_room_info")

    private val nullableAgoraInfoJsonAdapter: JsonAdapter<AgoraInfoJson?> =
        moshi.adapter(AgoraInfoJson::class.java, emptySet(), "agora_info")

    /**
     * One String delegate decodes the twelve optional text keys, among them share_url,
     * shut_up_msg, mp3_url, ext, err_msg and fail_msg.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "share_url")

    private val nullableCircleInfoJsonAdapter: JsonAdapter<CircleInfoJson?> =
        moshi.adapter(CircleInfoJson::class.java, emptySet(), "circle_info")

    /**
     * Boxed Long for optional numbers such as room_id, room_host, hourly_income and block_end,
     * unlike longAdapter below, which does not produce null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "room_id")

    /**
     * Written with the full package name, which is the same ActivityJson class the import at the
     * top brings in.
     */
    private val nullableActivityJsonAdapter: JsonAdapter<com.global.live.ui.live.net.json.ActivityJson?> =
        moshi.adapter(com.global.live.ui.live.net.json.ActivityJson::class.java, emptySet(), "activity_info")

    private val nullableFamilyBaseInfoJsonAdapter: JsonAdapter<FamilyBaseInfoJson?> =
        moshi.adapter(FamilyBaseInfoJson::class.java, emptySet(), "family")

    private val nullablePkRoomInfoJsonAdapter: JsonAdapter<PkRoomInfoJson?> =
        moshi.adapter(PkRoomInfoJson::class.java, emptySet(), "pk")

    private val nullableSongSearchItemJsonAdapter: JsonAdapter<SongSearchItemJson?> =
        moshi.adapter(SongSearchItemJson::class.java, emptySet(), "song")

    private val nullableRoomTypesJsonAdapter: JsonAdapter<RoomTypesJson?> =
        moshi.adapter(RoomTypesJson::class.java, emptySet(), "room_types")

    private val nullableDmkBubbleJsonAdapter: JsonAdapter<DmkBubbleJson?> =
        moshi.adapter(DmkBubbleJson::class.java, emptySet(), "bubble")

    /**
     * Type arguments of a parameterized type must be boxed classes, hence
     * Int::class.javaObjectType for the emoticon elements.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "emoticon")

    private val nullableBroadCastTopicItemJsonAdapter: JsonAdapter<BroadCastTopicItemJson?> =
        moshi.adapter(BroadCastTopicItemJson::class.java, emptySet(), "broadcast")

    private val nullableTemplateRoomInfoJsonAdapter: JsonAdapter<TemplateRoomInfoJson?> =
        moshi.adapter(TemplateRoomInfoJson::class.java, emptySet(), "template_room_info")

    /**
     * The same RoomEffectJson delegate decodes room_effects_switch, user_effects_switch and
     * user_entry_effects_switch.
     */
    private val nullableRoomEffectJsonAdapter: JsonAdapter<RoomEffectJson?> =
        moshi.adapter(RoomEffectJson::class.java, emptySet(), "room_effects_switch")

    /**
     * Primitive long adapter, used only for the three non-null Long properties down_mic_emoji,
     * down_mic_dice and mode_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "down_mic_emoji")

    private val nullableRoomThemeTypeJsonAdapter: JsonAdapter<RoomThemeTypeJson?> =
        moshi.adapter(RoomThemeTypeJson::class.java, emptySet(), "room_theme_enable")

    private val nullablePkSongInfoJsonAdapter: JsonAdapter<PkSongInfoJson?> =
        moshi.adapter(PkSongInfoJson::class.java, emptySet(), "pk_song_info")

    private val nullableRushSongInfoAdapter: JsonAdapter<RushSongInfo?> =
        moshi.adapter(RushSongInfo::class.java, emptySet(), "rush_song_info")

    private val nullablePKPendantJsonAdapter: JsonAdapter<PKPendantJson?> =
        moshi.adapter(PKPendantJson::class.java, emptySet(), "pk_pendant")

    private val nullableTencentYunInfoAdapter: JsonAdapter<TencentYunInfo?> =
        moshi.adapter(TencentYunInfo::class.java, emptySet(), "tencent_yun_info")

    private val nullableGameScoreConfigAdapter: JsonAdapter<GameScoreConfig?> =
        moshi.adapter(GameScoreConfig::class.java, emptySet(), "game_score_config")

    private val nullableUnionJoinRecInfoAdapter: JsonAdapter<UnionJoinRecInfo?> =
        moshi.adapter(UnionJoinRecInfo::class.java, emptySet(), "union_join_rec_info")

    /**
     * Qualified with this file's own package, which names the same class an unqualified
     * GameCenterJson would.
     */
    private val nullableGameCenterJsonAdapter: JsonAdapter<com.global.base.json.live.GameCenterJson?> =
        moshi.adapter(com.global.base.json.live.GameCenterJson::class.java, emptySet(),
            "game_center_config")

    private val nullableRoomDetailUnionInfoJsonAdapter: JsonAdapter<RoomDetailUnionInfoJson?> =
        moshi.adapter(RoomDetailUnionInfoJson::class.java, emptySet(), "union_info")

    private val nullableGalaEntryInfoJsonAdapter: JsonAdapter<GalaEntryInfoJson?> =
        moshi.adapter(GalaEntryInfoJson::class.java, emptySet(), "gala_entry_info")

    private val nullableGalaActivityInfoJsonAdapter: JsonAdapter<GalaActivityInfoJson?> =
        moshi.adapter(GalaActivityInfoJson::class.java, emptySet(), "gala_activity_info")

    private val nullableRoomVoteEnterJsonAdapter: JsonAdapter<RoomVoteEnterJson?> =
        moshi.adapter(RoomVoteEnterJson::class.java, emptySet(), "room_vote")

    private val nullableBottomTabGuideJsonAdapter: JsonAdapter<BottomTabGuideJson?> =
        moshi.adapter(BottomTabGuideJson::class.java, emptySet(), "bottom_tab_guide")

    private val nullableFtoInfoJsonAdapter: JsonAdapter<FtoInfoJson?> =
        moshi.adapter(FtoInfoJson::class.java, emptySet(), "fto_info")

    private val nullableGroupRoomBannerJsonAdapter: JsonAdapter<GroupRoomBannerJson?> =
        moshi.adapter(GroupRoomBannerJson::class.java, emptySet(), "group_room_banner")

    /**
     * As with avatar_list, the nullable element type exists only on the Kotlin side. The reflected
     * type is List<TranscodeLevelsJson>.
     */
    private val nullableListOfNullableTranscodeLevelsJsonAdapter: JsonAdapter<List<TranscodeLevelsJson?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TranscodeLevelsJson::class.java),
            emptySet(), "transcode_levels")

    private val nullableVideoPkInfoAdapter: JsonAdapter<VideoPkInfo?> =
        moshi.adapter(VideoPkInfo::class.java, emptySet(), "pk_info")

    private val nullableVideoLinkInfoJsonAdapter: JsonAdapter<VideoLinkInfoJson?> =
        moshi.adapter(VideoLinkInfoJson::class.java, emptySet(), "link_info")

    private val nullableRoomInitInfoJsonAdapter: JsonAdapter<RoomInitInfoJson?> =
        moshi.adapter(RoomInitInfoJson::class.java, emptySet(), "room_init_info")

    @Volatile
    private var constructorRef: Constructor<RoomDetailJson>? = null
    /**
     * Reads one JSON object into a RoomDetailJson. Each key is decoded into a local var as it
     * arrives, in any order, and the object is built only after endObject, so a read that throws
     * halfway never yields a partly filled RoomDetailJson. A top-level JSON null is not accepted
     * here, because beginObject throws when the next token is not an object.
     */
    override fun fromJson(reader: JsonReader): RoomDetailJson {
        // Locals for optional properties start as null. While a key is absent its mask bit stays
        // set and the default-argument constructor ignores the null passed for it. A key that is
        // present replaces the null and clears the bit, even when its JSON value is itself null,
        // so an explicit null overrides the declared default.
        var room_info: RoomJson? = null
        var announcements: List<String>? = null
        var anchor_announcements: RoomContentJson? = null
        var self_member: MemberJson? = null
        var self_is_speak_enable: Int? = null
        // Starts at 0 rather than null because role is passed to a primitive int parameter, and
        // reflection rejects null for primitives. When the key is missing, bit 0x20 of mask0 stays
        // set and the constructor uses the property's declared default rather than this 0.
        var role: Int? = 0
        var online_members: ArrayList<MemberDataJson>? = null
        var avatar_list: ArrayList<String?>? = null
        var on_mic: Boolean? = null
        var mic_room_info: RoomMic? = null
        var agora_info: AgoraInfoJson? = null
        var share_url: String? = null
        var shut_up_msg: String? = null
        var circle_info: CircleInfoJson? = null
        var enable_update_pwd: Boolean? = null
        var room_id: Long? = null
        var activity_info: com.global.live.ui.live.net.json.ActivityJson? = null
        var rel_member: MemberJson? = null
        var family: FamilyBaseInfoJson? = null
        var pk: PkRoomInfoJson? = null
        var chat_task_panel_url: String? = null
        var game_entry_url: String? = null
        var song: SongSearchItemJson? = null
        var mp3_url: String? = null
        var volume: Int? = null
        var message_board_dot: Int? = null
        var deeplink_scheme: String? = null
        var room_types: RoomTypesJson? = null
        var mic_frame: String? = null
        var bubble: DmkBubbleJson? = null
        var emoticon: List<Int>? = null
        var broadcast: BroadCastTopicItemJson? = null
        var ext: String? = null
        var template_room_info: TemplateRoomInfoJson? = null
        var room_effects_switch: RoomEffectJson? = null
        var user_effects_switch: RoomEffectJson? = null
        var user_entry_effects_switch: RoomEffectJson? = null
        var ambient_music_mute: Boolean? = null
        // Same reasoning as role: down_mic_emoji, down_mic_dice and mode_id go to primitive long
        // parameters, so they begin at 0L and the !! applied to them later cannot throw.
        var down_mic_emoji: Long? = 0L
        var down_mic_dice: Long? = 0L
        var mode_id: Long? = 0L
        var room_theme_enable: RoomThemeTypeJson? = null
        var pk_song_info: PkSongInfoJson? = null
        var rush_song_info: RushSongInfo? = null
        var pk_pendant: PKPendantJson? = null
        var sdk_type: Int? = null
        var tencent_yun_info: TencentYunInfo? = null
        var is_show_right_pack_pendant: Boolean? = null
        var right_pack_pendant_count_down: Long? = null
        var game_score_config: GameScoreConfig? = null
        var status: Int? = null
        var room_host: Long? = null
        var income_hourly_rank_str: String? = null
        var hourly_income: Long? = null
        var is_room_dj: Boolean? = null
        var is_game_user: Boolean? = null
        var max_reg_days: Int? = null
        var union_join_rec_info: UnionJoinRecInfo? = null
        var game_center_config: com.global.base.json.live.GameCenterJson? = null
        var is_welcome_room: Boolean? = null
        var admin_modify_room_outfit_right: Int? = null
        var admin_modify_room_type_right: Int? = null
        var room_outfit_new_tag: Boolean? = null
        var union_info: RoomDetailUnionInfoJson? = null
        var gala_entry_info: GalaEntryInfoJson? = null
        var gala_activity_info: GalaActivityInfoJson? = null
        var room_vote: RoomVoteEnterJson? = null
        var gift_tag_red_dot: Boolean? = null
        var bottom_tab_guide: BottomTabGuideJson? = null
        var fto_info: FtoInfoJson? = null
        var group_room_banner: GroupRoomBannerJson? = null
        var need_init_ext_info: List<String>? = null
        var visitor_list_url: String? = null
        var room_group_type: Int? = null
        var room_group_role: Int? = null
        var err_msg: String? = null
        var fail_code: Int? = null
        var fail_msg: String? = null
        var block_end: Long? = null
        var ended: Boolean? = null
        var already_living: Boolean? = null
        var transcode_levels: List<TranscodeLevelsJson?>? = null
        var watch_quality: Int? = null
        var pk_info: VideoPkInfo? = null
        var link_info: VideoLinkInfoJson? = null
        var link_red_dot: Int? = null
        var room_init_info: RoomInitInfoJson? = null
        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1
        // Three masks are needed because there are 87 properties and an Int holds 32 bits. mask0
        // covers indexes 0 to 31, mask1 indexes 32 to 63 and mask2 indexes 64 to 86. Each mask
        // starts at -1, all bits set, meaning every property uses its default until its key is
        // read.
        var mask1 = -1
        // Only bits 0 to 22 of mask2 belong to keys. Bits 23 to 31 are never cleared, which is why
        // the all-present test compares mask2 with 0xff800000 instead of 0.
        var mask2 = -1
        // Fails if the next token does not open an object, for example when the input holds an
        // array, a string or null at this point.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            // After the name is read, exactly one branch must consume its value, or the reader
            // would go out of step with the JSON.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are allowed. skipName drops the name and skipValue discards the
                    // value, including any nested object or array, so extra fields neither fail
                    // the read nor touch any mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every branch follows this pattern: decode with the delegate, then clear the
                    // key's bit. If a key appears twice, it is decoded again and the last value
                    // wins, and clearing a bit that is already cleared changes nothing.
                    room_info = nullableRoomJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    announcements = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    anchor_announcements = nullableRoomContentJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    self_member = nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Through the boxed Int delegate, a JSON null here is stored as null and still
                    // clears bit 0x10, so self_is_speak_enable ends up null rather than defaulted.
                    self_is_speak_enable = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null for role stops the read with a JsonDataException that names the
                    // property and the reader's path. Without this, role would stay null and later
                    // fail the !! or the primitive constructor parameter.
                    role = intAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    online_members = nullableArrayListOfMemberDataJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    avatar_list = nullableArrayListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    on_mic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    mic_room_info = nullableRoomMicAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    agora_info = nullableAgoraInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    share_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    shut_up_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    circle_info = nullableCircleInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    enable_update_pwd = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // room_id accepts a JSON null. The result is then a null room_id, not the
                    // default, because the bit is cleared either way.
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    activity_info = nullableActivityJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // rel_member reuses the MemberJson delegate from self_member. Only the mask
                    // bit, 0x20000 for index 17, differs.
                    rel_member = nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    family = nullableFamilyBaseInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    pk = nullablePkRoomInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    chat_task_panel_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    game_entry_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    song = nullableSongSearchItemJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    mp3_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    volume = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    message_board_dot = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    deeplink_scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    room_types = nullableRoomTypesJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    mic_frame = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    bubble = nullableDmkBubbleJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    emoticon = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    broadcast = nullableBroadCastTopicItemJsonAdapter.fromJson(reader)
                    // In Kotlin the literal 0x80000000 is larger than Int.MAX_VALUE and is
                    // therefore typed Long. toInt() turns it into the Int with only the sign bit
                    // set, -2147483648, and inv() of that clears bit 31 of mask0 alone.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    ext = nullableStringAdapter.fromJson(reader)
                    // Index 32 starts the second mask, where the bit is 1 shl (index - 32), so ext
                    // at index 32 clears bit 0x1 of mask1.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    template_room_info = nullableTemplateRoomInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    room_effects_switch = nullableRoomEffectJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    // The three effect switches share one delegate and differ only in their bits:
                    // 0x4, 0x8 and 0x10 of mask1.
                    user_effects_switch = nullableRoomEffectJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    user_entry_effects_switch = nullableRoomEffectJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    ambient_music_mute = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    // Like role, down_mic_emoji, down_mic_dice and mode_id stop the read on a JSON
                    // null instead of storing it, because their constructor parameters are
                    // primitive longs.
                    down_mic_emoji = longAdapter.fromJson(reader)
                    if (down_mic_emoji == null) {
                        throw Util.unexpectedNull("down_mic_emoji", "down_mic_emoji", reader)
                    }

                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    down_mic_dice = longAdapter.fromJson(reader)
                    if (down_mic_dice == null) {
                        throw Util.unexpectedNull("down_mic_dice", "down_mic_dice", reader)
                    }

                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    mode_id = longAdapter.fromJson(reader)
                    if (mode_id == null) {
                        throw Util.unexpectedNull("mode_id", "mode_id", reader)
                    }

                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    room_theme_enable = nullableRoomThemeTypeJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    pk_song_info = nullablePkSongInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    rush_song_info = nullableRushSongInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    pk_pendant = nullablePKPendantJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    sdk_type = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    tencent_yun_info = nullableTencentYunInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    is_show_right_pack_pendant = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    // Optional Long through the boxed delegate, unlike the three primitive Long
                    // keys just above, so a JSON null here is kept as null.
                    right_pack_pendant_count_down = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    game_score_config = nullableGameScoreConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    room_host = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    income_hourly_rank_str = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    hourly_income = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    is_room_dj = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    is_game_user = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    max_reg_days = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                57 -> {
                    union_join_rec_info = nullableUnionJoinRecInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000000.inv()
                }
                58 -> {
                    game_center_config = nullableGameCenterJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000000.inv()
                }
                59 -> {
                    is_welcome_room = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000000.inv()
                }
                60 -> {
                    admin_modify_room_outfit_right = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }
                61 -> {
                    admin_modify_room_type_right = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }
                62 -> {
                    room_outfit_new_tag = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                63 -> {
                    union_info = nullableRoomDetailUnionInfoJsonAdapter.fromJson(reader)
                    // Index 63 is bit 31 of mask1, written with toInt() for the same reason as
                    // broadcast's bit in mask0.
                    mask1 = mask1 and 0x80000000.toInt().inv()
                }
                64 -> {
                    gala_entry_info = nullableGalaEntryInfoJsonAdapter.fromJson(reader)
                    // From index 64 on, bits go to mask2, so gala_entry_info clears bit 0x1 of
                    // mask2.
                    mask2 = mask2 and 0x1.inv()
                }
                65 -> {
                    gala_activity_info = nullableGalaActivityInfoJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x2.inv()
                }
                66 -> {
                    room_vote = nullableRoomVoteEnterJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x4.inv()
                }
                67 -> {
                    gift_tag_red_dot = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x8.inv()
                }
                68 -> {
                    bottom_tab_guide = nullableBottomTabGuideJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x10.inv()
                }
                69 -> {
                    fto_info = nullableFtoInfoJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x20.inv()
                }
                70 -> {
                    group_room_banner = nullableGroupRoomBannerJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x40.inv()
                }
                71 -> {
                    // need_init_ext_info reuses the List<String> delegate created for
                    // announcements.
                    need_init_ext_info = nullableListOfStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x80.inv()
                }
                72 -> {
                    visitor_list_url = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x100.inv()
                }
                73 -> {
                    room_group_type = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x200.inv()
                }
                74 -> {
                    room_group_role = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x400.inv()
                }
                75 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x800.inv()
                }
                76 -> {
                    fail_code = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x1000.inv()
                }
                77 -> {
                    fail_msg = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0x2000.inv()
                }
                78 -> {
                    block_end = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0x4000.inv()
                }
                79 -> {
                    ended = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x8000.inv()
                }
                80 -> {
                    already_living = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x10000.inv()
                }
                81 -> {
                    // transcode_levels may hold null entries, matching the nullable element type
                    // in its declaration.
                    transcode_levels = nullableListOfNullableTranscodeLevelsJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x20000.inv()
                }
                82 -> {
                    watch_quality = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x40000.inv()
                }
                83 -> {
                    pk_info = nullableVideoPkInfoAdapter.fromJson(reader)
                    mask2 = mask2 and 0x80000.inv()
                }
                84 -> {
                    link_info = nullableVideoLinkInfoJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0x100000.inv()
                }
                85 -> {
                    link_red_dot = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0x200000.inv()
                }
                86 -> {
                    room_init_info = nullableRoomInitInfoJsonAdapter.fromJson(reader)
                    // room_init_info at index 86 is the last key. Its bit 22, 0x400000, is the
                    // highest bit of mask2 that any key uses.
                    mask2 = mask2 and 0x400000.inv()
                }
            }
        }
        // Consumes the closing brace before the object is built, leaving the reader just after
        // this object for whatever the caller reads next.
        reader.endObject()
        // Every field was present: call the primary constructor directly
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xff800000.toInt()) {
            // With all 87 keys seen, mask0 and mask1 are 0 and mask2 keeps only its nine unused
            // high bits, 0xff800000. No defaults are needed, so the primary constructor is called
            // with named arguments and no reflection. The !! on role and the three Long values
            // cannot fail, since they start non-null and a JSON null would already have thrown.
            return RoomDetailJson(
                room_info = room_info,
                announcements = announcements,
                anchor_announcements = anchor_announcements,
                self_member = self_member,
                self_is_speak_enable = self_is_speak_enable,
                role = role!!,
                online_members = online_members,
                avatar_list = avatar_list,
                on_mic = on_mic,
                mic_room_info = mic_room_info,
                agora_info = agora_info,
                share_url = share_url,
                shut_up_msg = shut_up_msg,
                circle_info = circle_info,
                enable_update_pwd = enable_update_pwd,
                room_id = room_id,
                activity_info = activity_info,
                rel_member = rel_member,
                family = family,
                pk = pk,
                chat_task_panel_url = chat_task_panel_url,
                game_entry_url = game_entry_url,
                song = song,
                mp3_url = mp3_url,
                volume = volume,
                message_board_dot = message_board_dot,
                deeplink_scheme = deeplink_scheme,
                room_types = room_types,
                mic_frame = mic_frame,
                bubble = bubble,
                emoticon = emoticon,
                broadcast = broadcast,
                ext = ext,
                template_room_info = template_room_info,
                room_effects_switch = room_effects_switch,
                user_effects_switch = user_effects_switch,
                user_entry_effects_switch = user_entry_effects_switch,
                ambient_music_mute = ambient_music_mute,
                down_mic_emoji = down_mic_emoji!!,
                down_mic_dice = down_mic_dice!!,
                mode_id = mode_id!!,
                room_theme_enable = room_theme_enable,
                pk_song_info = pk_song_info,
                rush_song_info = rush_song_info,
                pk_pendant = pk_pendant,
                sdk_type = sdk_type,
                tencent_yun_info = tencent_yun_info,
                is_show_right_pack_pendant = is_show_right_pack_pendant,
                right_pack_pendant_count_down = right_pack_pendant_count_down,
                game_score_config = game_score_config,
                status = status,
                room_host = room_host,
                income_hourly_rank_str = income_hourly_rank_str,
                hourly_income = hourly_income,
                is_room_dj = is_room_dj,
                is_game_user = is_game_user,
                max_reg_days = max_reg_days,
                union_join_rec_info = union_join_rec_info,
                game_center_config = game_center_config,
                is_welcome_room = is_welcome_room,
                admin_modify_room_outfit_right = admin_modify_room_outfit_right,
                admin_modify_room_type_right = admin_modify_room_type_right,
                room_outfit_new_tag = room_outfit_new_tag,
                union_info = union_info,
                gala_entry_info = gala_entry_info,
                gala_activity_info = gala_activity_info,
                room_vote = room_vote,
                gift_tag_red_dot = gift_tag_red_dot,
                bottom_tab_guide = bottom_tab_guide,
                fto_info = fto_info,
                group_room_banner = group_room_banner,
                need_init_ext_info = need_init_ext_info,
                visitor_list_url = visitor_list_url,
                room_group_type = room_group_type,
                room_group_role = room_group_role,
                err_msg = err_msg,
                fail_code = fail_code,
                fail_msg = fail_msg,
                block_end = block_end,
                ended = ended,
                already_living = already_living,
                transcode_levels = transcode_levels,
                watch_quality = watch_quality,
                pk_info = pk_info,
                link_info = link_info,
                link_red_dot = link_red_dot,
                room_init_info = room_init_info)
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults by mask
        val localConstructor: Constructor<RoomDetailJson> = this.constructorRef ?:
                RoomDetailJson::class.java.getDeclaredConstructor(RoomJson::class.java, List::class.java,
                        RoomContentJson::class.java, MemberJson::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, ArrayList::class.java, ArrayList::class.java,
                        Boolean::class.javaObjectType, RoomMic::class.java, AgoraInfoJson::class.java,
                        String::class.java, String::class.java, CircleInfoJson::class.java, Boolean::class.javaObjectType,
                        Long::class.javaObjectType, com.global.live.ui.live.net.json.ActivityJson::class.java, MemberJson::class.java,
                        FamilyBaseInfoJson::class.java, PkRoomInfoJson::class.java, String::class.java, String::class.java,
                        SongSearchItemJson::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, RoomTypesJson::class.java, String::class.java, DmkBubbleJson::class.java,
                        List::class.java, BroadCastTopicItemJson::class.java, String::class.java, TemplateRoomInfoJson::class.java,
                        RoomEffectJson::class.java, RoomEffectJson::class.java, RoomEffectJson::class.java,
                        Boolean::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, RoomThemeTypeJson::class.java, PkSongInfoJson::class.java,
                        RushSongInfo::class.java, PKPendantJson::class.java, Int::class.javaObjectType, TencentYunInfo::class.java,
                        Boolean::class.javaObjectType, Long::class.javaObjectType, GameScoreConfig::class.java,
                        Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        Long::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, UnionJoinRecInfo::class.java, com.global.base.json.live.GameCenterJson::class.java,
                        Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, RoomDetailUnionInfoJson::class.java, GalaEntryInfoJson::class.java,
                        GalaActivityInfoJson::class.java, RoomVoteEnterJson::class.java, Boolean::class.javaObjectType,
                        BottomTabGuideJson::class.java, FtoInfoJson::class.java, GroupRoomBannerJson::class.java,
                        List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                        Int::class.javaObjectType, VideoPkInfo::class.java, VideoLinkInfoJson::class.java,
                        Int::class.javaObjectType, RoomInitInfoJson::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // getDeclaredConstructor is given the 87 property types in constructor order,
                    // using primitive int for role and primitive long for the three non-null
                    // Longs, followed by three ints for the masks and the DefaultConstructorMarker
                    // class, which is how Kotlin declares the constructor that fills in default
                    // arguments. If RoomDetailJson's parameters change, that list must change too,
                    // or the lookup throws NoSuchMethodException. The result is stored here so
                    // that only the first read needing defaults pays for the lookup.
                    this.constructorRef = it
                }
        // Arguments follow the reflected parameter order. The three masks tell the constructor
        // which properties to replace with their defaults, and null fills the
        // DefaultConstructorMarker slot. Example: for {"room_id": 7}, only bit 0x8000 of mask0 is
        // cleared, so mask0 is 0xFFFF7FFF while mask1 and mask2 stay -1; room_id becomes 7 and the
        // other 86 properties, role included, take their declared defaults. An exception thrown
        // inside the constructor reaches the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(room_info, announcements, anchor_announcements, self_member,
                self_is_speak_enable, role, online_members, avatar_list, on_mic, mic_room_info, agora_info, share_url,
                shut_up_msg, circle_info, enable_update_pwd, room_id, activity_info, rel_member, family, pk,
                chat_task_panel_url, game_entry_url, song, mp3_url, volume, message_board_dot, deeplink_scheme, room_types,
                mic_frame, bubble, emoticon, broadcast, ext, template_room_info, room_effects_switch, user_effects_switch,
                user_entry_effects_switch, ambient_music_mute, down_mic_emoji!!, down_mic_dice!!, mode_id!!, room_theme_enable,
                pk_song_info, rush_song_info, pk_pendant, sdk_type, tencent_yun_info, is_show_right_pack_pendant,
                right_pack_pendant_count_down, game_score_config, status, room_host, income_hourly_rank_str, hourly_income,
                is_room_dj, is_game_user, max_reg_days, union_join_rec_info, game_center_config, is_welcome_room,
                admin_modify_room_outfit_right, admin_modify_room_type_right, room_outfit_new_tag, union_info,
                gala_entry_info, gala_activity_info, room_vote, gift_tag_red_dot, bottom_tab_guide, fto_info, group_room_banner,
                need_init_ext_info, visitor_list_url, room_group_type, room_group_role, err_msg, fail_code, fail_msg, block_end,
                ended, already_living, transcode_levels, watch_quality, pk_info, link_info, link_red_dot, room_init_info,
                mask0, mask1, mask2, null
        )
    }

    /**
     * Writes every one of the 87 properties under its JSON key, in the same order as options, so
     * output from this method uses exactly the key names fromJson recognises. Writing needs no
     * mask handling: each property value goes straight to its delegate.
     */
    override fun toJson(writer: JsonWriter, value_: RoomDetailJson?) {
        if (value_ == null) {
            // A null RoomDetailJson is refused outright. The message points the caller to wrapping
            // this adapter with nullSafe(), which writes a null value as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name is written even when its property is null, in which case the nullable delegate
        // emits a JSON null. Whether such a key appears in the output depends on the writer's
        // serializeNulls setting, which drops the name and the null when it is off.
        writer.beginObject()
        writer.name("room_info")
        nullableRoomJsonAdapter.toJson(writer, value_.room_info)
        writer.name("announcements")
        nullableListOfStringAdapter.toJson(writer, value_.announcements)
        writer.name("anchor_announcements")
        nullableRoomContentJsonAdapter.toJson(writer, value_.anchor_announcements)
        writer.name("self_member")
        nullableMemberJsonAdapter.toJson(writer, value_.self_member)
        writer.name("self_is_speak_enable")
        nullableIntAdapter.toJson(writer, value_.self_is_speak_enable)
        writer.name("role")
        // role is a non-null Int written through the primitive adapter, so it always appears as a
        // number.
        intAdapter.toJson(writer, value_.role)
        writer.name("online_members")
        nullableArrayListOfMemberDataJsonAdapter.toJson(writer, value_.online_members)
        writer.name("avatar_list")
        nullableArrayListOfNullableStringAdapter.toJson(writer, value_.avatar_list)
        writer.name("on_mic")
        nullableBooleanAdapter.toJson(writer, value_.on_mic)
        writer.name("mic_room_info")
        nullableRoomMicAdapter.toJson(writer, value_.mic_room_info)
        writer.name("agora_info")
        nullableAgoraInfoJsonAdapter.toJson(writer, value_.agora_info)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.share_url)
        writer.name("shut_up_msg")
        nullableStringAdapter.toJson(writer, value_.shut_up_msg)
        writer.name("circle_info")
        nullableCircleInfoJsonAdapter.toJson(writer, value_.circle_info)
        writer.name("enable_update_pwd")
        nullableBooleanAdapter.toJson(writer, value_.enable_update_pwd)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.name("activity_info")
        nullableActivityJsonAdapter.toJson(writer, value_.activity_info)
        writer.name("rel_member")
        nullableMemberJsonAdapter.toJson(writer, value_.rel_member)
        writer.name("family")
        nullableFamilyBaseInfoJsonAdapter.toJson(writer, value_.family)
        writer.name("pk")
        nullablePkRoomInfoJsonAdapter.toJson(writer, value_.pk)
        writer.name("chat_task_panel_url")
        nullableStringAdapter.toJson(writer, value_.chat_task_panel_url)
        writer.name("game_entry_url")
        nullableStringAdapter.toJson(writer, value_.game_entry_url)
        writer.name("song")
        nullableSongSearchItemJsonAdapter.toJson(writer, value_.song)
        writer.name("mp3_url")
        nullableStringAdapter.toJson(writer, value_.mp3_url)
        writer.name("volume")
        nullableIntAdapter.toJson(writer, value_.volume)
        writer.name("message_board_dot")
        nullableIntAdapter.toJson(writer, value_.message_board_dot)
        writer.name("deeplink_scheme")
        nullableStringAdapter.toJson(writer, value_.deeplink_scheme)
        writer.name("room_types")
        nullableRoomTypesJsonAdapter.toJson(writer, value_.room_types)
        writer.name("mic_frame")
        nullableStringAdapter.toJson(writer, value_.mic_frame)
        writer.name("bubble")
        nullableDmkBubbleJsonAdapter.toJson(writer, value_.bubble)
        writer.name("emoticon")
        nullableListOfIntAdapter.toJson(writer, value_.emoticon)
        writer.name("broadcast")
        nullableBroadCastTopicItemJsonAdapter.toJson(writer, value_.broadcast)
        writer.name("ext")
        nullableStringAdapter.toJson(writer, value_.ext)
        writer.name("template_room_info")
        nullableTemplateRoomInfoJsonAdapter.toJson(writer, value_.template_room_info)
        writer.name("room_effects_switch")
        // The three effect switches go through the same RoomEffectJson delegate used to read them.
        nullableRoomEffectJsonAdapter.toJson(writer, value_.room_effects_switch)
        writer.name("user_effects_switch")
        nullableRoomEffectJsonAdapter.toJson(writer, value_.user_effects_switch)
        writer.name("user_entry_effects_switch")
        nullableRoomEffectJsonAdapter.toJson(writer, value_.user_entry_effects_switch)
        writer.name("ambient_music_mute")
        nullableBooleanAdapter.toJson(writer, value_.ambient_music_mute)
        writer.name("down_mic_emoji")
        // The three non-null Long properties use longAdapter and always appear as numbers, never
        // as null.
        longAdapter.toJson(writer, value_.down_mic_emoji)
        writer.name("down_mic_dice")
        longAdapter.toJson(writer, value_.down_mic_dice)
        writer.name("mode_id")
        longAdapter.toJson(writer, value_.mode_id)
        writer.name("room_theme_enable")
        nullableRoomThemeTypeJsonAdapter.toJson(writer, value_.room_theme_enable)
        writer.name("pk_song_info")
        nullablePkSongInfoJsonAdapter.toJson(writer, value_.pk_song_info)
        writer.name("rush_song_info")
        nullableRushSongInfoAdapter.toJson(writer, value_.rush_song_info)
        writer.name("pk_pendant")
        nullablePKPendantJsonAdapter.toJson(writer, value_.pk_pendant)
        writer.name("sdk_type")
        nullableIntAdapter.toJson(writer, value_.sdk_type)
        writer.name("tencent_yun_info")
        nullableTencentYunInfoAdapter.toJson(writer, value_.tencent_yun_info)
        writer.name("is_show_right_pack_pendant")
        nullableBooleanAdapter.toJson(writer, value_.is_show_right_pack_pendant)
        writer.name("right_pack_pendant_count_down")
        nullableLongAdapter.toJson(writer, value_.right_pack_pendant_count_down)
        writer.name("game_score_config")
        nullableGameScoreConfigAdapter.toJson(writer, value_.game_score_config)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("room_host")
        nullableLongAdapter.toJson(writer, value_.room_host)
        writer.name("income_hourly_rank_str")
        nullableStringAdapter.toJson(writer, value_.income_hourly_rank_str)
        writer.name("hourly_income")
        nullableLongAdapter.toJson(writer, value_.hourly_income)
        writer.name("is_room_dj")
        nullableBooleanAdapter.toJson(writer, value_.is_room_dj)
        writer.name("is_game_user")
        nullableBooleanAdapter.toJson(writer, value_.is_game_user)
        writer.name("max_reg_days")
        nullableIntAdapter.toJson(writer, value_.max_reg_days)
        writer.name("union_join_rec_info")
        nullableUnionJoinRecInfoAdapter.toJson(writer, value_.union_join_rec_info)
        writer.name("game_center_config")
        nullableGameCenterJsonAdapter.toJson(writer, value_.game_center_config)
        writer.name("is_welcome_room")
        nullableBooleanAdapter.toJson(writer, value_.is_welcome_room)
        writer.name("admin_modify_room_outfit_right")
        nullableIntAdapter.toJson(writer, value_.admin_modify_room_outfit_right)
        writer.name("admin_modify_room_type_right")
        nullableIntAdapter.toJson(writer, value_.admin_modify_room_type_right)
        writer.name("room_outfit_new_tag")
        nullableBooleanAdapter.toJson(writer, value_.room_outfit_new_tag)
        writer.name("union_info")
        nullableRoomDetailUnionInfoJsonAdapter.toJson(writer, value_.union_info)
        writer.name("gala_entry_info")
        nullableGalaEntryInfoJsonAdapter.toJson(writer, value_.gala_entry_info)
        writer.name("gala_activity_info")
        nullableGalaActivityInfoJsonAdapter.toJson(writer, value_.gala_activity_info)
        writer.name("room_vote")
        nullableRoomVoteEnterJsonAdapter.toJson(writer, value_.room_vote)
        writer.name("gift_tag_red_dot")
        nullableBooleanAdapter.toJson(writer, value_.gift_tag_red_dot)
        writer.name("bottom_tab_guide")
        nullableBottomTabGuideJsonAdapter.toJson(writer, value_.bottom_tab_guide)
        writer.name("fto_info")
        nullableFtoInfoJsonAdapter.toJson(writer, value_.fto_info)
        writer.name("group_room_banner")
        nullableGroupRoomBannerJsonAdapter.toJson(writer, value_.group_room_banner)
        writer.name("need_init_ext_info")
        // need_init_ext_info is written with the List<String> delegate it shares with
        // announcements.
        nullableListOfStringAdapter.toJson(writer, value_.need_init_ext_info)
        writer.name("visitor_list_url")
        nullableStringAdapter.toJson(writer, value_.visitor_list_url)
        writer.name("room_group_type")
        nullableIntAdapter.toJson(writer, value_.room_group_type)
        writer.name("room_group_role")
        nullableIntAdapter.toJson(writer, value_.room_group_role)
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("fail_code")
        nullableIntAdapter.toJson(writer, value_.fail_code)
        writer.name("fail_msg")
        nullableStringAdapter.toJson(writer, value_.fail_msg)
        writer.name("block_end")
        nullableLongAdapter.toJson(writer, value_.block_end)
        writer.name("ended")
        nullableBooleanAdapter.toJson(writer, value_.ended)
        writer.name("already_living")
        nullableBooleanAdapter.toJson(writer, value_.already_living)
        writer.name("transcode_levels")
        nullableListOfNullableTranscodeLevelsJsonAdapter.toJson(writer, value_.transcode_levels)
        writer.name("watch_quality")
        nullableIntAdapter.toJson(writer, value_.watch_quality)
        writer.name("pk_info")
        nullableVideoPkInfoAdapter.toJson(writer, value_.pk_info)
        writer.name("link_info")
        nullableVideoLinkInfoJsonAdapter.toJson(writer, value_.link_info)
        writer.name("link_red_dot")
        nullableIntAdapter.toJson(writer, value_.link_red_dot)
        writer.name("room_init_info")
        nullableRoomInitInfoJsonAdapter.toJson(writer, value_.room_init_info)
        // Closes the object opened at the top. Every name written above has exactly one value, so
        // the writer is left in a consistent state.
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging output. The capacity 36 is the label's exact length: 21
     * characters for "GeneratedJsonAdapter(", 14 for "RoomDetailJson" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RoomDetailJson").append(')')
    }
}
