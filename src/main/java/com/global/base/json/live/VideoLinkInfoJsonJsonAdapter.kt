/*
 * Converts VideoLinkInfoJson to and from a JSON object with Moshi, and decodes the guests array
 * through a List adapter built for VideoLinkGuestJson. fromJson records each of the seven keys it
 * finds by clearing a bit in mask0. When every key is present it builds the object directly;
 * otherwise it uses a cached defaults constructor, so missing keys take the defaults declared on
 * the data class. toJson emits every field, including the whole guests list.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoLinkInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoLinkInfoJson>() {
  /**
   * The index order must match the when branches. "guests" is index 6 and is tied to bit 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seat_used", "seat_total",
      "allow_apply", "apply_scope", "my_status", "my_source", "guests")

  /**
   * This one adapter is reused for all six Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "seat_used")

  /**
   * Types.newParameterizedType describes List<VideoLinkGuestJson>, so Moshi resolves an element
   * adapter for each guest entry.
   */
  private val listOfVideoLinkGuestJsonAdapter:
      JsonAdapter<List<VideoLinkGuestJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      VideoLinkGuestJson::class.java), emptySet(), "guests")

  /**
   * It is filled lazily on the first payload with a missing key. Volatile publishes it to other
   * threads, and concurrent first calls only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLinkInfoJson>? = null

  /**
   * The capacity 39 is the exact length of "GeneratedJsonAdapter(VideoLinkInfoJson)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VideoLinkInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): VideoLinkInfoJson {
    var localConstructor = constructorRef
    // This uses the same scheme as the guest adapter: bit i is cleared when options index i is
    // read.
    var mask0 = -1

    var seat_used: Int? = 0
    // When the key is absent, this 0 is not used; the defaults constructor applies the declared
    // default of 4 instead.
    var seat_total: Int? = 0
    var allow_apply: Int? = 0
    var apply_scope: Int? = 0
    var my_status: Int? = 0
    var my_source: Int? = 0
    var guests: List<VideoLinkGuestJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A literal null throws here for every field; only an absent key leads to a default.
          seat_used = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat_used",
              "seat_used", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          seat_total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat_total",
              "seat_total", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          allow_apply = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allow_apply",
              "allow_apply", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          apply_scope = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apply_scope",
              "apply_scope", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          my_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("my_status",
              "my_status", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          my_source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("my_source",
              "my_source", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A null guests value throws. An absent "guests" key instead yields emptyList through
          // the defaults constructor.
          guests = listOfVideoLinkGuestJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests",
              "guests", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Seven cleared low bits give 0xffffff80, which means all fields were read and the assertions
    // below cannot fail.
    if (mask0 == 0xffffff80.toInt()) {
      return VideoLinkInfoJson(
        seat_used = seat_used!!,
        seat_total = seat_total!!,
        allow_apply = allow_apply!!,
        apply_scope = apply_scope!!,
        my_status = my_status!!,
        my_source = my_source!!,
        guests = guests!!
      )
    }

    // Example: a payload lacking only seat_total leaves mask0 at 0xffffff82. Set bit 1 makes the
    // defaults constructor give seat_total 4, while the other six fields use their parsed values.
    if (localConstructor == null) {
      localConstructor =
          VideoLinkInfoJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The mask and the null marker are the two trailing arguments that the defaults constructor
    // requires.
    return localConstructor.newInstance(
      seat_used,
      seat_total,
      allow_apply,
      apply_scope,
      my_status,
      my_source,
      guests,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinkInfoJson?) {
    // As in the guest adapter, null input throws instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seat_used")
    intAdapter.toJson(writer, value_.seat_used)
    writer.name("seat_total")
    intAdapter.toJson(writer, value_.seat_total)
    writer.name("allow_apply")
    intAdapter.toJson(writer, value_.allow_apply)
    writer.name("apply_scope")
    intAdapter.toJson(writer, value_.apply_scope)
    writer.name("my_status")
    intAdapter.toJson(writer, value_.my_status)
    writer.name("my_source")
    intAdapter.toJson(writer, value_.my_source)
    writer.name("guests")
    listOfVideoLinkGuestJsonAdapter.toJson(writer, value_.guests)
    writer.endObject()
  }
}
