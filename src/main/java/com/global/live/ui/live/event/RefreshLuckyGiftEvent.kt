package com.global.live.ui.live.event

import com.global.base.json.live.GiftFomoComboJson

/** New lucky gift combo data. */
class RefreshLuckyGiftEvent(val giftFomoComboJson: GiftFomoComboJson?)
