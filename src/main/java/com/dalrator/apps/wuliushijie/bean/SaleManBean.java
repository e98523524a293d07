package com.dalrator.apps.wuliushijie.bean;

/**
 * 我的客户 (user/getMyClient). SaleManHttp checks retCode itself and nothing reads the rest yet.
 */
public class SaleManBean {
}
