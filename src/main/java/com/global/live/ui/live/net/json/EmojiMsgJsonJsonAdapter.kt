/*
 * Converts EmojiMsgJson to and from JSON with two delegates: one for strings and one for
 * MemberJson. fromJson matches keys by their index in options, skips keys it does not know and
 * leaves absent ones null. toJson passes all three fields, in order, to their delegates.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmojiMsgJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmojiMsgJson>() {
  /**
   * The index of each name is its case number in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "member", "url")

  /**
   * Both type and url share this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  /**
   * 34 is the exact length of the result: 21 characters for the prefix, 12 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmojiMsgJson").append(')') }

  override fun fromJson(reader: JsonReader): EmojiMsgJson {
    var type: String? = null
    var member: MemberJson? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // A nested member object is parsed entirely by the MemberJson adapter that Moshi supplies.
        1 -> member = nullableMemberJsonAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmojiMsgJson(
        type = type,
        member = member,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmojiMsgJson?) {
    // A null value is rejected here; wrap this adapter with nullSafe() to accept nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
