/*
 * Persists small pieces of app state in Android SharedPreferences through static save/get pairs,
 * so that any screen can store or restore a value without holding a Context. Each method fetches a
 * private preferences file through MyApplication.getContext(). Writers build a one-shot editor and
 * commit it synchronously. Readers look up one key and return a fixed fallback when it is absent.
 * Most keys live in the "config" file, while visitor ids, login credentials, the two weight units
 * and the insurance code sit in the separate files "configyouke", "account", "weight", "weight2"
 * and "insurecode". Writers and readers are linked only by identical key strings, and clearAllMsg,
 * cleanSafeMsg, cleanSafeMsg1 and cleraSharedPreferences each reset a different set of those keys.
 */
package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

// 存储数据

public class PrefUtil {
	/**
	 * Static field that is independent of the stored "isSaleMan" preference. The parameter of
	 * setIsSaleMan shadows this name, so that method writes only to the preferences file and never
	 * to this field.
	 */
	private static String isSaleMan;
	/**
	 * Likewise separate from the "isTackCC" preference. setIsTackCC's parameter shadows it, so the
	 * stored value is read only through getIsTackCC.
	 */
	private static String isTackCC;

	/**
	 * Deletes a key from "config" only; the same key name in "account", "configyouke" or another
	 * file is untouched. After removal, the matching getter falls back to its own default. For
	 * example, remove("transportType") makes getSafeMsgOfTransportType return "陆运" again rather
	 * than an empty string.
	 */
	public static void remove(String keyName) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().remove(keyName).commit();
	}

	/** *********************** 游客体验功能 ********************** */

	/** 保存未登录时从首页进入加载 红包 用户ID */
	public static void saveRedPacketLook(String uid) {
		// Visitor values go to their own "configyouke" file, so cleraSharedPreferences, which
		// clears only "config", leaves them in place.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("configyouke", Context.MODE_PRIVATE);
		sp.edit().putString("redPacket", uid).commit();
	}

	/**
	 * Reads from "configyouke", not "config". Returns "" until saveRedPacketLook has committed a
	 * value.
	 */
	public static String getRedPacketLook() {
		return MyApplication.getContext()
				.getSharedPreferences("configyouke", Context.MODE_PRIVATE)
				.getString("redPacket", "");
	}

	/** 保存未登录时从首页进入加载 用户ID */
	public static void saveTemporaryUserId(String uid) {
		// Stored under "temporaryUid" in "configyouke". This keeps it apart from the "uid" key in
		// "config" that saveUserId writes, so the two ids never overwrite each other.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("configyouke", Context.MODE_PRIVATE);
		sp.edit().putString("temporaryUid", uid).commit();
	}

	public static String getTemporaryUserId() {
		return MyApplication.getContext()
				.getSharedPreferences("configyouke", Context.MODE_PRIVATE)
				.getString("temporaryUid", "");
	}

	/** 保存用户ID */
	public static void saveUserId(String uid) {
		// Writes "uid" in "config". clearAllMsg resets this key to "" and cleraSharedPreferences
		// removes it; after either call, getUserId returns "".
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("uid", uid).commit();
	}

	public static String getUserId() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("uid", "");
	}

	// 保存微信nickname
	public static void saveWxNickname(String wxnickname) {
		// "wxnickname" is not among the keys that clearAllMsg resets. Only remove("wxnickname") or
		// cleraSharedPreferences discard it.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("wxnickname", wxnickname).commit();
	}

	public static String getWxNickname() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("wxnickname", "");
	}

	// 保存投诉界面 newsTitle
	public static void saveNewsTitle(String etNewsTitle) {
		// Stored under "etNewsTitle". This name, not the method name, must be used when reading
		// the value through getString or deleting it through remove.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("etNewsTitle", etNewsTitle).commit();
	}

	public static String getNewsTitle() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("etNewsTitle", "");
	}

	// 搜索界面
	public static void saveMsgArray(List<OrderBean.RetmsgBean.ListBean> list) {
		// Gson serialises the whole list to one JSON array string under "searchList", so every
		// call replaces the previous list instead of appending to it. Passing null stores the text
		// "null", which Gson reads back as null.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String strJson = gson.toJson(list);
		sp.edit().putString("searchList", strJson).commit();
	}

	public static ArrayList<OrderBean.RetmsgBean.ListBean> getMsgArray() {
		// Falls back to "" when "searchList" was never written or has been removed.
		String json = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE).getString("searchList", "");
		ArrayList<OrderBean.RetmsgBean.ListBean> list = new ArrayList<>();
		Gson gson = new Gson();
		// The TypeToken supplies the element type so that Gson rebuilds ListBean objects rather
		// than generic maps. Gson parses empty input or the stored "null" text to null, so callers
		// can receive null instead of a list.
		list=gson.fromJson(json,
				new TypeToken<List<OrderBean.RetmsgBean.ListBean>>() {
        }.getType());
		return  list;
	}

	// 保存投诉 newsBody
	public static void saveNewsBody(String etNewsBody) {
		// Stored under "etNewsBody" in "config". No reset method here touches it except
		// cleraSharedPreferences.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("etNewsBody", etNewsBody).commit();
	}

	public static String getNewsBody() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("etNewsBody", "");
	}

	// 保存下级用户id
	public static void saveSubordinateId(String subordinate) {
		// Key "subordinate" in "config". getSubordinateId returns "" when nothing has been saved.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("subordinate", subordinate).commit();
	}

	public static String getSubordinateId() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("subordinate", "");
	}

	// 保存下级用户的pNum
	public static void saveSubordinatePnum(String pNum) {
		// The key is "pNum", not a name derived from the method name. Any raw getString or remove
		// call must use "pNum".
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("pNum", pNum).commit();
	}

	public static String getSubordinatePnum() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("pNum", "");
	}

	/** 保存id */
	public static void saveSafeId(String id) {
		// "safeId" is one of the keys that clearAllMsg resets to "".
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("safeId", id).commit();
	}

	public static String getSafeId() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("safeId", "");
	}

	/** 保存手机号 */
	public static void saveUserPhone(String phone) {
		// "phone" and "loginPhoneNum" are separate keys. clearAllMsg blanks "phone" but leaves
		// "loginPhoneNum", so after that reset getUserPhone returns "" while getLoginPhoneNum
		// still returns the last login number.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("phone", phone).commit();
	}

	public static String getUserPhone() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("phone", "");
	}

	/** 保存登录手机号 */
	public static void saveLoginPhoneNum(String phoneNum) {
		// Not reset by clearAllMsg. Only remove("loginPhoneNum") or cleraSharedPreferences discard
		// it.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("loginPhoneNum", phoneNum).commit();
	}

	public static String getLoginPhoneNum() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("loginPhoneNum", "");
	}

	/** 保存 String */
	public static void putString(String key, String value) {
		// Generic writer into "config". Any key name is accepted, including those the named
		// methods use, so putString("uid", x) has exactly the same effect as saveUserId(x).
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	/**
	 * Generic reader with fallback "". The getters that use a non-empty default (for example
	 * carLength with "9.6米") return "" through this method when the key is absent.
	 */
	public static String getString(String key) {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString(key, "");
	}

	/** 保存数据 */
	public static void saveSafeMsg(String insuCompany, String productType,
			String tvInsuType, String holderName, String holderPhone,
			String insureName, String packType, String goodsType,
			String loadType, String goodsName, String goodsAmount,
			String transportType, String departure, String stopovers,
			String destination, String expectStartTime,
			String coverage, String insuFee, String number,
			String numberContent) {
		// All twenty fields are put on one editor and committed once, so they land in the file
		// together. A null argument makes SharedPreferences drop that key, and the matching getter
		// then falls back to its default.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("insuCompany", insuCompany)
				.putString("productType", productType)
				.putString("tvInsuType", tvInsuType)
				.putString("holderName", holderName)
				.putString("holderPhone", holderPhone)
				.putString("insureName", insureName)
				.putString("packType", packType)
				.putString("goodsType", goodsType)
				.putString("loadType", loadType)
				.putString("goodsName", goodsName)
				.putString("goodsAmount", goodsAmount)
				.putString("transportType", transportType)
				.putString("departure", departure)
				.putString("stopovers", stopovers)
				.putString("destination", destination)
				.putString("expectStartTime", expectStartTime)
				.putString("coverage", coverage)
				.putString("insuFee", insuFee)
				.putString("number", number)
				.putString("numberContent", numberContent).commit();
	}

	/**
	 * Mirrors saveSafeMsg but appends "1" to every key, for example "insuCompany1" and
	 * "departure1". The two forms are therefore stored side by side without overwriting each
	 * other. Only some of the "1" keys have dedicated getters below; the rest can be read through
	 * getString.
	 */
	public static void saveSafeMsg1(String insuCompany, String productType,
			String tvInsuType, String holderName, String holderPhone,
			String insureName, String packType, String goodsType,
			String loadType, String goodsName, String goodsAmount,
			String transportType, String departure, String stopovers,
			String destination, String expectStartTime,
			String coverage, String insuFee, String number,
			String numberContent) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("insuCompany1", insuCompany)
				.putString("productType1", productType)
				.putString("tvInsuType1", tvInsuType)
				.putString("holderName1", holderName)
				.putString("holderPhone1", holderPhone)
				.putString("insureName1", insureName)
				.putString("packType1", packType)
				.putString("goodsType1", goodsType)
				.putString("loadType1", loadType)
				.putString("goodsName1", goodsName)
				.putString("goodsAmount1", goodsAmount)
				.putString("transportType1", transportType)
				.putString("departure1", departure)
				.putString("stopovers1", stopovers)
				.putString("destination1", destination)
				.putString("expectStartTime1", expectStartTime)
				.putString("coverage1", coverage).putString("insuFee1", insuFee).putString("number1", number)
				.putString("numberContent1", numberContent).commit();
	}

	public static void cleanSafeMsg() {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Writes explicit values instead of removing keys, so later reads return these strings,
		// not the getters' fallbacks. For example, after this call getSafeMsgOfProductType returns
		// "果蔬" instead of its fallback "普货", and getSafeMsgOfInsuType returns "" instead of "基本险".
		sp.edit().putString("insuCompany", "中国人民保险")
				.putString("productType", "果蔬").putString("tvInsuType", "")
				.putString("holderName", "").putString("holderPhone", "")
				.putString("insureName", "").putString("packType", "纸箱")
				.putString("goodsType", "轻工品类").putString("loadType", "非集装箱")
				.putString("goodsName", "").putString("goodsAmount", "")
				.putString("transportType", "汽运").putString("departure", "")
				.putString("stopovers", "").putString("destination", "")
				.putString("expectStartTime", "")
				.putString("coverage", "").putString("insuFee", "")
				.putString("number", "").putString("numberContent", "")
				.commit();
	}

	public static void cleanSafeMsg1() {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Resets the "1"-suffixed set in the same way. The company preset here is "太平洋保险", whereas
		// cleanSafeMsg writes "中国人民保险" for the unsuffixed key.
		sp.edit().putString("insuCompany1", "太平洋保险")
				.putString("productType1", "果蔬").putString("tvInsuType1", "")
				.putString("holderName1", "").putString("holderPhone1", "")
				.putString("insureName1", "").putString("packType1", "纸箱")
				.putString("goodsType1", "轻工品类").putString("loadType1", "非集装箱")
				.putString("goodsName1", "").putString("goodsAmount1", "")
				.putString("transportType1", "汽运").putString("departure1", "")
				.putString("stopovers1", "").putString("destination1", "")
				.putString("expectStartTime1", "")
				.putString("coverage1", "").putString("insuFee1", "")
				.putString("number1", "").putString("numberContent1", "")
				.commit();
	}

	/**
	 * Returns "" both when the key was never saved and after cleanSafeMsg or clearAllMsg, because
	 * both reset methods write "" here.
	 */
	public static String getSafeMsgOfNumberContent() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("numberContent", "");
	}

	public static String getSafeMsgOfNumber() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("number", "");
	}

	/**
	 * Key "insuFee". Like the other insurance getters, it reads only the unsuffixed key written by
	 * saveSafeMsg.
	 */
	public static String getSafeMsgOfInsuFee() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("insuFee", "");
	}

	public static String getSafeMsgOfCoverage() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("coverage", "");
	}

	public static String getSafeMsgOfExpectStartTime() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("expectStartTime", "");
	}

	public static String getSafeMsgOfDestination() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("destination", "");
	}

	/**
	 * Reads the "1"-suffixed key written by saveSafeMsg1 and reset by cleanSafeMsg1.
	 */
	public static String getSafeMsgOfDestination1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("destination1", "");
	}

	public static String getSafeMsgOfStopovers() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("stopovers", "");
	}
	/**
	 * Reads "stopovers1". It is independent of getSafeMsgOfStopovers, which reads "stopovers".
	 */
	public static String getSafeMsgOfStopovers1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("stopovers1", "");
	}

	public static String getSafeMsgOfDeparture() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("departure", "");
	}

	/**
	 * Reads "departure1", which only saveSafeMsg1, cleanSafeMsg1, putString or remove change.
	 */
	public static String getSafeMsgOfDeparture1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("departure1", "");
	}

	/**
	 * The fallback "陆运" applies only while the key is absent. cleanSafeMsg and clearAllMsg both
	 * store "汽运", so after either reset this returns "汽运".
	 */
	public static String getSafeMsgOfTransportType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("transportType", "陆运");
	}

	public static String getSafeMsgOfGoodsAmount() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("goodsAmount", "");
	}

	/**
	 * "goodsAmount1" is reset to "" by cleanSafeMsg1. cleanSafeMsg and clearAllMsg leave it
	 * unchanged.
	 */
	public static String getSafeMsgOfGoodsAmount1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("goodsAmount1", "");
	}

	public static String getSafeMsgOfGoodsName() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("goodsName", "");
	}
	public static String getSafeMsgOfGoodsName1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("goodsName1", "");
	}


	/**
	 * The fallback "非集装箱" equals the value that cleanSafeMsg and clearAllMsg store, so this reads
	 * the same before any save and after a reset.
	 */
	public static String getSafeMsgOfLoadType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("loadType", "非集装箱");
	}

	/**
	 * The fallback is "木制品", but both reset methods store "轻工品类". The result therefore depends on
	 * whether the key has ever been written.
	 */
	public static String getSafeMsgOfGoodsType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("goodsType", "木制品");
	}

	/**
	 * The fallback "纸箱" matches the value both reset methods write for "packType".
	 */
	public static String getSafeMsgOfPackType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("packType", "纸箱");
	}
	public static String getSafeMsgOfPackType1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("packType1", "纸箱");
	}
	public static String getSafeMsgOfInsureName() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("insureName", "");
	}
	public static String getSafeMsgOfInsureName1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("insureName1", "");
	}

	/**
	 * Reads "et_number", a different key from "number", which saveSafeMsg writes. Within this
	 * class, only putString can store it.
	 */
	public static String getSafeMsgOfEt_number() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("et_number", "");
	}

	/**
	 * The fallback "中国人民保险" equals the value that cleanSafeMsg and clearAllMsg store for
	 * "insuCompany".
	 */
	public static String getSafeMsgOfInsuCompany() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("insuCompany", "中国人民保险");
	}

	/**
	 * The fallback "普货" matches clearAllMsg, while cleanSafeMsg stores "果蔬". Which string is
	 * returned after a reset depends on which reset ran last.
	 */
	public static String getSafeMsgOfProductType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("productType", "普货");
	}

	/**
	 * The fallback "基本险" is returned only while "tvInsuType" is absent. Both reset methods store
	 * "" instead.
	 */
	public static String getSafeMsgOfInsuType() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("tvInsuType", "基本险");
	}
	/**
	 * The same rule applies to "tvInsuType1": the fallback "基本险" is used only while the key is
	 * absent, and cleanSafeMsg1 stores "".
	 */
	public static String getSafeMsgOfInsuType1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("tvInsuType1", "基本险");
	}
	public static String getSafeMsgOfHolderName() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("holderName", "");
	}
	public static String getSafeMsgOfHolderName1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("holderName1", "");
	}
	/**
	 * Key "holderPhone". It is distinct from "phone" and from the other phone-number keys in this
	 * class.
	 */
	public static String getSafeMsgOfhHolderPhone() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("holderPhone", "");
	}
	public static String getSafeMsgOfhHolderPhone1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("holderPhone1", "");
	}


	/** 保存身份 */
	public static void setIdentity(String identity) {
		// "identity" is reset to "" by clearAllMsg and removed by cleraSharedPreferences.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("identity", identity).commit();
	}

	public static String getIdentity() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("identity", "");
	}

	/** 保存第一次安装 */
	public static void setIsFirstIn(boolean isFirst) {
		// Stored as a boolean. Writing "isFirst" through putString would make isFirstIn's
		// getBoolean throw a ClassCastException.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putBoolean("isFirst", isFirst).commit();
	}

	/**
	 * Returns true when the key is absent, as on a fresh install or after cleraSharedPreferences.
	 * clearAllMsg stores false, so after that reset this returns false.
	 */
	public static boolean isFirstIn() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getBoolean("isFirst", true);
	}

	/** 保存是否接单 */
	public static void setIsTackCC(String isTackCC) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("isTackCC", isTackCC).commit();
	}

	/**
	 * The fallback "1" is also the value that clearAllMsg writes, so a reset and a missing key
	 * read the same.
	 */
	public static String getIsTackCC() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("isTackCC", "1");
	}

	/** 保存取消次数 */
	public static void setHowManyTimesCancel(int howManyTimesCancel) {
		// Stored with putInt. The reader uses getInt, so any write of this key as a string through
		// putString would make getHowManyTimesCancel throw a ClassCastException.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putInt("howManyTimesCancel", howManyTimesCancel).commit();
	}

	public static int getHowManyTimesCancel() {
		// Returns 0 when the key is absent; clearAllMsg also writes 0.
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getInt("howManyTimesCancel", 0);
	}

	/** 清除所有相关的存储信息 */
	public static void clearAllMsg() {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// All writes share one editor and one commit. The twenty insurance keys get the same
		// presets as cleanSafeMsg, except "productType", which becomes "普货". Login-related keys
		// become "", "isFirst" becomes false, "isTackCC" becomes "1" and the counter becomes 0.
		// Keys outside this list, such as "token", "loginPhoneNum", the "1"-suffixed set and all
		// other files, keep their values.
		sp.edit().putString("insuCompany", "中国人民保险")
				.putString("productType", "普货").putString("tvInsuType", "")
				.putString("holderName", "").putString("holderPhone", "")
				.putString("insureName", "").putString("packType", "纸箱")
				.putString("goodsType", "轻工品类").putString("loadType", "非集装箱")
				.putString("goodsName", "").putString("goodsAmount", "")
				.putString("transportType", "汽运").putString("departure", "")
				.putString("stopovers", "").putString("destination", "")
				.putString("expectStartTime", "")
				.putString("coverage", "").putString("insuFee", "")
				.putString("number", "").putString("numberContent", "")
				.putString("uid", "").putString("safeId", "")
				.putString("phone", "").putString("identity", "")
				.putBoolean("isFirst", false).putString("isTackCC", "1")
				.putInt("howManyTimesCancel", 0).putString("isSaleMan", "")
				.commit();
	}

	/**
	 * The parameter's value is stored under "VerifyCode" in "config". It is read back by
	 * getVerifyCode with fallback "".
	 */
	public static void saveVerifyCode(String retcode) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("VerifyCode", retcode).commit();
	}

	public static String getVerifyCode() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("VerifyCode", "");
	}

	// 保存首页获取到的通知时间
	public static void saveNotificationTime(String createDate) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Stored as a plain string under "saveNotificationTime". No date parsing or comparison
		// happens here, so any format the caller passes is kept as is.
		sp.edit().putString("saveNotificationTime", createDate).commit();
	}

	public static String getNotificationTime() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("saveNotificationTime", "");
	}

	// 保存何时弹出通知
	public static void setIsShow(boolean isShow) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putBoolean("isShow", isShow).commit();
	}

	/**
	 * Returns true until setIsShow(false) has been committed, and again after
	 * cleraSharedPreferences removes the key.
	 */
	public static boolean isShow() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getBoolean("isShow", true);
	}

	// 发布货源界面出发地
	public static void saveStartPro(String startPro) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("startPro", startPro).commit();
	}

	public static String getStartPro() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("startPro", "");
	}

	// 发布货源界面出发城市
	public static void saveStartCity(String startCity) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("startCity", startCity).commit();
	}

	/**
	 * Falls back to the prompt text "请选择" rather than "", so callers see that string when no city
	 * has been saved.
	 */
	public static String getStartCity() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("startCity", "请选择");
	}

	// 发布货源界面车辆类型
	public static void saveCarType(String carType) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carType", carType).commit();
	}

	public static String getCarType() {
		// Falls back to "高护栏" when nothing has been saved. The related "carType1" and "carType2"
		// keys fall back to "".
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carType", "高护栏");
	}

	// 发布货源界面车辆长度
	public static void saveCarLength(String carLength) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carLength", carLength).commit();
	}
	/**
	 * The unit lives in its own "weight" file under "carWeight". saveUpdateWeightOf uses the same
	 * key name in "weight2", so the two values never overwrite each other.
	 */
	public static void saveUpdateWeight(String weight) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("weight", Context.MODE_PRIVATE);
		sp.edit().putString("carWeight", weight).commit();
	}
	public static String getUpdateWeight() {
		// Falls back to "公斤". Because this file is not "config", cleraSharedPreferences does not
		// reset it.
		return MyApplication.getContext()
				.getSharedPreferences("weight", Context.MODE_PRIVATE)
				.getString("carWeight", "公斤");
	}

	public static void saveUpdateWeightOf(String weight) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("weight2", Context.MODE_PRIVATE);
		sp.edit().putString("carWeight", weight).commit();
	}
	/**
	 * Reads "carWeight" from "weight2", independent of getUpdateWeight; its fallback is also "公斤".
	 */
	public static String getUpdateWeightOf() {
		return MyApplication.getContext()
				.getSharedPreferences("weight2", Context.MODE_PRIVATE)
				.getString("carWeight", "公斤");
	}

	/**
	 * Falls back to "9.6米", whereas carLength1 and carLength2 fall back to "".
	 */
	public static String getCarLength() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carLength", "9.6米");
	}

	/** 保存银行卡预留手机号 */
	public static void saveAnotherPhoneNum(String anotherPhoneNum) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("anotherPhoneNum", anotherPhoneNum).commit();
	}

	public static String getanotherPhoneNum() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("anotherPhoneNum", "");
	}

	/**
	 * 保存是否是销售
	 * */
	public static void setIsSaleMan(String isSaleMan) {
		// The stored "isSaleMan" string, not the static field of the same name, is what
		// getIsSaleMan returns. clearAllMsg resets it to "", which equals the getter's fallback.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("isSaleMan", isSaleMan).commit();
	}

	public static String getIsSaleMan() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("isSaleMan", "");
	}

	/**
	 * 在我要找车界面填写的起始地
	 */
	public static void saveStartAddr(String startAddr) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// "startAddr", "startAddr1" and "startAddr2" are three unrelated keys, and each screen
		// reads only its own.
		sp.edit().putString("startAddr", startAddr).commit();
	}

	public static String getStartAddr() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("startAddr", "");
	}

	/**
	 * 在我要找车界面填写的目的地
	 */
	public static void saveEndAddr(String endAddr) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("endAddr", endAddr).commit();
	}

	public static String getEndAddr() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("endAddr", "");
	}

	/**
	 * 在我要找车界面填写的重量
	 */
	public static void saveWeight(String weight) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Key "weight" inside "config". It is unrelated to the separate "weight" file used by
		// saveUpdateWeight.
		sp.edit().putString("weight", weight).commit();
	}

	public static String getWeight() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("weight", "");
	}

	/**
	 * 在我要找车界面填写的体积
	 */
	public static void saveVolume(String volume) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("volume", volume).commit();
	}

	public static String getVolume() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("volume", "");
	}

	/**
	 * 在附近的车界面填写的起始地1
	 */
	public static void saveStartAddr1(String startAddr1) {
		// Suffixed key "startAddr1". It is independent of "startAddr" and "startAddr2".
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("startAddr1", startAddr1).commit();
	}

	public static String getStartAddr1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("startAddr1", "");
	}

	/**
	 * 在荔枝吧-找车界面填写的目的地
	 */
	public static void saveEndAddr1(String endAddr1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("endAddr1", endAddr1).commit();
	}

	public static String getEndAddr1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("endAddr1", "");
	}

	/**
	 * 在荔枝吧-找车界面填写的 weight1
	 */
	public static void saveWeight1(String weight1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("weight1", weight1).commit();
	}

	public static String getWeight1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("weight1", "");
	}

	/**
	 * 我要找车-找一个起始地
	 */
	public static void saveStartAddr2(String startAddr2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("startAddr2", startAddr2).commit();
	}

	public static String getStartAddr2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("startAddr2", "");
	}

	/**
	 * 我要找车-填写的目的地
	 */
	public static void saveEndAddr2(String endAddr2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("endAddr2", endAddr2).commit();
	}

	public static String getEndAddr2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("endAddr2", "");
	}

	/**
	 * 我要找车-填写的联系人
	 */
	public static void savePerson2(String person2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Key "person2" in "config", read back by getPerson2 with fallback "".
		sp.edit().putString("person2", person2).commit();
	}

	public static String getPerson2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("person2", "");
	}

	/**
	 * 我要找车-填写的CompanyName
	 */
	public static void saveCompanyName2(String companyName2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("companyName2", companyName2).commit();
	}

	public static String getCompanyName2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("companyName2", "");
	}

	/**
	 * 我要找车-填写的其他信息
	 */
	public static void saveOtherMsg(String otherMsg) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("otherMsg", otherMsg).commit();
	}

	public static String getOtherMsg() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("otherMsg", "");
	}

	/**
	 * 我要找车-荔枝吧
	 */
	public static void saveOtherMsg1(String otherMsg1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// "otherMsg", "otherMsg1" and "otherMsg2" are separate keys, so each form keeps its own
		// text.
		sp.edit().putString("otherMsg1", otherMsg1).commit();
	}

	public static String getOtherMsg1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("otherMsg1", "");
	}

	/**
	 * 我要找车-荔枝吧
	 */
	public static void saveOtherMsg2(String otherMsg2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("otherMsg2", otherMsg2).commit();
	}

	public static String getOtherMsg2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("otherMsg2", "");
	}

	/**
	 * 是否是保险代理
	 */
	public static void saveInsuVip(String insuVip) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Stored as a string, not a boolean. getInsuVip returns "" when the key is absent, and
		// callers compare the string themselves.
		sp.edit().putString("insuVip", insuVip).commit();
	}

	public static String getInsuVip() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("insuVip", "");
	}

	/**
	 * 保险代理等级
	 */
	public static void saveIaLevel(String iaLevel) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// The parameter is stored under "iaLevel" in "config". getIaLevel returns "" when the key
		// is absent.
		sp.edit().putString("iaLevel", iaLevel).commit();
	}

	public static String getIaLevel() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("iaLevel", "");
	}

	/**
	 * 我要看车-车长
	 */
	public static void saveCarLength1(String carLength1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carLength1", carLength1).commit();
	}

	public static String getCarLength1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carLength1", "");
	}

	/**
	 * 我要看车-车型
	 */
	public static void saveCarType1(String carType1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carType1", carType1).commit();
	}

	public static String getCarType1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carType1", "");
	}

	/**
	 * 找货保存手机号码
	 */
	public static void savePhoneNum(String phoneNum) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// "phoneNum", "phoneNum2" and "phoneNum3" are distinct keys, and none of them is reset by
		// clearAllMsg.
		sp.edit().putString("phoneNum", phoneNum).commit();
	}

	public static String getPhoneNum() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("phoneNum", "");
	}

	/**
	 * 我要找车-车长
	 */
	public static void saveCarLength2(String carLength2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carLength2", carLength2).commit();
	}

	public static String getCarLength2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carLength2", "");
	}

	/**
	 * 我要找车-车型
	 */
	public static void saveCarType2(String carType2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("carType2", carType2).commit();
	}

	public static String getCarType2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("carType2", "");
	}

	/**
	 * 我要找车-手机号
	 * */
	public static void savePhoneNum2(String phoneNum2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putString("phoneNum2", phoneNum2).commit();
	}

	public static String getPhoneNum2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("phoneNum2", "");
	}

	/**
	 * 荔枝吧找货-手机号
	 */
	public static void savePhoneNum3(String phoneNum3) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Read back by getPhoneNum3 with fallback "".
		sp.edit().putString("phoneNum3", phoneNum3).commit();
	}

	public static void cleraSharedPreferences() {
		// Clears only the "config" file. Values in "account", "configyouke", "weight", "weight2"
		// and "insurecode" survive, so getUserName, getPassword and getTemporaryUserId still
		// return their saved values afterwards.
		SharedPreferences.Editor sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
		// clear() empties every key in "config" once the commit runs. After that, each getter
		// returns its own fallback, for example true from isFirstIn and "9.6米" from getCarLength.
		sp.clear();
		sp.commit();

	}

	public static String getPhoneNum3() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("phoneNum3", "");
	}

	/**
	 * 地址
	 */

	public static void savefabuaddress1(String fabuaddress1) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Stored under "address1", not a name derived from "fabuaddress1". Raw getString or remove
		// calls must use "address1".
		sp.edit().putString("address1", fabuaddress1).commit();
	}

	public static String getfabuaddress1() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("address1", "");
	}

	public static void savefabuaddress2(String fabuaddress2) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Key "address2" in "config", read back by getfabuaddress2 with fallback "".
		sp.edit().putString("address2", fabuaddress2).commit();
	}

	public static String getfabuaddress2() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("address2", "");
	}

	/*** account ***/
	/**
	 * 登录
	 */
	public static void saveUserName(String mobile) {
		// The value is written to the separate "account" file under "mobile". Neither clearAllMsg
		// nor cleraSharedPreferences touches it.
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("account", Context.MODE_PRIVATE);
		sp.edit().putString("mobile", mobile).commit();
	}

	public static String getUserName() {
		return MyApplication.getContext()
				.getSharedPreferences("account", Context.MODE_PRIVATE)
				.getString("mobile", "");
	}

	/**
	 * 登录
	 */
	public static void savePassword(String password) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("account", Context.MODE_PRIVATE);
		// Key "password" in "account". It is reset only by remove-like code that targets this
		// file, which none of the methods in this class does.
		sp.edit().putString("password", password).commit();
	}

	public static String getPassword() {
		return MyApplication.getContext()
				.getSharedPreferences("account", Context.MODE_PRIVATE)
				.getString("password", "");
	}

	/*** config ****/
	/**
	 * 登录时保存用户Token
	 */
	public static void saveToken(String token) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// "token" lives in "config" but is not among the keys clearAllMsg resets. Only
		// remove("token") or cleraSharedPreferences discard it.
		sp.edit().putString("token", token).commit();
	}

	public static String getToken() {
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("token", "");
	}
	/*** insurecode ***/
	/**
	 * 保存 code
	 */
	public static void saveCode(String code) {
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("insurecode", Context.MODE_PRIVATE);
		// The "insurecode" file holds this single "code" key, and no reset method in this class
		// touches that file.
		sp.edit().putString("code", code).commit();
	}

	public static String getCode() {
		return MyApplication.getContext()
				.getSharedPreferences("insurecode", Context.MODE_PRIVATE)
				.getString("code", "");
	}

	public static void saveSecureCode(String value){
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// The value is stored under the key "abc" in "config". getSecureCode must use the same
		// key, and cleraSharedPreferences removes it.
		sp.edit().putString("abc", value).commit();
	}
	public static String getSecureCode(){
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("abc", "");
	}

	public static void savePrivateKey(String value){
		SharedPreferences sp = MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE);
		// The value is stored under the key "def" in "config". getPrivateKey reads it back with
		// fallback "".
		sp.edit().putString("def", value).commit();
	}
	public static String getPrivateKey(){
		return MyApplication.getContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("def", "");
	}



}
