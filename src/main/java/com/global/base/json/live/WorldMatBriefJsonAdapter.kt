/*
 * Converts WorldMatBrief to and from a JSON object with twelve keys, reading and writing each
 * property under the key of the same name. fromJson walks the object once and matches keys through
 * the options table. It stores each value in a local and clears one bit of mask0 for each key it
 * sees. All Long properties share one Long adapter, and the team objects go through a
 * WorldTeamInfo adapter taken from the Moshi instance. When every key was present it calls the
 * primary constructor directly; otherwise it calls a reflective default-argument constructor,
 * cached in constructorRef, and passes it the mask.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [WorldMatBrief]的Moshi JSON适配器
 * 
 * JSON序列化和反序列化逻辑，处理比赛信息的解析。
 * 
 * @param moshi Moshi实例
 * @see WorldMatBrief 要适配的数据类
 */
class WorldMatBriefJsonAdapter(moshi: Moshi) : JsonAdapter<WorldMatBrief>() {
    /** JSON字段名称选项 */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mat_id",
        "kickoff_at",
        "status",
        "home_team",
        "away_team",
        "home_score",
        "away_score",
        "live_minute",
        "home_pk_score",
        "away_pk_score",
        "home_pk",
        "away_pk"
    )

    /** Long类型的可空适配器 */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mat_id")

    /** Int类型的可空适配器 */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /** WorldTeamInfo类型的可空适配器 */
    private val nullableWorldTeamInfoAdapter: JsonAdapter<WorldTeamInfo?> =
        moshi.adapter(WorldTeamInfo::class.java, emptySet(), "home_team")

    @Volatile
    private var constructorRef: Constructor<WorldMatBrief>? = null

    /**
     * 获取适配器的字符串表示
     * 
     * @return 适配器的字符串表示
     */
    override fun toString(): String = buildString(35) {
        // The result is exactly 35 characters, which matches the capacity passed to buildString.
        append("GeneratedJsonAdapter(").append("WorldMatBrief").append(')')
    }

    /**
     * 从JSON解析比赛信息
     * 
     * 使用JsonReader逐个读取字段，处理缺失字段和null值。
     * 
     * @param reader JSON读取器
     * @return 解析后的WorldMatBrief对象
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WorldMatBrief {
        return reader.run {
            beginObject()
            // All bits start set, and a bit still set at the end means "use the constructor
            // default for this parameter". Bit i maps to options index i, so the options list, the
            // when branches and the bit values must stay in the same order.
            var mask0 = -1
            var matId: Long? = null
            var kickoffAt: Long? = null
            var status: Int? = null
            var homeTeam: WorldTeamInfo? = null
            var awayTeam: WorldTeamInfo? = null
            var homeScore: Long? = null
            var awayScore: Long? = null
            var liveMinute: Long? = null
            var homePkScore: Long? = null
            var awayPkScore: Long? = null
            var homePk: Long? = null
            var awayPk: Long? = null
            while (hasNext()) {
                // selectName returns the key's index in options, or -1 for an unlisted key; on -1
                // the name is not consumed, so both skipName and skipValue are needed to move past
                // the pair.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        matId = nullableLongAdapter.fromJson(this)
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // is passed on instead of the default; since every default here is also
                        // null, both give the same result.
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        kickoffAt = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        status = nullableIntAdapter.fromJson(this)
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        homeTeam = nullableWorldTeamInfoAdapter.fromJson(this)
                        mask0 = mask0 and 8.inv()
                    }
                    4 -> {
                        awayTeam = nullableWorldTeamInfoAdapter.fromJson(this)
                        mask0 = mask0 and 0x10.inv()
                    }
                    5 -> {
                        homeScore = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x20.inv()
                    }
                    6 -> {
                        awayScore = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        liveMinute = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x80.inv()
                    }
                    8 -> {
                        homePkScore = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x100.inv()
                    }
                    9 -> {
                        awayPkScore = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x200.inv()
                    }
                    10 -> {
                        homePk = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x400.inv()
                    }
                    11 -> {
                        awayPk = nullableLongAdapter.fromJson(this)
                        mask0 = mask0 and 0x800.inv()
                    }
                }
            }
            endObject()
            // Only the low 12 bits, one per key, are ever cleared, so this value means every key
            // appeared. For example, JSON holding only mat_id and status leaves mask0 at
            // 0xFFFFFFFA and falls through to the reflective path.
            if (mask0 == 0xFFFFF000.toInt()) {
                return WorldMatBrief(
                    matId,
                    kickoffAt,
                    status,
                    homeTeam,
                    awayTeam,
                    homeScore,
                    awayScore,
                    liveMinute,
                    homePkScore,
                    awayPkScore,
                    homePk,
                    awayPk
                )
            }
            // The parameter list is the twelve property types followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to a constructor with default values;
            // any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<WorldMatBrief> =
                this@WorldMatBriefJsonAdapter.constructorRef
                    ?: WorldMatBrief::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        WorldTeamInfo::class.java,
                        WorldTeamInfo::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this@WorldMatBriefJsonAdapter.constructorRef = it
                    }
            // The constructor reads mask0 to choose, for each parameter, between the passed value
            // and the declared default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                matId,
                kickoffAt,
                status,
                homeTeam,
                awayTeam,
                homeScore,
                awayScore,
                liveMinute,
                homePkScore,
                awayPkScore,
                homePk,
                awayPk,
                mask0,
                null
            )
        }
    }

    /**
     * 将比赛信息对象序列化为JSON
     * 
     * @param writer JSON写入器
     * @param value 要序列化的WorldMatBrief对象，不能为null
     * @throws NullPointerException 如果value为null
     */
    override fun toJson(writer: JsonWriter, value: WorldMatBrief?) {
        // A null value is rejected instead of written, so callers that may pass null need this
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Every key is written in the options order, nulls included; whether a null value
            // shows up as JSON null or is dropped depends on the writer's serializeNulls setting.
            name("mat_id")
            nullableLongAdapter.toJson(this, value.mat_id)
            name("kickoff_at")
            nullableLongAdapter.toJson(this, value.kickoff_at)
            name("status")
            nullableIntAdapter.toJson(this, value.status)
            name("home_team")
            nullableWorldTeamInfoAdapter.toJson(this, value.home_team)
            name("away_team")
            nullableWorldTeamInfoAdapter.toJson(this, value.away_team)
            name("home_score")
            nullableLongAdapter.toJson(this, value.home_score)
            name("away_score")
            nullableLongAdapter.toJson(this,  value.away_score)
            name("live_minute")
            nullableLongAdapter.toJson(this, value.live_minute)
            name("home_pk_score")
            nullableLongAdapter.toJson(this, value.home_pk_score)
            name("away_pk_score")
            nullableLongAdapter.toJson(this, value.away_pk_score)
            name("home_pk")
            nullableLongAdapter.toJson(this, value.home_pk)
            name("away_pk")
            nullableLongAdapter.toJson(this, value.away_pk)
            endObject()
        }
    }
}
