/*
 * Holds a retcode string and one RetmsgBean with two String fields, privateKey and secureCode,
 * each stored and returned exactly as set and null until set.
 */
package com.dalrator.apps.wuliushijie.bean;

public class SecureBean {

	private String retcode;

	/**
	 * Null until setRetmsg runs, so getRetmsg().getSecureCode() needs a null check on the first
	 * step.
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

	public static class RetmsgBean {
		private String privateKey;
		private String secureCode;

		public String getPrivateKey() {
			return privateKey;
		}

		public void setPrivateKey(String privateKey) {
			this.privateKey = privateKey;
		}

		public String getSecureCode() {
			return secureCode;
		}

		public void setSecureCode(String secureCode) {
			this.secureCode = secureCode;
		}
	}
}
