package com.global.live.event

/** Closes the open web window. */
class CloseWindowEvent
