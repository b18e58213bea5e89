package com.global.live.ui.live.utils

/**
 * Marks an Int that holds a room type, one of RoomInstance's TYPE_ values (TYPE_PARTY, TYPE_GAME,
 * TYPE_SING, ...).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class RoomKind
