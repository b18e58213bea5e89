package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any key may be absent from the payload; the adapter uses these
 * defaults for keys it never saw.
 */
@JsonClass(generateAdapter = true)
data class PendingRelationInviteItemJson (
        /**图标地址**/
        var icon:String? = null,
        /**内容**/
        var content:String? = null,
        /**标题**/
        var title_content:String? = null,
        /**发邀请人的 user_id**/
        var from_mid:Long? = null,
        /**发邀请人的 user name**/
        var from_name:String? = null,
        /**发邀请人的 user 头像**/
        var from_avatar:String? = null,
        /**过期时间**/
        var expire_at:Long? = null,
        /**是否体验**/
        var is_experience:Int? = null,
        /**体验时长**/
        var experience_days:Int? = null,
        /**返体券数量**/
        var accept_tickets:Long? = null,
        /**申请ID**/
        var apply_id:String? = null,
        /**对应消息的 msg_id**/
        var msg_id:Long? = null,
        /**会话ID**/
        var session_id:Long? = null,
        /**跳转路由**/
        var jump_url:String? = null,
        /**状态**/
        var status:Int? = null
)
