// Stands in for the backend's freight orders, favourites, special lines, forum and news endpoints.
package com.dalrator.apps.wuliushijie.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dalrator.apps.wuliushijie.stubserver.Routes.db;
import static com.dalrator.apps.wuliushijie.stubserver.Store.*;
import static com.dalrator.apps.wuliushijie.stubserver.StubServer.*;

/** The route table, part 2. */
final class Trade {

    static void register() {
        orders();
        forum();
        news();
    }

    /** Copies the order fields of a save/update request into an order (status 0 publishing, state "1" deleted). */
    private static Map<String, Object> fill(Map<String, Object> o, Req r) {
        o.putAll(db().fromParams(r, "ID"));
        Map<String, Object> u = db().users.get(r.p("userID"));
        o.put("cardate", time(r.p("carDate"), ms()));
        o.put("isVip", u != null && "1".equals(u.get("isVip")) ? 1 : 0);
        o.put("hpUrl", u != null ? u.get("headPortraitUrl") : "");
        return o;
    }

    private static Map<String, Object> order(String id) {
        Map<String, Object> o = first(db().orders, "id", id);
        if (o == null || "1".equals(o.get("state"))) throw fail("订单不存在");
        Map<String, Object> u = db().users.get(s(o.get("userID")));
        o.put("inNetDay", u == null ? 0 : (ms() - (Long) u.get("createDate")) / 86400000L); // whole days
        return o;
    }

    /** A level-0 user (iaLevel "0") gets the edit and delete pens on every order. */
    private static boolean admin(String userId) {
        Map<String, Object> u = db().users.get(userId);
        return u != null && "0".equals(u.get("iaLevel"));
    }

    private static boolean like(Object field, String want) {
        return want.isEmpty() || s(field).contains(want);
    }

    private static void orders() {
        on(L, r -> {
            db().user(r.need("userID", "请先登录"));
            if (r.p("startAddr").isEmpty() || r.p("endAddr").isEmpty()) throw fail("请填写起止地址");
            String id = String.valueOf(db().next());
            db().orders.add(fill(row("id", id, "startId", id, "status", 0, "state", "0", "upDates", ms()), r));
            return "发布成功";
        }, "orderList/saveOrderList");
        on(L, r -> {
            Map<String, Object> o = order(r.p("ID"));
            if (!s(o.get("userID")).equals(r.p("userID")) && !admin(r.p("userID"))) throw fail("只能修改自己发布的信息");
            r.params.put("userID", s(o.get("userID"))); // the order stays the publisher's
            fill(o, r).put("upDates", ms());
            return "修改成功";
        }, "orderList/updateOrderById");
        on(L, r -> page(find(db().orders, o -> !"1".equals(o.get("state"))
                && (r.p("userID").isEmpty() ? o.get("status").equals(0) : r.p("userID").equals(o.get("userID")))), r),
                "orderList/selectAllOrderListByPage");
        on(L, r -> page(find(db().orders, o -> !"1".equals(o.get("state")) && o.get("status").equals(0)
                && like(o.get("startAddr"), r.p("startAddr")) && like(o.get("endAddr"), r.p("endAddr"))
                && (r.p("orderTypeID").isEmpty() || r.p("orderTypeID").equals(o.get("orderTypeID")))
                && like(o.get("carTypeID"), r.p("carTypeID"))), r), "orderList/selectOrderListByStartAddrss");
        on(L, r -> order(r.p("orderListId")), "orderList/selectOrderListById");
        on(L, r -> {
            Map<String, Object> o = order(r.p("ID"));
            if (!r.p("state").isEmpty()) o.put("state", r.p("state"));
            if (!r.p("status").isEmpty()) o.put("status", r.i("status", 0));
            return "修改成功";
        }, "orderList/updateStatus");
        on(C, r -> {
            Map<String, Object> o = order(r.p("id"));
            if (!s(o.get("userID")).equals(r.p("userId")) && !admin(r.p("userId"))) throw fail("只能删除自己发布的信息");
            o.put("state", "1");
            return "删除成功";
        }, "orderList/delete");
        on(L, r -> page(find(db().orders, o -> !"1".equals(o.get("state")) && o.get("upDates") instanceof Long
                && time(now().substring(0, 10), 0) <= (Long) o.get("upDates")), r), "user/getUserOrder");
        // favourites: collOrderRecord toggles, selectCollInfoToDetail answers "1"/"0" in retmsg
        on(L, r -> {
            order(r.p("orderId"));
            String key = db().user(r.p("userId")).get("id") + "|" + r.p("orderId");
            if (db().favourites.remove(key)) return "取消收藏";
            db().favourites.add(key);
            return "收藏成功";
        }, "orderList/collOrderRecord");
        on(L, r -> db().favourites.contains(r.p("userId") + "|" + r.p("orderListId")) ? "1" : "0",
                "orderList/selectCollInfoToDetail");
        on(L, r -> page(find(db().orders, o -> db().favourites.contains(r.p("userId") + "|" + o.get("id"))), r),
                "orderList/toMyCollection");
        // special lines
        on(L, r -> {
            db().user(r.need("userId", "请先登录"));
            if (r.p("startSite").isEmpty() || r.p("endSite").isEmpty()) throw fail("请填写起止地址");
            String id = String.valueOf(db().next());
            Map<String, Object> l = db().fromParams(r, "userId");
            l.putAll(row("id", id, "startId", id, "userID", r.p("userId"), "createDate", now()));
            db().lines.add(l);
            return "发布成功";
        }, "specialLine/saveSpecialLine");
        on(L, r -> page(find(db().lines, l -> true), r), "specialLine/selectAllSpeLineByPage");
        on(L, r -> find(db().lines, l -> like(l.get("startSite"), r.any("startSite", "start", "startAddr"))
                && like(l.get("endSite"), r.any("endSite", "end", "endAddr"))), "specialLine/querySpeLineByStart_End");
    }

    // ---- forum: a post has parent 0; a reply names its post in parent ----

    private static Map<String, Object> post(Req r, String picture, String video) {
        String uid = r.any("userId");
        Map<String, Object> u = db().users.get(uid), parent = null;
        if (!r.p("forumId").isEmpty()) {
            parent = first(db().posts, "forum_Id", r.i("forumId", -1));
            if (parent == null) throw fail("帖子不存在");
        }
        String msg = r.p("message");
        if (picture == null && msg.startsWith("data:image")) { // LuntanFragment sends a picture as the message
            picture = db().file(msg, ".jpg");
            msg = "";
        }
        if (msg.isEmpty() && picture == null && video == null && r.p("location").isEmpty()) throw fail("请输入内容");
        String name = u != null ? s(u.get("phoneNum")) : uid;
        Map<String, Object> p = row("forum_Id", db().next(), "userID", name, "ownerId", uid, "content", msg, "message", msg,
                "type", video != null ? "2" : picture != null ? "1" : "0", "forCreateDate", ms(), "createDate", now(),
                "parent", parent == null ? 0 : parent.get("forum_Id"), "replyA", name,
                "replyB", parent == null ? "" : parent.get("userID"), "videoPath", video == null ? "" : video,
                "videoPicPath", picture == null ? "" : picture, "location", r.p("location"),
                "user", row("id", u != null ? u.get("id") : 0, "phoneNum", name, "nickname", u != null ? u.get("nickname") : name,
                        "headPortraitUrl", u != null ? u.get("headPortraitUrl") : ""));
        db().posts.add(p);
        if (parent != null && !uid.equals(parent.get("ownerId")))
            db().note(s(parent.get("ownerId")), "评论", "", name, msg.isEmpty() ? "[图片]" : msg, s(parent.get("forum_Id")));
        return p;
    }

    /** A post as listed: with its reply and like counts, and flag "1" when the asker liked it. */
    private static Map<String, Object> shown(Map<String, Object> p, String asker) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Object id = p.get("forum_Id");
        v.put("replyCount", find(db().posts, m -> id.equals(m.get("parent"))).size());
        int likes = 0;
        for (String k : db().praises) if (k.endsWith("|" + id)) likes++;
        v.put("praiseCount", likes);
        v.put("flag", db().praises.contains(asker + "|" + id) ? "1" : "0");
        return v;
    }

    private static void forum() {
        on(L, r -> {
            post(r, null, null);
            return "发布成功";
        }, "forum/saveNoFile");
        on(L, r -> {
            post(r, db().file(r.need("Base64PicInfo", "请选择图片"), ".jpg"), null);
            return "发布成功";
        }, "forum/savePic4App");
        on(L, r -> {
            byte[] pic = r.files.get("pic"), video = r.files.get("video");
            if (video == null || video.length == 0) throw fail("请选择视频");
            post(r, pic == null ? null : db().file(pic, ".jpg"), db().file(video, ".mp4"));
            return "1";
        }, "forum/saveWithFile");
        on(L, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : find(db().posts, m -> m.get("parent").equals(0))) out.add(shown(p, r.p("userId")));
            return page(out, r);
        }, "forum/getForumByPage");
        on(L, r -> {
            Map<String, Object> p = first(db().posts, "forum_Id", r.i("forumId", -1));
            if (p == null) throw fail("帖子不存在");
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> m : db().posts) if (p.get("forum_Id").equals(m.get("parent"))) replies.add(shown(m, ""));
            Map<String, Object> out = page(replies, r);
            out.put("themeForum", shown(p, ""));
            return out;
        }, "forum/getForumReply");
        on(L, r -> {
            Map<String, Object> p = first(db().posts, "forum_Id", r.i("forum_Id", -1));
            if (p == null) throw fail("帖子不存在");
            String key = r.p("userId") + "|" + p.get("forum_Id");
            if (r.p("flag").equals("1")) {
                if (!db().praises.add(key)) throw fail("您已经赞过了");
            } else db().praises.remove(key);
            return "1";
        }, "forum/praiseOrCancel");
        on(C, r -> {
            Map<String, Object> p = first(db().posts, "forum_Id", r.i("forum_Id", -1));
            if (p == null) throw fail("帖子不存在");
            if (!r.p("userId").equals(p.get("ownerId"))) throw fail("只能删除自己的帖子");
            db().posts.removeIf(m -> m == p || p.get("forum_Id").equals(m.get("parent")));
            return "删除成功";
        }, "forum/delete");
    }

    private static Map<String, Object> newsItem(String id) {
        Map<String, Object> n = first(db().news, "newsId", id);
        if (n == null) throw fail("资讯不存在");
        return n;
    }

    private static void news() {
        on(L, r -> page(find(db().news, n -> true), r), "appNews/toNewsHome");
        on(L, r -> {
            db().news.add(row("newsId", db().next(), "title", r.need("title", "请输入标题"), "content", r.p("content"),
                    "createDate", now(), "introducePicUrl", "", "newsLike", 0, "clickedNo", 0, "forWarding", 0));
            return "发布成功";
        }, "appNews/saveNews");
        on(L, r -> {
            Map<String, Object> n = newsItem(r.p("newsId"));
            if (!db().newsLikes.add(r.p("userId") + "|" + r.p("newsId"))) throw fail("您已经赞过了");
            n.put("newsLike", (Integer) n.get("newsLike") + 1);
            return row("like", n.get("newsLike"));
        }, "webForum/addLike");
        on(L, r -> {
            Map<String, Object> n = newsItem(r.p("newsId"));
            n.put("forWarding", (Integer) n.get("forWarding") + 1);
            return row("forWarding", n.get("forWarding"));
        }, "webForum/forwarding");
        on(L, r -> {
            Map<String, Object> n = newsItem(r.p("newsId"));
            n.put("clickedNo", (Integer) n.get("clickedNo") + 1);
            return page(find(db().newsReplies, m -> n.get("newsId").equals(m.get("newsId"))), r);
        }, "appNews/getMoreNewsReply");
        on(L, r -> {
            Map<String, Object> n = newsItem(r.p("newsId"));
            Map<String, Object> u = db().users.get(r.p("userId"));
            db().newsReplies.add(row("commentId", db().next(), "newsId", n.get("newsId"), "userId", r.p("userId"),
                    "phoneNum", u == null ? "" : u.get("phoneNum"), "title", r.p("title"),
                    "content", r.need("content", "请输入内容"), "createDate", now()));
            return "1";
        }, "appNews/saveNewsReply");
        on(M, r -> {
            Map<String, Object> c = first(db().newsReplies, "commentId", r.i("commentId", -1));
            if (c == null) throw fail("评论不存在");
            if (!r.p("userId").equals(c.get("userId"))) throw fail("只能删除自己的评论");
            db().newsReplies.remove(c);
            return "删除成功";
        }, "appNews/delete");
    }
}
