/*
 * Converts PendingRelationInviteItemJson to and from JSON through Moshi, using fifteen nullable
 * fields keyed by their snake_case names. Three shared adapters, one for each value type, read and
 * write every field. While reading, a bitmask records which keys appeared. When all of them
 * appeared, the primary constructor is called directly. Otherwise Kotlin's default-arguments
 * constructor is looked up by reflection, cached in a volatile field, and fills the missing fields
 * with their declared defaults. Writing always emits every key in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PendingRelationInviteItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PendingRelationInviteItemJson>() {
  /**
   * The order of keys here fixes the indexes that selectName returns, so it must match the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "content", "title_content",
      "from_mid", "from_name", "from_avatar", "expire_at", "is_experience", "experience_days",
      "accept_tickets", "apply_id", "msg_id", "session_id", "jump_url", "status")

  /**
   * One adapter is reused for all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * javaObjectType requests boxed Long so that a JSON null reads as null; this adapter is shared
   * by the four long fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "from_mid")

  /**
   * Boxed Integer serves the three int fields, so null values are allowed.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "is_experience")

  /**
   * Holds the default-arguments constructor after its first lookup. A concurrent first call may
   * look it up again and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PendingRelationInviteItemJson>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PendingRelationInviteItemJson").append(')') }

  override fun fromJson(reader: JsonReader): PendingRelationInviteItemJson {
    // All bits start set, and each key read clears its own bit. A bit still set among the low
    // fifteen means that constructor argument should take its default.
    var mask = -1
    reader.beginObject()
    var icon: String? = null
    var content: String? = null
    var title_content: String? = null
    var from_mid: Long? = null
    var from_name: String? = null
    var from_avatar: String? = null
    var expire_at: Long? = null
    var is_experience: Int? = null
    var experience_days: Int? = null
    var accept_tickets: Long? = null
    var apply_id: String? = null
    var msg_id: Long? = null
    var session_id: Long? = null
    var jump_url: String? = null
    var status: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key it does not know. A key
      // repeated in the input overwrites the earlier value, and its bit is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
          }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
          }
        2 -> {
          title_content = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
          }
        3 -> {
          from_mid = nullableLongAdapter.fromJson(reader)
          mask = mask and (8.inv())
          }
        4 -> {
          from_name = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
          }
        5 -> {
          from_avatar = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
          }
        6 -> {
          expire_at = nullableLongAdapter.fromJson(reader)
          mask = mask and (64.inv())
          }
        7 -> {
          is_experience = nullableIntAdapter.fromJson(reader)
          mask = mask and (128.inv())
          }
        8 -> {
          experience_days = nullableIntAdapter.fromJson(reader)
          mask = mask and (256.inv())
          }
        9 -> {
          accept_tickets = nullableLongAdapter.fromJson(reader)
          mask = mask and (512.inv())
          }
        10 -> {
          apply_id = nullableStringAdapter.fromJson(reader)
          mask = mask and (1024.inv())
          }
        11 -> {
          msg_id = nullableLongAdapter.fromJson(reader)
          mask = mask and (2048.inv())
          }
        12 -> {
          session_id = nullableLongAdapter.fromJson(reader)
          mask = mask and (4096.inv())
          }
        13 -> {
          jump_url = nullableStringAdapter.fromJson(reader)
          mask = mask and (8192.inv())
          }
        14 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask = mask and (16384.inv())
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unknown name, so the name is skipped first and then its
          // value, which leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with only the fifteen field bits cleared, which means every key was
    // present, even if its value was null. For example, input holding only icon and status leaves
    // the mask at 0xffffbffe, so it falls through to the reflective path.
    if (mask == 0xffff8000.toInt()) {
      return PendingRelationInviteItemJson(
        icon = icon,
        content = content,
        title_content = title_content,
        from_mid = from_mid,
        from_name = from_name,
        from_avatar = from_avatar,
        expire_at = expire_at,
        is_experience = is_experience,
        experience_days = experience_days,
        accept_tickets = accept_tickets,
        apply_id = apply_id,
        msg_id = msg_id,
        session_id = session_id,
        jump_url = jump_url,
        status = status
      )
    }
    // The volatile field is read once into a local, so the null check and the later use see the
    // same reference.
    val localConstructorRef = this.constructorRef
    // The signature is the fifteen boxed field types, followed by a primitive int mask and the
    // marker type that Kotlin appends to its default-arguments constructor.
    val constructorRef: Constructor<PendingRelationInviteItemJson> = localConstructorRef
        ?: PendingRelationInviteItemJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
        String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells this constructor which arguments to replace with their defaults, and null
    // fills the marker parameter. A field present as JSON null has its bit cleared, so it keeps
    // the null that was read rather than the default, which is also null here.
    return constructorRef.newInstance(
        icon,
        content,
        title_content,
        from_mid,
        from_name,
        from_avatar,
        expire_at,
        is_experience,
        experience_days,
        accept_tickets,
        apply_id,
        msg_id,
        session_id,
        jump_url,
        status,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingRelationInviteItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is named in a fixed order whatever its value. A null field is passed to the
    // nullable adapter, and whether that pair survives depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("title_content")
    nullableStringAdapter.toJson(writer, value_.title_content)
    writer.name("from_mid")
    nullableLongAdapter.toJson(writer, value_.from_mid)
    writer.name("from_name")
    nullableStringAdapter.toJson(writer, value_.from_name)
    writer.name("from_avatar")
    nullableStringAdapter.toJson(writer, value_.from_avatar)
    writer.name("expire_at")
    nullableLongAdapter.toJson(writer, value_.expire_at)
    writer.name("is_experience")
    nullableIntAdapter.toJson(writer, value_.is_experience)
    writer.name("experience_days")
    nullableIntAdapter.toJson(writer, value_.experience_days)
    writer.name("accept_tickets")
    nullableLongAdapter.toJson(writer, value_.accept_tickets)
    writer.name("apply_id")
    nullableStringAdapter.toJson(writer, value_.apply_id)
    writer.name("msg_id")
    nullableLongAdapter.toJson(writer, value_.msg_id)
    writer.name("session_id")
    nullableLongAdapter.toJson(writer, value_.session_id)
    writer.name("jump_url")
    nullableStringAdapter.toJson(writer, value_.jump_url)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
