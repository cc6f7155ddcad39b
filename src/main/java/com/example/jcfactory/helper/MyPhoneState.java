/*
 * True only for a non-null string of exactly 11 digits that starts with 1.
 */
package com.example.jcfactory.helper;

/**
 * 手机号格式：1开头的11位数字
 */
public class MyPhoneState {
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
