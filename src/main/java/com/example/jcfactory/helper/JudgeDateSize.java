/*
 * Compares two dates written as yyyy.MM.dd and reports whether the end date is not before the
 * start date.
 */
package com.example.jcfactory.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JudgeDateSize {

    //判断两个日期的大小
    public static boolean getTimeCompareSize(String startTime, String endTime) {
        // Stays false when either string fails to parse, so bad input reads the same as an end
        // before the start.
        boolean isClick = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date1 = simpleDateFormat.parse(startTime);
            Date date2 = simpleDateFormat.parse(endTime);
            // 1 结束时间小于开始时间 ，2 开始时间与结束时间相同 3：结束时间大于开始时间
            if (date2.getTime() < date1.getTime()) {
                isClick = false;
            } else {
                isClick = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isClick;
    }
}
