package com.example.jcfactory.manager;

/**
 * APP 各个状态的管理
 */
public class AppStatus {
    /**
     * 进入回收站状态
     */
    public static final int STATUS_RECYCLE = -1;
    /**
     * 正常状态
     */
    public static final int STATUS_NORMAL = 1;



}
