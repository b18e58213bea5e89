/*
 * Converts between JSON objects and GiftUserJson instances with Moshi, using one delegate adapter
 * per property type. fromJson walks the object once and matches each name against a fixed 60-entry
 * option table whose indices are also constructor parameter positions. It stores each value in a
 * local and, for 47 of those positions, clears a bit in one of two masks. When the object closes,
 * the masks choose between a direct constructor call and a reflective call to Kotlin's synthetic
 * default-argument constructor, which is cached in constructorRef. toJson writes every property
 * back under the same names, in the same order.
 */
package com.global.base.json.live

import com.global.base.json.account.AriInfoJson
import com.global.base.json.account.MeTabVipInfoJson
import com.global.base.json.account.MedalJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.MoodDataJson
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.account.VipInfoJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.GiftDataJson

/**
 * Every delegate adapter is a property initializer, so all of them are looked up from the given
 * Moshi when this adapter is constructed. A type Moshi cannot handle therefore fails at
 * construction time, not on the first parse. The instance holds no per-parse state apart from the
 * lazily cached constructor.
 */
class GiftUserJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GiftUserJson>() {

    @Volatile
    private var constructorRef: Constructor<GiftUserJson>? = null

    /**
     * An entry's position in this list is the index that selectName returns, the branch taken in
     * fromJson, and the constructor parameter position the value is passed to. For tracked
     * parameters it also fixes the mask bit. Adding or moving a name shifts every later index,
     * branch and bit, so the list, the when branches, the masks, the constructor signature and
     * toJson must change together. "gift_wall_schme" is the exact key that is matched and written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gifts", "member",
            "self_is_speak_enable", "coins", "my_gifts_url", "report_url", "mic_room_info",
            "is_anchor", "rich", "rich_rank_url", "charm", "charm_rank_url", "medal_url", "role",
            "on_mic", "group_info", "dot", "backpack_gift_list", "gift_list", "popup", "title",
            "msg", "family", "game_emoji_prop_list", "feeling", "banners", "gift_wall",
            "gift_wall_schme", "default_tab", "gift_id_banner_map", "gift_tab_banner_map",
            "gift_vip_info", "vip_info", "vip_level", "blind_critical_hit", "wear_medal_list",
            "gift_book_icon", "current_medal_num", "total_medal_num", "sharing_prop_cnt",
            "gift_ari_info", "ari_level", "gift_wall_entrance", "treasure_hunt_info",
            "new_lucky_protect_target", "land_item", "influential_user_info", "activity_honor",
            "outfit_info", "gift_wealth_info", "union_info", "gift_fomo_item", "msg_box",
            "default_gift_id", "default_special_gift_id", "gift_send_num_list", "show_info",
            "top_rl_info", "b_g_pendant", "insert_gift_list")


    /**
     * Decodes "gifts" into a nullable ArrayList of GiftDataJson. The parameterized type keeps the
     * element type, so Moshi resolves a GiftDataJson adapter for the items instead of returning
     * raw maps.
     */
    private val nullableArrayListOfGiftDataJsonAdapter: JsonAdapter<ArrayList<GiftDataJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, GiftDataJson::class.java), emptySet(), "gifts")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java, emptySet(), "member")

    /**
     * Uses the primitive Int type, so it serves non-null fields. Both self_is_speak_enable and
     * is_anchor use it, even though the error-label argument names only the first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "self_is_speak_enable")

    /**
     * Uses the primitive Long type, for the non-null coins value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "coins")

    /**
     * Shared by every nullable string position: my_gifts_url, report_url, rich_rank_url,
     * charm_rank_url, title, msg, gift_wall_schme and gift_book_icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "my_gifts_url")

    private val nullableRoomMicAdapter: JsonAdapter<RoomMic?> = moshi.adapter(RoomMic::class.java, emptySet(), "mic_room_info")

    /**
     * javaObjectType requests boxed java.lang.Long, so JSON null can decode to null. It is shared
     * by rich, charm, blind_critical_hit, the medal counts, sharing_prop_cnt and both default gift
     * ids.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "rich")

    /**
     * The one non-null String adapter, used only for medal_url. A null result from it is turned
     * into an exception in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "medal_url")

    /**
     * Boxed Int, shared by role, default_tab, vip_level and ari_level.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "role")

    /**
     * Boxed Boolean, shared by on_mic, dot and popup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "on_mic")

    private val nullableGroupInfoJsonAdapter: JsonAdapter<GroupInfoJson?> = moshi.adapter(GroupInfoJson::class.java, emptySet(), "group_info")

    /**
     * One List<GiftJson> adapter serves three positions: backpack_gift_list, gift_list and
     * insert_gift_list.
     */
    private val nullableListOfGiftJsonAdapter: JsonAdapter<List<GiftJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiftJson::class.java), emptySet(), "backpack_gift_list")

    private val nullableFamilyBaseInfoJsonAdapter: JsonAdapter<FamilyBaseInfoJson?> = moshi.adapter(FamilyBaseInfoJson::class.java, emptySet(), "family")

    private val nullableListOfSpecialGiftJsonAdapter: JsonAdapter<List<SpecialGiftJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SpecialGiftJson::class.java), emptySet(), "game_emoji_prop_list")

    private val nullableMoodDataJsonAdapter: JsonAdapter<MoodDataJson?> = moshi.adapter(MoodDataJson::class.java, emptySet(), "feeling")

    private val nullableListOfLiveBannerJsonAdapter: JsonAdapter<List<LiveBannerJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LiveBannerJson::class.java), emptySet(), "banners")

    private val nullableGiftUserGiftWallJsonAdapter: JsonAdapter<GiftUserGiftWallJson?> = moshi.adapter(GiftUserGiftWallJson::class.java, emptySet(), "gift_wall")

    /**
     * Shared by gift_id_banner_map and gift_tab_banner_map. JSON object keys are always strings,
     * so Moshi's map adapter promotes each name to a value before the Long key adapter reads it.
     * For example, the key "101" becomes 101L. A name that is not numeric fails to parse.
     */
    private val nullableMapOfLongLiveGiftBannerJsonAdapter: JsonAdapter<Map<Long, LiveGiftBannerJson>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType, LiveGiftBannerJson::class.java), emptySet(), "gift_id_banner_map")

    private val nullableMeTabVipInfoJsonAdapter: JsonAdapter<MeTabVipInfoJson?> = moshi.adapter(MeTabVipInfoJson::class.java, emptySet(), "gift_vip_info")

    private val nullableVipInfoJsonAdapter: JsonAdapter<VipInfoJson?> = moshi.adapter(VipInfoJson::class.java, emptySet(), "vip_info")

    /**
     * The declared type is ArrayList, not List, because the wear_medal_list parameter is looked up
     * as ArrayList in the reflective constructor signature.
     */
    private val nullableArrayListOfMedalJsonAdapter: JsonAdapter<ArrayList<MedalJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MedalJson::class.java), emptySet(), "wear_medal_list")

    private val nullableAriInfoJsonAdapter: JsonAdapter<AriInfoJson?> = moshi.adapter(AriInfoJson::class.java, emptySet(), "gift_ari_info")

    private val nullableGiftWallEntranceAdapter: JsonAdapter<GiftWallEntrance?> = moshi.adapter(GiftWallEntrance::class.java, emptySet(), "gift_wall_entrance")

    private val nullableHuntTreasureResJsonAdapter: JsonAdapter<HuntTreasureResJson?> = moshi.adapter(HuntTreasureResJson::class.java, emptySet(), "treasure_hunt_info")

    private val nullableLuckyProtectTargetJsonAdapter: JsonAdapter<LuckyProtectTargetJson?> = moshi.adapter(LuckyProtectTargetJson::class.java, emptySet(), "new_lucky_protect_target")

    private val nullableLandItemJsonAdapter: JsonAdapter<LandItemJson?> = moshi.adapter(LandItemJson::class.java, emptySet(), "land_item")

    private val nullableInfluentialUserInfoJsonAdapter: JsonAdapter<InfluentialUserInfoJson?> = moshi.adapter(InfluentialUserInfoJson::class.java, emptySet(), "influential_user_info")

    private val nullableActivityHonorJsonAdapter: JsonAdapter<ActivityHonorJson?> = moshi.adapter(ActivityHonorJson::class.java, emptySet(), "activity_honor")

    private val nullableOutfitInfoJsonAdapter: JsonAdapter<OutfitInfoJson?> = moshi.adapter(OutfitInfoJson::class.java, emptySet(), "outfit_info")

    private val nullableGiftWealthInfoJsonAdapter: JsonAdapter<GiftWealthInfoJson?> = moshi.adapter(GiftWealthInfoJson::class.java, emptySet(), "gift_wealth_info")

    private val nullableUnionInfoJsonAdapter: JsonAdapter<UnionInfoJson?> = moshi.adapter(UnionInfoJson::class.java, emptySet(), "union_info")

    private val nullableGiftFomoInfoJsonAdapter: JsonAdapter<GiftFomoInfoJson?> = moshi.adapter(GiftFomoInfoJson::class.java, emptySet(), "gift_fomo_item")

    private val nullableMsgBoxJsonAdapter: JsonAdapter<MsgBoxJson?> = moshi.adapter(MsgBoxJson::class.java, emptySet(), "msg_box")

    private val nullableListOfGiftSendNumJsonAdapter: JsonAdapter<List<GiftSendNumJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiftSendNumJson::class.java), emptySet(), "gift_send_num_list")

    private val nullableShowInfoJsonAdapter: JsonAdapter<ShowInfoJson?> = moshi.adapter(ShowInfoJson::class.java, emptySet(), "show_info")

    private val nullableRelationUserInfoJsonAdapter: JsonAdapter<RelationUserInfoJson?> = moshi.adapter(RelationUserInfoJson::class.java, emptySet(), "top_rl_info")

    /**
     * This is the last delegate. Its position, 58, is the second-to-last, and the final position
     * reuses the List<GiftJson> adapter.
     */
    private val nullableBGPendantJsonAdapter: JsonAdapter<BGPendantJson?> = moshi.adapter(BGPendantJson::class.java, emptySet(), "b_g_pendant")

    /**
     * Returns a fixed label that names the target type, which helps to identify this adapter in
     * logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GiftUserJson)"

    /**
     * Reads one JSON object and returns a new GiftUserJson. Missing keys leave their locals at
     * their initial values. A JSON null for self_is_speak_enable, coins, is_anchor or medal_url
     * throws through Util.unexpectedNull. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): GiftUserJson {
        // Each local holds the value read for one constructor position, or its initial value when
        // the key is absent. Positions that never clear a mask bit reach the constructor as null
        // whenever their key is missing.
        var gifts: ArrayList<GiftDataJson>? = null
        var member: MemberJson? = null
        // These three primitive positions start at zero instead of null. The reflective call
        // unboxes them into int and long parameters, and unboxing null would fail. When their key
        // is absent, the still-set mask bit makes the constructor use its default, so the zero is
        // never kept.
        var selfIsSpeakEnable: Int? = 0
        var coins: Long? = 0L
        var myGiftsUrl: String? = null
        var reportUrl: String? = null
        var micRoomInfo: RoomMic? = null
        var isAnchor: Int? = 0
        var rich: Long? = null
        var richRankUrl: String? = null
        var charm: Long? = null
        var charmRankUrl: String? = null
        var medalUrl: String? = null
        var role: Int? = null
        var onMic: Boolean? = null
        var groupInfo: GroupInfoJson? = null
        var dot: Boolean? = null
        var backpackGiftList: List<GiftJson>? = null
        var giftList: List<GiftJson>? = null
        var popup: Boolean? = null
        var title: String? = null
        var msg: String? = null
        var family: FamilyBaseInfoJson? = null
        var gameEmojiPropList: List<SpecialGiftJson>? = null
        var feeling: MoodDataJson? = null
        var banners: List<LiveBannerJson>? = null
        var gitft_wall: GiftUserGiftWallJson? = null
        var gift_wall_scheme: String? = null
        var defaultTab: Int? = null
        var giftIdBannerCover: Map<Long, LiveGiftBannerJson>? = null
        var giftTabBanner: Map<Long, LiveGiftBannerJson>? = null
        var gift_vip_info: MeTabVipInfoJson? = null
        var vipInfo: VipInfoJson? = null
        var vipLevel: Int? = null
        var blindCriticalHitAmount: Long? = null
        var wearMedalList: ArrayList<MedalJson>? = null
        var giftBookIcon: String? = null
        var currentMedalNum: Long? = null
        var totalMedalNum: Long? = null
        var sharingPropCnt: Long? = null
        var giftAriInfo: AriInfoJson? = null
        var ariLevel: Int? = null
        var giftWallEntrance: GiftWallEntrance? = null
        var treasureHuntInfo: HuntTreasureResJson? = null
        var protectTarget: LuckyProtectTargetJson? = null
        var landItem: LandItemJson? = null
        var influential_user_info: InfluentialUserInfoJson? = null
        var activityHonor: ActivityHonorJson? = null
        var outfitInfo: OutfitInfoJson? = null
        var giftWealthInfo: GiftWealthInfoJson? = null
        var union_info: UnionInfoJson? = null
        var giftFomoInfo: GiftFomoInfoJson? = null
        var msgBox: MsgBoxJson? = null
        var defaultGiftId: Long? = null
        var defaultSpecialGiftId: Long? = null
        var giftSendNumList: List<GiftSendNumJson>? = null
        var showInfo: ShowInfoJson? = null
        var top_rl_info: RelationUserInfoJson? = null
        var b_g_pendant: BGPendantJson? = null
        var insertGiftList: List<GiftJson>? = null
        // Both masks start with every bit set. Bit i of _mask0 stands for parameter position i
        // (0–31), and bit j of _mask1 stands for position 32 + j. Reading a tracked key clears its
        // bit. In Kotlin's synthetic constructor a bit left set means the parameter takes its
        // default value.
        var _mask0 = -1
        var _mask1 = -1

        // beginObject throws if the next token is not an object, so a JSON array or a primitive at
        // this point fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the pre-encoded option table and returns
            // its index, or -1 without consuming the name when there is no match.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and then its whole value, including any
                    // nested object or array, are skipped. Without this the reader would be left
                    // at a value it has not consumed.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> gifts = this.nullableArrayListOfGiftDataJsonAdapter.fromJson(reader)
                1 -> member = this.nullableMemberJsonAdapter.fromJson(reader)
                2 -> {
                    // The adapter's null result becomes a JsonDataException that names both the
                    // property and the JSON key. This keeps a JSON null from silently replacing a
                    // non-null default.
                    selfIsSpeakEnable = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self_is_speak_enable", "self_is_speak_enable", reader)
                    // 0xfffffffb has only bit 2 clear, so this marks position 2 as present. The
                    // same pattern continues for each tracked position.
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    coins = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> myGiftsUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> reportUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> micRoomInfo = this.nullableRoomMicAdapter.fromJson(reader)
                7 -> {
                    isAnchor = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_anchor", "is_anchor", reader)
                    // -0x81 is 0xffffff7f written as a negative Int, so this clears bit 7, the
                    // position of is_anchor.
                    _mask0 = _mask0 and -0x81
                }
                // rich, charm, role, on_mic, group_info, dot and the first seven positions clear
                // no bit. Their values go to the constructor as read, or as null when absent.
                8 -> rich = this.nullableLongAdapter.fromJson(reader)
                9 -> richRankUrl = this.nullableStringAdapter.fromJson(reader)
                10 -> charm = this.nullableLongAdapter.fromJson(reader)
                11 -> charmRankUrl = this.nullableStringAdapter.fromJson(reader)
                12 -> {
                    // Like the primitive cases, a JSON null here throws. medalUrl can therefore
                    // only be null after the loop if the key never appeared, and then bit 12 stays
                    // set.
                    medalUrl = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("medal_url", "medal_url", reader)
                    // 0xffffefff clears bit 12, the position of medal_url.
                    _mask0 = _mask0 and 0xffffefff.toInt()
                }
                13 -> role = this.nullableIntAdapter.fromJson(reader)
                14 -> onMic = this.nullableBooleanAdapter.fromJson(reader)
                15 -> groupInfo = this.nullableGroupInfoJsonAdapter.fromJson(reader)
                16 -> dot = this.nullableBooleanAdapter.fromJson(reader)
                17 -> {
                    backpackGiftList = this.nullableListOfGiftJsonAdapter.fromJson(reader)
                    // From position 17 through 31 every read clears bit 17 through 31 in turn. For
                    // example, backpack_gift_list clears 0x00020000.
                    _mask0 = _mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    giftList = this.nullableListOfGiftJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // The bit is cleared even when the JSON value is an explicit null. So "popup":
                    // null passes null to the constructor instead of letting it use its default.
                    // Only a missing key keeps the default.
                    popup = this.nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    family = this.nullableFamilyBaseInfoJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    gameEmojiPropList = this.nullableListOfSpecialGiftJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    feeling = this.nullableMoodDataJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    banners = this.nullableListOfLiveBannerJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    gitft_wall = this.nullableGiftUserGiftWallJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    gift_wall_scheme = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    defaultTab = this.nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    // Reads position 29. The same map adapter is used again at position 30 for the
                    // tab banner map.
                    giftIdBannerCover = this.nullableMapOfLongLiveGiftBannerJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    giftTabBanner = this.nullableMapOfLongLiveGiftBannerJsonAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    gift_vip_info = this.nullableMeTabVipInfoJsonAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so no toInt() is
                    // needed, unlike the other masks, which are unsigned-looking literals.
                    _mask0 = _mask0 and 0x7fffffff
                }
                32 -> {
                    vipInfo = this.nullableVipInfoJsonAdapter.fromJson(reader)
                    // Positions from 32 on fall into the second mask. Position 32 maps to bit 0 of
                    // _mask1, so 0xfffffffe clears it.
                    _mask1 = _mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    vipLevel = this.nullableIntAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    blindCriticalHitAmount = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    wearMedalList = this.nullableArrayListOfMedalJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    giftBookIcon = this.nullableStringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    currentMedalNum = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    totalMedalNum = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    sharingPropCnt = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    giftAriInfo = this.nullableAriInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    ariLevel = this.nullableIntAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    giftWallEntrance = this.nullableGiftWallEntranceAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    treasureHuntInfo = this.nullableHuntTreasureResJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    protectTarget = this.nullableLuckyProtectTargetJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    landItem = this.nullableLandItemJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    influential_user_info = this.nullableInfluentialUserInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    activityHonor = this.nullableActivityHonorJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    outfitInfo = this.nullableOutfitInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    giftWealthInfo = this.nullableGiftWealthInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    union_info = this.nullableUnionInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    giftFomoInfo = this.nullableGiftFomoInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    msgBox = this.nullableMsgBoxJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    defaultGiftId = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    defaultSpecialGiftId = this.nullableLongAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    giftSendNumList = this.nullableListOfGiftSendNumJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    showInfo = this.nullableShowInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    top_rl_info = this.nullableRelationUserInfoJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    b_g_pendant = this.nullableBGPendantJsonAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    insertGiftList = this.nullableListOfGiftJsonAdapter.fromJson(reader)
                    // Position 59 is 32 + 27, so bit 27 is cleared. Bits 28 to 31 of _mask1 belong
                    // to no position and are never cleared.
                    _mask1 = _mask1 and 0xf7ffffff.toInt()
                }
                else -> {
                }
            }
        }
        // endObject requires that every name and value inside the object has been consumed, which
        // the skip branch ensures for unknown keys.
        reader.endObject()

        // 0x1ef73 is _mask0 with exactly bits 2, 3, 7, 12 and 17–31 cleared. 0xf0000000 is _mask1
        // with bits 0–27 cleared. For example, if every key except "popup" is present, bit 19
        // stays set and _mask0 becomes 0x9ef73, so the reflective branch runs. In this direct
        // branch every tracked value was read, so the `!!` and `as String` casts cannot see null.
        return if (_mask0 == 0x1ef73 && _mask1 == 0xf0000000.toInt()) {
            // Every parameter that has a default value was present
            GiftUserJson(
                    gifts = gifts,
                    member = member,
                    self_is_speak_enable = selfIsSpeakEnable!!,
                    coins = coins!!,
                    my_gifts_url = myGiftsUrl,
                    report_url = reportUrl,
                    mic_room_info = micRoomInfo,
                    is_anchor = isAnchor!!,
                    rich = rich,
                    rich_rank_url = richRankUrl,
                    charm = charm,
                    charm_rank_url = charmRankUrl,
                    medal_url = medalUrl as String,
                    role = role,
                    on_mic = onMic,
                    group_info = groupInfo,
                    dot = dot,
                    backpack_gift_list = backpackGiftList,
                    gift_list = giftList,
                    popup = popup,
                    title = title,
                    msg = msg,
                    family = family,
                    game_emoji_prop_list = gameEmojiPropList,
                    feeling = feeling,
                    banners = banners,
                    gift_wall = gitft_wall,
                    gift_wall_schme = gift_wall_scheme,
                    default_tab = defaultTab,
                    gift_id_banner_map = giftIdBannerCover,
                    gift_tab_banner_map = giftTabBanner,
                    gift_vip_info = gift_vip_info,
                    vip_info = vipInfo,
                    vip_level = vipLevel,
                    blind_critical_hit = blindCriticalHitAmount,
                    wear_medal_list = wearMedalList,
                    gift_book_icon = giftBookIcon,
                    current_medal_num = currentMedalNum,
                    total_medal_num = totalMedalNum,
                    sharing_prop_cnt = sharingPropCnt,
                    gift_ari_info = giftAriInfo,
                    ari_level = ariLevel,
                    gift_wall_entrance = giftWallEntrance,
                    treasure_hunt_info = treasureHuntInfo,
                    new_lucky_protect_target = protectTarget,
                    land_item = landItem,
                    influential_user_info = influential_user_info,
                    activity_honor = activityHonor,
                    outfit_info = outfitInfo,
                    gift_wealth_info = giftWealthInfo,
                    union_info = union_info,
                    gift_fomo_item = giftFomoInfo,
                    msg_box = msgBox,
                    default_gift_id = defaultGiftId,
                    default_special_gift_id = defaultSpecialGiftId,
                    gift_send_num_list = giftSendNumList,
                    show_info = showInfo,
                    top_rl_info = top_rl_info,
                    b_g_pendant = b_g_pendant,
                    insert_gift_list = insertGiftList
            )
        } else {
            // Reflection with bitmask
            val localConstructor: Constructor<GiftUserJson> = this.constructorRef
                    ?: GiftUserJson::class.java.getDeclaredConstructor(ArrayList::class.java, MemberJson::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, RoomMic::class.java, Int::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, GroupInfoJson::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, FamilyBaseInfoJson::class.java, List::class.java, MoodDataJson::class.java, List::class.java, GiftUserGiftWallJson::class.java, String::class.java, Int::class.javaObjectType, Map::class.java, Map::class.java, MeTabVipInfoJson::class.java, VipInfoJson::class.java, Int::class.javaObjectType, Long::class.javaObjectType, ArrayList::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, AriInfoJson::class.java, Int::class.javaObjectType, GiftWallEntrance::class.java, HuntTreasureResJson::class.java, LuckyProtectTargetJson::class.java, LandItemJson::class.java, InfluentialUserInfoJson::class.java, ActivityHonorJson::class.java, OutfitInfoJson::class.java, GiftWealthInfoJson::class.java, UnionInfoJson::class.java, GiftFomoInfoJson::class.java, MsgBoxJson::class.java, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, ShowInfoJson::class.java, RelationUserInfoJson::class.java, BGPendantJson::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The last three arguments fill the synthetic constructor's two Int mask parameters
            // and its marker parameter, with null for the marker. The masks are passed as they
            // were accumulated, and set bits on positions that are never cleared do not matter.
            // Any exception from the constructor comes out of newInstance wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                    gifts,
                    member,
                    selfIsSpeakEnable,
                    coins,
                    myGiftsUrl,
                    reportUrl,
                    micRoomInfo,
                    isAnchor,
                    rich,
                    richRankUrl,
                    charm,
                    charmRankUrl,
                    medalUrl,
                    role,
                    onMic,
                    groupInfo,
                    dot,
                    backpackGiftList,
                    giftList,
                    popup,
                    title,
                    msg,
                    family,
                    gameEmojiPropList,
                    feeling,
                    banners,
                    gitft_wall,
                    gift_wall_scheme,
                    defaultTab,
                    giftIdBannerCover,
                    giftTabBanner,
                    gift_vip_info,
                    vipInfo,
                    vipLevel,
                    blindCriticalHitAmount,
                    wearMedalList,
                    giftBookIcon,
                    currentMedalNum,
                    totalMedalNum,
                    sharingPropCnt,
                    giftAriInfo,
                    ariLevel,
                    giftWallEntrance,
                    treasureHuntInfo,
                    protectTarget,
                    landItem,
                    influential_user_info,
                    activityHonor,
                    outfitInfo,
                    giftWealthInfo,
                    union_info,
                    giftFomoInfo,
                    msgBox,
                    defaultGiftId,
                    defaultSpecialGiftId,
                    giftSendNumList,
                    showInfo,
                    top_rl_info,
                    b_g_pendant,
                    insertGiftList,
                    _mask0,
                    _mask1,
                    null
            )
        }
    }

    /**
     * Writes every property of value_ as one JSON object. JSON null is written for a null property
     * only if the writer serializes nulls. Otherwise JsonWriter drops the pending name together
     * with the null.
     */
    override fun toJson(writer: JsonWriter, value_: GiftUserJson?) {
        // A null top-level value is refused instead of being written as JSON null. Callers that
        // need null support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names and order follow the option table, so whatever this writes can be read back by
        // fromJson into the same positions.
        writer.beginObject()
        writer.name("gifts")
        this.nullableArrayListOfGiftDataJsonAdapter.toJson(writer, value_.gifts)
        writer.name("member")
        this.nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("self_is_speak_enable")
        // Written through the primitive adapter, so this property is always emitted as a number
        // and never as null. The same holds for coins and is_anchor below.
        this.intAdapter.toJson(writer, value_.self_is_speak_enable)
        writer.name("coins")
        this.longAdapter.toJson(writer, value_.coins)
        writer.name("my_gifts_url")
        this.nullableStringAdapter.toJson(writer, value_.my_gifts_url)
        writer.name("report_url")
        this.nullableStringAdapter.toJson(writer, value_.report_url)
        writer.name("mic_room_info")
        this.nullableRoomMicAdapter.toJson(writer, value_.mic_room_info)
        writer.name("is_anchor")
        this.intAdapter.toJson(writer, value_.is_anchor)
        writer.name("rich")
        this.nullableLongAdapter.toJson(writer, value_.rich)
        writer.name("rich_rank_url")
        this.nullableStringAdapter.toJson(writer, value_.rich_rank_url)
        writer.name("charm")
        this.nullableLongAdapter.toJson(writer, value_.charm)
        writer.name("charm_rank_url")
        this.nullableStringAdapter.toJson(writer, value_.charm_rank_url)
        // The non-null String adapter always produces a string value here. This matches fromJson,
        // which rejects a null medal_url.
        writer.name("medal_url")
        this.stringAdapter.toJson(writer, value_.medal_url)
        writer.name("role")
        this.nullableIntAdapter.toJson(writer, value_.role)
        writer.name("on_mic")
        this.nullableBooleanAdapter.toJson(writer, value_.on_mic)
        writer.name("group_info")
        this.nullableGroupInfoJsonAdapter.toJson(writer, value_.group_info)
        writer.name("dot")
        this.nullableBooleanAdapter.toJson(writer, value_.dot)
        writer.name("backpack_gift_list")
        this.nullableListOfGiftJsonAdapter.toJson(writer, value_.backpack_gift_list)
        writer.name("gift_list")
        this.nullableListOfGiftJsonAdapter.toJson(writer, value_.gift_list)
        writer.name("popup")
        this.nullableBooleanAdapter.toJson(writer, value_.popup)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("family")
        this.nullableFamilyBaseInfoJsonAdapter.toJson(writer, value_.family)
        writer.name("game_emoji_prop_list")
        this.nullableListOfSpecialGiftJsonAdapter.toJson(writer, value_.game_emoji_prop_list)
        writer.name("feeling")
        this.nullableMoodDataJsonAdapter.toJson(writer, value_.feeling)
        writer.name("banners")
        this.nullableListOfLiveBannerJsonAdapter.toJson(writer, value_.banners)
        writer.name("gift_wall")
        this.nullableGiftUserGiftWallJsonAdapter.toJson(writer, value_.gift_wall)
        // The key written here is the same "gift_wall_schme" that fromJson matches, which keeps
        // the round trip consistent.
        writer.name("gift_wall_schme")
        this.nullableStringAdapter.toJson(writer, value_.gift_wall_schme)
        writer.name("default_tab")
        this.nullableIntAdapter.toJson(writer, value_.default_tab)
        writer.name("gift_id_banner_map")
        // Long map keys are written as JSON names. For example, 101L becomes "101", which the
        // reading side promotes back to 101L.
        this.nullableMapOfLongLiveGiftBannerJsonAdapter.toJson(writer, value_.gift_id_banner_map)
        writer.name("gift_tab_banner_map")
        this.nullableMapOfLongLiveGiftBannerJsonAdapter.toJson(writer, value_.gift_tab_banner_map)
        writer.name("gift_vip_info")
        this.nullableMeTabVipInfoJsonAdapter.toJson(writer, value_.gift_vip_info)
        writer.name("vip_info")
        this.nullableVipInfoJsonAdapter.toJson(writer, value_.vip_info)
        writer.name("vip_level")
        this.nullableIntAdapter.toJson(writer, value_.vip_level)
        writer.name("blind_critical_hit")
        this.nullableLongAdapter.toJson(writer, value_.blind_critical_hit)
        writer.name("wear_medal_list")
        this.nullableArrayListOfMedalJsonAdapter.toJson(writer, value_.wear_medal_list)
        writer.name("gift_book_icon")
        this.nullableStringAdapter.toJson(writer, value_.gift_book_icon)
        writer.name("current_medal_num")
        this.nullableLongAdapter.toJson(writer, value_.current_medal_num)
        writer.name("total_medal_num")
        this.nullableLongAdapter.toJson(writer, value_.total_medal_num)
        writer.name("sharing_prop_cnt")
        this.nullableLongAdapter.toJson(writer, value_.sharing_prop_cnt)
        writer.name("gift_ari_info")
        this.nullableAriInfoJsonAdapter.toJson(writer, value_.gift_ari_info)
        writer.name("ari_level")
        this.nullableIntAdapter.toJson(writer, value_.ari_level)
        writer.name("gift_wall_entrance")
        this.nullableGiftWallEntranceAdapter.toJson(writer, value_.gift_wall_entrance)
        writer.name("treasure_hunt_info")
        this.nullableHuntTreasureResJsonAdapter.toJson(writer, value_.treasure_hunt_info)
        writer.name("new_lucky_protect_target")
        this.nullableLuckyProtectTargetJsonAdapter.toJson(writer, value_.new_lucky_protect_target)
        writer.name("land_item")
        this.nullableLandItemJsonAdapter.toJson(writer, value_.land_item)
        writer.name("influential_user_info")
        this.nullableInfluentialUserInfoJsonAdapter.toJson(writer, value_.influential_user_info)
        writer.name("activity_honor")
        this.nullableActivityHonorJsonAdapter.toJson(writer, value_.activity_honor)
        writer.name("outfit_info")
        this.nullableOutfitInfoJsonAdapter.toJson(writer, value_.outfit_info)
        writer.name("gift_wealth_info")
        this.nullableGiftWealthInfoJsonAdapter.toJson(writer, value_.gift_wealth_info)
        writer.name("union_info")
        this.nullableUnionInfoJsonAdapter.toJson(writer, value_.union_info)
        writer.name("gift_fomo_item")
        this.nullableGiftFomoInfoJsonAdapter.toJson(writer, value_.gift_fomo_item)
        writer.name("msg_box")
        this.nullableMsgBoxJsonAdapter.toJson(writer, value_.msg_box)
        writer.name("default_gift_id")
        this.nullableLongAdapter.toJson(writer, value_.default_gift_id)
        writer.name("default_special_gift_id")
        this.nullableLongAdapter.toJson(writer, value_.default_special_gift_id)
        writer.name("gift_send_num_list")
        this.nullableListOfGiftSendNumJsonAdapter.toJson(writer, value_.gift_send_num_list)
        writer.name("show_info")
        this.nullableShowInfoJsonAdapter.toJson(writer, value_.show_info)
        writer.name("top_rl_info")
        this.nullableRelationUserInfoJsonAdapter.toJson(writer, value_.top_rl_info)
        writer.name("b_g_pendant")
        this.nullableBGPendantJsonAdapter.toJson(writer, value_.b_g_pendant)
        writer.name("insert_gift_list")
        this.nullableListOfGiftJsonAdapter.toJson(writer, value_.insert_gift_list)
        // Closes the object. All 60 names have been written by this point, so the output has no
        // optional keys except those the writer drops as nulls.
        writer.endObject()
    }
}
