package com.dalrator.apps.wuliushijie.bean;

/**
 * 新闻回复 (appNews/getMoreNewsReply). NewReplyHttp checks retcode itself and nothing reads the rest yet.
 */
public class NewsReplyBean {
}
