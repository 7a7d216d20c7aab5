/*
 * Follows the same path as the alarm receiver except that the WidgetRefresher is built with 1:
 * both arguments are null-checked, then AlarmNotifications.runAsync gets this receiver, the
 * context and the refresher.
 */
package com.brimelix.assistant.alarm;

import app.notify.AlarmNotifications;
import app.notify.WidgetRefresher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class BootReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context ctx, Intent intent) {
		Objects.requireNonNull(ctx, "ctx");
		Objects.requireNonNull(intent, "intent");
		AlarmNotifications.runAsync(this, ctx, new WidgetRefresher(1, ctx));
	}
}
