package com.dalrator.apps.wuliushijie.bean;

/**
 * Search results: the same answer and order record as OrderBean.
 */
public class SearchBean extends OrderBean {
}
