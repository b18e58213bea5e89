/*
 * Computes the total price for num units, charging units not covered by activity entries at
 * oriPri.
 */
package com.global.base.json.live

/**
 * E.g. num 3, oriPri 100 and entries [type 2 at 80] give 80 + 2×100 = 280; adding a later type 1
 * entry at 50 gives 80 + 2×50 = 180. A num of 0 or less returns 0.
 */
fun calcActPri(num: Long, oriPri: Long, disCous: List<DisCousJson>?): Long {
    if (num <= 0L) {
        return 0L
    }

    if (disCous?.isNotEmpty() == true) {
        var joinPrice = 0L
        var tempSum = num
        for (actJson in disCous) {
            if (actJson.type == 1) {
                // every remaining item gets the activity price
                joinPrice += tempSum * (actJson.act_pri ?: 0L)
                tempSum = 0L
                break
            }
            if (actJson.type == 2) {
                // one item at the activity price
                joinPrice += actJson.act_pri ?: 0L
                tempSum--
                if (tempSum == 0L) {
                    break
                }
            }
        }
        return joinPrice + tempSum * oriPri
    } else {
        return oriPri * num
    }
}
