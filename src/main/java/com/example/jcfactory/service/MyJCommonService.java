/*
 * An empty subclass of JPush's JCommonService; every service behaviour is inherited unchanged.
 */
package com.example.jcfactory.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
