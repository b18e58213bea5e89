package com.global.live.push.event

/** Closes the open product sheets. */
class ProductSheetCloseEvent
