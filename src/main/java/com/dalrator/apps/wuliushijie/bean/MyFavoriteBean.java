package com.dalrator.apps.wuliushijie.bean;

/**
 * 我的收藏 (orderList/toMyCollection): the saved orders, in the same answer and order record as
 * OrderBean.
 */
public class MyFavoriteBean extends OrderBean {
}
