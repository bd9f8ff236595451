package com.bradarix.dili.oppo.util;

/**
 * 及时跳转类型
 */
public interface VAdType {

    /**
     * 普通网页
     */
    int AD_WEBSITE = 1;

    /**
     * 应用下载
     */
    int AD_APP_DOWNLOADER = 2;

    /**
     * RPK跳转
     */
    int AD_RPK = 8;

    /**
     * 应用预约
     */
    int AD_APP_APPOINTMENT = 9;

}
