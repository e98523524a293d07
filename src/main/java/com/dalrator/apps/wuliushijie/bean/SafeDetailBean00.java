/*
 * Holds a two-level result: a retcode string plus one RetmsgBean, which carries numeric limits and
 * rates and at most one nested InsuranceBean record. Every member is a plain field with a getter
 * and setter that store and return the value as given, with no checks or copies. Java's own
 * defaults are the only defaults, so any rules on the values live in the code that fills or reads
 * these objects. References run only downward: the outer object points to its RetmsgBean, which
 * points to its InsuranceBean.
 */
package com.dalrator.apps.wuliushijie.bean;

public class SafeDetailBean00 {

	/**
	 * retcode stays null until setRetcode runs. Comparing it by content needs equals, since ==
	 * only tests reference identity.
	 */
	private String retcode;

	/**
	 * Held by reference: getRetmsg returns this same object, so changes made through it show up in
	 * this bean. It is null until set.
	 */
	private RetmsgBean retmsg;

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public RetmsgBean getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(RetmsgBean retmsg) {
		this.retmsg = retmsg;
	}

	/**
	 * minimum, rate and myPurse are primitive doubles that read 0.0 until set, while limitMin and
	 * limitMax are Strings that read null until set. SafeMsgBean's RetmsgBean declares all six of
	 * these names as Strings, so moving values between the two classes needs parsing or
	 * formatting.
	 */
	public static class RetmsgBean {
		/**
		 * Because it is a primitive double, an unset minimum cannot be told apart from an explicit
		 * 0.0.
		 */
		private double minimum;
		private String insuVip;
		/**
		 * limitMin and limitMax are Strings, while minimum and rate are doubles. Any numeric
		 * comparison against them needs Double.parseDouble first, which throws on null or
		 * non-numeric text.
		 */
		private String limitMin;
		private double rate;

		/**
		 * May be null. getInsurance returns it without a check, so callers must test it before
		 * reading its fields.
		 */
		private InsuranceBean insurance;
		private double myPurse;
		private String limitMax;

		public InsuranceBean getInsurance() {
			return insurance;
		}

		public void setInsurance(InsuranceBean insurance) {
			this.insurance = insurance;
		}


		public String getLimitMax() {
			return limitMax;
		}

		public void setLimitMax(String limitMax) {
			this.limitMax = limitMax;
		}

		public double getRate() {
			return rate;
		}

		public void setRate(double rate) {
			this.rate = rate;
		}

		public String getInsuVip() {
			return insuVip;
		}

		public void setInsuVip(String insuVip) {
			this.insuVip = insuVip;
		}

		public String getLimitMin() {
			return limitMin;
		}

		public void setLimitMin(String limitMin) {
			this.limitMin = limitMin;
		}

		public double getMyPurse() {
			return myPurse;
		}

		public void setMyPurse(double myPurse) {
			this.myPurse = myPurse;
		}


		public double getMinimum() {
			return minimum;
		}

		public void setMinimum(double minimum) {
			this.minimum = minimum;
		}

		/**
		 * Thirty-four fields: thirty-two Strings read and written verbatim, number as an int that
		 * reads 0 until set, and operation typed as Object. The shape overlaps
		 * SafeNewBean.RetmsgBean and SafeNewByKeywordBean.RetMsgBean. These are unrelated types,
		 * though, so values move between them only by copying field by field, converting where the
		 * field types differ.
		 */
		public static class InsuranceBean {
			private String createDate;
			private String insuId;
			private String coverage;
			private String userId;
			private String payStatus;
			/**
			 * An int here but a String in SafeNewBean.RetmsgBean, so copying between the two needs
			 * Integer.parseInt or String.valueOf.
			 */
			private int number;
			private String expectStartTime;
			private String goodsName;
			private String packType;
			/**
			 * The underscore is kept in the accessor names too (getEt_number, setEt_number),
			 * matching SafeNewBean.RetmsgBean.
			 */
			private String et_number;
			private String downloadUrl;
			private String insuCompany;
			private String numberContent;
			private String departure;
			private String goodsAmount;
			private String loadType;
			private String policyNo;
			private String transportType;
			private String productType;
			private String destination;
			private String freightNo;
			/**
			 * Independent of the insuVip field in the enclosing RetmsgBean; setting either one
			 * leaves the other unchanged.
			 */
			private String insuVip;
			private String insuFee;
			private String updateDate;
			/**
			 * Typed as Object, so readers get no compile-time type and must test with instanceof
			 * before casting. SafeNewByKeywordBean.RetMsgBean declares the same name as a String.
			 */
			private Object operation;
			private String carNo;
			private String flightNo;
			private String deliveryNo;
			private String stopovers;
			private String goodsType;
			private String insuType;
			private String holderName;
			private String insureName;
			private String holderPhone;

			public String getEt_number() {
				return et_number;
			}

			public void setEt_number(String et_number) {
				this.et_number = et_number;
			}

			public String getInsuId() {
				return insuId;
			}

			public void setInsuId(String insuId) {
				this.insuId = insuId;
			}

			public String getInsuCompany() {
				return insuCompany;
			}

			public void setInsuCompany(String insuCompany) {
				this.insuCompany = insuCompany;
			}

			public String getProductType() {
				return productType;
			}

			public void setProductType(String productType) {
				this.productType = productType;
			}

			public String getInsuType() {
				return insuType;
			}

			public void setInsuType(String insuType) {
				this.insuType = insuType;
			}

			public String getHolderName() {
				return holderName;
			}

			public void setHolderName(String holderName) {
				this.holderName = holderName;
			}

			public String getHolderPhone() {
				return holderPhone;
			}

			public void setHolderPhone(String holderPhone) {
				this.holderPhone = holderPhone;
			}

			public String getInsureName() {
				return insureName;
			}

			public void setInsureName(String insureName) {
				this.insureName = insureName;
			}

			public String getPackType() {
				return packType;
			}

			public void setPackType(String packType) {
				this.packType = packType;
			}

			public String getGoodsType() {
				return goodsType;
			}

			public void setGoodsType(String goodsType) {
				this.goodsType = goodsType;
			}

			public String getLoadType() {
				return loadType;
			}

			public void setLoadType(String loadType) {
				this.loadType = loadType;
			}

			public String getGoodsName() {
				return goodsName;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public String getGoodsAmount() {
				return goodsAmount;
			}

			public void setGoodsAmount(String goodsAmount) {
				this.goodsAmount = goodsAmount;
			}

			public String getTransportType() {
				return transportType;
			}

			public void setTransportType(String transportType) {
				this.transportType = transportType;
			}

			public String getDeparture() {
				return departure;
			}

			public void setDeparture(String departure) {
				this.departure = departure;
			}

			public String getStopovers() {
				return stopovers;
			}

			public void setStopovers(String stopovers) {
				this.stopovers = stopovers;
			}

			public String getDestination() {
				return destination;
			}

			public void setDestination(String destination) {
				this.destination = destination;
			}

			public String getExpectStartTime() {
				return expectStartTime;
			}

			public void setExpectStartTime(String expectStartTime) {
				this.expectStartTime = expectStartTime;
			}

			public String getCoverage() {
				return coverage;
			}

			public void setCoverage(String coverage) {
				this.coverage = coverage;
			}

			public String getInsuFee() {
				return insuFee;
			}

			public void setInsuFee(String insuFee) {
				this.insuFee = insuFee;
			}

			public String getDeliveryNo() {
				return deliveryNo;
			}

			public void setDeliveryNo(String deliveryNo) {
				this.deliveryNo = deliveryNo;
			}

			public String getFreightNo() {
				return freightNo;
			}

			public void setFreightNo(String freightNo) {
				this.freightNo = freightNo;
			}

			public String getFlightNo() {
				return flightNo;
			}

			public void setFlightNo(String flightNo) {
				this.flightNo = flightNo;
			}

			public String getCarNo() {
				return carNo;
			}

			public void setCarNo(String carNo) {
				this.carNo = carNo;
			}

			public String getCreateDate() {
				return createDate;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public String getUpdateDate() {
				return updateDate;
			}

			public void setUpdateDate(String updateDate) {
				this.updateDate = updateDate;
			}

			public String getUserId() {
				return userId;
			}

			public void setUserId(String userId) {
				this.userId = userId;
			}

			public String getPayStatus() {
				return payStatus;
			}

			public void setPayStatus(String payStatus) {
				this.payStatus = payStatus;
			}

			public String getDownloadUrl() {
				return downloadUrl;
			}

			public void setDownloadUrl(String downloadUrl) {
				this.downloadUrl = downloadUrl;
			}

			public String getPolicyNo() {
				return policyNo;
			}

			public void setPolicyNo(String policyNo) {
				this.policyNo = policyNo;
			}

			public int getNumber() {
				return number;
			}

			public void setNumber(int number) {
				this.number = number;
			}

			public String getNumberContent() {
				return numberContent;
			}

			public void setNumberContent(String numberContent) {
				this.numberContent = numberContent;
			}

			public Object getOperation() {
				return operation;
			}

			public void setOperation(Object operation) {
				this.operation = operation;
			}

			public String getInsuVip() {
				return insuVip;
			}

			public void setInsuVip(String insuVip) {
				this.insuVip = insuVip;
			}
		}
	}
}
