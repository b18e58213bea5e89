/*
 * RxJava success action that fills the gift sheet's recipient list from a relation lookup. It
 * first dismisses the loading indicator and clears the current selection and view state. It then
 * branches on the id of the view that started the request: tv_cp loads couple_mids, and any other
 * view loads relation_mids. If the list is empty, it shows a tv_cp_type message and attaches a
 * shop-opening listener when the matching buy flag is not true.
 */
package com.global.live.ui.live.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.net.json.RelationMemberJson
import com.global.live.widget.Loading
import rx.functions.Action1

internal class RelationMemberHandler(
    internal val sheet: LiveGiftSheet,
    private val v: View?
) : Action1<RelationMemberJson> {
    override fun call(json: RelationMemberJson?) {
        // The reset runs before the branch, so members from an earlier mode never mix with the new
        // list. v must be non-null, since its id is read with !!.
        Loading.dismiss(sheet.context)
        sheet.sendAllMic = false
        sheet.curMemberList.clear()
        sheet.resetView()
        sheet.resetVisible()
        val ivCp = sheet.findViewById<ImageView>(R.id.iv_cp)
        ivCp.setVisibility(View.VISIBLE)
        if (v!!.id == R.id.tv_cp) {
            sheet.findViewById<ImageView>(R.id.iv_cp).setImageResource(R.drawable.ic_gift_cp_icon)
            // A null json and a null or empty couple_mids both take the else branch, which empties
            // memberList and shows the text message instead.
            if (json != null && !json.couple_mids.isNullOrEmpty()) {
                sheet.setMemberList(false, json.couple_mids!!)
            } else {
                sheet.memberList.clear()
                sheet.findViewById<TextView>(R.id.tv_cp_type).setVisibility(View.VISIBLE)
                sheet.findViewById<TextView>(R.id.tv_cp_type).setTextColor(sheet.getResources().getColor(R.color.CC_13))
                // A null buy_cp counts as not true, so a missing flag shows the Buy_Couple_card
                // text with CoupleCardClickListener attached.
                if (json?.buy_cp == true) {
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setText(sheet.getResources().getString(R.string.Couple_not_in_room))
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setOnClickListener(null)
                } else {
                    sheet.findViewById<TextView>(R.id.tv_cp_type)
                        .setText(sheet.getResources().getString(R.string.Buy_Couple_card))
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setOnClickListener(
                        CoupleCardClickListener(this)
                    )
                }
            }
            // isCp is set whether or not any members were found.
            sheet.isCp = true
        } else {
            sheet.findViewById<ImageView>(R.id.iv_cp).setImageResource(R.drawable.ic_gift_sp_icon)
            if (json != null && !json.relation_mids.isNullOrEmpty()) {
                sheet.setMemberList(false, json.relation_mids!!)
            } else {
                sheet.memberList.clear()
                sheet.findViewById<TextView>(R.id.tv_cp_type).setVisibility(View.VISIBLE)
                // The same flow as the couple branch, keyed on relation_mids and buy_special, with
                // the CC_14 text color.
                sheet.findViewById<TextView>(R.id.tv_cp_type).setTextColor(sheet.getResources().getColor(R.color.CC_14))
                if (json?.buy_special == true) {
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setText(sheet.getResources().getString(R.string.Special_not_in_room))
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setOnClickListener(null)
                } else {
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setText(sheet.getResources().getString(R.string.Buy_special_card))
                    sheet.findViewById<TextView>(R.id.tv_cp_type).setOnClickListener(
                        SpecialCardClickListener(this)
                    )
                }
            }
            // As with isCp, isSp is set whether or not any members were found.
            sheet.isSp = true
        }
    }
}
