package com.global.live.api.dress

/** The outfit requests' wrapper; its one holder (UserDetails2Activity) makes no call yet. */
class DressApi
