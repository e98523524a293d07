/*
 * Bound service that polls connectivity every second on a Timer thread and, when the shared
 * MainActivity.isNetConnection flag is false but a connection is found, posts a message to a
 * Handler that calls the registered NetConnectionListener. Clients bind, get the service from
 * MyBinder, then register a listener; polling starts in onBind and stops in onDestroy.
 */
package com.dalrator.apps.wuliushijie.wifi;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.util.NetUtil;

import java.util.Timer;
import java.util.TimerTask;

public class NetService extends Service
{
	
	private final IBinder binder = new MyBinder();
	/**
	 * Message code sent from the timer task to the handler on a reconnect.
	 */
	private final int netConnected = 1001;
	private NetConnectionListener mNetConnectionListener = null;
	Timer timer = new Timer();
	TimerTask task;
	Handler handler;
	
	public class MyBinder extends Binder
	{
		public NetService getService()
		{
			return NetService.this;
		}
	}
	
	public void setmNetConnectionListener(NetConnectionListener mmNetConnectionListener)
	{
		mNetConnectionListener = mmNetConnectionListener;
	}
	
	@Override
	public IBinder onBind(Intent arg0)
	{
		// First check runs one second after binding, then every 1000 ms.
		timer.schedule(task, 1000, 1000);
		return binder;
	}
	
	@Override
	public void onDestroy()
	{
		task.cancel();
		timer.cancel();
		super.onDestroy();
	}
	
	@Override
	public boolean onUnbind(Intent intent)
	{
		System.out.println("调用者退出了");
		return super.onUnbind(intent);
	}
	
	public NetService()
	{
		// Polls the network state every second and notifies the listener once the connection comes back
		task = new TimerTask()
		{
			
			@Override
			public void run()
			{
				// Clears the shared flag only when both checks fail, so a later tick can detect
				// the connection returning.
				if (!NetUtil.isConnected(getApplicationContext()) & !NetUtil.isWifi(getApplicationContext()))
					MainActivity.isNetConnection = false;
				if (!MainActivity.isNetConnection)
					if (NetUtil.isConnected(getApplicationContext()) || NetUtil.isWifi(getApplicationContext()))
					{
						// The callback runs on the handler's thread; setting the flag afterwards
						// makes one reconnect notify only once.
						handler.sendEmptyMessage(netConnected);
						MainActivity.isNetConnection = true;
					}
				
			}
		};
		handler = new Handler()
		{
			// 处理消息方法
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
				case netConnected:
					// With no listener registered, the reconnect notification is dropped.
					if (mNetConnectionListener != null)
						mNetConnectionListener.netCoonectioned();
					break;
				default:
					break;
				}
			}
		};
		
	}
	
}
