/*
 * Converts between JSON objects and GiftMsgJson through Moshi, covering 79 named keys. The
 * constructor asks Moshi for one delegate adapter per value type, and both directions send each
 * key through its matching delegate. fromJson matches keys by index against the options table,
 * keeps each value in a local, and clears one bit in one of three Int masks for every key it sees.
 * Once the object ends, it calls the constructor directly if every key was present; otherwise it
 * calls the Kotlin defaults constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes the same keys in the same order.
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
import com.global.live.ui.live.net.json.GiftMsgNeedTopJson
import com.global.live.ui.live.net.json.AvatarLocationJson

class GiftMsgJsonJsonAdapter(moshi:Moshi):JsonAdapter<GiftMsgJson>(){
	/**
	 * A name's position in this list is the when-branch number in fromJson and fixes its mask bit.
	 * A new key must be appended here and given the next branch, the next free mask bit, a
	 * matching constructor argument and a write in toJson, because inserting or reordering shifts
	 * every later index. selectName returns -1 for any name not listed.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id","member","to_members","msg","gift_id","anchor_income","thumbUrl","show_url","name","cnt","time","type","is_all","to_members_num","sound","show_effect_avatar","avatar_location","svga_avatar_key","key","kind","room_id","cost","union_msg_id","gfitRecv","isShow","activity","show_type","url","pk_gift","gift_list","play_cnt","addCnt","isMoreMember","blind_type","to_mid_show_url","get_coins","banner_bg_v2","to_name_color","pk_level","lucky","sheet_list","total_cash_back","total_rate","flag_list","reward_list","avatars","gift","gift_map","naming_gift","naming_info","tag","lucky_recv_mids","blind_gift_list","critical_blind_gift_list","is_blind_critical_hit","blind_gift_with_member","blind_level","blind_ani","blind_ani_times","blind_gift_id","gift_float","hd_show_url","high_value","freq_limit","priority","no_limit_mid","no_limit_room_id","no_add_switch","vip_effect","local_to_member_curent_index","surprise_res_list","surprise_animation","combo_num","combo_reward","combo_id","reward_animation_list","local_surprise_res","local_origin_cnt","v_v_scheme"
	)

	/**
	 * Primitive long delegate shared by id, gift_id, anchor_income and time. The trailing name
	 * only labels Moshi's error messages, so one instance serves several keys.
	 */
	private val longAdapter:JsonAdapter<Long> = moshi.adapter(
			Long::class.javaPrimitiveType ,
			emptySet(),
			"id")

	/**
	 * Reads the nested member object; a JSON null yields null instead of failing.
	 */
	private val nullableMemberJsonAdapter:JsonAdapter<MemberJson?> = moshi.adapter(
			MemberJson::class.java ,emptySet(),"member")

	/**
	 * Types.newParameterizedType builds the generic ArrayList<MemberJson> type so Moshi can choose
	 * an element adapter for MemberJson.
	 */
	private val nullableArrayListOfMemberJsonAdapter:JsonAdapter<ArrayList<MemberJson>?> = moshi.adapter(
			Types.newParameterizedType(ArrayList::class.java ,MemberJson::class.java) ,
			emptySet(),
			"to_members")

	/**
	 * One string delegate serves every String key (msg, thumbUrl, show_url, name, sound, url, tag
	 * and more), and it returns null for a JSON null.
	 */
	private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter(String::class.java ,emptySet(),
			"msg")

	/**
	 * Primitive int delegate for cnt, type, to_members_num, show_type, play_cnt, addCnt,
	 * blind_type and blind_level; fromJson rejects a null value for each of these keys.
	 */
	private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType ,emptySet(),
			"cnt")

	/**
	 * Primitive boolean delegate used only for is_all and isMoreMember, the two booleans that may
	 * not be null.
	 */
	private val booleanAdapter:JsonAdapter<Boolean> = moshi.adapter(
			Boolean::class.javaPrimitiveType ,
			emptySet(),
			"is_all")

	/**
	 * javaObjectType asks Moshi for the boxed Boolean, whose adapter accepts JSON null, unlike the
	 * javaPrimitiveType delegate above.
	 */
	private val nullableBooleanAdapter:JsonAdapter<Boolean?> = moshi.adapter(
			Boolean::class.javaObjectType ,
			emptySet(),
			"show_effect_avatar")

	private val nullableAvatarLocationJsonAdapter:JsonAdapter<AvatarLocationJson?> = moshi.adapter(
			AvatarLocationJson::class.java,
			emptySet(),
					"avatar_location"
			)

	/**
	 * Boxed Int delegate, so kind, get_coins, pk_level, priority, combo_num and the other nullable
	 * ints can read null.
	 */
	private val nullableIntAdapter:JsonAdapter<Int?> = moshi.adapter(
			Int::class.javaObjectType ,emptySet(),
			"kind")

	/**
	 * Boxed Long delegate shared by room_id, cost, union_msg_id, total_cash_back, combo_id and the
	 * other nullable longs.
	 */
	private val nullableLongAdapter:JsonAdapter<Long?> = moshi.adapter(
			Long::class.javaObjectType ,
			emptySet(),
			"room_id")

	/**
	 * Reads the nested gfitRecv object as MsgJson.
	 */
	private val nullableMsgJsonAdapter:JsonAdapter<MsgJson?> = moshi.adapter(MsgJson::class.java ,
			emptySet(),
			"gfitRecv")

	/**
	 * Shared by gift_list, blind_gift_list and critical_blind_gift_list, which all hold
	 * GiftMsgNeedTopJson elements.
	 */
	private val nullableArrayListOfGiftMsgNeedTopJsonAdapter:JsonAdapter<ArrayList<GiftMsgNeedTopJson>?> = moshi.adapter(
			Types.newParameterizedType(ArrayList::class.java ,GiftMsgNeedTopJson::class.java),
			emptySet(),
			"gift_list"
			)

	/**
	 * Declared on List rather than ArrayList, matching the List type of sheet_list.
	 */
	private val nullableListOfGiftLuckJsonAdapter:JsonAdapter<List<GiftLuckJson>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java ,GiftLuckJson::class.java),
			emptySet(),
			"sheet_list")

	private val nullableListOfStringAdapter:JsonAdapter<List<String>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java ,String::class.java) ,
			emptySet(),
			"flag_list"
			)

	private val nullableListOfGiftSuitRewardJsonAdapter:JsonAdapter<List<GiftSuitRewardJson>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java, GiftSuitRewardJson::class.java),
			emptySet(),
					"reward_list"
			)

	private val nullableListOfGiftAvatarsJsonAdapter:JsonAdapter<List<GiftAvatarsJson>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java ,
					GiftAvatarsJson::class.java), emptySet(),
					"avatars")

	private val nullableGiftJsonAdapter:JsonAdapter<GiftJson?> = moshi.adapter(
			GiftJson::class.java ,emptySet(),"gift")

	/**
	 * Generic type arguments must be boxed, so the key is Long::class.javaObjectType. JSON object
	 * names are strings, and Moshi's map adapter turns each name into a value so the Long adapter
	 * can parse it.
	 */
	private val nullableMapOfLongGiftJsonAdapter:JsonAdapter<MutableMap<Long,GiftJson?>?>    = moshi.adapter(
			Types.newParameterizedType(MutableMap::class.java ,Long::class.javaObjectType,
					GiftJson::class.java),
			emptySet(),
			"gift_map")

	private val nullableGiftNamingJsonAdapter:JsonAdapter<GiftNamingJson?>    = moshi.adapter(
			GiftNamingJson::class.java ,emptySet(),"naming_info")

	/**
	 * Shared by lucky_recv_mids and blind_ani_times, both lists of boxed longs.
	 */
	private val nullableArrayListOfLongAdapter:JsonAdapter<ArrayList<Long?>?> = moshi.adapter(
			Types.newParameterizedType(ArrayList::class.java, Long::class.javaObjectType),
			emptySet(),
			"lucky_recv_mids")

	/**
	 * Nested generic type: an outer ArrayList whose elements are ArrayLists of GiftMsgNeedTopJson,
	 * read for blind_gift_with_member.
	 */
	private val nullableArrayListOfArrayListOfGiftMsgNeedTopJsonAdapter:JsonAdapter<ArrayList<ArrayList<GiftMsgNeedTopJson?>?>?> =
			moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Types.newParameterizedType(ArrayList::class
					.java, GiftMsgNeedTopJson::class.java)),
			emptySet(),
			"blind_gift_with_member")

	private val nullableVipEffectInfoJsonAdapter:JsonAdapter<VipEffectInfoJson?> = moshi.adapter(
			VipEffectInfoJson::class.java ,
			emptySet(),
			"vip_effect")

	/**
	 * Reads surprise_res_list as an ArrayList of SurpriseGiftResInfoJson.
	 */
	private val nullableArrayListOfSurpriseGiftResInfoJsonAdapter:
			JsonAdapter<ArrayList<SurpriseGiftResInfoJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class
			.java ,
			SurpriseGiftResInfoJson::class.java),
			emptySet(),
			"surprise_res_list")

	private val nullableSurpriseAnimationInfoJsonAdapter:
			JsonAdapter<SurpriseAnimationInfoJson?> = moshi.adapter(SurpriseAnimationInfoJson::class
			.java ,
					emptySet(),"surprise_animation")

	private val nullableArrayListOfRewardAnimationListJsonAdapter:JsonAdapter<ArrayList<RewardAnimationListJson>?> =
			moshi.adapter(Types.newParameterizedType(ArrayList::class.java ,RewardAnimationListJson::class.java),
			emptySet(),
			"reward_animation_list")

	/**
	 * Same element type as surprise_res_list, but local_surprise_res holds a single object, so it
	 * gets its own delegate.
	 */
	private val nullableSurpriseGiftResInfoJsonAdapter:JsonAdapter<SurpriseGiftResInfoJson?> = moshi.adapter(
			SurpriseGiftResInfoJson::class.java,
			emptySet(),
			"local_surprise_res"
			)

	/**
	 * Starts empty and is filled by the first fromJson call that takes the defaults path. Volatile
	 * makes that write visible to other threads. Two threads may both look it up, and each stores
	 * an equivalent Constructor.
	 */
	@Volatile
	private var constructorRef:Constructor<GiftMsgJson>? = null

	/**
	 * Fixed label that identifies this adapter in logs and debugger views.
	 */
	override fun toString()="GeneratedJsonAdapter(GiftMsgJson)"

	/**
	 * Reads one JSON object into a GiftMsgJson. Keys may come in any order, unknown keys are
	 * ignored, and a repeated key keeps its last value because each branch overwrites its local.
	 */
	override fun fromJson(reader:JsonReader):GiftMsgJson{
		// The locals for primitive constructor parameters start at 0 or false, not null. When a
		// key is missing, the value still goes through reflection into a primitive slot, and
		// unboxing null there would throw. The cleared-bit check then makes the constructor use
		// its own default.
		var result0:Long?=0L
		var result1:Boolean?=false
		var result3:Int?=0

		// All bits start set, which the defaults constructor reads as "use the default". Each key
		// read clears its bit. Example: if only id and cnt arrive, mask0 = 0xffffffff with bits 0
		// and 9 cleared = 0xfffffdfe, so every other parameter takes its declared default.
		var mask0 = -1
		var mask1 = -1
		var mask2 = -1

		// One local per options index; indices 32 and 33 use result1 and result3 instead of argN
		// names.
		var arg1:MemberJson?= null
		var arg2:ArrayList<MemberJson> ?= null
		var arg3:String? = null
		var arg4:Long? = 0L
		var arg5:Long? = 0L
		var arg6:String? = null
		var arg7:String? = null
		var arg8:String? = null
		var arg9:Int? = 0
		var arg10:Long? = 0L
		var arg11:Int? = 0
		var arg12:Boolean? = false
		var arg13:Int? = 0
		var arg14:String? = null
		var arg15:Boolean? = null
		var arg16:AvatarLocationJson? = null
		var arg17:String?= null
		var arg18:String? = null 
		var arg19:Int? = null
		var arg20:Long? = null
		var arg21:Long? = null
		var arg22:Long? = null
		var arg23:MsgJson? = null
		var arg24:Boolean? = null
		var arg25:Boolean? = null
		var arg26:Int? = 0
		var arg27:String? = null
		var arg28:Boolean? = null
		var arg29:ArrayList<GiftMsgNeedTopJson> ?= null
		var arg30:Int? = 0
		var arg31:Int? = 0
		var arg34:String? = null
		var arg35:Int? = null
		var arg36:String? = null
		var arg37:String? = null
		var arg38:Int? = null
		var arg39:Boolean? = null
		var arg40:List<GiftLuckJson> ?= null
		var arg41:Long? = null
		var arg42:Long? = null
		var arg43:List<String> ?= null
		var arg44:List<GiftSuitRewardJson>?= null
		var arg45:List<GiftAvatarsJson> ?= null
		var arg46:GiftJson? = null
		var arg47:MutableMap<Long,GiftJson?> ?= null
		var arg48:Boolean? = null
		var arg49:GiftNamingJson? = null
		var arg50:String? = null
		var arg51:ArrayList<Long?> ?= null
		var arg52:ArrayList<GiftMsgNeedTopJson> ?= null
		var arg53:ArrayList<GiftMsgNeedTopJson> ?= null
		var arg54:Boolean? = null
		var arg55:ArrayList<ArrayList<GiftMsgNeedTopJson?>?> ?= null
		var arg56:Int? = 0
		var arg57:String? = null
		var arg58:ArrayList<Long?> ?= null

		// From index 59 on, the locals feed mask1 bits 27 to 31 and then mask2.
		var arg59:Long? = null
		var arg60:String? = null
		var arg61:String ?= null
		var arg62:Int? = null
		var arg63:Boolean? = null
		var arg64:Int? = null
		var arg65:Long? = null
		var arg66:Long? = null
		var arg67:Boolean? = null
		var arg68:VipEffectInfoJson? = null
		var arg69:Int? = null
		var arg70:ArrayList<SurpriseGiftResInfoJson> ?= null
		var arg71:SurpriseAnimationInfoJson? = null
		var arg72:Int? = null
		var arg73:Long? = null
		var arg74:Long? = null
		var arg75:ArrayList<RewardAnimationListJson> ?= null
		var arg76:SurpriseGiftResInfoJson? = null
		var arg77:Int? = null
		var arg78:String? = null

		// Fails if the next token is not an object start, so a top-level array or scalar never
		// reaches the key loop.
		reader.beginObject()
		while(reader.hasNext()){
			// selectName matches the next name against the prepared options table and returns its
			// index, or -1 if there is no match.
			when(reader.selectName(this.options)){
				-1 -> {
					// Both calls are needed: skipName drops the unknown name and skipValue
					// consumes its whole value, including nested objects or arrays.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// Required key: a JSON null ends in a JsonDataException naming id. If the key
					// is simply absent, the constructor's default is used.
					result0 = longAdapter.fromJson(reader)?:
							throw Util.unexpectedNull("id","id",reader);
					// For indices 0 to 31 the bit is 1 shl index, so id clears bit 0.
					mask0 = mask0 and 0x00000001.inv()
				}

				1 -> {
					// A nullable key still clears its bit when its value is JSON null. An explicit
					// null therefore replaces the constructor default with null, while an absent
					// key keeps the default.
					arg1 = nullableMemberJsonAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
					arg2 = nullableArrayListOfMemberJsonAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				3 -> {
					arg3 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000008.inv()
				}
				4 -> {
					arg4 =
							longAdapter.fromJson(reader)?:throw Util.unexpectedNull("gift_id","gift_id",reader)
					mask0 = mask0 and 0x00000010.inv()
				}
				5 -> {
					arg5 =
							longAdapter.fromJson(reader)?:throw Util.unexpectedNull("anchor_income","anchor_income",reader)
					mask0 = mask0 and 0x00000020.inv()
				}
				6 -> {
					arg6 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000040.inv()
				}
				7 -> {
					arg7 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000080.inv()
				}
				8 -> {
					arg8 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000100.inv()
				}
				9 -> {
					arg9 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("cnt","cnt",reader)
					mask0 = mask0 and 0x00000200.inv()
				}
				10 -> {
					arg10 =
							longAdapter.fromJson(reader)?:throw Util.unexpectedNull("time","time",reader)
					mask0 = mask0 and 0x00000400.inv()
				}
				11 -> {
					arg11 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("type","type",reader)
					mask0 = mask0 and 0x00000800.inv()
				}
				12 -> {
					arg12 =
							booleanAdapter.fromJson(reader)?:throw Util.unexpectedNull("is_all","is_all",reader)
					mask0 = mask0 and 0x00001000.inv()
				}
				13 -> {
					arg13 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("to_members_num","to_members_num",reader)
					mask0 = mask0 and 0x00002000.inv()
				}
				14 -> {
					arg14 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00004000.inv()
				}
				15 -> {
					arg15 = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x00008000.inv()
				}
				16 -> {
					arg16 = nullableAvatarLocationJsonAdapter.fromJson(reader)
					mask0 = mask0 and 0x00010000.inv()
				}
				17 -> {
					arg17 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00020000.inv()
				}
				18 -> {
					arg18 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00040000.inv()
				}
				19 -> {
					arg19 = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0x00080000.inv()
				}
				20 -> {
					arg20 = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0x00100000.inv()
				}
				21 -> {
					arg21 = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0x00200000.inv()
				}
				22 -> {
					arg22 = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0x00400000.inv()
				}
				23 -> {
					arg23 = nullableMsgJsonAdapter.fromJson(reader)
					mask0 = mask0 and 0x00800000.inv()
				}
				24 -> {
					arg24 = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x01000000.inv()
				}
				25 -> {
					arg25 = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x02000000.inv()
				}
				26 -> {
					arg26 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("show_type","show_type",reader)
					mask0 = mask0 and 0x04000000.inv()
				}
				27 -> {
					arg27 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x08000000.inv()
				}
				28 -> {
					arg28 = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x10000000.inv()
				}
				29 -> {
					arg29 = nullableArrayListOfGiftMsgNeedTopJsonAdapter.fromJson(reader)
					mask0 = mask0 and 0x20000000.inv()
				}
				30 -> {
					arg30 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("play_cnt","play_cnt",reader)
					mask0 = mask0 and 0x40000000.inv()
				}
				31 -> {
					//最后一个
					arg31 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("addCnt","addCnt",reader)
					// 0x80000000 does not fit in Int, so Kotlin types the literal as Long. toInt()
					// yields Int.MIN_VALUE, and inv() gives 0x7fffffff, clearing only the top bit.
					mask0 = mask0 and 0x80000000.toInt().inv()
				}
				// Index 32 starts the second mask: the bit is 1 shl (index − 32), so isMoreMember
				// clears bit 0 of mask1.
				32 -> {
					result1 =
							booleanAdapter.fromJson(reader)?:throw Util.unexpectedNull("isMoreMember","isMoreMember",reader)
					mask1 = mask1 and 0x00000001.inv()
				}
				33 -> {
					result3 =
							intAdapter.fromJson(reader)?:throw Util.unexpectedNull("blind_type","blind_type",reader)
					mask1 = mask1 and 0x00000002.inv()
				}
				34 -> {
					arg34 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000004.inv()
				}
				35 -> {
					arg35 = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000008.inv()
				}
				36 -> {
					arg36 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000010.inv()
				}
				37 -> {
					arg37 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000020.inv()
				}
				38 -> {
					arg38 = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000040.inv()
				}
				39 -> {
					arg39 = nullableBooleanAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000080.inv()
				}
				40 -> {
					arg40 = nullableListOfGiftLuckJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000100.inv()
				}
				41 -> {
					arg41 = nullableLongAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000200.inv()
				}
				42 -> {
					arg42 = nullableLongAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000400.inv()
				}
				43 -> {
					arg43 = nullableListOfStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x00000800.inv()
				}
				44 -> {
					arg44 = nullableListOfGiftSuitRewardJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00001000.inv()
				}
				45 -> {
					arg45 = nullableListOfGiftAvatarsJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00002000.inv()
				}
				46 -> {
					arg46 = nullableGiftJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00004000.inv()
				}
				47 -> {
					arg47 = nullableMapOfLongGiftJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00008000.inv()
				}
				48 -> {
					arg48 = nullableBooleanAdapter.fromJson(reader)
					mask1 = mask1 and 0x00010000.inv()
				}
				49 -> {
					arg49 = nullableGiftNamingJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00020000.inv()
				}
				50 -> {
					arg50 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x00040000.inv()
				}
				51 -> {
					arg51 = nullableArrayListOfLongAdapter.fromJson(reader)
					mask1 = mask1 and 0x00080000.inv()
				}
				52 -> {
					arg52 = nullableArrayListOfGiftMsgNeedTopJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00100000.inv()
				}
				53 -> {
					arg53 = nullableArrayListOfGiftMsgNeedTopJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00200000.inv()
				}
				54 -> {
					arg54 = nullableBooleanAdapter.fromJson(reader)
					mask1 = mask1 and 0x00400000.inv()
				}
				55 -> {
					arg55 = nullableArrayListOfArrayListOfGiftMsgNeedTopJsonAdapter.fromJson(reader)
					mask1 = mask1 and 0x00800000.inv()
				}
				56 -> {
					// blind_level is the last key that may not be null; all later keys accept
					// null.
					arg56 = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("blind_level","blind_level",reader)
					mask1 = mask1 and 0x01000000.inv()
				}
				57 -> {
					arg57 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x02000000.inv()
				}
				58 -> {
					arg58 = nullableArrayListOfLongAdapter.fromJson(reader)
					mask1 = mask1 and 0x04000000.inv()
				}
				59 -> {
					arg59 = nullableLongAdapter.fromJson(reader)
					mask1 = mask1 and 0x08000000.inv()
				}
				60 -> {
					arg60 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x10000000.inv()
				}
				61 -> {
					arg61 = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 0x20000000.inv()
				}
				62 -> {
					arg62 = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 0x40000000.inv()
				}
				63 -> {
					arg63 = nullableBooleanAdapter.fromJson(reader)
					mask1 = mask1 and 0x80000000.toInt().inv()
				}
				// Third mask: the bit is 1 shl (index − 64). The last key, v_v_scheme at 78,
				// clears bit 14 (0x4000), so bits 15 to 31 of mask2 are never touched.
				64 -> {
					arg64 = nullableIntAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000001.inv()
				}
				65 -> {
					arg65 = nullableLongAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000002.inv()
				}
				66 -> {
					arg66 = nullableLongAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000004.inv()
				}
				67 -> {
					arg67 = nullableBooleanAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000008.inv()
				}
				68 -> {
					arg68 = nullableVipEffectInfoJsonAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000010.inv()
				}
				69 -> {
					arg69 = nullableIntAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000020.inv()
				}
				70 -> {
					arg70 = nullableArrayListOfSurpriseGiftResInfoJsonAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000040.inv()
				}
				71 -> {
					arg71 = nullableSurpriseAnimationInfoJsonAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000080.inv()
				}
				72 -> {
					arg72 = nullableIntAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000100.inv()
				}
				73 -> {
					arg73 = nullableLongAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000200.inv()
				}
				74 -> {
					arg74 = nullableLongAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000400.inv()
				}
				75 -> {
					arg75 = nullableArrayListOfRewardAnimationListJsonAdapter.fromJson(reader)
					mask2 = mask2 and 0x00000800.inv()
				}
				76 -> {
					arg76 = nullableSurpriseGiftResInfoJsonAdapter.fromJson(reader)
					mask2 = mask2 and 0x00001000.inv()
				}
				77 -> {
					arg77 = nullableIntAdapter.fromJson(reader)
					mask2 = mask2 and 0x00002000.inv()
				}
				78 -> {
					arg78 = nullableStringAdapter.fromJson(reader)
					mask2 = mask2 and 0x00004000.inv()
				}
			}
		}
		// Consumes the closing brace and fails if the object is not properly closed.
		reader.endObject()
		// The full-presence test: mask0 and mask1 at zero and mask2 equal to 0xffff8000 (only its
		// 15 used bits cleared) mean that all 79 keys were read. toInt() is needed because
		// 0xffff8000 is a Long literal. On this path every required local holds a parsed value, so
		// the !! unwraps cannot fail.
		if (mask0.toInt() == 0x00000000 &&
			mask1.toInt() == 0x00000000 && mask2.toInt() == 0xffff8000.toInt()){
			//实例化构造器
			return GiftMsgJson(
					result0!!,
					arg1,
					arg2,
					arg3,
					arg4!!,
					arg5!!,
					arg6,
					arg7,
					arg8,
					arg9!!,
					arg10!!,
					arg11!!,
					arg12!!,
					arg13!!,
					arg14,
					arg15,
					arg16,
					arg17,
					arg18,
					arg19,
					arg20,
					arg21,
					arg22,
					arg23,
					arg24,
					arg25,
					arg26!!,
					arg27,
					arg28,
					arg29,
					arg30!!,
					arg31!!,
					result1!!,
					result3!!,
					arg34,
					arg35,
					arg36,
					arg37,
					arg38,
					arg39,
					arg40,
					arg41,
					arg42,
					arg43,
					arg44,
					arg45,
					arg46,
					arg47,
					arg48,
					arg49,
					arg50,
					arg51,
					arg52,
					arg53,
					arg54,
					arg55,
					arg56!!,
					arg57,
					arg58,
					arg59,
					arg60,
					arg61,
					arg62,
					arg63,
					arg64,
					arg65,
					arg66,
					arg67,
					arg68,
					arg69,
					arg70,
					arg71,
					arg72,
					arg73,
					arg74,
					arg75,
					arg76,
					arg77,
					arg78
			)
		}
		//有字段缺失时，用带掩码的默认参数构造器创建
		val constructorRef=this.constructorRef ?:
		GiftMsgJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,MemberJson::class.java,ArrayList::class.java,
				String::class.java,Long::class.javaPrimitiveType,Long::class.javaPrimitiveType,String::class.java,String::class.java,String::class.java,
				Int::class.javaPrimitiveType,Long::class.javaPrimitiveType,Int::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,Int::class.javaPrimitiveType,
				String::class.java,Boolean::class.javaObjectType,AvatarLocationJson::class.java,String::class.java,String::class.java,Int::class.javaObjectType,
				Long::class.javaObjectType,Long::class.javaObjectType,Long::class.javaObjectType,MsgJson::class.java,Boolean::class.javaObjectType,Boolean::class.javaObjectType,
				Int::class.javaPrimitiveType,String::class.java,Boolean::class.javaObjectType,ArrayList::class.java,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType,Int::class.javaPrimitiveType,String::class.java,Int::class.javaObjectType,String::class.java,String::class.java,
				Int::class.javaObjectType,Boolean::class.javaObjectType,List::class.java,Long::class.javaObjectType,Long::class.javaObjectType,List::class.java,
				List::class.java,List::class.java,GiftJson::class.java,MutableMap::class.java,Boolean::class.javaObjectType,GiftNamingJson::class.java,
				String ::class.java,ArrayList::class.java,ArrayList::class.java,ArrayList::class.java,Boolean::class.javaObjectType,ArrayList::class.java,
				Int::class.javaPrimitiveType,String::class.java,ArrayList::class.java,Long::class.javaObjectType,String::class.java,String::class.java,Int::class.javaObjectType,
				Boolean::class.javaObjectType,Int::class.javaObjectType,Long::class.javaObjectType,Long::class.javaObjectType,Boolean::class.javaObjectType,
				VipEffectInfoJson::class.java,Int::class.javaObjectType,ArrayList::class.java,SurpriseAnimationInfoJson::class.java,Int::class.javaObjectType,
				Long::class.javaObjectType,Long::class.javaObjectType,ArrayList::class.java,SurpriseGiftResInfoJson::class.java,Int::class.javaObjectType,
				String::class.java,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also{
					// Caches the constructor lookup so later calls skip reflection. Its parameter
					// list is the 79 property types in declaration order, then three int masks,
					// then the DefaultConstructorMarker type.
					this.constructorRef=it}

		// Arguments follow the cached constructor's parameter order: the 79 values, the three
		// masks whose set bits select defaults, and null in the marker slot. An exception thrown
		// inside the constructor arrives wrapped in InvocationTargetException.
		val newInstance=constructorRef.newInstance(
				result0,
				arg1,
				arg2,
				arg3,
				arg4,
				arg5,
				arg6,
				arg7,
				arg8,
				arg9,
				arg10,
				arg11,
				arg12,
				arg13,
				arg14,
				arg15,
				arg16,
				arg17,
				arg18,
				arg19,
				arg20,
				arg21,
				arg22,
				arg23,
				arg24,
				arg25,
				arg26,
				arg27,
				arg28,
				arg29,
				arg30,
				arg31,
				result1,
				result3,
				arg34,
				arg35,
				arg36,
				arg37,
				arg38,
				arg39,
				arg40,
				arg41,
				arg42,
				arg43,
				arg44,
				arg45,
				arg46,
				arg47,
				arg48,
				arg49,
				arg50,
				arg51,
				arg52,
				arg53,
				arg54,
				arg55,
				arg56,
				arg57,
				arg58,
				arg59,
				arg60,
				arg61,
				arg62,
				arg63,
				arg64,
				arg65,
				arg66,
				arg67,
				arg68,
				arg69,
				arg70,
				arg71,
				arg72,
				arg73,
				arg74,
				arg75,
				arg76,
				arg77,
				arg78,
				mask0,
				mask1,
				mask2,
				null
		)

		// The instance is never null here, so it matches the non-null return type.
		return newInstance
	}

	/**
	 * Writes every property of value_ as one JSON object, using the same names and delegates that
	 * fromJson uses, so the output can be read back.
	 */
	override fun toJson(writer:JsonWriter,value_:GiftMsgJson?){
		// This adapter itself refuses null; a caller that must write null has to wrap it with
		// nullSafe(), as the message says.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Each name is written before its value. Nullable delegates write null with nullValue(),
		// and unless the writer serializes nulls, Moshi drops that pending name, so null
		// properties are left out of the output.
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer ,value_.id)
		writer.name("member")
		nullableMemberJsonAdapter.toJson(writer ,value_.member)
		writer.name("to_members")
		nullableArrayListOfMemberJsonAdapter.toJson(writer ,value_.to_members)
		writer.name("msg")
		nullableStringAdapter.toJson(writer ,value_.msg)
		writer.name("gift_id")
		longAdapter.toJson(writer ,value_.gift_id)
		writer.name("anchor_income")
		longAdapter.toJson(writer ,value_.anchor_income)
		writer.name("thumbUrl")
		nullableStringAdapter.toJson(writer ,value_.thumbUrl)
		writer.name("show_url")
		nullableStringAdapter.toJson(writer ,value_.show_url)
		writer.name("name")
		nullableStringAdapter.toJson(writer ,value_.name)
		writer.name("cnt")
		intAdapter.toJson(writer ,value_.cnt)
		writer.name("time")
		longAdapter.toJson(writer ,value_.time)
		writer.name("type")
		intAdapter.toJson(writer ,value_.type)
		writer.name("is_all")
		booleanAdapter.toJson(writer ,value_.is_all)
		writer.name("to_members_num")
		intAdapter.toJson(writer ,value_.to_members_num)
		writer.name("sound")
		nullableStringAdapter.toJson(writer ,value_.sound)
		writer.name("show_effect_avatar")
		nullableBooleanAdapter.toJson(writer ,value_.show_effect_avatar)
		writer.name("avatar_location")
		nullableAvatarLocationJsonAdapter.toJson(writer ,value_.avatar_location)
		writer.name("svga_avatar_key")
		nullableStringAdapter.toJson(writer ,value_.svga_avatar_key)
		writer.name("key")
		nullableStringAdapter.toJson(writer ,value_.key)
		writer.name("kind")
		nullableIntAdapter.toJson(writer ,value_.kind)
		writer.name("room_id")
		nullableLongAdapter.toJson(writer ,value_.room_id)
		writer.name("cost")
		nullableLongAdapter.toJson(writer ,value_.cost)
		writer.name("union_msg_id")
		nullableLongAdapter.toJson(writer ,value_.union_msg_id)
		writer.name("gfitRecv")
		// gfitRecv is written under the same spelling that options reads, so the key survives a
		// round trip.
		nullableMsgJsonAdapter.toJson(writer ,value_.gfitRecv)

		writer.name("isShow")
		nullableBooleanAdapter.toJson(writer ,value_.isShow)
		writer.name("activity")
		nullableBooleanAdapter.toJson(writer ,value_.activity)
		writer.name("show_type")
		intAdapter.toJson(writer ,value_.show_type)
		writer.name("url")
		nullableStringAdapter.toJson(writer ,value_.url)
		writer.name("pk_gift")
		nullableBooleanAdapter.toJson(writer ,value_.pk_gift)

		// The same list delegate serves gift_list here and blind_gift_list and
		// critical_blind_gift_list below.
		writer.name("gift_list")
		nullableArrayListOfGiftMsgNeedTopJsonAdapter.toJson(writer ,value_.gift_list)
		writer.name("play_cnt")
		intAdapter.toJson(writer ,value_.play_cnt)
		writer.name("addCnt")
		intAdapter.toJson(writer ,value_.addCnt)
		writer.name("isMoreMember")
		booleanAdapter.toJson(writer ,value_.isMoreMember)
		writer.name("blind_type")
		intAdapter.toJson(writer ,value_.blind_type)
		writer.name("to_mid_show_url")
		nullableStringAdapter.toJson(writer ,value_.to_mid_show_url)

		writer.name("get_coins")
		nullableIntAdapter.toJson(writer ,value_.get_coins)
		writer.name("banner_bg_v2")
		nullableStringAdapter.toJson(writer ,value_.banner_bg_v2)
		writer.name("to_name_color")
		nullableStringAdapter.toJson(writer ,value_.to_name_color)
		writer.name("pk_level")
		nullableIntAdapter.toJson(writer ,value_.pk_level)
		writer.name("lucky")
		nullableBooleanAdapter.toJson(writer ,value_.lucky)
		writer.name("sheet_list")
		nullableListOfGiftLuckJsonAdapter.toJson(writer ,value_.sheet_list)
		writer.name("total_cash_back")
		nullableLongAdapter.toJson(writer ,value_.total_cash_back)
		writer.name("total_rate")
		nullableLongAdapter.toJson(writer ,value_.total_rate)
		writer.name("flag_list")
		nullableListOfStringAdapter.toJson(writer ,value_.flag_list)

		writer.name("reward_list")
		nullableListOfGiftSuitRewardJsonAdapter.toJson(writer ,value_.reward_list)
		writer.name("avatars")
		nullableListOfGiftAvatarsJsonAdapter.toJson(writer ,value_.avatars)
		writer.name("gift")
		nullableGiftJsonAdapter.toJson(writer ,value_.gift)
		writer.name("gift_map")
		// Long map keys are written as JSON object names, and fromJson reads them back into Long.
		nullableMapOfLongGiftJsonAdapter.toJson(writer ,value_.gift_map)
		writer.name("naming_gift")
		nullableBooleanAdapter.toJson(writer ,value_.naming_gift)

		writer.name("naming_info")
		nullableGiftNamingJsonAdapter.toJson(writer ,value_.naming_info)
		writer.name("tag")
		nullableStringAdapter.toJson(writer ,value_.tag)
		writer.name("lucky_recv_mids")
		nullableArrayListOfLongAdapter.toJson(writer ,value_.lucky_recv_mids)
		writer.name("blind_gift_list")
		nullableArrayListOfGiftMsgNeedTopJsonAdapter.toJson(writer ,value_.blind_gift_list)
		writer.name("critical_blind_gift_list")
		nullableArrayListOfGiftMsgNeedTopJsonAdapter.toJson(writer ,value_.critical_blind_gift_list)

		writer.name("is_blind_critical_hit")
		nullableBooleanAdapter.toJson(writer ,value_.is_blind_critical_hit)
		writer.name("blind_gift_with_member")
		// The nested list is written as an array of arrays, matching the shape fromJson expects.
		nullableArrayListOfArrayListOfGiftMsgNeedTopJsonAdapter.toJson(writer ,value_.blind_gift_with_member)
		writer.name("blind_level")
		intAdapter.toJson(writer ,value_.blind_level)
		writer.name("blind_ani")
		nullableStringAdapter.toJson(writer ,value_.blind_ani)
		writer.name("blind_ani_times")
		nullableArrayListOfLongAdapter.toJson(writer ,value_.blind_ani_times)
		writer.name("blind_gift_id")
		nullableLongAdapter.toJson(writer ,value_.blind_gift_id)

		writer.name("gift_float")
		nullableStringAdapter.toJson(writer ,value_.gift_float)
		writer.name("hd_show_url")
		nullableStringAdapter.toJson(writer ,value_.hd_show_url)
		writer.name("high_value")
		nullableIntAdapter.toJson(writer ,value_.high_value)
		writer.name("freq_limit")
		nullableBooleanAdapter.toJson(writer ,value_.freq_limit)
		writer.name("priority")
		nullableIntAdapter.toJson(writer ,value_.priority)
		writer.name("no_limit_mid")
		nullableLongAdapter.toJson(writer ,value_.no_limit_mid)

		writer.name("no_limit_room_id")
		nullableLongAdapter.toJson(writer ,value_.no_limit_room_id)
		writer.name("no_add_switch")
		nullableBooleanAdapter.toJson(writer ,value_.no_add_switch)
		writer.name("vip_effect")
		nullableVipEffectInfoJsonAdapter.toJson(writer ,value_.vip_effect)
		// local_to_member_curent_index is written under this exact spelling, the one listed in
		// options, so reading the output back restores it.
		writer.name("local_to_member_curent_index")
		nullableIntAdapter.toJson(writer ,value_.local_to_member_curent_index)
		writer.name("surprise_res_list")
		nullableArrayListOfSurpriseGiftResInfoJsonAdapter.toJson(writer ,value_.surprise_res_list)

		writer.name("surprise_animation")
		nullableSurpriseAnimationInfoJsonAdapter.toJson(writer ,value_.surprise_animation)
		writer.name("combo_num")
		nullableIntAdapter.toJson(writer ,value_.combo_num)
		writer.name("combo_reward")
		nullableLongAdapter.toJson(writer ,value_.combo_reward)
		writer.name("combo_id")
		nullableLongAdapter.toJson(writer ,value_.combo_id)
		writer.name("reward_animation_list")
		nullableArrayListOfRewardAnimationListJsonAdapter.toJson(writer ,value_.reward_animation_list)

		// local_surprise_res and local_origin_cnt are written like server keys, so fromJson
		// restores them when it reads this output.
		writer.name("local_surprise_res")
		nullableSurpriseGiftResInfoJsonAdapter.toJson(writer ,value_.local_surprise_res)
		writer.name("local_origin_cnt")
		nullableIntAdapter.toJson(writer ,value_.local_origin_cnt)
		writer.name("v_v_scheme")
		nullableStringAdapter.toJson(writer ,value_.v_v_scheme)

		// Closes the object only after all 79 names have been written, one per options entry.
		writer.endObject()
	}
}
