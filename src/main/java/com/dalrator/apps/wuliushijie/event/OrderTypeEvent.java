package com.dalrator.apps.wuliushijie.event;

/**
 * Explanation:点击订单类型的事件
 */
public class OrderTypeEvent {
}
