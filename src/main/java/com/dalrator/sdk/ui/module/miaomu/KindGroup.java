package com.dalrator.sdk.ui.module.miaomu;

import java.util.ArrayList;
import java.util.List;

/** A group of nursery-stock kinds; allGroups is the catalogue the kind picker shows (the common groups to start with). */
public class KindGroup {
    public static List<KindGroup> allGroups = new ArrayList<KindGroup>();

    static {
        add("乔木", "银杏", "香樟", "国槐", "法桐", "白蜡", "栾树");
        add("灌木", "红叶石楠", "大叶黄杨", "金叶女贞", "紫薇", "月季");
        add("地被", "麦冬", "三叶草", "萱草", "鸢尾");
    }

    public String name;
    public List<KindItem> kinds = new ArrayList<KindItem>();

    private static void add(String name, String... kinds) {
        KindGroup group = new KindGroup();
        group.name = name;
        for (String kind : kinds) group.kinds.add(new KindItem(kind));
        allGroups.add(group);
    }
}
