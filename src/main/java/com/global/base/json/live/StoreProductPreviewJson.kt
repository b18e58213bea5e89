package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.ProfileJson

//装扮商品预览信息
@JsonClass(generateAdapter = true)
data class StoreProductPreviewJson(
    var id: Long? = null, //商品id
    var from: String? = null, //来源
    var type: Int? = null, //商品类型
    var car: StoreProductCarPreviewJson? = null, //座驾
    var avatar_frame: StoreProductAvatarPreviewJson? = null, //头像框
    var voice_print: StoreProductVoicePrintPreviewJson? = null, //声聊气泡
    var bubble: StoreProductBubblePreviewJson? = null, //文字气泡
    var room_skin: StoreProductRoomSkinPreviewJson? = null, //房间皮肤
    var room_frame: StoreProductRoomFramePreviewJson? = null, //麦位框
    var title_plate: LiveInfluenceTitleJson? = null, //头衔、勋章
    var profile: ProfileJson? = null, //个人资料页
    var ext_content: StoreProductDescPreviewJson? = null, //其他
    var member: MemberJson? = null //用户信息
)
