/*
 * Abstract receiver for local broadcasts that turns the serialized string extra of each received
 * intent into a DalratorEvent and passes it to the subclass's onEvent. register subscribes this
 * receiver to one action through LocalBroadcastManager and records it in a list shared by every
 * instance. unregister and unregisterAll undo those subscriptions and remove their records.
 */
package com.dalrator.sdk.system.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DalratorEventListener extends BroadcastReceiver {

	/**
	 * Static, so unregisterAll can reach receivers of every subclass; entries stay until they are
	 * removed.
	 */
	private static List registrations = new ArrayList();

	@Override
	public void onReceive(Context context, Intent intent) {
		String serialization = intent.getStringExtra("event_serliazation");
		DalratorEvent event = DalratorEvent.deserialize(serialization);
		onEvent(event);
	}

	public void register(Context context, String action) {
		// A null action falls back to the image update action.
		if (action == null)
			action = "img_update_event";
		LocalBroadcastManager.getInstance(context)
				.registerReceiver(this, new IntentFilter(action));
		Registration registration = new Registration(context, action, this);
		registrations.add(registration);
	}

	public void unregister(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				this);
		// Every entry for this instance is removed, so a receiver registered for several actions
		// leaves none behind.
		for (Iterator it = registrations.iterator(); it.hasNext();) {
			if (((Registration) it.next()).receiver == this)
				it.remove();
		}
	}

	public static void unregisterAll() {
		for (Iterator it = registrations.iterator(); it.hasNext();) {
			Registration registration = (Registration) it.next();
			LocalBroadcastManager.getInstance(registration.context)
					.unregisterReceiver(registration.receiver);
		}
		registrations.clear();
	}

	public abstract void onEvent(DalratorEvent event);

	class Registration {
		Context context;
		String action;
		BroadcastReceiver receiver;

		public Registration(Context context, String action,
				BroadcastReceiver receiver) {
			this.context = context;
			this.action = action;
			this.receiver = receiver;
		}
	}
}
