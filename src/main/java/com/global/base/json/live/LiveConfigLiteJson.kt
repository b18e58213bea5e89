/*
 * Holds the remote live-room configuration as a Kotlin data class whose constructor fields mirror
 * the properties of LiveConfigJson, and converts between the two types field by field.
 * toLiveConfigJson reads each property of this object into a same-named local and passes all of
 * them by name to the LiveConfigJson constructor. The companion's from method does the same in the
 * other direction. Neither method converts, validates or copies values, lists or nested objects,
 * so each result is handed the references the source held. A field left out of either method is
 * not carried in that direction.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.net.json.UpgradeJson
import com.global.live.ui.live.net.json.FeedConfigJson
import com.global.live.ui.live.net.json.CloseMicPolicyJson

/**
 * 远程配置对象
 */

data class LiveConfigLiteJson(
    var msg_heartbeat: Long = 60, // 脉冲信号超时时间
    var banners: java.util.ArrayList<LiveBannerJson>? = ArrayList(),//广场顶部 banner
    var official_mids: java.util.ArrayList<Long>? = null,// 官方账号用户 注：是好友，但不好显示，直接插入「信息」列表
    var main_tab_id: Int = 0,//广场  首页 tab_id
    var main_kind_id: Int = 0, //主播大厅 默认选中 kind_id
    var ab_date: Boolean = false,       // 为 true 时,接口需要传递 ab_date 字段
    var upgrade_common: UpgradeJson? = null,// 通用版本升级检测配置
    var upgrade_custom: UpgradeJson? = null,// 定制版本升级检测配置
    var feed_config: FeedConfigJson? = null, // 上传动态配置
    var bottom_tab_hit_v2: Int? = null, // 主页底部切换，命中实验id
    var close_mic_policy: CloseMicPolicyJson? = null,
    var square_tabs_v2: ArrayList<TabJson>? = null,//新版 广场顶部 tab
    var main_tab_id_v2: Int = 0,// 新版 广场  首页 tab_id
    var country_tab: TabJson? = null, //音频厅国家广场 tab
    var video_country_tab: TabJson? = null,// 视频直播，国家广场 tab
    var hiya_socialize: HiyaSocializeJson? = null, // hiya 客服配置
    var debug_switch: Boolean? = null, // 跳转logcat, 本地
    var room_types: RoomTypesJson? = null,  // 音频直播、视频直播房间类型配置
    var performance_cfg: PerformanceJson? = null,// 帧率配置
    var ca_check: Boolean? = null,// 捕获盗包异常运签名错误
    var forter_config: ForterConfigJson? = null,// forter检测
    var device_level: Int? = 0,// 1 低，2中，3 高    device_mark 参数
    var top_official_mids: java.util.ArrayList<MemberJson>? = null, // 官方账号用户 list 展示
    var width_banners: java.util.ArrayList<LiveBannerJson>? = null, // 广场新款顶部轮播图
    var homepage_skin: HomePageSkinJson? = null,// 主页皮肤配置
    var competition_banner: PKBannerJson? = null,
    var bottom_tab_info: HomeBottomTabInfo? = null,// 首页主页的bottomTab 三种状态的配置
    var user_create_room_id: Long? = 0L,// 新开播默认 kind_id，为 0 调用官方创建聊天室
    var web_url_config: LiveUrlJson? = null,
    var device_mark: DeviceMarkJson? = null,
    var splash_screen_dur: Int? = 18000, // 开机广告展示时间(单位: ms)
    var config_stay_time: List<Int>? = null,// 广场 刷新时间区间(单位: s) [0]:最小值, [1]: 最大值
    var domain_check_timeout: Int? = null,              //域名检测超时时间s
    var proxy_close_check_heartbeat_sec: Int? = null,   //腾讯IP直连proxy关闭后探测socket连接是否正常的socket超时时间
    var tencent_proxy_enable: Boolean? = null,          //true：拉流，上传，H5播放器，H5IP直连，TX、AY IM都使用腾讯代理
    var aliyun_httpdns_enable: Boolean? = true,              //true：拉流，上传使用ali httpDNS，false不走
    var httpdns_ttl: Int? = null,               //httpDns缓存时间s，超时后清除
    var top_mids: ArrayList<Long>? = null
) {

    // Builds a LiveConfigJson from this object's current values. Every argument is passed by name,
    // so a null held here, for example aliyun_httpdns_enable set to null, reaches LiveConfigJson
    // as null rather than falling back to any default its constructor may declare.
    fun toLiveConfigJson(): LiveConfigJson{

        // These locals are declared as val without initializers and get their single assignment
        // inside the apply block below. The compiler accepts this because apply runs its block in
        // place exactly once.
        val msg_heartbeat: Long
        // The locals repeat the property types, except that main_tab_id_v2 is widened to Int?.
        // That is why the constructor call unwraps it with !!.
        val banners:java.util.ArrayList<LiveBannerJson>?
        val official_mids : java.util.ArrayList<Long>?
        val top_mids : java.util.ArrayList<Long>?
        val main_tab_id : Int
        val main_kind_id:Int
        val ab_date: Boolean
        val upgrade_common: UpgradeJson?// 通用版本升级检测配置
        val upgrade_custom: UpgradeJson? // 定制版本升级检测配置
        val feed_config: FeedConfigJson?  // 上传动态配置
        val bottom_tab_hit_v2: Int?
        val close_mic_policy: CloseMicPolicyJson?
        val square_tabs_v2: java.util.ArrayList<TabJson>?//新版 广场顶部 tab
        val main_tab_id_v2 : Int?
        val country_tab: TabJson?
        val video_country_tab: TabJson?// 视频直播，国家广场 tab
        val hiya_socialize: HiyaSocializeJson? // hiya 客服配置
        val debug_switch: Boolean?
        val room_types: RoomTypesJson?  // 音频直播、视频直播房间类型配置
        val performance_cfg: PerformanceJson?// 帧率配置
        val ca_check: Boolean? // 捕获盗包异常运签名错误
        val forter_config: ForterConfigJson? // forter检测
        val device_level: Int?  // 1 低，2中，3 高    device_mark 参数
        val top_official_mids: java.util.ArrayList<MemberJson>? // 官方账号用户 list 展示
        val width_banners: java.util.ArrayList<LiveBannerJson>? // 广场新款顶部轮播图
        val homepage_skin: HomePageSkinJson?  // 主页皮肤配置
        val competition_banner: PKBannerJson?
        val bottom_tab_info: HomeBottomTabInfo?// 首页主页的bottomTab 三种状态的配置
        val user_create_room_id : Long?  // 新开播默认 kind_id，为 0 调用官方创建聊天室
        val web_url_config: LiveUrlJson?
        val device_mark: DeviceMarkJson?
        val splash_screen_dur : Int?// 开机广告展示时间(单位: ms)
        val config_stay_time:List<Int>?  // 广场 刷新时间区间(单位: s) [0]:最小值, [1]: 最大值
        val domain_check_timeout                : Int?  //域名检测超时时间s
        val proxy_close_check_heartbeat_sec     : Int?
        val tencent_proxy_enable                : Boolean?
        val aliyun_httpdns_enable               : Boolean?
        val httpdns_ttl                         : Int?
        
        this.apply {

            // Inside apply, an unqualified name resolves to the local val, because locals take
            // priority over members of the implicit receiver. The this. prefix is what selects the
            // property of this object. Dropping it would make the right side read the unassigned
            // local, and the code would not compile.
            msg_heartbeat                = this.msg_heartbeat
            // The list reference itself is stored in the local; no copy of the banners list is
            // made here.
            banners                      = this.banners
            official_mids                = this.official_mids
            top_mids                = this.top_mids
            main_tab_id                  = this.main_tab_id
            main_kind_id                 = this.main_kind_id
            ab_date                      = this.ab_date
            upgrade_common               = this.upgrade_common
            upgrade_custom               = this.upgrade_custom
            feed_config                  = this.feed_config

            // Nullable values such as bottom_tab_hit_v2 stay null if they are null here; this
            // block does no defaulting.
            bottom_tab_hit_v2            = this.bottom_tab_hit_v2
            close_mic_policy             = this.close_mic_policy
            square_tabs_v2               = this.square_tabs_v2
            // main_tab_id_v2 is a non-null Int on this class, so the Int? local never receives
            // null on this path, and the later !! cannot throw here.
            main_tab_id_v2               = this.main_tab_id_v2
            country_tab                  = this.country_tab
            video_country_tab            = this.video_country_tab
            hiya_socialize               = this.hiya_socialize
            debug_switch                 = this.debug_switch
            room_types                   = this.room_types

            performance_cfg              = this.performance_cfg
            ca_check                     = this.ca_check

            forter_config                = this.forter_config
            // A device_level explicitly set to null is copied as null. The 0 in the constructor
            // applies only when the field is omitted at construction.
            device_level                  =  this.device_level
            top_official_mids               =  this.top_official_mids

            width_banners               = this.width_banners

            homepage_skin               = this.homepage_skin

            competition_banner          = this.competition_banner
            bottom_tab_info             = this.bottom_tab_info

            // user_create_room_id passes through unchanged, so a 0 and a null remain distinct
            // values for whatever reads the result.
            user_create_room_id         = this.user_create_room_id

            web_url_config              =  this.web_url_config

            device_mark                 = this.device_mark

            // splash_screen_dur stays in milliseconds. config_stay_time is not checked for its
            // two-element min and max shape; a list of any size, or null, is passed through as is.
            splash_screen_dur           = this.splash_screen_dur
            config_stay_time            = this.config_stay_time

            // The network values from here down are copied with no range checks: timeouts in
            // seconds, the proxy and HTTPDNS switches, and the TTL. A null stays null.
            domain_check_timeout        = this.domain_check_timeout
            proxy_close_check_heartbeat_sec = this.proxy_close_check_heartbeat_sec
            tencent_proxy_enable        = this.tencent_proxy_enable
            aliyun_httpdns_enable       = this.aliyun_httpdns_enable
            // Every local declared above must be assigned in this block before the constructor
            // call reads it. If a new local is added without a line here, the code does not
            // compile.
            httpdns_ttl                 = this.httpdns_ttl

        }
        // The argument order differs from the declaration order, which is harmless because every
        // argument is named. An argument missing here would let LiveConfigJson use its own
        // default, if it has one, instead of this object's value.
        return LiveConfigJson(
            msg_heartbeat = msg_heartbeat,
            banners = banners,
            official_mids = official_mids,
            top_mids = top_mids,
            main_tab_id = main_tab_id,
            main_kind_id = main_kind_id,
            ab_date = ab_date,
            upgrade_common = upgrade_common,
            upgrade_custom = upgrade_custom,
            feed_config = feed_config,
            close_mic_policy = close_mic_policy,
            square_tabs_v2 = square_tabs_v2,
            main_tab_id_v2 = main_tab_id_v2!!,
            top_official_mids = top_official_mids,
            device_level =  device_level,
            country_tab =   country_tab,
            video_country_tab =   video_country_tab,
            hiya_socialize = hiya_socialize,

            bottom_tab_hit_v2 = bottom_tab_hit_v2,
            debug_switch = debug_switch,
            room_types = room_types,
            performance_cfg = performance_cfg,
            ca_check = ca_check,
            forter_config = forter_config,
            user_create_room_id = user_create_room_id,

            splash_screen_dur = splash_screen_dur,
            config_stay_time = config_stay_time,

            width_banners = width_banners,
            homepage_skin = homepage_skin,
            competition_banner = competition_banner,
            bottom_tab_info = bottom_tab_info,
            device_mark = device_mark,

            web_url_config = web_url_config,

            domain_check_timeout = domain_check_timeout,
            proxy_close_check_heartbeat_sec = proxy_close_check_heartbeat_sec,
            tencent_proxy_enable = tencent_proxy_enable,
            aliyun_httpdns_enable = aliyun_httpdns_enable,
            httpdns_ttl = httpdns_ttl
        )
    }

    // The reverse conversion lives in the companion object, so it can be called on the type
    // without an existing LiveConfigLiteJson instance.
    companion object{

        /**
         * Builds a LiveConfigLiteJson from a LiveConfigJson using the same pattern of locals
         * followed by a constructor call. Because every argument is named, the defaults declared
         * on this class are never used here: 60 for msg_heartbeat, 18000 for splash_screen_dur and
         * true for aliyun_httpdns_enable. For example, a source whose splash_screen_dur is null
         * yields a result whose splash_screen_dur is null, not 18000.
         */
        fun from(liveConfig: LiveConfigJson): LiveConfigLiteJson {

            // These locals must accept the types of LiveConfigJson's properties. They are assigned
            // once inside liveConfig.apply, which runs in place exactly once, so the compiler
            // treats them as definitely assigned.
            val msg_heartbeat: Long
            val banners:java.util.ArrayList<LiveBannerJson>?
            val official_mids : java.util.ArrayList<Long>?
            val top_mids : java.util.ArrayList<Long>?
            val main_tab_id : Int
            val main_kind_id:Int
            val ab_date: Boolean
            val upgrade_common: UpgradeJson?// 通用版本升级检测配置
            val upgrade_custom: UpgradeJson? // 定制版本升级检测配置
            val feed_config: FeedConfigJson?  // 上传动态配置
            val bottom_tab_hit_v2: Int?
            val close_mic_policy: CloseMicPolicyJson?
            val square_tabs_v2: java.util.ArrayList<TabJson>?//新版 广场顶部 tab
            val main_tab_id_v2 : Int?
            val country_tab: TabJson?
            val video_country_tab: TabJson?// 视频直播，国家广场 tab
            val hiya_socialize: HiyaSocializeJson? // hiya 客服配置
            val debug_switch: Boolean?
            val room_types: RoomTypesJson?  // 音频直播、视频直播房间类型配置
            val performance_cfg: PerformanceJson?// 帧率配置
            val ca_check: Boolean? // 捕获盗包异常运签名错误
            val forter_config: ForterConfigJson? // forter检测
            val device_level: Int?  // 1 低，2中，3 高    device_mark 参数
            val top_official_mids: java.util.ArrayList<MemberJson>? // 官方账号用户 list 展示
            val width_banners: java.util.ArrayList<LiveBannerJson>? // 广场新款顶部轮播图
            val homepage_skin: HomePageSkinJson?  // 主页皮肤配置
            val competition_banner: PKBannerJson?
            val bottom_tab_info: HomeBottomTabInfo?// 首页主页的bottomTab 三种状态的配置
            val user_create_room_id : Long?  // 新开播默认 kind_id，为 0 调用官方创建聊天室
            val web_url_config: LiveUrlJson?
            val device_mark: DeviceMarkJson?
            val splash_screen_dur : Int?// 开机广告展示时间(单位: ms)
            val config_stay_time:List<Int>?  // 广场 刷新时间区间(单位: s) [0]:最小值, [1]: 最大值
            val domain_check_timeout                : Int?  //域名检测超时时间s
            val proxy_close_check_heartbeat_sec     : Int?
            val tencent_proxy_enable                : Boolean?
            val aliyun_httpdns_enable               : Boolean?
            val httpdns_ttl                         : Int?

            liveConfig.apply {

                // Here this is liveConfig, the receiver of apply. Each right side reads the source
                // object, and each left side names the local of the same name.
                msg_heartbeat                = this.msg_heartbeat
                banners                      = this.banners
                official_mids                = this.official_mids
                top_mids                = this.top_mids
                main_tab_id                  = this.main_tab_id
                main_kind_id                 = this.main_kind_id
                ab_date                      = this.ab_date
                upgrade_common               = this.upgrade_common
                upgrade_custom               = this.upgrade_custom
                feed_config                  = this.feed_config

                bottom_tab_hit_v2            = this.bottom_tab_hit_v2
                close_mic_policy             = this.close_mic_policy
                square_tabs_v2               = this.square_tabs_v2
                // main_tab_id_v2 is read into an Int? local. If liveConfig yields null here, the
                // !! in the constructor call below throws NullPointerException, so callers must
                // pass a config with this value set.
                main_tab_id_v2               = this.main_tab_id_v2
                country_tab                  = this.country_tab
                video_country_tab            = this.video_country_tab
                hiya_socialize               = this.hiya_socialize
                debug_switch                 = this.debug_switch
                room_types                   = this.room_types

                performance_cfg              = this.performance_cfg
                ca_check                     = this.ca_check

                forter_config                = this.forter_config
                // device_level and top_official_mids are taken as they are. A null device_level
                // stays null instead of becoming this class's default of 0.
                device_level                  =  this.device_level
                top_official_mids               =  this.top_official_mids

                width_banners               = this.width_banners

                homepage_skin               = this.homepage_skin

                competition_banner          = this.competition_banner
                bottom_tab_info             = this.bottom_tab_info

                user_create_room_id         = this.user_create_room_id

                web_url_config              =  this.web_url_config

                device_mark                 = this.device_mark

                // No unit conversion happens for splash_screen_dur in this direction, and no shape
                // check happens for config_stay_time.
                splash_screen_dur           = this.splash_screen_dur
                config_stay_time            = this.config_stay_time

                domain_check_timeout        = this.domain_check_timeout
                proxy_close_check_heartbeat_sec = this.proxy_close_check_heartbeat_sec
                tencent_proxy_enable        = this.tencent_proxy_enable
                aliyun_httpdns_enable       = this.aliyun_httpdns_enable
                // This is the last assignment in the block. Any field added to the class needs a
                // matching local, a line in this block and an argument below, or its value is not
                // carried over from liveConfig.
                httpdns_ttl                 = this.httpdns_ttl

            }
            // The result stores the exact lists and nested objects that liveConfig handed over.
            // Mutating one of these lists through the result therefore also mutates the list that
            // liveConfig returned.
            return LiveConfigLiteJson(
                msg_heartbeat = msg_heartbeat,
                banners = banners,
                official_mids = official_mids,
                top_mids = top_mids,
                main_tab_id = main_tab_id,
                main_kind_id = main_kind_id,
                ab_date = ab_date,
                upgrade_common = upgrade_common,
                upgrade_custom = upgrade_custom,
                feed_config = feed_config,
                close_mic_policy = close_mic_policy,
                square_tabs_v2 = square_tabs_v2,
                main_tab_id_v2 = main_tab_id_v2!!,
                top_official_mids = top_official_mids,
                device_level =  device_level,
                country_tab =   country_tab,
                video_country_tab =   video_country_tab,
                hiya_socialize = hiya_socialize,

                bottom_tab_hit_v2 = bottom_tab_hit_v2,
                debug_switch = debug_switch,
                room_types = room_types,
                performance_cfg = performance_cfg,
                ca_check = ca_check,
                forter_config = forter_config,
                user_create_room_id = user_create_room_id,

                splash_screen_dur = splash_screen_dur,
                config_stay_time = config_stay_time,

                width_banners = width_banners,
                homepage_skin = homepage_skin,
                competition_banner = competition_banner,
                bottom_tab_info = bottom_tab_info,
                device_mark = device_mark,

                web_url_config = web_url_config,

                domain_check_timeout = domain_check_timeout,
                proxy_close_check_heartbeat_sec = proxy_close_check_heartbeat_sec,
                tencent_proxy_enable = tencent_proxy_enable,
                aliyun_httpdns_enable = aliyun_httpdns_enable,
                httpdns_ttl = httpdns_ttl
            )
        }

    }
}
