/*
 * Holds a nullable, mutable list of DmkJson entries in dmk_list.
 */
package com.global.live.ui.live.net.json

class DmkDataJson(var dmk_list: ArrayList<DmkJson>?) {

}
