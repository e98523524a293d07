// Stands in for the backend's cargo-insurance endpoints: quotes, policies, wallet payment, surrender.
package com.dalrator.apps.wuliushijie.stubserver;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dalrator.apps.wuliushijie.stubserver.Routes.db;
import static com.dalrator.apps.wuliushijie.stubserver.Store.*;
import static com.dalrator.apps.wuliushijie.stubserver.StubServer.*;

/**
 * The route table, part 3. A policy's payStatus goes 未支付 -> 已支付 (wallet payment, which also
 * issues the policy number) -> 退保中 (surrender, allowed before the start time) or 修改保单中 (edit).
 */
final class Insurance {
    /** Which field holds the transport number, by the form's number kind "1".."4". */
    private static final String[] NUMBER_KEYS = {"deliveryNo", "freightNo", "flightNo", "carNo"};
    /** The companies the app's pickers offer; a quote is given for these alone, not for the picker's unchosen text. */
    private static final Set<String> COMPANIES = new java.util.HashSet<>(java.util.Arrays.asList(
            "中国人民保险", "国任财险", "太平洋保险", "阳光保险集团", "众安保险", "平安保险"));

    /** The quote terms for a product and user, all as strings. */
    static Map<String, Object> terms(String company, String product, String insuType, Map<String, Object> u) {
        double rate = product.equals("国际货运") ? 0.0008 : company.equals("阳光保险集团") ? 0.00035
                : insuType.equals("基本险") ? 0.0003 : insuType.equals("综合险") ? 0.0005 : insuType.equals("一切险") ? 0.0006 : 0.0004;
        boolean vip = u != null && "1".equals(u.get("insuVip"));
        return row("rate", new BigDecimal(rate * (vip ? 0.8 : 1)).setScale(6, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString(),
                "minimum", product.equals("国际货运") ? "50" : vip ? "15" : "20", "limitMin", "10000",
                "limitMax", product.equals("国际货运") ? "5000000" : "3000000", "insuVip", vip ? "1" : "0",
                "myPurse", money(u == null ? 0 : num(u.get("myUA"))));
    }

    static Map<String, Object> policy(String insuId) {
        Map<String, Object> p = first(db().policies, "insuId", insuId);
        if (p == null) throw fail("保单不存在");
        return p;
    }

    /** A policy as the beans read it; surrender says whether it may still be surrendered. */
    static Map<String, Object> view(Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("surrender", "已支付".equals(p.get("payStatus")) && !s(p.get("policyNo")).isEmpty()
                && time(s(p.get("expectStartTime")), Long.MAX_VALUE) > ms());
        Map<String, Object> u = db().users.get(s(p.get("userId")));
        v.put("insuVip", u == null ? "0" : u.get("insuVip"));
        return v;
    }

    /** Copies a save/edit request's policy fields; numberContent also goes to its number field. A refused request changes nothing. */
    private static Map<String, Object> fields(Map<String, Object> stored, Req r) {
        Map<String, Object> p = new java.util.LinkedHashMap<>(stored);
        p.putAll(db().fromParams(r, "insuId", "userId"));
        if (!r.p("carNo").isEmpty()) p.put("numberContent", r.p("carNo"));
        if (!s(p.get("number")).matches("[1-4]")) p.put("number", "0");
        else p.put(NUMBER_KEYS[Integer.parseInt(s(p.get("number"))) - 1], p.get("numberContent"));
        Map<String, Object> t = terms(s(p.get("insuCompany")), s(p.get("productType")), s(p.get("insuType")),
                db().users.get(s(p.get("userId"))));
        if (num(p.get("coverage")) <= 0) throw fail("请输入保额");
        if (num(p.get("coverage")) > num(t.get("limitMax"))) throw fail("该产品最大投保额度为" + t.get("limitMax") + "元");
        if (num(p.get("insuFee")) < num(t.get("minimum"))) throw fail("保费不能低于" + t.get("minimum") + "元");
        p.put("updateDate", now());
        stored.putAll(p);
        return stored;
    }

    private static Map<String, Object> owned(Req r) {
        Map<String, Object> p = policy(r.p("insuId"));
        if (!r.p("userId").equals(p.get("userId"))) throw fail("不是您的保单");
        return p;
    }

    /** Policies of these owners, filtered by pay state ("已支付" = every state after payment) and keyword. */
    private static List<Object> list(Set<String> owners, String pay, String kw, Req r) {
        List<Map<String, Object>> all = find(db().policies, p -> owners.contains(s(p.get("userId")))
                && (pay.isEmpty() || pay.equals(p.get("payStatus")) || pay.equals("已支付") && !"未支付".equals(p.get("payStatus")))
                && (kw.isEmpty() || (p.get("insuId") + " " + p.get("holderName") + " " + p.get("insureName") + " "
                + p.get("goodsName") + " " + p.get("departure") + " " + p.get("destination")).contains(kw)));
        @SuppressWarnings("unchecked") List<Object> page = (List<Object>) page(all, r).get("list");
        page.replaceAll(p -> view((Map<String, Object>) p));
        return page;
    }

    static void register() {
        on(L, r -> {
            if (!COMPANIES.contains(r.p("insuCompany"))) throw fail("请选择保险公司");
            return terms(r.p("insuCompany"), r.p("productType"), r.p("insuType"), db().users.get(r.p("userId")));
        }, "insuUtils/getInsuInfo", "insurance/getInsuInfo");
        on(L, r -> row("limitMax", "5000000", "rate", "0.0008", "limitMin", "10000", "minimum", "50"), "insurance/getInOutInfo");
        on(L, r -> {
            db().user(r.p("userId"));
            String id = String.valueOf(db().next());
            db().policies.add(fields(row("insuId", id, "userId", r.p("userId"), "payStatus", "未支付", "createDate", now(),
                    "policyNo", "", "downloadUrl", ""), r));
            return id;
        }, "insurance/saveInsu");
        on(L, r -> {
            Map<String, Object> p = owned(r);
            if (!"未支付".equals(p.get("payStatus"))) throw fail("保单已支付,不能修改");
            fields(p, r);
            return p.get("insuId");
        }, "insurance/updateInsu");
        on(L, r -> {
            Map<String, Object> p = owned(r);
            if (!"未支付".equals(p.get("payStatus")) && !"已支付".equals(p.get("payStatus"))) throw fail("保单当前不能修改");
            fields(p, r);
            if ("已支付".equals(p.get("payStatus"))) p.put("payStatus", "修改保单中");
            return "保单修改成功";
        }, "insurance/enidInsu");
        on(L, r -> view(policy(r.p("insuId"))), "insurance/getByInsuId");
        on(L, r -> {
            Map<String, Object> p = policy(r.p("insuId"));
            Map<String, Object> t = terms(s(p.get("insuCompany")), s(p.get("productType")), s(p.get("insuType")), db().users.get(s(p.get("userId"))));
            t.put("insurance", view(p));
            return t;
        }, "insurance/getInfoByInsuId");
        on(L, r -> {
            Map<String, Object> u = db().user(r.p("userId"));
            List<Map<String, Object>> mine = find(db().policies, p -> r.p("userId").equals(p.get("userId")));
            Map<String, Object> last = mine.isEmpty() ? null : mine.get(0);
            Map<String, Object> t = terms(last == null ? "" : s(last.get("insuCompany")), last == null ? "" : s(last.get("productType")),
                    last == null ? "" : s(last.get("insuType")), u);
            t.put("userId", r.p("userId"));
            if (last != null) t.put("insurance", view(last));
            return t;
        }, "insurance/getPreInsuInfo");
        on(L, r -> list(java.util.Collections.singleton(r.p("userId")), r.p("payStatus"), r.p("keyword"), r), "insuUtils/list");
        on(L, r -> list(java.util.Collections.singleton(r.p("userId")), r.p("status"), r.p("name"), r), "insurance/selectByUserId");
        on(C, r -> list(java.util.Collections.singleton(r.p("userId")), r.p("status"), r.p("name"), r), "insurance/getByUserId");
        on(L, r -> {
            db().user(r.p("userId"));
            return row("list", list(db().downline(r.p("userId")), r.p("payStatus"), r.p("keyword"), r));
        }, "insurance/findManagerList");
        on(L, r -> {
            Map<String, Object> p = policy(r.p("insuId"));
            if (!(Boolean) view(p).get("surrender")) throw fail("该保单不能退保");
            p.put("payStatus", "退保中");
            p.put("updateDate", now());
            return "1";
        }, "insurance/toeCreInsu");
        on(C, r -> {
            Map<String, Object> p = owned(r), u = db().user(r.p("userId"));
            if (!"未支付".equals(p.get("payStatus"))) throw fail("保单已支付");
            Object red = p.get("redEnvelope");
            double fee = Math.max(0, num(p.get("insuFee")) - (red == null ? 0 : num(((Map<?, ?>) red).get("quota"))));
            if (num(u.get("myUA")) < fee) throw fail("余额不足,请先充值");
            u.put("myUA", num(u.get("myUA")) - fee);
            u.put("insuNo", (Integer) u.get("insuNo") + 1);
            String id = s(p.get("insuId"));
            db().files.put("policy" + id + ".txt", ("保单号 PN" + id + "\n被保人 " + p.get("insureName") + "\n保费 " + money(fee)).getBytes("UTF-8"));
            p.putAll(row("payStatus", "已支付", "payDate", now(), "policyNo", "PN" + id, "downloadUrl", r.base + "/files/policy" + id + ".txt"));
            db().bills.add(row("userId", r.p("userId"), "money", fee, "number", id, "operTime", now() + ".0", "payStatus", "1", "remark", "1"));
            Map<String, Object> sup = db().users.get(s(u.get("recommend")));
            if (sup != null && fee > 0) { // the superior agent earns a tenth of the premium
                double income = Math.round(fee * 10) / 100.0;
                sup.put("myPurse", num(sup.get("myPurse")) + income);
                db().profits.add(row("userId", s(sup.get("id")), "income", money(income), "createDate", now(), "insuId", id, "source", u.get("phoneNum")));
                db().note(s(sup.get("id")), "通知", "收益", "系统消息", "会员" + u.get("phoneNum") + "投保,您获得收益" + money(income) + "元", id);
            }
            return "支付成功";
        }, "user/IUAP");
        // the older PA insurance form
        on(L, r -> {
            db().user(r.p("userId"));
            Map<String, Object> p = db().fromParams(r);
            p.putAll(row("painsurance_Id", String.valueOf(db().next()), "userId", Integer.parseInt(r.p("userId")), "status", 0,
                    "createDate", ms(), "startDate", time(r.p("startDate"), ms()), "insurance_Money", num(r.p("insurance_Money")),
                    "toll", num(r.p("toll")), "insuranceNum", "", "payDate", ""));
            db().paPolicies.add(p);
            return p;
        }, "PAInsurance/savePAInsurance");
        on(L, r -> page(find(db().paPolicies, p -> r.p("userId").equals(s(p.get("userId")))
                && (r.p("status").isEmpty() || r.p("status").equals(s(p.get("status"))))), r), "PAInsurance/selectAllInsuranceByUserId");
    }
}
