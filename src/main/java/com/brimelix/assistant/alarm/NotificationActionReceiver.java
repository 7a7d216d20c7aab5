/*
 * Checks that the context and intent are non-null, then gives AlarmNotifications.runAsync this
 * receiver, the context and an AppointmentActionHandler built from the intent and context. Unlike
 * the other two receivers, this one passes the intent on.
 */
package com.brimelix.assistant.alarm;

import app.notify.AlarmNotifications;
import app.notify.AppointmentActionHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class NotificationActionReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context ctx, Intent intent) {
		Objects.requireNonNull(ctx, "ctx");
		Objects.requireNonNull(intent, "intent");
		AlarmNotifications.runAsync(this, ctx, new AppointmentActionHandler(intent, ctx));
	}
}
