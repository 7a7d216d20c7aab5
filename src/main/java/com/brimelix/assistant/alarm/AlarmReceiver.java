/*
 * Checks that the context and intent are non-null, then passes this receiver, the context and a
 * WidgetRefresher built with 0 to AlarmNotifications.runAsync.
 */
package com.brimelix.assistant.alarm;

import app.notify.AlarmNotifications;
import app.notify.WidgetRefresher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class AlarmReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context ctx, Intent intent) {
		Objects.requireNonNull(ctx, "ctx");
		Objects.requireNonNull(intent, "intent");
		AlarmNotifications.runAsync(this, ctx, new WidgetRefresher(0, ctx));
	}
}
