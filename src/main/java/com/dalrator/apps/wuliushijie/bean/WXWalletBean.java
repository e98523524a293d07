package com.dalrator.apps.wuliushijie.bean;

/**
 * The WeChat prepay order of a wallet recharge: the same answer as WXPayBean.
 */
public class WXWalletBean extends WXPayBean {
}
