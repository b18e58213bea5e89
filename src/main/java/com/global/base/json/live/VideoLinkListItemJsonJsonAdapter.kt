/*
 * Converts VideoLinkListItemJson to and from JSON with Moshi. fromJson decodes each known name
 * with a per-type adapter and tracks which fields appeared in a bit mask. If all five appeared it
 * builds the object through the primary constructor; if any is missing it uses the Kotlin
 * default-argument constructor, which it finds by reflection and caches. toJson writes all five
 * fields in a fixed order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLinkListItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLinkListItemJson>() {
  /**
   * selectName returns indexes in this order, 0 for relation_id through 4 for link_status, and
   * these match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("relation_id", "mid", "member",
      "ct", "link_status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "relation_id")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "link_status")

  /**
   * Filled on the first parse that misses a field, so the reflective lookup runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLinkListItemJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VideoLinkListItemJson)"

  override fun fromJson(reader: JsonReader): VideoLinkListItemJson {
    var relation_id: Long? = 0L
    var mid: Long? = 0L
    var member: MemberJson? = null
    var ct: Long? = 0L
    var link_status: Int? = 0
    // Starts with all bits set, and each field read clears its own bit, from relation_id at bit 0
    // through link_status at bit 4. A bit still set tells the default constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            relation_id = longAdapter.fromJson(reader)
            // An explicit JSON null for a non-null field fails the parse rather than falling back
            // to the default.
            if (relation_id == null) {
                throw Util.unexpectedNull("relation_id", "relation_id", reader)
            } else {
                mask0 = mask0 and 0xfffffffe.toInt()
            }
        }

        1 -> {
            mid = longAdapter.fromJson(reader)
            if (mid == null) {
                throw Util.unexpectedNull("mid", "mid", reader)
            } else {
                mask0 = mask0 and 0xfffffffd.toInt()
            }
        }
        2 -> {
            member = nullableMemberJsonAdapter.fromJson(reader)
            // Null is accepted for member and still clears bit 2.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            ct = longAdapter.fromJson(reader)
            if (ct == null) {
                throw Util.unexpectedNull("ct", "ct", reader)
            } else {
                mask0 = mask0 and 0xfffffff7.toInt()
            }
        }
        4 -> {
            link_status = intAdapter.fromJson(reader)
            if (link_status == null) {
                throw Util.unexpectedNull("link_status", "link_status", reader)
            } else {
                mask0 = mask0 and 0xffffffef.toInt()
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffffe0 only when all five bits were cleared, so the non-null assertions below
    // cannot fail.
    if (mask0 == 0xffffffe0.toInt()) {
      return VideoLinkListItemJson(
          relation_id = relation_id!!,
          mid = mid!!,
          member = member,
          ct = ct!!,
          link_status = link_status!!
      )
    } else {
      // Takes the five fields, the Int mask and a marker passed as null. For JSON holding only
      // mid, mask0 is 0xfffffffd, so the other four fields take their defaults.
      val constructorRef = this.constructorRef ?:
          VideoLinkListItemJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, MemberJson::class.java, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          relation_id,
          mid,
          member,
          ct,
          link_status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinkListItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relation_id")
    longAdapter.toJson(writer, value_.relation_id)
    writer.name("mid")
    longAdapter.toJson(writer, value_.mid)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("ct")
    longAdapter.toJson(writer, value_.ct)
    writer.name("link_status")
    intAdapter.toJson(writer, value_.link_status)
    writer.endObject()
  }
}
