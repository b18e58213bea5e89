/*
 * Declares the account-area HTTP API as a Retrofit service. Each method POSTs a JSONObject request
 * body to one of the relative paths held in the companion object. It hands back an RxJava 1
 * Observable of the decoded reply. The Retrofit instance that builds the implementation needs
 * converters able to write JSONObject bodies and read every return type used here, plus an RxJava
 * 1 call adapter for Observable. Methods typed JSONObject leave field extraction to the caller,
 * EmptyJson methods matter only for success or error, and the rest map to dedicated response
 * classes. The interface keeps no state and enforces no call order between endpoints.
 */
package com.global.live.api.account

import com.global.base.json.BaseDataJson
import com.global.live.json.BaseDataJson4
import com.global.base.json.ChangeHomeTownJson
import com.global.live.json.EmptyJson
import com.global.live.json.account.AccountLandingJson
import com.global.base.json.account.BeforeLoginJson
import com.global.base.json.account.ChangeCountryJson
import com.global.base.json.account.ChannelListJson
import com.global.base.json.account.DidInfoJson
import com.global.base.json.account.FaceBookBaseMemberJson
import com.global.base.json.account.GetPhoneJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.MoodListJson
import com.global.base.json.account.NeedPasswordJson
import com.global.live.ui.live.net.json.ProfileJson
import com.global.base.json.account.ProfileUpdtaJson
import com.global.base.json.account.SecondaryProfileJson
import com.global.base.json.account.SelectUserListJson
import com.global.base.json.account.SelectUserTabsJson
import com.global.base.json.account.SetPwdJson
import com.global.base.json.account.SimpleMemberJson
import com.global.live.json.account.TagStJson
import com.global.base.json.account.VerifyValidPasswordJson
import com.global.live.ui.live.net.json.FlagDataJson
import com.global.base.json.live.GamePreloadInfoJson
import com.global.base.json.live.InviteCodeJson
import com.global.base.json.live.InviteCodeListJson
import com.global.base.json.live.InviteCopyCodeJson
import com.global.base.json.live.VipHonorHistoryJson
import com.global.live.json.OnlineMemberJson
import com.global.live.json.ParsePhoneJson

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface AccountService {
    companion object {
        /**
         * Each path starts with a slash, so Retrofit resolves it from the host root of the base
         * URL and drops any path the base URL carries; a base URL ending in /api/ still produces
         * /live/account/get_vcode on that host.
         */
        const val kSendCode = "/live/account/get_vcode"
        const val kLogin = "/live/account/login_by_verify_code"

        const val loginByPwd = "/live/account/login_by_pwd"

        const val setPwd = "/live/account/set_pwd"

        /**
         * This is the second password-setting path: setPwdV2() decodes its reply into SetPwdJson,
         * while setPwd() on the first path returns an untyped JSONObject.
         */
        const val setPwdV2 = "/live/account/set_pwd_v2"

        const val isNeedSetPassword = "/live/account/is_need_set_password"

        const val loginThird = "/live/account/login_third"

        /**
         * 客户端心跳接口
         */
        const val heartbeat = "/live/account/heartbeat"

        /**
         * 获取个人信息
         */
        const val accountProfile = "/live/account/profile"

        /**
         * 获取别人信息
         */
        const val simpleMemberByMid = "/live/account/simple_member_by_mid_v2"

        /**
         * 获取 登陆后主播，个人信息
         */
        const val accountInit = "/live/account/info_v2"


        /**
         * 更新个人资料
         */
        const val accountUpdate = "/live/account/update"

        /**
         * 更新指定资料
         */
        const val updateSpecified = "/live/account/update_specified"

        /**
         * 获取标签
         */
        const val tags = "/live/account/tags"

        /**
         *  设置用户标签
         */
        const val updateTags = "/live/account/update_tags"

        /**
         *  反馈意见
         */
        const val feedback = "/live/misc/feedback"

        /**
         * The three flag-list paths here all decode into FlagDataJson through getFlagList(),
         * getSortedFlagList() and getRecFlagList(), so a caller can swap one source for another
         * without changing how it reads the result.
         */
        const val getRecFlagList = "/live/account/get_rec_flag_list"

        const val getFlagList = "/live/account/get_flag_list"

        const val getSortedFlagList = "/live/account/get_sorted_flag_list"

        /**
         * 更新签名
         */
        const val updateSign = "/live/account/update_sign"

        /**
         * 解析手机号码
         */
        const val parsePhoneNumber = "/live/account/parse_phone_number"

        /**
         * 第三方授权
         */
        const val bindThird = "/live/account/bind_third"

        /**
         * 用户登出
         */
        const val loginSignOut = "/live/account/login_sign_out"

        /**
         * 更换绑定
         */
        const val changeBind = "/live/account/change_bind"


        /**
         * 第三方授权信息
         */
        const val getThirdInfo = "/live/account/get_third_info"

        /**
         * 获取快速登陆列表
         */
        const val quickLoginList = "/live/account/quick_login_list"

        /**
         * 快速登陆
         */
        const val quickLogin = "/live/account/quick_login"

        /**
         * 初始化用户信息
         */
        const val initinfo = "/live/account/init_info"

        /**
         * 资料奖励
         */
        const val profileReward = "/live/account/profile_reward"

        /**
         * 次级资料
         */
        const val secondaryProfile = "/live/account/secondary_profile"

        /**
         * 落地信息
         */
        const val landing = "/live/account/landing"

        /**
         * 获取选择用户列表
         */
        const val getSelectUserList =  "/live/account/get_select_user_list"

        /**
         * 获取选择用户tabs
         */
        const val getSelectUserTabs = "/live/account/get_select_user_tabs"

        /**
         * 清除设备id
         */
        const val removeDid = "/live/account/remove_did"

        /**
         * 获取设备id
         */
        const val didList = "/live/account/did_list"

        /**
         * 生成邀请码
         */
        const val generate_code = "/live/account/generate_code"

        /**
         * 复制邀请码
         */
        const val copy_code = "/live/account/copy_code"

        /**
         * 邀请列表
         */
        const val invite_list =  "/live/account/invite_list"

        /**
         * 更新固定性别
         */
        const val updateGenderFixed = "/live/account/update_gender_fixed"

        /**
         * 获取验证渠道
         */
        const val getVerifyChannel = "/live/account/get_verify_channel"

        /**
         * 获取手机号
         */
        const val getPhone =  " /live/account/get_phone"

        /**
         * 绑定手机号
         */
        const val bindPhone = "/live/account/bind_phone"

        /**
         * 修改住在国家
         */
        const val updateMemberCountry =  "/live/account/update_member_country"

        /**
         * update info
         */
        const val updateV2 = "/live/account/update_v2"

        /**
         * 点击资料角色成就
         */
        const val clickProfileRoleAchievement = "/live/account/click_profile_role_achievement"

        /**
         * 获取在线状态
         */
        const val getOnlineStatus = "/live/account/get_online_status"

        /**
         * verifyValidPassword
         */
        const val verifyValidPassword = "/live/account/verify_valid_password"

        /**
         * 验证安全码
         */
        const val verifyIdentity = "/live/account/verify_identity"

        /**
         * 密码登录前提示
         */
        const val toastBeforePwdLogin = "/live/account/toast_before_pwd_login"

        /**
         * 情绪tab列表
         */
        const val feelingList = "/live/account/feeling_list"

        /**
         * 设置情绪
         */
        const val setFeeling = "/live/account/set_feeling"

        /**
         * 查询修改国家提示
         */
        const val queryUpdateCountryToast = "/live/account/query_update_country_toast"

        /**
         * 预加载信息
         */
        const val gamePreloadInfo = "/live/game/preload_info"

        /**
         * 注销账号
         */
        const val account_cancel = "/live/account/cancel"

        const val unboundFacebookList= "/live/account/unbound_facebook_list"

        const val bindFacebookAndLogin= "/live/account/bind_facebook_and_login"

        /**
         * Unlike the other paths, this one sits under /live/vip and gamePreloadInfo sits under
         * /live/game, yet the same service and base URL send them.
         */
        const val getVipHonorHistory= "/live/vip/get_vip_honor_history"
    }

    /**
     * Returns EmptyJson, so subscribers learn only whether the request succeeded. Like every
     * method here, the Observable is cold: it issues a fresh POST on each subscription and none
     * before the first one.
     */
    @POST(kSendCode)
    fun sendCode(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * The raw JSONObject reply leaves every field lookup to the caller, so a missing key shows up
     * there, not in Retrofit's decoding; it throws with JSONObject's get methods and yields a
     * default with its opt methods.
     */
    @POST(kLogin)
    fun login(@Body body: JSONObject): Observable<JSONObject>

    @POST(loginByPwd)
    fun loginByPwd(@Body body: JSONObject): Observable<JSONObject>

    /**
     *  设置密码
     */
    @POST(setPwd)
    fun setPwd(@Body body: JSONObject): Observable<JSONObject>

    @POST(isNeedSetPassword)
    fun isNeedSetPassword(@Body body: JSONObject): Observable<NeedPasswordJson>

    @POST(loginThird)
    fun loginThird(@Body body: JSONObject): Observable<JSONObject>

    /**
     * The Kotlin name logout differs from the constant loginSignOut, so trace this endpoint by the
     * constant or the path string rather than the method name.
     */
    @POST(loginSignOut)
    fun logout(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * Returns EmptyJson, and nothing here schedules it; how often it is sent is decided entirely
     * by its callers.
     */
    @POST(heartbeat)
    fun heartbeat(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * accountProfile, accountUpdate, accountInit, updateSpecified, updateTags, updateSign and
     * initInfo all decode into MemberJson, so one member model absorbs both reads and writes.
     */
    @POST(accountProfile)
    fun accountProfile(@Body body: JSONObject): Observable<MemberJson>

    /**
     * The path carries a _v2 suffix that the constant name lacks, and the reply is the smaller
     * SimpleMemberJson rather than MemberJson.
     */
    @POST(simpleMemberByMid)
    fun simpleMemberByMid(@Body body: JSONObject): Observable<SimpleMemberJson>

    @POST(accountUpdate)
    fun accountUpdate(@Body body: JSONObject): Observable<MemberJson>

    /**
     * The constant accountInit points at info_v2 rather than at the init_info path, which belongs
     * to initInfo(); the two are separate endpoints with the same reply type.
     */
    @POST(accountInit)
    fun accountInit(@Body body: JSONObject): Observable<MemberJson>


    @POST(updateSpecified)
    fun updateSpecified(@Body body: JSONObject): Observable<MemberJson>

    /**
     * The reply comes wrapped in the generic BaseDataJson with TagStJson as its element type, so
     * the converter must handle that parameterised type.
     */
    @POST(tags)
    fun tags(@Body body: JSONObject): Observable<BaseDataJson<TagStJson>>



    /**
     * 设置用户标签
     */
    @POST(updateTags)
    fun updateTags(@Body body: JSONObject): Observable<MemberJson>


    /**
     * 意见反馈
     */
    @POST(feedback)
    fun feedback(@Body body: JSONObject): Observable<EmptyJson>

    /**
     * 更新个性签名
     */
    @POST(updateSign)
    fun updateSign(@Body body: JSONObject): Observable<MemberJson>


    /**
     * 解析手机号码
     */
    @POST(parsePhoneNumber)
    fun parsePhoneNumber(@Body body: JSONObject): Observable<ParsePhoneJson>

    /**
     * 绑定第三方
     */
    @POST(bindThird)
    fun bindThird(@Body body: JSONObject): Observable<EmptyJson>


    /**
     * Change bind.
     */
    @POST(changeBind)
    fun changeBind(@Body body: JSONObject): Observable<JSONObject>


    /**
     * 第三方授权信息
     */
    @POST(getThirdInfo)
    fun getThirdInfo(@Body body: JSONObject): Observable<JSONObject>

    /**
     *  获取快速注册登陆
     */
    @POST(quickLoginList)
    fun quickLoginList(@Body body: JSONObject): Observable<BaseDataJson<MemberJson>>

    /**
     * The reply is decoded as AccountLandingJson, which lives in the live json package rather than
     * the base one that most account reply types here come from.
     */
    @POST(landing)
    fun landing(@Body body: JSONObject): Observable<AccountLandingJson>

    /**
     * 快速注册登陆
     */
    @POST(quickLogin)
    fun quickLogin(@Body body: JSONObject): Observable<JSONObject>

    /**
     * The method is spelled initInfo while the constant is initinfo; Kotlin names are
     * case-sensitive, so both spellings must be kept as written.
     */
    @POST(initinfo)
    fun initInfo(@Body body: JSONObject): Observable<MemberJson>

    /**
     * profile reward
     */
    @POST(profileReward)
    fun profileReward(@Body body: JSONObject): Observable<ProfileJson>


    /**
     *  次级资料
     */
    @POST(secondaryProfile)
    fun secondaryProfile(@Body body: JSONObject): Observable<SecondaryProfileJson>

    /**
     * 获取选择用户列表
     */
    @POST(getSelectUserList)
    fun getSelectUserList(@Body body: JSONObject): Observable<SelectUserListJson>
    /**
     * 获取选择用户tabs
     */
    @POST(getSelectUserTabs)
    fun getSelectUserTabs(@Body body: JSONObject): Observable<SelectUserTabsJson>

    /**
     * 清除设备id
     */
    @POST(removeDid)
    fun removeDid(@Body body: JSONObject): Observable<EmptyJson>


    /**
     * 获取设备id
     */
    @POST(didList)
    fun didList(@Body body: JSONObject): Observable<BaseDataJson4<DidInfoJson>>

    /**
     * 生成邀请码
     */
    @POST(generate_code)
    fun generate_code(@Body body: JSONObject): Observable<InviteCodeJson>


    /**
     * 复制邀请码
     */
    @POST(copy_code)
    fun copy_code(@Body body: JSONObject): Observable<InviteCopyCodeJson>

    /**
     * Each of the three invite endpoints decodes into its own type: InviteCodeJson for
     * generate_code, InviteCopyCodeJson for copy_code and InviteCodeListJson here.
     */
    @POST(invite_list)
    fun invite_list(@Body body: JSONObject): Observable<InviteCodeListJson>

    /**
     *  get flag list
     */
    @POST(getFlagList)
    fun getFlagList(@Body body: JSONObject): Observable<FlagDataJson>
    /**
     * get Sort flag list
     */
    @POST(getSortedFlagList)
    fun getSortedFlagList(@Body body: JSONObject): Observable<FlagDataJson>
    /**
     * get recommended flag list
     */
    @POST(getRecFlagList)
    fun getRecFlagList(@Body body: JSONObject): Observable<FlagDataJson>

    @POST(updateGenderFixed)
    fun updateGenderFixed(@Body body: JSONObject): Observable<ChannelListJson>
    /**
     * get verify channel
     */
    @POST(getVerifyChannel)
    fun getVerifyChannel(@Body body: JSONObject): Observable<ChannelListJson>

    /**
     * get phone
     */
    @POST(getPhone)
    fun getPhone(@Body body: JSONObject): Observable<GetPhoneJson>

    /**
     * bindPhone
     */
    @POST(bindPhone)
    fun bindPhone(@Body body: JSONObject): Observable<JSONObject>


    /**
     * 修改住在国家
     */
    @POST(updateMemberCountry)
    fun updateMemberCountry(@Body body: JSONObject): Observable<ChangeCountryJson>

    /**
     *  提交信息
     */
    @POST(updateV2)
    fun updateV2(@Body body: JSONObject): Observable<ProfileUpdtaJson>

    /**
     * 点击资料角色成就
     */
    @POST(clickProfileRoleAchievement)
    fun clickProfileRoleAchievement(@Body body: JSONObject): Observable<EmptyJson>


    /**
     * 获取在线状态
     */
    @POST(getOnlineStatus)
    fun getOnlineStatus(@Body body: JSONObject): Observable<OnlineMemberJson>

    /**
     *  verify password
     */
    @POST(verifyValidPassword)
    fun verifyValidPassword(@Body body: JSONObject): Observable<VerifyValidPasswordJson>

    /**
     * 验证安全码
     */
    @POST(verifyIdentity)
    fun verifyIdentity(@Body body: JSONObject): Observable<JSONObject>

    @POST(toastBeforePwdLogin)
    fun toastBeforePwdLogin(@Body body: JSONObject): Observable<BeforeLoginJson>

    /**
     * feelingList() returns MoodListJson, while setFeeling() below returns only EmptyJson, so a
     * caller that needs the mood state after setting it has to fetch it again.
     */
    @POST(feelingList)
    fun feelingList(@Body body: JSONObject): Observable<MoodListJson>

    @POST(setFeeling)
    fun setFeeling(@Body body: JSONObject): Observable<EmptyJson>

    @POST(setPwdV2)
    fun setPwdV2(@Body body: JSONObject): Observable<SetPwdJson>

    @POST(queryUpdateCountryToast)
    fun queryUpdateCountryToast(@Body body: JSONObject): Observable<ChangeHomeTownJson>

    @POST(gamePreloadInfo)
    fun gamePreloadInfo(@Body body: JSONObject): Observable<GamePreloadInfoJson>
    @POST(account_cancel)
    fun account_cancel(@Body body: JSONObject?): Observable<JSONObject>
    /**
     * unboundFacebookList decodes into FaceBookBaseMemberJson, while bindFacebookAndLogin returns
     * a raw JSONObject, as login, loginByPwd, loginThird and quickLogin do.
     */
    @POST(unboundFacebookList)
    fun unboundFacebookList(@Body body: JSONObject): Observable<FaceBookBaseMemberJson>
    @POST(bindFacebookAndLogin)
    fun bindFacebookAndLogin(@Body body: JSONObject): Observable<JSONObject>
    /**
     * The element type is nullable, and RxJava 1 allows null emissions, so subscribers must be
     * ready to receive a null VipHonorHistoryJson item.
     */
    @POST(getVipHonorHistory)
    fun getVipHonorHistory(@Body body: JSONObject): Observable<VipHonorHistoryJson?>

}
