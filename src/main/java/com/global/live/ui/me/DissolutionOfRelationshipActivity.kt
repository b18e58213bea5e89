/*
 * Shows a pageable list of members for a relationship card, where type 0 lists members whose
 * relationship can be released and any other type lists members whose relationship can be rebuilt.
 * The static open packs the card, mode, source and an optional preloaded page into the Intent, and
 * initView unpacks them before the base list setup runs. Pages come from getObservable and are
 * merged by onSuccess. Tapping a row hands the member and card to EquipSendUtils, and the follow
 * button toggles follow state through userApi.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import com.global.base.json.live.RelationCardsJson
import com.global.live.app.R
import com.global.live.ui.me.adapter.FollowersAdapter
import com.global.live.utils.EquipSendUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NotifyUtils
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.widget.CommonTitleView
import rx.Observable

class DissolutionOfRelationshipActivity : BaseUserListActivity() {
    private var type: Int? = null
    private var relationCardsJson: RelationCardsJson? = null
    private var from: String? = null

    companion object {
        const val INTENT_RELATION_ITEM = "relationCardsJson"
        const val INTENT_TYPE = "type"
        const val INTENT_FROM = "from"
        const val INTENT_MEMBER_DATA_JSON = "memberDataJson"

        /**
         * type 0 解除
         * 1 重建
         */
        fun open(
            context: Context,
            from: String?,
            relationCardsJson: RelationCardsJson,
            type: Int,
            memberDataJson: UserMemberDataJson? = null
        ) {
            val intent = Intent(context, DissolutionOfRelationshipActivity::class.java)
            intent.putExtra(INTENT_FROM, from)
            intent.putExtra(INTENT_RELATION_ITEM, relationCardsJson)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_FROM, from)
            intent.putExtra(INTENT_MEMBER_DATA_JSON, memberDataJson)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Extras are read first so that type and relationCardsJson are set before the title, the
        // list request and row clicks use them; a missing type defaults to 0, the release mode.
        from = intent.getStringExtra(INTENT_FROM)
        type = intent.getIntExtra(INTENT_TYPE, 0)
        relationCardsJson = intent.getParcelableExtra(INTENT_RELATION_ITEM)
        val memberDataJson =
            intent.getParcelableExtra<UserMemberDataJson>(INTENT_MEMBER_DATA_JSON)
        super.initView()
        if (type == 0) {
            findViewById<CommonTitleView>(R.id.titleView).setTitleMsg(com.global.resource.R.string.Release_relationship)
        } else {
            findViewById<CommonTitleView>(R.id.titleView).setTitleMsg(com.global.resource.R.string.Compound_relationship)
        }
        refreshLayout?.adapter = adapter

        // A preloaded page is shown as is, with no first request, and its offset and nextcb are
        // stored so that the next load-more continues after it.
        if (memberDataJson != null) {
            onSuccess(memberDataJson, true)
            showEmpty()
            setOffset(memberDataJson.offset)
            setNextcb(memberDataJson.nextcb)
        } else {
            // With no preloaded page, the first page is fetched as a refresh, which sends a null
            // offset through getObservable.
            getList(true)
        }
    }


    override fun setAdapter() {
        // The follow button routes to onFollow, and a row tap routes to equipSend instead of
        // opening a profile.
        adapter = FollowersAdapter(this@DissolutionOfRelationshipActivity, { onFollow(it) }, false)
        (adapter as FollowersAdapter).setOnItemClick { data, _ ->
            equipSend(data)
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_following
    }

    fun onFollow(item: MemberJson) {
        // A null atted is treated like 0 (not followed), so the call is an add; only a non-zero
        // atted cancels.
        val observable = if (item.atted != null) {
            if (item.atted == 0) {
                userApi.attentionAdd(item.id)
            } else {
                userApi.attentionCancel(item.id)
            }
        } else {
            userApi.attentionAdd(item.id)
        }
        observable.mainThread().compose(bindUntilEvent())
            .progressSubscribe(onNext = {
                val isFollow: Int? = it?.optInt("isFollow", 0)
                item.atted = isFollow
                adapter.notifyDataSetChanged()
                if (isFollow ?: 0 > 0) {
                    AdjustEventUtils.sendFollow()
                }
                if (isFollow ?: 0 > 0) {
                    // showNotifyMsg returning false makes the code ask for notification permission
                    // instead.
                    val showNotify = NotifyUtils.showNotifyMsg(
                        item.id,
                        item.avatar_urls,
                        item.name
                    )
                    if (!showNotify) {
                        NotificationDialogUtils.openNotificationPermissionDialog(this)
                    }

                }

            }, context = this)
    }

    override fun onSuccess(datajson: UserMemberDataJson?, isRefresh: Boolean) {
        // A refresh replaces the whole list, while a load-more appends the new page to it.
        if (isRefresh) {
            adapter.setData(datajson?.list)
        } else {
            adapter.addData(datajson?.list)
        }
    }

    override fun getObservable(isRefresh: Boolean): Observable<out UserMemberDataJson?> {
        return if (type == 0) {
            // The release and rebuild lists use separate endpoints. A refresh passes null so
            // paging starts over, and a load-more passes the offset stored from the previous page.
            userApi.getBreakRupelationList(if (isRefresh) null else offset)
        } else {
            userApi.getRebuildRupelationList(if (isRefresh) null else offset)
        }
    }

    override fun showEmpty() {
        // Ends the pull-to-refresh animation whether or not data came back, then shows the empty
        // state only when the adapter holds no rows.
        refreshLayout?.finishRefresh()
        if (adapter.getData().isNullOrEmpty()) {
            emptyView?.showEmpty(getString(com.global.resource.R.string.empty), com.global.resource.R.drawable.ic_empty_no_data_notifications)
        } else {
            emptyView?.hideEmpty()
        }
    }

    fun equipSend(memberJson: MemberJson) {
        // The last argument is true only when the card's half has type 2. A null card or half
        // gives false.
        if (type == 0) {
            EquipSendUtils.breakupRelation(
                this,
                memberJson,
                relationCardsJson,
                true,
                relationCardsJson?.half?.type == 2
            )
        } else {
            EquipSendUtils.rebuildRelation(
                this,
                memberJson,
                relationCardsJson,
                true,
                relationCardsJson?.half?.type == 2
            )
        }
    }
}
