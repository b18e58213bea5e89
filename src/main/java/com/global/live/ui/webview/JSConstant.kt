/*
 * Defines the JavaScript bridge method names used between web pages and native code, in two forms.
 * SUPPORT is a list filled once, when the object is first initialized, with the method names to
 * register. The const vals hold the same strings as named constants, for code that handles or
 * sends one particular call. Both sets are typed out by hand, since the init block adds string
 * literals rather than the constants, so renaming a method means editing both places. Every
 * SUPPORT entry has a matching constant, while two constants hold names that SUPPORT never
 * receives.
 */
package com.global.live.ui.webview

import java.util.ArrayList

/**
 * A Kotlin object is a single instance created on first use. Reading a const val does not start
 * that initialization, because the compiler copies const values into the calling code, whereas the
 * first read of SUPPORT does run the init block below.
 */
object JSConstant {

    /**
     * 注册全局方法
     */
    @JvmField
    val SUPPORT = ArrayList<String>()

    /**
     * This block has to stay after the SUPPORT declaration, because Kotlin runs property
     * initializers and init blocks in source order and the list must exist before the first add.
     */
    init {
        // Entries are exact, case-sensitive text. For example, anchorPosition added here equals
        // the value of ANCHOR_POSITION below; renaming only one of the two leaves SUPPORT and the
        // constant holding different strings.
        SUPPORT.add("toast")
        SUPPORT.add("checkHandler") //测试
        SUPPORT.add("openScheme") //一键跳转原生
        SUPPORT.add("requestLoginInfo") //获取登录信息
        SUPPORT.add("getDeviceInfo") //客户端设备信息
        SUPPORT.add("closeWindow") //关闭窗口
        SUPPORT.add("showUpgrade") //应用内升级
        SUPPORT.add("purchase") //购买
        SUPPORT.add("requestReportInfo") //向web端请求举报理由的json数据
        SUPPORT.add("sendGift") //发送礼物
        SUPPORT.add("getRoomId") //获取房间id
        // Identifiers below do not always echo their string: this entry's constant is
        // SHOW_GUIZU_EFFECT, so trace a call by the string value rather than by the constant name.
        SUPPORT.add("showAristocracyEffect")//显示贵族动效
        SUPPORT.add("showStaticImgEffect")//静态网络图片动效
        SUPPORT.add("showOpenPush")//提示开启推送
        SUPPORT.add("selectImages") //拉起选择图片 支持多张
        SUPPORT.add("pageAppearReload") //web页返回时刷新列表
        SUPPORT.add("recordVoice") //录音
        SUPPORT.add("playSound") //播放音频
        SUPPORT.add("stopSound") //停止播放声音
        // Only the appear name is added; the matching webWillDisAppear string exists solely as the
        // WEBWILLDISAPPEAR constant.
        SUPPORT.add("webWillAppear") //调起页面调用落地页webWillAppear
        SUPPORT.add("shareWithSystem") //调用系统分享
        SUPPORT.add("shareWithCustom") //调用自定义分享
        SUPPORT.add("saveImage") //保存图片
        SUPPORT.add("showDialog") // 开启弹窗样式
        SUPPORT.add("inviteFriend") // 邀请新用户
        SUPPORT.add("recharge") // 降价充值
        SUPPORT.add("rechargeSuccess") //降价充值成功
        SUPPORT.add("switchMatching") //完成跳转
        SUPPORT.add("visibleChange") //设置页面退到前台，返回状态
        SUPPORT.add("minimizeGame") //设置原生页面最小化
        SUPPORT.add("gameAction") //游戏状态
        SUPPORT.add("anchorPosition") //跳转特定主播位置
        SUPPORT.add("getUserDetail") //获取用户信息
        SUPPORT.add("videoShow") //视频进入后台
        SUPPORT.add("enterRoom") //进房间
        SUPPORT.add("reportException") //游戏异常页面
        SUPPORT.add("connectedStatus") //连接状态
        SUPPORT.add("joinSuccess")
        // This entry, close_first_charge_view and show_greeting_set_view are the snake_case names
        // in the list; the underscores are part of the name and have to be kept as written.
        SUPPORT.add("office_game_close") // 关闭游戏
        SUPPORT.add("showRewardTip")
        SUPPORT.add("webMessage")
        SUPPORT.add("reportEvent")
        SUPPORT.add("checkPermission")//检测权限
        SUPPORT.add("showAlert")
        SUPPORT.add("getConfigInfo")
        SUPPORT.add("alertMask")
        SUPPORT.add("gameBanner")
        SUPPORT.add("reportEventToOthers")
        SUPPORT.add("showGiftEffect")
        SUPPORT.add("showEnterEffect")
        SUPPORT.add("showAvatarEffect") // 展示个性化化展示动效
        SUPPORT.add("showBubbleEffect") // 展示个气泡动效
        SUPPORT.add("showSpecialEffect") // 展示特殊动效
        SUPPORT.add("getDressIds")
        SUPPORT.add("dressPlayFinished") // VAP播放结束
        SUPPORT.add("dressLoadFinished") // VAP文件下载结束后就调用
        SUPPORT.add("selectVideos") //拉起选择视频
        SUPPORT.add("staticAvatarState") //前端获取上传静态形象信息
        SUPPORT.add("openBarGame") //打开酒吧游戏
        SUPPORT.add("gameLoadFinish") // 游戏加载完成
        SUPPORT.add("cancelGameLoading") // 取消加载游戏
        SUPPORT.add("close_first_charge_view") // 首充活动点关闭
        SUPPORT.add("show_greeting_set_view") // 弹出设置签名和背景的弹窗
        SUPPORT.add("showFirstReunionPopView") // 一元首充组合礼包弹窗
        SUPPORT.add("showWeeklyCardTab") // 跳转周卡充值
        SUPPORT.add("showAristocracyHalfPopView") // 会员福利H5传入vip特权id，弹出福利半弹窗
        SUPPORT.add("purchaseMysterySuccess") // 神秘购购买成功
        // sysShare and shareWithSystem, added earlier, are two separate names, each with its own
        // constant, SYS_SHARE and SHAREWITHSYSTEM.
        SUPPORT.add("sysShare") //系统分享
        // The constant holding this string is named getRushGameSoundState.
        SUPPORT.add("getMvInfoGameSoundState")
        SUPPORT.add("sendChatShareBannerMessage") //见面活动分享到私聊
        SUPPORT.add("getPasswordLevelAndEncodePassword") //获取密码等级或者编码密码
        SUPPORT.add("showKeyboardInputView") //显示输入键盘
        // The five entries tagged 1face sit together, and their constants below follow the same
        // order, from SHOW_SHARE_VIEW to EQUIPENT_OPERATION.
        SUPPORT.add("showShareView") //显示分享页面 1face
        SUPPORT.add("showMemberDetailView") //显示个人详情弹窗 1face
        SUPPORT.add("showDressUpPreView") //显示捏脸预览图 1face
        SUPPORT.add("equipentPreview") //装备预览 1face
        SUPPORT.add("equipentOperation") //装备装配/脱下操作 1face
        SUPPORT.add("webDataToClient") //向外部分享信息
        SUPPORT.add("showGameGuide") //显示游戏说明
        SUPPORT.add("sendWebData") //向webview发送信息
        SUPPORT.add("shareUnion") // 需求列表点击分享
        SUPPORT.add("webSheetOpen") // 弹窗已打开
        SUPPORT.add("gameUserByBuyNoEnoughCoins") // 购买商品提示余额不足
        SUPPORT.add("setCalendarNotice") // 设置日历提醒
        SUPPORT.add("showShareBoard") // 打开分享
        SUPPORT.add("showPasswordCheck") // 打开密码弹窗
        SUPPORT.add("sendIncreasePointToChat") // 免费见面
        SUPPORT.add("sendMultiQuickReplyToChat") // 面聊免费见面活动发送了快捷回复列表给MRT
        SUPPORT.add("showChipDetailPopView") // 付费见面芯片详情底部弹窗
        SUPPORT.add("showChipSecondConfirmPopView") // 确认预约弹窗
        SUPPORT.add("showChipComposeSuccessPopView") // 芯片合成成功弹窗
        SUPPORT.add("sendActivityEventToClient") // H5业务数据的采集和上报
        SUPPORT.add("getCommonActivityData")
        SUPPORT.add("closeClientWebContainerView")
        SUPPORT.add("showStarGiftPreview") // 展示明星礼物动效
        SUPPORT.add("showStarGiftMakeView") // 展示明星礼物定制弹窗
        SUPPORT.add("sendContentToChat") // 跟单按钮跳转到私聊，发送跟单结果文案
        SUPPORT.add("inviteToJoinUnionOnBountyPage") // 赏金帖多人邀请
        SUPPORT.add("getCurrentMainTabPageIndex") // 获取App的主Tab当前索引
        SUPPORT.add("banWebBounces") // 禁用web回弹
        SUPPORT.add("getRequestInfo") // H5 游戏SDK H5 向客户端信息
        SUPPORT.add("updateRoomFTOVoteResult") // 投票更新主播魅力榜和亲密度榜
        // The CPS names are the last entries, so SUPPORT ends with them; a name appended after
        // them becomes the final element, since the list keeps insertion order.
        SUPPORT.add("getProfileTargetInfo") // CPS
        SUPPORT.add("sendRlPetition") // CPS
        SUPPORT.add("showFriendsListSelectView") // CPS 展示关系站内邀请好友集体占位图
        SUPPORT.add("sendRlCardStatusChange") // CPS 通知 H5 及 H5 调用 CP2 通用协议通知 S 端状态变更
    }

    /**
     * Const strings are copied into each place that uses them when that code is compiled, so a
     * changed value reaches only recompiled callers. WEB_DATA is one of the two constants whose
     * string is not in SUPPORT, and webData is a different name from webDataToClient and
     * sendWebData.
     */
    const val WEB_DATA = "webData" //充值更新数据
    const val WEBWILLAPPEAR = "webWillAppear" //调用落地页
    /**
     * This is the other constant missing from SUPPORT. Its string is spelled webWillDisAppear with
     * a capital A, and Kotlin string equality is case-sensitive, so webWillDisappear would not
     * match it.
     */
    const val WEBWILLDISAPPEAR = "webWillDisAppear" //调用落地页
    const val WEB_MESSAGE = "webMessage" //与prodcut_js状态交互
    const val WEB_SHEET_OPEN = "webSheetOpen" // 弹窗是否打开
    const val CHECK = "checkHandler" //测试
    const val CHECK_PERMISSION = "checkPermission" //权限检查
    const val OPEN_SCHEME = "openScheme" //一键跳转原生
    const val REQUEST_LOGIN_INFO = "requestLoginInfo" //获取登录信息
    const val CLOSE_WINDOW = "closeWindow" //关闭窗口
    const val SHOW_UPGRADE = "showUpgrade" //应用内升级
    const val PURCHASE = "purchase" //购买
    /**
     * REPORT is one of several identifiers that do not spell out their string: CHECK holds
     * checkHandler, CLOSE_FIRST_REFILL_VIEW holds close_first_charge_view and
     * GET_HOME_TAB_CURRENT_TAB holds getCurrentMainTabPageIndex.
     */
    const val REPORT = "requestReportInfo" //向web端请求举报理由的json数据
    const val SEND_GIFT = "sendGift" //发送礼物
    const val GET_ROOM_ID = "getRoomId" //获取房间id
    const val SHOW_GUIZU_EFFECT = "showAristocracyEffect"//显示贵族动效
    const val SHOW_STATIC_IMG_EFFECT = "showStaticImgEffect"//静态网络图片动效
    const val SHOW_OPEN_PUSH = "showOpenPush" //提示开启推送
    /**
     * TOAST is the first name added to SUPPORT but sits midway among the constants; the two lists
     * are not kept in the same order, so compare them by value, not by position.
     */
    const val TOAST = "toast"
    const val SELECT_IMAGES = "selectImages" //拉起选择图片 支持多张
    const val PAGE_APPEAR_RELOAD = "pageAppearReload" //web页返回时刷新列表
    const val RECORD_VOICE = "recordVoice" //录音
    const val PLAYSOUND = "playSound" //播放音频
    const val STOPSOUND = "stopSound" //停止播放声音
    const val SAVEIMAGE = "saveImage" //保存图片
    const val SHOW_DIALOG = "showDialog" // 开启弹窗样式
    const val INVITE_FRIEND = "inviteFriend" // 邀请朋友
    const val RECHARGE = "recharge" // 降价充值
    const val RECHARGE_SUCCESS = "rechargeSuccess" //降价充值成功
    const val SWITCH_MATCHING = "switchMatching" //完成跳转
    const val VISIBLE_CHANGE = "visibleChange" //设置页面退到前台，返回状态
    const val MINIMIZE_GAME = "minimizeGame" //设置原生页面最小化
    const val GAME_ACTION = "gameAction" //游戏状态
    const val ANCHOR_POSITION = "anchorPosition" //跳转特定主播位置
    const val GET_USER_DETAIL = "getUserDetail" //获取用户信息
    const val VIDEO_SHOW = "videoShow" //视频进入后台
    const val ENTER_ROOM = "enterRoom" //进房间
    const val REPORT_EXCEPTION = "reportException" //异常页面
    const val RONNECTED_STATUS = "connectedStatus" //连接状态
    const val JOIN_SUCCESS = "joinSuccess"
    const val OFFICE_GAME_CLOSE = "office_game_close" // 关闭游戏
    const val SHOW_REWARDTIP = "showRewardTip"
    const val SHOW_SPECIAL_EFFECT = "showSpecialEffect"// 展示特殊动效
    const val REPORT_EVENT = "reportEvent"
    const val REPORT_EVENT_TO_OTHERS = "reportEventToOthers"
    const val SHOW_ALERT = "showAlert"
    const val GET_CONFIG_INFO = "getConfigInfo" //提供给H5获取前端配置的接口
    const val ALERT_MASK = "alertMask"
    const val GAME_BANNER = "gameBanner"
    const val SHOW_GIFT_EFFECT = "showGiftEffect"
    const val SHOW_ENTER_EFFECT = "showEnterEffect"
    const val SHOW_AVATAR_EFFECT = "showAvatarEffect" // 展示个性化化展示动效
    const val SHOW_BUBBLE_EFFECT = "showBubbleEffect" // 展示个气泡动效
    const val GET_DRESS_IDS = "getDressIds" // 获取当前的服装Ids
    const val DRESS_PLAY_FINISHED = "dressPlayFinished" // 动画执行完成
    const val DRESS_LOAD_FINISHED = "dressLoadFinished" // 下载完成
    const val SELECT_VIDEOS = "selectVideos" //拉起选择视频
    const val DRESS_STATIC_AVATAR_STATE = "staticAvatarState" //获取前端上传静态形象信息
    const val SYS_SHARE = "sysShare" //系统分享
    const val GET_HOME_TAB_CURRENT_TAB = "getCurrentMainTabPageIndex" // 获取App的主Tab当前索引
    const val GET_DEVICE_INFO = "getDeviceInfo" // 客户端设备信息
    const val OPEN_BAR_GAME = "openBarGame"
    const val GAME_LOAD_FINISH = "gameLoadFinish" // 游戏加载结束
    const val GAME_CANCEL_LOADING = "cancelGameLoading" // 取消加载游戏
    const val CLOSE_FIRST_REFILL_VIEW = "close_first_charge_view" // 首充活动点关闭
    const val SHOW_GREETING_SET_VIEW = "show_greeting_set_view" // 弹出设置签名和背景的弹窗
    /**
     * This constant, showAristocracyHalfPopView, getRushGameSoundState and
     * sendChatShareBannerMessage are camelCase identifiers among upper-case ones; Java code reads
     * them under these exact names as static final fields of JSConstant.
     */
    const val showFirstReunionPopView = "showFirstReunionPopView" // 弹出一元首冲弹窗
    const val SHOW_WEEKLY_CARD_TAB = "showWeeklyCardTab" // 跳转周卡充值
    const val showAristocracyHalfPopView = "showAristocracyHalfPopView" // 会员福利H5传入vip特权id，弹出福利半弹窗
    const val PURCHASE_MYSTERY_SUCCESS = "purchaseMysterySuccess" // 神秘购购买成功
    const val getRushGameSoundState = "getMvInfoGameSoundState"
    const val sendChatShareBannerMessage = "sendChatShareBannerMessage" //见面活动分享到私聊
    const val GET_PASSWORD_LEVEL_AND_ENCODE_PASSWORD = "getPasswordLevelAndEncodePassword" //获取密码等级或者编码密码
    const val SHOW_KEYBOARD_INPUT_VIEW = "showKeyboardInputView" //显示输入键盘
    const val SHOW_SHARE_VIEW = "showShareView" //显示分享页面 1face
    const val SHOW_MEMBER_DETAIL_VIEW = "showMemberDetailView" //显示个人详情弹窗 1face
    const val SHOW_DRESS_UP_PREVIEW = "showDressUpPreView" //显示捏脸预览图 1face
    const val EQUIPENT_PREVIEW = "equipentPreview" //装备预览 1face
    const val EQUIPENT_OPERATION = "equipentOperation" //装备装配/脱下操作 1face
    const val WEB_DATA_TO_CLIENT = "webDataToClient" //向外部分享信息
    const val SHOW_GAME_GUIDE = "showGameGuide" //显示游戏说明
    const val SEND_WEB_DATA = "sendWebData" //向webview发送信息
    const val SHARE_UNION = "shareUnion" // 需求列表点击分享
    const val SHAREWITHCUSTOM = "shareWithCustom"
    const val SHAREWITHSYSTEM = "shareWithSystem" //调用系统分享
    const val GAME_USER_BY_BUY_NO_ENOUGH_COINS = "gameUserByBuyNoEnoughCoins" // 购买商品提示余额不足
    const val SET_CALENDAR_NOTICE = "setCalendarNotice" // 设置日历提醒
    const val SHOW_SHARE_BOARD = "showShareBoard"
    const val SHOW_PASSWORD_CHECK = "showPasswordCheck"
    const val SEND_INCREASE_POINT_TP_CHAT = "sendIncreasePointToChat" // 免费见面
    const val SEND_MULTI_MRT_QUICK_REPLY_TO_CHAT = "sendMultiQuickReplyToChat" // 免费见面活动发送给MRT快捷回复
    const val SHOW_CHIP_DETAIL_POP_VIEW = "showChipDetailPopView" // 付费见面芯片详情底部弹窗
    const val SHOW_CHIP_SECOND_CONFIRM_POP_VIEW = "showChipSecondConfirmPopView" // 确认预约弹窗
    const val SHOW_CHIP_COMPOSE_SUCCESS_POP_VIEW = "showChipComposeSuccessPopView" // 芯片合成成功弹窗
    const val SEND_ACTIVITY_EVENT_TO_CLIENT = "sendActivityEventToClient"
    const val GET_COMMON_ACTIVITY_DATA = "getCommonActivityData"
    const val CLOSE_CLIENT_WEB_CONTAINER_VIEW = "closeClientWebContainerView"
    const val SHOW_STAR_GIFT_PREVIEW = "showStarGiftPreview" // 展示明星礼物动效
    const val SHOW_STAR_GIFT_MAKE_VIEW = "showStarGiftMakeView" // 展示明星礼物定制弹窗
    const val SEND_CONTENT_TO_CHAT = "sendContentToChat" // 跟单按钮跳转到私聊，发送跟单结果文案
    const val INVITE_TO_JOIN_UNION_ON_BOUNTY_PAGE = "inviteToJoinUnionOnBountyPage" // 赏金帖多人邀请
    const val BAN_WEB_BOUNCES = "banWebBounces" // 禁用Web回弹
    const val GET_REQUEST_INFO = "getRequestInfo" // H5 游戏SDK H5 向客户端信息
    const val UPDATE_ROOM_FTO_VOTE_RESULT = "updateRoomFTOVoteResult" // 投票更新主播魅力榜和亲密度榜
    /**
     * The four CPS constants close the object in the same order as the last four SUPPORT entries.
     */
    const val GET_PROFILE_TARGET_INFO = "getProfileTargetInfo" // CPS
    const val SEND_RL_PETITION = "sendRlPetition" // CPS
    const val SHOW_FRIENDS_LIST_SELECT_VIEW = "showFriendsListSelectView" // CPS
    const val SEND_RL_CARD_STATUS_CHANGE = "sendRlCardStatusChange" // CPS 通知 H5 及 H5 调用 CP2 通用协议通知 S 端状态变更
}
