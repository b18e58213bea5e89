/*
 * Converts SendGiftUserInfoJson to and from JSON with Moshi. fromJson reads the object's fields by
 * name and uses a bitmask to note which defaulted parameters appeared. When both appeared, it
 * calls the constructor directly. Otherwise it reflectively calls the synthetic defaults
 * constructor with the mask, so absent fields get their declared defaults. toJson writes both
 * names in a fixed order through the same two delegate adapters.
 */
package com.global.live.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendGiftUserInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SendGiftUserInfoJson>() {
  /**
   * A name's position in this list is what selectName returns: 0 for member, 1 for gift_sum_cost,
   * and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member",
      "gift_sum_cost")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "gift_sum_cost")

  @Volatile
  private var constructorRef: Constructor<SendGiftUserInfoJson>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SendGiftUserInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): SendGiftUserInfoJson {
    var member: MemberJson? = null
    var gift_sum_cost: Long? = null
    // Every bit starts set. Reading member clears bit 0 and reading gift_sum_cost clears bit 1.
    // For example, JSON with only member leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            member = nullableMemberJsonAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            gift_sum_cost = nullableLongAdapter.fromJson(reader)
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
    // Both bits cleared means every parameter came from the JSON, so no default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendGiftUserInfoJson(
          member = member,
          gift_sum_cost = gift_sum_cost
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
    var localConstructor: Constructor<SendGiftUserInfoJson>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = SendGiftUserInfoJson::class.java.getDeclaredConstructor(MemberJson::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Bits still set in the mask tell the defaults constructor which arguments to replace with
    // their declared defaults, both null here; the values passed for them are ignored.
    return localConstructor.newInstance(
        member,
        gift_sum_cost,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: SendGiftUserInfoJson?) {
    // Null is rejected here; a nullable value needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("gift_sum_cost")
    nullableLongAdapter.toJson(writer, value_.gift_sum_cost)
    writer.endObject()
  }
}
