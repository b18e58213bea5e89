package com.global.live.ui.user.event

/**
 * Posted when the follow state of member [mid] changes; a positive [isFollow] means followed.
 */
class UserFollowEvent(var mid: Long?, var isFollow: Int?)
