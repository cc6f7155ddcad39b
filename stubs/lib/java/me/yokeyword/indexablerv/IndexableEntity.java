package me.yokeyword.indexablerv;

/**
 * Stand-in for YoKeyword's IndexableEntity: an item of an IndexableAdapter. getFieldIndexBy is the
 * text the list is grouped and sorted by; IndexableLayout hands back its pinyin.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
