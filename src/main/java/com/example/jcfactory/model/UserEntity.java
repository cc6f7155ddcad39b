/*
 * Stores a display name and a uri for one row of the indexed list. The list reads and writes the
 * name through getFieldIndexBy and setFieldIndexBy, and hands the computed pinyin back through
 * setFieldPinyinIndexBy.
 */
package com.example.jcfactory.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city row of CityPickerActivity's indexed list, grouped by the pinyin of nick.
 */
public class UserEntity implements IndexableEntity {
    private String nick;
    private String uri;
    private String pinyin;

    public UserEntity(String nick, String uri) {
        this.nick = nick;
        this.uri = uri;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites nick, so the name getNick returns can change once the list has indexed the
        // row.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
