/*
 * Converts GroupInfoJson to and from a JSON object with ten fixed keys, using Moshi adapters for
 * each value type. fromJson reads keys in any order, skips unknown ones, rejects explicit nulls
 * and records in a bit mask which of the ten keys appeared. If every key appeared it calls the
 * constructor directly; otherwise it calls the class's synthetic defaults constructor by
 * reflection so that missing keys take the class's own defaults. toJson always writes all ten keys
 * in one fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoJson>() {
  /**
   * The position of each name here is the index selectName returns, and index n matches mask bit 1
   * shl n in fromJson, so reordering names means renumbering both the when branches and the mask
   * bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("joined", "following", "atted",
      "manage_mids", "type", "max_user", "cur_user_cnt", "ticket", "enable_join", "group_role")

  /**
   * Shared by joined, following and enable_join, just as intAdapter serves two fields and
   * longAdapter three.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "joined")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "atted")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "manage_mids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "max_user")

  /**
   * Caches the reflective constructor lookup after the first partial object; volatile makes the
   * stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<GroupInfoJson>? = null

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(" (21) plus "GroupInfoJson" (13)
   * plus ')' (1).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GroupInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): GroupInfoJson {
    // These starting values are only placeholders: a field that was read overwrites its
    // placeholder, and an unread field has its mask bit left set, so the constructor uses its own
    // default instead.
    var joined: Boolean? = false
    var following: Boolean? = false
    var atted: Int? = 0
    var manage_mids: List<Long>? = null
    var type: String? = null
    var max_user: Long? = 0L
    var cur_user_cnt: Long? = 0L
    var ticket: Long? = 0L
    var enable_join: Boolean? = false
    var group_role: Int? = 0
    reader.beginObject()
    // All 32 bits start set; reading field n clears bit n, so a set bit among the low ten means
    // that key was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any field throws here rather than falling back to a default, because
          // none of the ten parameters accepts null.
          joined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined", "joined",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          following = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("following",
              "following", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          atted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atted", "atted",
              reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          manage_mids = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manage_mids",
              "manage_mids", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          max_user = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max_user",
              "max_user", reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          cur_user_cnt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cur_user_cnt",
              "cur_user_cnt", reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          ticket = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket", "ticket",
              reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          enable_join = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable_join",
              "enable_join", reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          group_role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_role",
              "group_role", reader)
          mask0 = mask0 and (512.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has exactly the low ten bits clear, so this branch runs only when all ten keys
    // were read; then every local holds a non-null value and the !! checks cannot fail.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GroupInfoJson(
          joined = joined!!,
          following = following!!,
          atted = atted!!,
          manage_mids = manage_mids!!,
          type = type!!,
          max_user = max_user!!,
          cur_user_cnt = cur_user_cnt!!,
          ticket = ticket!!,
          enable_join = enable_join!!,
          group_role = group_role!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      // The lookup matches the synthetic constructor's shape: the ten field types in declaration
      // order, then an Int mask, then the default-constructor marker.
      if (localConstructor == null) {
        localConstructor = GroupInfoJson::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
            String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passing mask0 makes the constructor replace each argument whose bit is set with its
      // default. For example, JSON with only "joined" and "type" gives mask0 = -1 and ~1 and ~16 =
      // 0xffffffee, so the other eight arguments, including the null manage_mids, are replaced.
      return localConstructor.newInstance(
          joined,
          following,
          atted,
          manage_mids,
          type,
          max_user,
          cur_user_cnt,
          ticket,
          enable_join,
          group_role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupInfoJson?): Unit {
    // A null object cannot be written here; wrapping the adapter with nullSafe() handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each key is written on every call, in the same order as the options list.
    writer.beginObject()
    writer.name("joined")
    booleanAdapter.toJson(writer, value_.joined)

    writer.name("following")
    booleanAdapter.toJson(writer, value_.following)

    writer.name("atted")
    intAdapter.toJson(writer, value_.atted)

    writer.name("manage_mids")
    listOfLongAdapter.toJson(writer, value_.manage_mids)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("max_user")
    longAdapter.toJson(writer, value_.max_user)

    writer.name("cur_user_cnt")
    longAdapter.toJson(writer, value_.cur_user_cnt)

    writer.name("ticket")
    longAdapter.toJson(writer, value_.ticket)

    writer.name("enable_join")
    booleanAdapter.toJson(writer, value_.enable_join)

    writer.name("group_role")
    intAdapter.toJson(writer, value_.group_role)

    writer.endObject()
  }
}
