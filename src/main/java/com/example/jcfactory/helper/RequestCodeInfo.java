/*
 * Two distinct int constants named as request codes for use elsewhere.
 */
package com.example.jcfactory.helper;

public class RequestCodeInfo {

    public final static int GETCITY = 1;

    public final static int CIRCLE_CITY = 2;
}
