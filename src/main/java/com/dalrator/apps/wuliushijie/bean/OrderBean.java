package com.dalrator.apps.wuliushijie.bean;

/**
 * The order list answer {retcode, retmsg{total, pages, list[order]}}. It has the shape of
 * AdminOrderBean (the admin's order list), so OrderBean.RetmsgBean.ListBean is that class's order
 * record.
 */
public class OrderBean extends AdminOrderBean {
}
