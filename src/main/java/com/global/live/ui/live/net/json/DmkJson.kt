/*
 * Holds nullable text content plus two nullable MemberJson references, member and at_member.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

class DmkJson(var content: String?, var member: MemberJson?, var at_member: MemberJson?)
