// Stands in for the backend's account, member, wallet, red-packet and small service endpoints.
package com.dalrator.apps.wuliushijie.stubserver;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.dalrator.apps.wuliushijie.stubserver.Store.*;
import static com.dalrator.apps.wuliushijie.stubserver.StubServer.*;

/** The route table, part 1. Each handler returns the success payload or throws fail(msg). */
final class Routes {
    private static final Random RND = new Random();

    static Store db() {
        return StubServer.store;
    }

    static void register() {
        accounts();
        members();
        wallet();
        misc();
        Trade.register();
        Insurance.register();
    }

    static Map<String, Object> signUp(Req r) {
        String phone = r.p("phoneNum");
        if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        db().checkCode(phone, r.p("verCode"));
        String pwd = r.need("passWord", "请输入密码");
        Map<String, Object> u = db().byPhone(phone);
        if (u == null) u = db().newUser(phone, pwd);
        else u.put("passWord", pwd);
        if (!r.p("identity").isEmpty()) u.put("identityType", r.p("identity"));
        if (!r.p("Openid").isEmpty()) u.put("openid", r.p("Openid"));
        return view(u);
    }

    private static void accounts() {
        on(L, r -> {
            String phone = r.p("phoneNum");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            String code = String.format("%06d", RND.nextInt(1000000));
            db().codes.put(phone, code);
            return code;
        }, "AppCommUtil/getVerCodeNew");
        on(L, r -> {
            Map<String, Object> u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("用户不存在");
            if (!u.get("passWord").equals(r.p("passWord"))) throw fail("密码错误");
            if ("1".equals(u.get("blacklist"))) throw fail("账号已被禁用");
            u.put("token", UUID.randomUUID().toString());
            u.put("loginDate", ms());
            Map<String, Object> v = view(u);
            v.put("token", u.get("token"));
            return v;
        }, "login/login2App");
        on(L, Routes::signUp, "login/registAndUpdate", "login/registerAndFind");
        on(C, Routes::signUp, "user/bindRegist");
        on(L, r -> {
            Map<String, Object> u = db().byPhone(r.p("mobile"));
            if (u == null) throw fail("用户不存在");
            u.put("passWord", r.need("passWord", "请输入密码"));
            return "修改成功";
        }, "userInfo/updatePassword");
        on(C, r -> {
            Map<String, Object> u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("用户不存在");
            if (!u.get("passWord").equals(r.p("passWord"))) throw fail("密码错误");
            u.put("openid", r.need("Openid", "缺少微信标识"));
            return view(u);
        }, "user/tpBind");
        on(C, r -> {
            Map<String, Object> u = first(new ArrayList<>(db().users.values()), "openid", r.need("Openid", "缺少微信标识"));
            if (u == null) throw fail("该微信未绑定手机号");
            u.put("loginDate", ms());
            return view(u);
        }, "user/tpGetUser");
        on(C, r -> {
            Map<String, Object> u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("用户不存在");
            u.put("loginDate", ms());
            return now();
        }, "login/updateLoginDate");
        on(L, r -> view(db().user(r.p("id"))), "user/queryUserById");
        on(C, r -> {
            db().user(r.p("userId")).put("payPsw", r.need("payPsw", "请输入支付密码"));
            return "设置成功";
        }, "user/setPayPsw");
        on(L, r -> {
            db().user(r.p("userId")).put("identityType", r.any("param", "identityType"));
            return "设置成功";
        }, "user/setUserIdentityType");
        on(L, r -> {
            db().user(r.p("userId")).put("headPortraitUrl", db().file(r.need("hpBase64", "请选择头像"), ".jpg"));
            return "修改成功";
        }, "userUtil/updateUserHp");
        on(L, r -> {
            db().user(r.p("userId"));
            db().suggestions.add(row("userId", r.p("userId"), "suggestText", r.need("suggestText", "请输入内容"), "createDate", now()));
            return "提交成功";
        }, "user/saveUserSuggest");
        on(C, r -> {
            if ("1".equals(db().user(r.p("userId")).get("isTakeCC"))) throw fail("已领取过代金券");
            return "可以领取";
        }, "user/takeCC");
        on(L, r -> {
            Map<String, Object> u = db().user(r.p("userId"));
            if ("1".equals(u.get("isTakeCC"))) throw fail("已领取过代金券");
            u.put("isTakeCC", "1");
            db().coupons.add(row("id", String.valueOf(db().next()), "userId", r.p("userId"), "money", "50",
                    "createDate", now(), "expireDate", new java.sql.Date(ms() + 90L * 86400000).toString(), "status", "0"));
            db().note(r.p("userId"), "通知", "代金券", "系统消息", "您已领取50元代金券", "");
            return "领取成功";
        }, "appCashCoupon/takeMyCC");
        on(L, r -> page(find(db().coupons, m -> r.p("userId").equals(m.get("userId"))), r), "appCashCoupon/myCashCoupon");
    }

    private static void members() {
        on(C, r -> {
            Map<String, Object> u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("用户不存在");
            if (!r.p("param").matches("[01]")) throw fail("参数错误");
            if (r.p("flag").equals("A")) u.put("isVip", r.p("param"));
            else if (r.p("flag").equals("B")) u.put("blacklist", r.p("param"));
            else throw fail("参数错误");
            return "设置成功";
        }, "user/updateUserSet");
        on(C, r -> {
            String key = r.p("userType").equals("B") ? "blacklist" : "isVip";
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : db().users.values())
                if ("1".equals(u.get(key))) out.add(row("id", s(u.get("id")), "phoneNum", u.get("phoneNum")));
            return page(out, r);
        }, "user/getUserByType");
        Handler mine = r -> {
            Map<String, Object> me = db().user(r.p("userId"));
            String kw = r.any("keyWard", "phoneNum");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : db().users.values())
                if (member(me, u) && s(u.get("phoneNum")).contains(kw)) out.add(view(u));
            return page(out, r);
        };
        on(C, mine, "user/getMyIu", "user/getMyClient");
        on(C, r -> {
            Map<String, Object> me = db().user(r.p("userId")), u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("该手机号未注册");
            if (u == me) throw fail("不能绑定自己");
            String rec = s(u.get("recommend"));
            if (!rec.isEmpty() && !rec.equals("1") && !rec.equals(r.p("userId"))) throw fail("该用户已被其他人绑定");
            u.put("recommend", r.p("userId"));
            return "绑定成功";
        }, "user/iuBind");
        on(C, r -> {
            Map<String, Object> me = db().user(r.p("userId")), u = db().byPhone(r.p("phoneNum"));
            if (u == null) throw fail("用户不存在");
            if (!member(me, u)) throw fail("该用户不是您的会员");
            String my = s(me.get("iaLevel"));
            if (my.isEmpty()) throw fail("您还不是代理");
            if (r.p("iaLevel").equals("1")) {
                if (Integer.parseInt(my) >= 5) throw fail("代理级别已达上限");
                u.put("iaLevel", String.valueOf(Integer.parseInt(my) + 1));
                u.put("recommend", s(me.get("id")));
                db().rates(s(u.get("id")));
            } else u.put("iaLevel", "");
            return "设置成功";
        }, "user/iaSet");
        on(C, r -> {
            Map<String, Object> sup = db().user(r.p("superior")), sub = db().user(r.p("subordinate"));
            if (!member(sup, sub)) throw fail("该用户不是您的会员");
            return row("agentIA", db().rates(r.p("superior")), "userIA", db().rates(r.p("subordinate")));
        }, "insurance/appinsuRate");
        on(C, r -> {
            Map<String, Object> sup = db().user(r.p("superiorId"));
            if (r.p("token").isEmpty() || !r.p("token").equals(sup.get("token"))) throw new Fail("10002", "用户登陆已失效");
            Map<String, Object> row = null;
            for (List<Map<String, Object>> rows : db().rates.values())
                if (row == null) row = first(rows, "iaid", r.p("IAId"));
            if (row == null) throw fail("费率不存在");
            Map<String, Object> owner = db().user(s(row.get("agentId")));
            if (!member(sup, owner)) throw fail("该用户不是您的会员");
            Map<String, Object> floor = first(db().rates(r.p("superiorId")), "cName", row.get("cName"));
            Map<String, Object> set = row();
            for (String k : RATE_KEYS) {
                if (r.p(k).isEmpty()) continue;
                double v = r.d(k);
                if (v <= 0) continue; // "0.0" fills the slots a form does not edit
                if (v < num(floor.get(k))) throw fail("设置标准不能低于自己");
                set.put(k, v);
            }
            row.putAll(set);
            row.put("updateDate", now());
            return "修改成功";
        }, "insurance/iaManage");
    }

    private static void wallet() {
        on(C, r -> {
            db().user(r.p("userId"));
            if (r.d("money") <= 0) throw fail("充值金额错误");
            String no = "CZ" + db().next();
            db().bills.add(row("userId", r.p("userId"), "money", r.d("money"), "number", no, "operTime", now() + ".0",
                    "payStatus", "0", "remark", "2"));
            return no;
        }, "user/saveRecharge");
        on(C, r -> page(find(db().bills, m -> r.p("userId").equals(m.get("userId"))), r), "user/userBill");
        on(L, r -> {
            if (first(db().bills, "number", r.p("outTradeNo")) == null) throw fail("充值订单不存在");
            return prepay(r);
        }, "payment/getPrePayId");
        on(L, r -> {
            Map<String, Object> p = first(db().policies, "insuId", r.p("outTradeNo"));
            if (p == null) throw fail("保单不存在");
            if (!"未支付".equals(p.get("payStatus"))) throw fail("保单已支付");
            return prepay(r);
        }, "payment/get/weixin/pay/prepayid");
        on(L, r -> {
            String id = r.any("prepayId", "prepay_id", "prepayid");
            if (!db().prepay.containsKey(id)) throw fail("预支付单不存在");
            String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(ms() / 1000);
            // The paySign here is an uppercase-hex MD5 of the prepay id, nonce and timestamp only,
            // with no merchant key. WeChat Pay signs the sorted request fields with the merchant's
            // key, so this signature does not match what WeChat Pay checks.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((id + nonce + ts).getBytes("UTF-8"));
            StringBuilder sign = new StringBuilder();
            for (byte b : md5) sign.append(String.format("%02X", b));
            return row("prepayId", id, "nonceStr", nonce, "timeStamp", ts, "paySign", sign.toString());
        }, "payment/weixin/pay/sign");
        on(L, r -> {
            Map<String, Object> u = db().user(r.p("userId"));
            db().checkCode(s(u.get("phoneNum")), r.p("verCode"));
            double money = r.d("moneyAmount");
            if (money <= 0) throw fail("提现金额错误");
            if (money > num(u.get("myPurse"))) throw fail("余额不足");
            u.put("myPurse", num(u.get("myPurse")) - money);
            Map<String, Object> w = db().fromParams(r, "verCode");
            w.putAll(row("id", String.valueOf(db().next()), "status", "0", "createDate", now()));
            db().withdrawals.add(w);
            db().note(r.p("userId"), "通知", "提现审核", "系统消息", "您的提现申请(" + money(money) + "元)已提交,等待审核", "");
            return "申请成功";
        }, "appWithdrawals/withdrawalsApply");
        on(L, r -> page(find(db().withdrawals, m -> r.p("userId").equals(m.get("userId"))), r), "appWithdrawals/getMyWithdrawals");
        on(L, r -> row("myPurse", money(num(db().user(r.p("userId")).get("myPurse"))),
                "page", page(find(db().profits, m -> r.p("userId").equals(m.get("userId"))), r)), "appProfit/getMyProfit");
        // red packets: status "0" usable, "1" used, "2" expired
        on(L, r -> {
            if (r.p("operate").equals("1")) {
                Map<String, Object> p = first(db().packets, "id", r.p("id"));
                Map<String, Object> policy = first(db().policies, "insuId", r.p("correlateId"));
                if (p == null || !p.get("createUser").equals(r.p("updateUser"))) throw fail("红包不存在");
                if (!"0".equals(status(p))) throw fail("红包不可用");
                if (policy == null || !"未支付".equals(policy.get("payStatus"))) throw fail("保单不存在或已支付");
                p.put("status", "1");
                p.putAll(row("correlateModule", r.p("correlateModule"), "correlateId", r.p("correlateId")));
                policy.put("redEnvelope", row("quota", p.get("quota")));
                return "绑定成功";
            }
            String user = r.need("createUser", "请先登录");
            int before = find(db().packets, m -> user.equals(m.get("createUser"))).size();
            db().packets.add(row("id", String.valueOf(db().next()), "createUser", user, "quota", "10", "status", "0",
                    "readed", "0", "createDate", now(), "expireDate", new java.sql.Date(ms() + 30L * 86400000) + " 23:59:59"));
            return String.valueOf(before);
        }, "redEnvelope/form");
        on(L, r -> {
            List<Map<String, Object>> all = find(db().packets, m -> m.get("createUser").equals(r.p("createUser"))
                    && (r.p("status").isEmpty() || r.p("status").equals(status(m)))
                    && (r.p("readed").isEmpty() || r.p("readed").equals(m.get("readed"))));
            for (Map<String, Object> m : all) m.put("status", status(m));
            return row("list", all, "total", String.valueOf(all.size()));
        }, "redEnvelope/list");
        on(L, r -> {
            for (Map<String, Object> m : db().packets) if (m.get("createUser").equals(r.p("createUser"))) m.put("readed", "1");
            return "1";
        }, "redEnvelope/updateReaded");
    }

    private static String status(Map<String, Object> packet) {
        return "0".equals(packet.get("status")) && time(s(packet.get("expireDate")), Long.MAX_VALUE) < ms() ? "2" : s(packet.get("status"));
    }

    private static Map<String, Object> prepay(Req r) {
        // The prepay id is built locally from the store counter and the current time in hex.
        // WeChat Pay issues real prepay ids through its unified-order call, and that call is not
        // made here.
        String id = "wx" + db().next() + Long.toHexString(ms());
        db().prepay.put(id, r.p("outTradeNo"));
        return row("prepayId", id);
    }

    private static void misc() {
        on(C, r -> String.valueOf(++db().visits), "visit/count");
        on(L, r -> String.valueOf(++db().nextCode), "baseUtil/getNextCode");
        on(L, r -> String.valueOf(++db().tourists), "baseUtil/getRandomTouristCode");
        on(L, r -> {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return row("privateKey", Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded()),
                    "secureCode", UUID.randomUUID().toString().replace("-", ""));
        }, "user_token_chapter/getSecureInfo");
        on(C, r -> row("appVersion", "1.0", "downloadUrl", r.base + "/app/download/wuliushijie.apk"),
                "user/latestVersion", "login/isNewVersion");
        on(L, r -> {
            List<Object> out = new ArrayList<>();
            String parent = r.p("parentCode").matches("0*") ? "0" : r.p("parentCode");
            for (String prov : REGIONS.split(";")) {
                String[] f = prov.split(":");
                if (parent.equals("0")) out.add(row("regionCode", Integer.parseInt(f[0]), "regionID", f[0], "shortName", f[1], "parentCode", 0));
                else if (parent.equals(f[0])) {
                    String[] cities = f[2].split(",");
                    for (int i = 0; i < cities.length; i++) {
                        int code = Integer.parseInt(f[0]) + (i + 1) * 100;
                        out.add(row("regionCode", code, "regionID", String.valueOf(code), "shortName", cities[i], "parentCode", Integer.parseInt(f[0])));
                    }
                }
            }
            return out;
        }, "city/getParent");
        on(L, r -> {
            List<Object> out = new ArrayList<>();
            for (String n : new String[]{"banner1.png", "guide1.png"})
                out.add(row("adName", r.base + "/files/" + n, "superLink", r.base + "/app/wapInsu/toInsuProtocol.do"));
            return out;
        }, "appAdManage/getAdBannerByIp");
        on(RAW, r -> row("urls", r.base + "/files/guide1.png"), "resources/a.txt");
        on(RAW, r -> {
            List<Object> list = new ArrayList<>();
            // These rates are fixed strings and are the same on every call; only the time field
            // changes. A live exchange-rate service reports current quotes.
            for (String c : "美元:662.50,欧元:780.10,日元:4.62,港币:84.80,英镑:905.30".split(",")) {
                String[] f = c.split(":");
                list.add(new String[]{f[0], "100", f[1], f[1], f[1], f[1], now()});
            }
            return row("reason", "查询成功!", "result", row("list", list), "error_code", 0);
        }, "onebox/exchange/query");
        on(RAW, r -> "<html><body><h3>服务协议</h3><p>本应用为物流信息与货运保险服务平台。</p></body></html>",
                "login/toXieYi", "wapInsu/toInsuProtocol.do");
        on(RAW, r -> "<html><body><h3>投保指南</h3><p>填写货物与运输信息,确认保费后支付,保单即生效。</p></body></html>",
                "wapInsu/toInsuXiZe.do");
        on(L, r -> {
            Map<String, Object> c = db().cards.get(r.p("createUser"));
            if (c == null && !r.p("operate").equals("0")) throw fail("请先提交信息");
            db().user(r.p("createUser"));
            Map<String, Object> rec = db().fromParams(r, "certificate", "certificates", "operate", "updateUser");
            for (String k : new String[]{"certificate", "certificates"})
                rec.put(k, r.p(k).isEmpty() ? c == null ? "" : c.get(k) : db().file(r.p(k), ".jpg"));
            if (c != null) c.putAll(rec);
            else db().cards.put(r.p("createUser"), rec);
            return "提交成功";
        }, "creditCard/app_save");
        on(L, r -> db().cards.get(r.p("userId")), "creditCard/get");
        // qualification (identity) records: userIdentity/save is read back by user/getIdentity
        on(L, r -> {
            db().user(r.p("createUser"));
            Map<String, Object> q = first(db().quals, "id", r.p("id"));
            if (r.p("operate").equals("1") && q == null) throw fail("资质记录不存在");
            if (q == null) db().quals.add(q = row("id", String.valueOf(db().next())));
            q.putAll(db().fromParams(r, "id", "operate"));
            q.put("status", 0);
            db().note(r.p("createUser"), "通知", "资质审核", "系统消息", "您的资质资料已提交,请等待审核", "");
            return "提交成功";
        }, "userIdentity/save");
        on(L, r -> {
            List<Map<String, Object>> mine = find(db().quals, m -> r.p("createUser").equals(m.get("createUser")));
            return mine.isEmpty() ? row("id", "", "status", -1) : mine.get(0); // no record: no review status
        }, "user/getIdentity");
        on(L, r -> {
            db().user(r.p("userId"));
            Map<String, Object> q = db().fromParams(r);
            q.putAll(row("id", String.valueOf(db().next()), "createUser", r.p("userId"), "kind", r.path, "status", 0));
            db().quals.add(q);
            db().note(r.p("userId"), "通知", "资质审核", "系统消息", "您的身份申请已提交,请等待审核", "");
            return "提交成功";
        }, "user/lcIdentityApply", "user/dIdentityApply", "user/cIdentityApply");
        on(L, r -> page(find(db().notes, m -> r.p("userId").equals(m.get("userId"))), r), "appMessage/toMyMsg");
    }

    /** Provinces (GB/T 2260 codes) with some of their cities; a city's code is the province's + n*100. */
    static final String REGIONS = "110000:北京市:东城区,西城区,朝阳区,海淀区,丰台区;120000:天津市:和平区,河西区,南开区,滨海新区;"
            + "130000:河北省:石家庄市,唐山市,保定市,邯郸市,廊坊市;140000:山西省:太原市,大同市,长治市,运城市;"
            + "150000:内蒙古自治区:呼和浩特市,包头市,鄂尔多斯市,赤峰市;210000:辽宁省:沈阳市,大连市,鞍山市,锦州市;"
            + "220000:吉林省:长春市,吉林市,四平市,延边州;230000:黑龙江省:哈尔滨市,齐齐哈尔市,大庆市,牡丹江市;"
            + "310000:上海市:黄浦区,浦东新区,闵行区,宝山区;320000:江苏省:南京市,苏州市,无锡市,徐州市,南通市;"
            + "330000:浙江省:杭州市,宁波市,温州市,金华市,嘉兴市;340000:安徽省:合肥市,芜湖市,蚌埠市,阜阳市;"
            + "350000:福建省:福州市,厦门市,泉州市,漳州市;360000:江西省:南昌市,赣州市,九江市,上饶市;"
            + "370000:山东省:济南市,青岛市,烟台市,潍坊市,临沂市;410000:河南省:郑州市,洛阳市,开封市,新乡市,南阳市;"
            + "420000:湖北省:武汉市,宜昌市,襄阳市,荆州市;430000:湖南省:长沙市,株洲市,衡阳市,岳阳市;"
            + "440000:广东省:广州市,深圳市,东莞市,佛山市,珠海市;450000:广西壮族自治区:南宁市,柳州市,桂林市,玉林市;"
            + "460000:海南省:海口市,三亚市,儋州市;500000:重庆市:渝中区,江北区,沙坪坝区,九龙坡区;"
            + "510000:四川省:成都市,绵阳市,德阳市,宜宾市;520000:贵州省:贵阳市,遵义市,六盘水市,安顺市;"
            + "530000:云南省:昆明市,曲靖市,大理州,玉溪市;540000:西藏自治区:拉萨市,日喀则市,林芝市;"
            + "610000:陕西省:西安市,宝鸡市,咸阳市,榆林市;620000:甘肃省:兰州市,天水市,酒泉市,白银市;"
            + "630000:青海省:西宁市,海东市,格尔木市;640000:宁夏回族自治区:银川市,石嘴山市,吴忠市;"
            + "650000:新疆维吾尔自治区:乌鲁木齐市,克拉玛依市,喀什地区,伊犁州";
}
