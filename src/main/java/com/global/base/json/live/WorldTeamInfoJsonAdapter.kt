/*
 * Converts WorldTeamInfo to and from a JSON object with the keys team_id, name and logo, using the
 * same scheme as the match adapter. fromJson clears bit 0, 1 or 2 of mask0 for each known key it
 * meets and skips unknown keys. It then builds the object directly when all three keys appeared,
 * or else through a cached default-argument constructor that receives the mask. toJson writes the
 * three keys in a fixed order and rejects a null value.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [WorldTeamInfo]的Moshi JSON适配器
 * 
 * JSON序列化和反序列化逻辑，处理球队信息的解析。
 * 
 * @param moshi Moshi实例
 * @see WorldTeamInfo 要适配的数据类
 */
class WorldTeamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WorldTeamInfo>() {
    /** JSON字段名称选项 */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "team_id",
        "name",
        "logo"
    )

    /** Long类型的可空适配器 */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "team_id")

    /** String类型的可空适配器 */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<WorldTeamInfo>? = null

    /**
     * 获取适配器的字符串表示
     * 
     * @return 适配器的字符串表示
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WorldTeamInfo").append(')')
    }

    /**
     * 从JSON解析球队信息
     * 
     * 使用JsonReader逐个读取字段，处理缺失字段和null值。
     * 
     * @param reader JSON读取器
     * @return 解析后的WorldTeamInfo对象
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WorldTeamInfo {
        return reader.run {
            beginObject()
            // Bits 0 to 2 track team_id, name and logo, and a bit still set after the loop marks a
            // key that was absent.
            var mask0 = -1
            var teamId: Long? = null
            var teamName: String? = null
            var logo: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        teamId = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        // The same String adapter serves both name and logo.
                        teamName = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        logo = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 4.inv()
                    }
                }
            }
            endObject()
            // This value is -1 with the three low bits cleared, meaning all keys were present. An
            // object carrying only "name" leaves mask0 at 0xFFFFFFFD and takes the reflective path
            // below.
            if (mask0 == 0xFFFFFFF8.toInt()) {
                return WorldTeamInfo(
                    teamId,
                    teamName,
                    logo
                )
            }
            // The signature is Long, String, String, then the Int mask and the
            // DefaultConstructorMarker; it must match the synthetic constructor exactly or the
            // lookup throws.
            val localConstructor: Constructor<WorldTeamInfo> =
                this@WorldTeamInfoJsonAdapter.constructorRef
                    ?: WorldTeamInfo::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this@WorldTeamInfoJsonAdapter.constructorRef = it
                    }
            // Through the mask, absent keys take their declared null defaults; the trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                teamId,
                teamName,
                logo,
                mask0,
                null
            )
        }
    }

    /**
     * 将球队信息对象序列化为JSON
     * 
     * @param writer JSON写入器
     * @param value 要序列化的WorldTeamInfo对象，不能为null
     * @throws NullPointerException 如果value为null
     */
    override fun toJson(writer: JsonWriter, value: WorldTeamInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Keys are written in the same order as options, with the same null handling as the
            // match adapter.
            name("team_id")
            nullableLongAdapter.toJson(this, value.team_id)
            name("name")
            nullableStringAdapter.toJson(this, value.name)
            name("logo")
            nullableStringAdapter.toJson(this, value.logo)
            endObject()
        }
    }
}
