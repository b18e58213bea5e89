package com.global.live.ui.picker;

/** A region that SearchFragment lists and filters: shown by name, matched by pinyin, returned by code. */
public class Region {
    public String name;
    public String code;
    public String pinyin;
}
