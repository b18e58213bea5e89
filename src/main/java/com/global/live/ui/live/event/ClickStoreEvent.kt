package com.global.live.ui.live.event

import com.global.base.json.live.RelationCardsJson

/** A relation card of the store was picked. */
class ClickStoreEvent(val relationCardsJson: RelationCardsJson?)
