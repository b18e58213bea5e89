/*
 * Converts CpMsgJson to and from JSON without reflection. fromJson matches each key to an index in
 * options and hands its value to the nullable Int or MemberJson adapter. For each key it sees, it
 * clears one bit in mask0. If both keys arrived, it calls the primary constructor directly.
 * Otherwise it calls the synthetic defaults constructor, cached in constructorRef, so absent
 * properties get their Kotlin defaults. toJson writes both keys, nulls included, and throws on a
 * null object.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Code Generated from [CpMsgJson].
 */
public  class CpMsgJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CpMsgJson>() {
  /**
   * The order here must match the when branches: index 0 is relation_type and index 1 is
   * relation_member.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("relation_type",
      "relation_member")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "relation_type")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "relation_member")

  @Volatile
  private var constructorRef: Constructor<CpMsgJson>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CpMsgJson").append(')') }

  public override fun fromJson(reader: JsonReader): CpMsgJson {
    var relation_type: Int? = null
    var relation_member: MemberJson? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          relation_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relation_member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 starts as -1 with all bits set, so seeing both keys leaves 0xfffffffc. With only
    // relation_type it is 0xfffffffe, and the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return CpMsgJson(
          relation_type = relation_type,
          relation_member = relation_member
      )
    } else {
      // Set bits in the mask tell the defaults constructor which parameters to default; the last
      // argument is the marker slot.
      val localConstructor: Constructor<CpMsgJson> = this.constructorRef ?:
          CpMsgJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          MemberJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          relation_type,
          relation_member,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CpMsgJson?) {
    if (value_ == null) {
      // Nulls must be handled by a nullSafe wrapper, not here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relation_type")
    nullableIntAdapter.toJson(writer, value_.relation_type)
    writer.name("relation_member")
    nullableMemberJsonAdapter.toJson(writer, value_.relation_member)
    writer.endObject()
  }
}
