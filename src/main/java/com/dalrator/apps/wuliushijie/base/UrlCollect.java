package com.dalrator.apps.wuliushijie.base;

/**
 * Holds every server address as a static getter. Nearly all of them append a path to baseUrl, so
 * moving the server means editing baseUrl alone. The getters that return a full literal address
 * must be edited by hand.
 */
public class UrlCollect {

	/*
	 * 正式服
	 */

	// -Dwuliushijie.server=http://127.0.0.1:PORT points baseUrl, the guide text, the exchange
	// rate and the credit-card pictures at the stand-in server (stubs/.../stubserver). Read once, when this class loads.
	private static final String server = System.getProperty("wuliushijie.server");
	private static final String baseUrl = server != null ? server + "/app/" : "https://www.freight-app.example/app/";  // 正式环境 更换服务器更换此url


	public static String getBaseUrl() {
		return baseUrl;
	}

	/***
	 * @return 获取地区
	 */

	public static String getRegionUrl() {
		return baseUrl + "/city/getParent";
	}

	/***
	 * @return 发送短信验证码
	 */


	public static String getSmsUrl() {
		return baseUrl + "/AppCommUtil/getVerCodeNew";
	}

	public static String getMoneySmsUrl() {
		return baseUrl + "/AppCommUtil/getVerCodeNew";
	}
	/**
	 *
	 * @return iu绑定
	 */
	public static String getIuBind() {
		return baseUrl + "user/iuBind";
	}

	/***
	 * @return 登录
	 */

	public static String getLoginUrl() {
		return baseUrl + "login/login2App";
	}

	/***
	 * @return 登入时获取user
	 */
	public static String getWxUserUrl() {
		return baseUrl + "user/tpGetUser";
	}

	/***
	 * @return 登入时绑定用户接口
	 */
	public static String getWxBindUrl() {
		return baseUrl + "user/tpBind";
	}

	/***
	 * @return 注册接口
	 */

	public static String getRegisterUrl() {
		return baseUrl + "login/registerAndFind";

	}

	/***
	 * @return 忘记密码，1验证，2输入新密码
	 */

	public static String getForgetUrl() {
		return baseUrl + "userInfo/updatePassword";

	}

	/***
	 * @return 第三方注册绑定手机接口2 验证码正确，更新用户信息并登录
	 */

	public static String getRegisterUpdateUrl() {
		return baseUrl + "login/registAndUpdate";

	}

	/***
	 * @return 第三方注册绑定手机接口2
	 */

	public static String getBingRegisterUrl() {
		return baseUrl + "user/bindRegist";

	}

	/***
	 * @return 设置支付密码
	 */

	public static String getPayPswUrl() {
		return baseUrl + "user/setPayPsw";

	}

	/***
	 * @return 根据orderId查询订单详细信息（带创建人信息）
	 */

	public static String getOrderDetailsUrl() {
		return baseUrl + "/orderList/selectOrderListById";
	}

	/***
	 * @return 查询附近保险费率
	 */

	public static String getInsuranceUrl() {
		return baseUrl + "insurance/appinsuRate";
	}

	/***
	 * @return 修改费率
	 */

	public static String getIaManage() {
		return baseUrl + "insurance/iaManage";
	}


	/***
	 * @return 获取订单列表
	 */

	public static String getOrderListUrl() {
		return baseUrl + "orderList/selectAllOrderListByPage";
	}

	/***
	 * @return 订单搜索
	 */

	public static String getSearchUrl() {
		return baseUrl + "orderList/selectOrderListByStartAddrss";
	}

	/***
	 * @return 发布
	 */

	public static String getFabuUrl() {
		return baseUrl + "orderList/saveOrderList";
	}
	/***
	 * @return 修改状态
	 */

	public static String getupdateUrl() {
		return baseUrl + "orderList/updateOrderById";
	}
	/**
	 * @return 保存论坛
	 */
	public static String getFabuLunTanUrl() {
		return baseUrl + "forum/saveNoFile";
	}

	/***
	 * @return 发布视频
	 */

	public static String getVideoUrl() {
		return baseUrl + "/forum/saveWithFile";
	}

	/***
	 * @return 发布图片
	 */

	public static String getPicUrl() {
		return baseUrl + "forum/savePic4App";
	}

	/***
	 * @return 物流专线发布
	 */

	public static String getFabuZhuanxianUrl() {
		return baseUrl + "specialLine/saveSpecialLine";
	}

	/***
	 * @return 物流专线搜索
	 */

	public static String getZhuanXianSearchUrl() {
		return baseUrl + "specialLine/querySpeLineByStart_End";
	}

	/***
	 * @return 获取物流专线首页信息
	 */

	public static String getZhuanXianUrl() {
		return baseUrl + "specialLine/selectAllSpeLineByPage";
	}

	/***
	 * @return 获取app Logo
	 */

	public static String getLogoUrl() {
		// Points at a static image file under baseUrl rather than at a request handler.
		return baseUrl + "/resources/img/background.png";
	}

	/***
	 * @return 论坛信息
	 */

	public static String getLunTanMsgUrl() {
		return baseUrl + "forum/getForumByPage";
	}

	/***
	 * @return 获取android升级信息
	 */

	public static String getUpDateUrl() {
		// Differs from getUpdateUrl only by the case of one letter, and the two share a
		// description. This one targets user/latestVersion and that one login/isNewVersion, so
		// choose by the path, not the name.
		return baseUrl + "user/latestVersion";
	}
	/***
	 * @return 更新登录时间
	 */

	public static String getUpDateLoginDateUrl() {
		return baseUrl + "login/updateLoginDate";
	}

	/***
	 * @return 添加浏览次数
	 */

	public static String getVisitCountUrl() {
		return baseUrl + "visit/count";
	}

	/***
	 * @return 论坛-删除
	 */

	public static String getForumDeleteUrl() {
		return baseUrl + "forum/delete";
	}

	/***
	 * @return 订单-删除
	 */

	public static String getOrderListDeleteUrl() {
		return baseUrl + "orderList/delete";
	}

	/***
	 * @return 服务协议
	 */

	public static String getServiceUrl() {
		// This is a full literal over http on the host root, outside /app/, so changing baseUrl
		// does not move this address.
		return "http://www.freight-app.example/login/toXieYi";
	}

	/***
	 * @return 获取android升级信息
	 */

	public static String getUpdateUrl() {
		return baseUrl + "login/isNewVersion";
	}

	/***
	 * @return 保存保险信息
	 */

	public static String getPASafeUrl() {
		return baseUrl + "PAInsurance/savePAInsurance";
	}

	/***
	 * @return 获取微信支付预支付id
	 */

	public static String getWXPayUrl() {
		return baseUrl + "payment/get/weixin/pay/prepayid";
	}

	/***
	 * @return 钱包充值
	 */

	public static String getWalletPayUrl() {
		// Shares its description with getWalletUrl, but this targets user/IUAP and that one
		// user/saveRecharge.
		return baseUrl + "user/IUAP";
	}

	/***
	 * @return 用户账单
	 */

	public static String getMyWalletUrl() {
		return baseUrl + "user/userBill";
	}

	/***
	 * @return 获取微信预支付id
	 */

	public static String getWXWalletUrl() {
		return baseUrl + "/payment/getPrePayId";
	}


	/***
	 * @return 获取签名
	 */

	public static String getWXSomeUrl() {
		return baseUrl + "/payment/weixin/pay/sign";
	}
	/***
	 * @return 获取保险订单
	 */

	public static String getSafeOrderUrl() {
		return baseUrl + "PAInsurance/selectAllInsuranceByUserId";
	}

	/***
	 * @return 是否收藏
	 */

	public static String getIsFavoriteUrl() {
		return baseUrl + "orderList/selectCollInfoToDetail";
	}

	/***
	 * @return 请求收藏
	 */

	public static String getReqFavoriteUrl() {
		return baseUrl + "orderList/collOrderRecord";
	}

	/***
	 * @return 我的收藏
	 */

	public static String getMyFavoriteUrl() {
		return baseUrl + "orderList/toMyCollection";
	}

	/***
	 * @return 意见反馈
	 */

	public static String getSuggestUrl() {
		return baseUrl + "user/saveUserSuggest";
	}

	/****
	 * @return 获取论坛消息的回复
	 */

	public static String getLunTanMsgDetailUrl() {
		return baseUrl + "/forum/getForumReply";
	}

	/***
	 * @return 我的订单
	 */

	public static String getMyOrderListUrl() {
		return baseUrl + "/orderList/selectOrderByUserId";
	}

	/***
	 * @return 我发布的专线
	 */

	public static String getMySpecaialLineUrl() {
		return baseUrl + "/specialLine/queryLineByUserId";
	}

	/***
	 * @return 审核
	 */

	public static String getShenheUrl() {
		return baseUrl + "/specialLine/qualityCheck";
	}

	/***
	 * @return 我的图片
	 */

	public static String getMyShenhePhotoUrl() {
		return baseUrl + "/specialLine/toAppMyQuality";
	}

	/***
	 * @return 获得广告界面
	 */

	public static String getBannerUrl() {
		return baseUrl + "/appAdManage/getAdBannerByIp";
	}

	/***
	 * @return 赞或取消赞
	 */

	public static String getPraiseOrCancelPraiseUrl() {
		return baseUrl + "forum/praiseOrCancel";
	}

	/***
	 * @return 新闻首页
	 */

	public static String getNewsUrl() {
		return baseUrl + "/appNews/toNewsHome";
	}

	/***
	 * @return 新闻回复分页
	 */

	public static String getNewReplyUrl() {
		return baseUrl + "/appNews/getMoreNewsReply";
	}

	/***
	 * @return 增加喜欢数
	 */

	public static String getaddGoods() {
		return baseUrl + "/webForum/addLike";
	}

	/***
	 * @return 增加新闻回复
	 */

	public static String getReplyNewUrl() {
		return baseUrl + "/appNews/saveNewsReply";
	}

	/***
	 * @return 删除新闻回复
	 */

	public static String getNewDeleteUrl() {
		return baseUrl + "appNews/deleteNewsReply";
	}
	/***
	 * @return 删除新闻
	 */

	public static String appNewsDeleteUrl() {
		return baseUrl + "appNews/delete";
	}
	/***
	 * @return 减少喜欢数
	 */

	public static String getdisGoods() {
		// Unlike getaddGoods, which builds from baseUrl, this is a fixed http address outside
		// /app/. The like and dislike addresses therefore have to be moved separately.
		return "http://www.freight-app.example/webForum/disLike";
	}

	/***
	 * @return 发布资讯
	 */

	public static String getSaveNewsUrl() {
		return baseUrl + "appNews/saveNews";
	}

	/***
	 * @return 新增保单
	 */

	public static String getSafeNewUrl() {
		return baseUrl + "insurance/saveInsu";
	}
	/***
	 * @return 修改保单
	 */

	public static String getEditSafeNewUrl() {
		// Shares its description with getChangeSafeNewUrl, but this targets insurance/enidInsu and
		// that one insurance/updateInsu.
		return baseUrl + "/insurance/enidInsu";
	}

	/***
	 * @return 钱包充值
	 */

	public static String getWalletUrl() {
		return baseUrl + "/user/saveRecharge";
	}


	/***
	 * @return 我的保单
	 */
	public static String getMySafeNewUrl() {
		return baseUrl + "/insurance/selectByUserId";
	}

	/***
	 * @return 根据关键字查询保单
	 */
	public static String getMySafeNewBykeywordUrl() {
		return baseUrl + "/insurance/getByUserId";
	}
	/***
	 * @return 后台获取保单
	 */

	public static String getAdminSafeUrl() {
		return baseUrl + "/insurance/selectByCond";
	}


	/***
	 * @return 父级，子级，孙子级获取保单
	 */

	public static String selectListByPayStatu() {
		return baseUrl + "/insurance/selectListByPayStatu";
	}
	/***
	 * @return 查询保单详情
	 */

	public static String selecInsuInfoById() {
		return baseUrl + "/insurance/selecInsuInfoById";
	}

	/***
	 * @return 根据保单id查保单详情
	 */

	public static String getSafeDetailUrl() {
		return baseUrl + "/insurance/getByInsuId";
	}

	/***
	 * @return 根据保单id查保单信息
	 */
	public static String getSafeDetailUrl00() {
		return baseUrl + "/insurance/getInfoByInsuId";
	}

	/***
	 * @return 修改保单
	 */
	public static String getChangeSafeNewUrl() {
		return baseUrl + "/insurance/updateInsu";
	}


	/***
	 * @return 获取我的iu
	 */
	public static String getMyIu() {
		return baseUrl + "user/getMyIu";
	}

	/***
	 * @return 设置保险费率
	 */
	public static String getIaSet() {
		return baseUrl + "user/iaSet";
	}
	/***
	 * @return 获取用户身份信息
	 */
	public static String getUserIdentityUrl() {
		return baseUrl + "/user/getUser";
	}
	/***
	 * @return 修改用户身份信息
	 */
	public static String setUserIdentityUrl() {
		return baseUrl + "/user/setUserIdentityType";
	}

	/***
	 * @return 申请用户身份
	 */
	public static String saveShenhe01Url() {
		// The numeric suffixes of the three saveShenhe getters do not follow their order here. 01
		// maps to lcIdentityApply, 03 to cIdentityApply and 02 to dIdentityApply.
		return baseUrl + "/user/lcIdentityApply";
	}

	/***
	 * @return 申请用户身份
	 */
	public static String saveShenhe03Url() {
		return baseUrl + "/user/cIdentityApply";
	}
	/***
	 * @return 申请用户身份
	 */
	public static String saveShenhe02Url() {
		return baseUrl + "/user/dIdentityApply";
	}

	/***
	 * @return 申请身份
	 */
	public static String saveUserIdentityUrl() {
		return baseUrl+"userIdentity/save";
	}

	/***
	 * @return 我的现金券
	 */
	public static String getCashCouponUrl() {
		return baseUrl + "/appCashCoupon/myCashCoupon";
	}
	/***
	 * @return 我的分润
	 */
	public static String getMyProfitUrl() {
		return baseUrl + "/appProfit/getMyProfit";
	}

	/***
	 * @return 我的提现
	 */
	public static String getMyWithdrawalsUrl() {
		return baseUrl + "/appWithdrawals/getMyWithdrawals";
	}

	/***
	 * @return 申请提现
	 */
	public static String getMoneyUrl() {
		return baseUrl + "/appWithdrawals/withdrawalsApply";
	}

	/***
	 * @return 获取引导页数据
	 */
	public static String getGuidePicUrl() {
		// By default a fixed http address on the host root, not built from baseUrl, and it names a
		// plain text resource.
		return (server != null ? server : "http://www.freight-app.example") + "/resources/a.txt";
	}

	/***
	 * @return 信用卡证件照片的地址 (the stand-in server's when the setting is set)
	 */
	public static String getCreditCardPicUrl() {
		return (server != null ? server : "http://www.logistics.example:1180") + "/creditcard/";
	}

	/***
	 * @return 获取保单信息
	 */
	public static String getSafeMsgUrl() {
		return baseUrl + "insurance/getInsuInfo";
	}

	/***
	 * @return 获取后台物品车的信息
	 */
	public static String getAdminGoodsCarUrl() {
		return baseUrl + "/user/getUserOrder";
	}

	/***
	 * @return 获取我的通知消息
	 */
	public static String getMyNotificationUrl() {
		return baseUrl + "/appMessage/toMyMsg";
	}


	/***
	 * @return 领取我的优惠券
	 */
	public static String TakeMyCCUrl() {
		return baseUrl + "/appCashCoupon/takeMyCC";
	}

	/***
	 * @return 判断优惠券是否可以领取
	 */
	public static String JudgeMyCCUrl() {
		return baseUrl + "/user/takeCC";
	}

	/***
	 * @return 获取上一个保险订单
	 */
	public static String getLastSafeMsgUrl() {
		return baseUrl + "/insurance/getPreInsuInfo";
	}
	/***
	 * @return 获取当前汇率
	 */
	public static String getCurrency() {
		// Points at an external exchange-rate service rather than at this app's server, so it is
		// unaffected by baseUrl.
		return (server != null ? server : "https://op.juhe.cn") + "/onebox/exchange/query?key=YOUR_JUHE_API_KEY";
	}

	/***
	 * @return 更改user的图片
	 */
	public static String getChangeMyHeadPhotoUrl() {
		return baseUrl + "/userUtil/updateUserHp";
	}

	/***
	 * @return 根据id查询user
	 */
	public static String getUserById() {
		return baseUrl + "/user/queryUserById";
	}
	/***
	 * @return 更新用户设置
	 */
	public static String getAdminUserUrl() {
		return baseUrl + "/user/updateUserSet";
	}
	/***
	 * @return 观察客户列表
	 */
	public static String getAdminObserveUserUrl() {
		return baseUrl + "/user/getUserByType";
	}
	/***
	 * @return 获取我的业务员
	 */
	public static String getSaleManUrl() {
		return baseUrl + "/user/getMyClient";
	}

	/****
	 * 撤保接口
	 * @return
	 */

	public static String getTuiBaoUrl() {
		return baseUrl + "insurance/toeCreInsu";
	}

	/****
	 * 天降接口
	 * @return
	 */

	public static String getCreditCareUrl() {
		return baseUrl + "creditCard/app_save";
	}

	/****
	 * 天降显示接口
	 * @return
	 */

	public static String getCreditCardUrl() {
		return baseUrl + "creditCard/get";
	}

	/****
	 * 生成临时码
	 * @return
	 */

	public static String getTemporaryUrl() {
		return baseUrl + "baseUtil/getRandomTouristCode";
	}

	/****
	 * 进出口关税单接口
	 * @return
	 */

	public static String getImportDutyUrl() {
		return baseUrl + "insurance/getInOutInfo";
	}

	/****
	 * 同行保险接口
	 * @return
	 */

	public static String getInsuUtilsUrl() {
		return baseUrl + "/insuUtils/getInsuInfo";
	}

	/****
	 * 存储一个红包
	 * @return
	 */

	public static String saveRedPacketUrl() {
		return baseUrl + "redEnvelope/form";
	}

	/****
	 * 获取未读红包数量
	 * @return
	 */

	public static String getRedPacketNum() {
		// Returns exactly the same path as getRedPacketListUrl. The two getters are independent,
		// so changing one leaves the other at redEnvelope/list.
		return baseUrl + "redEnvelope/list";
	}

	/****
	 * 获取红包集合
	 * @return
	 */

	public static String getRedPacketListUrl() {
		return baseUrl + "redEnvelope/list";
	}
	/****
	 * 批量更改红包集合的读取状态
	 * @return
	 */

	public static String updateRedPacketNumUrl() {
		return baseUrl + "redEnvelope/updateReaded";
	}
	/****
	 * 我的国外保险
	 * @return
	 */

	public static String getMyInsuranceListUrl() {
		return baseUrl + "insuUtils/list";
	}
	/****
	 * 判断是否是admin,是否是业务员
	 * @return
	 */

	public static String getIdentityUrl() {
		return baseUrl + "user/getIdentity";
	}

	/****
	 * admin订单
	 * @return
	 */

	public static String getAdminOrderListUrl() {
		return baseUrl + "insurance/findManagerList";
	}
	/***
	 * 获取下一个顺序号
	 */

	public static String getNextCodeUrl() {
		return baseUrl + "baseUtil/getNextCode";
	}
	        /***
	         * 更改订单状态
	         */

			public static String getMyMsgInssueUpdateUrl() {
				return baseUrl + "orderList/updateStatus";
			}
    //获取token和chapter
	public static String getSecureInfo() {
		// Built from baseUrl like the rest, so it moves with the server.
		return baseUrl + "user_token_chapter/getSecureInfo";
	}
}
