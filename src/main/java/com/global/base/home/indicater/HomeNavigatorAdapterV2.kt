package com.global.base.home.indicater

import com.global.live.ui.indicator.HomeNavigatorAdapter
import com.global.live.ui.live.net.json.TabJson

/** The home pager's titles built from its v2 tabs, one per tab, in the order given. */
class HomeNavigatorAdapterV2(val tabs: List<TabJson>) : HomeNavigatorAdapter(tabs.map { it.name ?: "" })
