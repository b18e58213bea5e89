/*
 * Converts StoreProductAvatarPreviewJson to and from a JSON object with one avatar key, handing
 * the nested value to a LiveAvatarJson adapter from Moshi. Reading records in a bit mask which
 * properties arrived, then builds the object with the plain constructor or, through reflection,
 * with the defaults constructor. Writing names the avatar key and passes its value, null or not,
 * to the same nested adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreProductAvatarPreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreProductAvatarPreviewJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val nullableLiveAvatarJsonAdapter: JsonAdapter<LiveAvatarJson?> =
        moshi.adapter(LiveAvatarJson::class.java, emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<StoreProductAvatarPreviewJson>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"StoreProductAvatarPreviewJson"})"

    override fun fromJson(reader: JsonReader): StoreProductAvatarPreviewJson {
        return reader.run {
            // All bits start set; clearing bit 0 marks avatar as supplied by the JSON.
            var mask0 = -1

            beginObject()

            var avatar: LiveAvatarJson? = null

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        mask0 = mask0 and 0xfffffffe.toInt()
                        avatar = nullableLiveAvatarJsonAdapter.fromJson(this)
                    }
                }
            }

            endObject()

            // Example: with an avatar key, mask0 becomes 0xfffffffe and the plain constructor
            // runs; without it, mask0 stays -1 and the defaults constructor applies avatar's
            // default of null.
            if (mask0 == 0xfffffffe.toInt()) {
                StoreProductAvatarPreviewJson(avatar)
            } else {
                @Suppress("DEPRECATION")
                run {
                    // The reflected constructor is looked up on first need and cached in the
                    // volatile field for later calls.
                    @Suppress("DEPRECATION")
                    val localConstructor: Constructor<StoreProductAvatarPreviewJson> = this@StoreProductAvatarPreviewJsonJsonAdapter.constructorRef
                            ?: StoreProductAvatarPreviewJson::class.java.getDeclaredConstructor(
                                LiveAvatarJson::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also {
                                this@StoreProductAvatarPreviewJsonJsonAdapter.constructorRef = it
                            }
                    localConstructor.newInstance(
                        avatar, mask0, null)
                }
            }
        }
    }
    override fun toJson(writer: JsonWriter, value_: StoreProductAvatarPreviewJson?) {
        if (value_ == null) {
            // Only non-null values are written here; nullSafe() adds null handling around this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        return writer.run {
            beginObject()

            name("avatar")
            nullableLiveAvatarJsonAdapter.toJson(writer, value_.avatar)

            endObject()
        }
    }
}
