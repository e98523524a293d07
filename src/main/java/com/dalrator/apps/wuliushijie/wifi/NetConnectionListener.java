/*
 * Callback that NetService invokes once it sees the network come back.
 */
package com.dalrator.apps.wuliushijie.wifi;

public interface NetConnectionListener
{
	public void netCoonectioned();
}
