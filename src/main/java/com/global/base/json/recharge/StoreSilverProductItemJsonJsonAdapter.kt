/*
 * Reads and writes StoreSilverProductItemJson as a JSON object with the keys id, ci_amount and
 * coins_price, each an optional Long handled by one shared nullable Long adapter. fromJson notes
 * in a bit mask which keys appeared. When all three appeared it calls the plain constructor;
 * otherwise it calls a reflective constructor that fills the missing ones with their defaults.
 * toJson always writes all three keys.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSilverProductItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreSilverProductItemJson>() {
    /**
     * The order of names here sets the selectName cases 0, 1 and 2 below, so keep both in step
     * when adding a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ci_amount", "coins_price")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<StoreSilverProductItemJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreSilverProductItemJson)"

    override fun fromJson(reader: JsonReader): StoreSilverProductItemJson? {
        var id: Long? = null
        var ciAmount: Long? = null
        var coinsPrice: Long? = null
        // Every bit starts set and each key read clears its own bit (id 1, ci_amount 2,
        // coins_price 4), so a set bit means that key never appeared; an explicit JSON null still
        // clears the bit and passes null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    ciAmount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    coinsPrice = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // An unknown key is dropped together with its value so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, meaning all three keys were present.
        if (mask0 == -8) {
            return StoreSilverProductItemJson(id, ciAmount, coinsPrice)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the three values, the mask and a
                // marker; it is looked up on first need and kept in the volatile field for later
                // calls.
                localConstructor = StoreSilverProductItemJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For example, if only id is present the mask is -2, so ci_amount and coins_price take
            // their declared defaults.
            return localConstructor.newInstance(id, ciAmount, coinsPrice, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreSilverProductItemJson?) {
        if (value_ == null) {
            // A null object is refused here, while a null property is passed to the nullable Long
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("ci_amount")
        nullableLongAdapter.toJson(writer, value_.ci_amount)

        writer.name("coins_price")
        nullableLongAdapter.toJson(writer, value_.coins_price)

        writer.endObject()
    }
}
