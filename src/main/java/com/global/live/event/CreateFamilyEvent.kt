package com.global.live.event

/** The user asked to create a family. */
class CreateFamilyEvent
