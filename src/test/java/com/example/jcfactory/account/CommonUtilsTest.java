/*
 * Checks the pure rules of CommonUtils and MyPhoneState that the account and date screens use:
 * password and phone formats, date padding, day differences, weekday names, relative time text and
 * phone masking.
 */
package com.example.jcfactory.account;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.MyPhoneState;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the account screens and the date screens rest on. */
public class CommonUtilsTest extends AppTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own instance from
     * newInstance().
     */
    private final CommonUtils utils = CommonUtils.newInstance();

    @Test
    public void passwordNeedsLettersAndDigitsOfEightToThirtyTwo() {
        // An 8-character mix of letters and digits passes. All letters, all digits, 7 characters
        // and 33 characters each fail.
        assertTrue(utils.isPassword("abc12345"));
        assertFalse(utils.isPassword("abcdefgh"));
        assertFalse(utils.isPassword("12345678"));
        assertFalse(utils.isPassword("abc1234"));
        assertFalse(utils.isPassword("ab10cc48c7fae58ce9aeef049d67bae14"));
        // The 11-digit number starting with 1 is a phone; the 10-digit one starting with 2 is not.
        assertTrue(MyPhoneState.isPhone("13800000000"));
        assertFalse(MyPhoneState.isPhone("2380000000"));
    }

    @Test
    public void datesArePaddedComparedAndShownRelative() {
        assertEquals("2020-03", utils.updateDate("2020-3"));
        assertEquals("2020-03-05", utils.updateDate("2020-3-5"));
        // The result is the second date minus the first, in days: March 1 minus March 2 gives -1,
        // and January 1 to April 1 of leap year 2020 is 31 + 29 + 31 = 91.
        assertEquals(-1, utils.getDifferentDateValue("2020-03-02", "2020-03-01"));
        assertEquals(91, utils.getDifferentDateValue("2020-01-01", "2020-04-01"));
        assertEquals("星期日", utils.getWeekFromDate("2020-03-01"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The extra second keeps the gap just past five minutes, so the text reads five minutes.
        assertEquals("5分钟前", utils.disposeDateToContent(format.format(new Date(System.currentTimeMillis() - 5 * 60000 - 1000))));
        // A gap of 49 hours is shown as two days.
        assertEquals("2天前", utils.disposeDateToContent(format.format(new Date(System.currentTimeMillis() - 49 * 3600000L))));
        // The middle four of the eleven digits are masked with asterisks.
        assertEquals("138****0000", utils.replacePhoneMiddle("13800000000"));
    }
}
