package com.global.live.ui.picker.indexablerv;

/**
 * An entry of an indexed (A-Z) list: the text it is sorted and grouped by, and the pinyin worked
 * out from that text.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexByField);

    void setFieldPinyinIndexBy(String pinyin);
}
