/*
 * Holds a retcode string and a list of region entries. Each entry pairs an int regionCode and an
 * int parentCode with a String regionID and a String shortName, and the accessors store and return
 * these values unchanged.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

public class SafeRegionBean {

	private String retcode;

	private List<RetmsgBean> retmsg;

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public List<RetmsgBean> getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(List<RetmsgBean> retmsg) {
		this.retmsg = retmsg;
	}

	public static class RetmsgBean {
		/**
		 * regionCode and parentCode are primitive ints, so both read 0 until set and can be
		 * compared directly with ==. regionID is a separate String field, independent of
		 * regionCode.
		 */
		private int regionCode;
		private String regionID;
		private String shortName;
		private int parentCode;

		public int getRegionCode() {
			return regionCode;
		}

		public void setRegionCode(int regionCode) {
			this.regionCode = regionCode;
		}

		public String getRegionID() {
			return regionID;
		}

		public void setRegionID(String regionID) {
			this.regionID = regionID;
		}

		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}

		public int getParentCode() {
			return parentCode;
		}

		public void setParentCode(int parentCode) {
			this.parentCode = parentCode;
		}
	}
}
