package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.backup.Appointment
import androidx.core.content.ContextCompat
import app.calendar.time.PtDates
import app.calendar.time.ReminderTrigger
import app.calendar.time.TriggerKind
import com.brimelix.assistant.AlarmActivity
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.MainActivity
import com.brimelix.assistant.alarm.NotificationActionReceiver
import kotlinx.coroutines.launch

/**
 * Notificações do Jarvis (compromissos): channels e notificações de alarme,
 * lembrete, atraso e atualização.
 */
object AlarmNotifications {

    /**
     * Android's format alternates off and on durations in ms, starting with a wait. Here that is
     * no wait, then 500 on, 250 off, 500 on, 250 off and 800 on.
     */
    val vibrationPattern = longArrayOf(0, 500, 250, 500, 250, 800)

    /** Roda o trabalho no scope persistente do app, dentro de um goAsync() do
     *  BroadcastReceiver. O `finish()` só acontece depois que o trabalho termina
     *  (com ou sem erro). */
    @JvmStatic fun runAsync(receiver: android.content.BroadcastReceiver, context: Context, block: suspend () -> Unit) {
        // goAsync lets the receiver outlive onReceive. finish must be reached exactly once, which
        // is why errors from block are swallowed before it.
        val pendingResult = receiver.goAsync()
        JarvisApp.getApp(context).scope.launch {
            try { block() } catch (_: Throwable) {}
            pendingResult.finish()
        }
    }

    /** Recria os channels com o SOM e a VIBRAÇÃO atuais. O Android fixa o som num
     *  channel já criado (não dá pra trocar pelo app depois), então mudar o toque ou
     *  o modo vibrar exige trocar o CHANNEL — daí o nome versionado pelas prefs. */
    @JvmStatic
    fun createChannels(ctx: Context) {
        val nm = ctx.getSystemService(NotificationManager::class.java)
        val repo = JarvisApp.getRepository(ctx)
        val settings = repo.settings
        // Som da notificação = o mesmo "Som do alarme". Se nunca escolhido (ou
        // inválido), cai no som de alarme padrão.
        val sound: Uri = settings.prefs.getString("alarm_sound", null)
            ?.let { runCatching { Uri.parse(it) }.getOrNull() }
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        val alarmAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        val reminderAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()

        // Channels já criados são imutáveis: muda som/vibração → novo channel (id versionado).
        val keepAlarm = "jarvis_alarm_" + channelSuffix(ctx)
        // Only ids with these two prefixes are pruned. jarvis_overdue and jarvis_update have fixed
        // ids and are never deleted here.
        val keepRemind = "jarvis_reminder_" + channelSuffix(ctx)
        // Remove channels antigos (de escolhas anteriores).
        nm.notificationChannels
            .filter {
                (it.id.startsWith("jarvis_alarm_") && it.id != keepAlarm) ||
                    (it.id.startsWith("jarvis_reminder_") && it.id != keepRemind)
            }
            .forEach { nm.deleteNotificationChannel(it.id) }

        // Alarme: HIGH + som de alarme + lockscreen PUBLIC + badge.
        val alarm = NotificationChannel(keepAlarm, "Alarmes de compromissos", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Toca no horário do compromisso"
            setSound(sound, alarmAttrs)
            enableVibration(settings.isVibrate())
            if (settings.isVibrate()) vibrationPattern = AlarmNotifications.vibrationPattern
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setShowBadge(true)
        }
        nm.createNotificationChannel(alarm)

        // Lembrete antecipado avisa com som E vibra (canal HIGH dedicado).
        val reminder = NotificationChannel(keepRemind, "Lembretes antecipados", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Avisos antes do compromisso"
            setSound(sound, reminderAttrs)
            enableVibration(settings.isVibrate())
            if (settings.isVibrate()) vibrationPattern = AlarmNotifications.vibrationPattern
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        nm.createNotificationChannel(reminder)

        // Compromisso atrasado (terminou e não foi concluído): importância padrão,
        // sem som próprio de alarme.
        val overdue = NotificationChannel(
            "jarvis_overdue", "Compromissos atrasados", NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Avisa quando um compromisso terminou sem ser concluído"
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        nm.createNotificationChannel(overdue)

        // Atualizações do app, em canal à parte.
        val update = NotificationChannel(
            "jarvis_update", "Atualizações do JARVIS", NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Avisa quando há uma nova versão do aplicativo"
        }
        nm.createNotificationChannel(update)
    }

    /** Posta a notificação pra um disparo. */
    fun postNotification(ctx: Context, appt: Appointment, trig: ReminderTrigger, now: Long) {
        // On API 33+ without POST_NOTIFICATIONS, nothing is posted and channels are not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Channels are recreated on every post so the channel id built below from channelSuffix
        // already exists. Both read the same prefs, so the ids match.
        createChannels(ctx)
        val nm = ctx.getSystemService(NotificationManager::class.java)
        val repo = JarvisApp.getRepository(ctx)
        val settings = repo.settings

        val whenText = if (appt.allDay) "Dia inteiro"
        else "${PtDates.formatTime(appt.startMillis)}–${PtDates.formatTime(appt.endMillis)}"
        val where = if (appt.location.isNotBlank()) " · ${appt.location}" else ""

        val base: Triple<String, String, String>? = when (trig.kind) {
            TriggerKind.ALARM -> Triple(
                "jarvis_alarm_" + channelSuffix(ctx),
                "🔔 ${appt.title}", "Agora · $whenText$where"
            )
            TriggerKind.REMINDER -> {
                // Ceiling division from milliseconds to minutes: 90_000 ms gives (90_000 + 59_999)
                // / 60_000 = 2. A start that is now or already past is clamped to 1, so the label
                // never shows zero or negative minutes.
                val rawMin = ((appt.startMillis - now + 60_000 - 1) / 60_000)
                    .coerceAtLeast(1)
                val label = PtDates.formatRelativeMinutes(rawMin)
                    .replaceFirstChar { it.uppercase() }
                Triple(
                    "jarvis_reminder_" + channelSuffix(ctx),
                    "⏰ ${appt.title}", "$label · $whenText$where"
                )
            }
            TriggerKind.OVERDUE -> Triple(
                "jarvis_overdue",
                "⚠ Atrasado: ${appt.title}",
                "Terminou às ${PtDates.formatTime(appt.endMillis)} e ainda não foi concluído$where"
            )
            TriggerKind.SNOOZE -> {
                Triple(
                    "jarvis_alarm_" + channelSuffix(ctx),
                    "🔔 ${appt.title}", "Lembrete adiado · $whenText$where"
                )
            }
            // Demais tipos de disparo não postam notificação.
            else -> null
        }
        // Trigger kinds with no Triple return here without posting. The channels have still been
        // refreshed.
        val (channelId, title, text) = base ?: return
        val id = appt.rowId.toInt()

        // Tocar na notificação abre o app com o appt_id.
        val openPi = PendingIntent.getActivity(
            ctx, id * 8,
            Intent(ctx, MainActivity::class.java).putExtra("appt_id", appt.rowId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(ctx, channelId)
            .setSmallIcon(com.brimelix.assistant.R.drawable.ic_jarvis)
            .setColor(0xFF2FB6FF.toInt())
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    text + if (appt.notes.isNotBlank()) "\n${appt.notes}" else ""
                )
            )
            .setContentIntent(openPi)
            .setAutoCancel(true)
            .setWhen(appt.startMillis).setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            // PUBLIC: o conteúdo aparece direto na tela de bloqueio.
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // ── ações na notificação ──
            .addAction(0, "✓ Concluir", actionIntent(ctx, appt, "com.brimelix.assistant.DONE", 1))
        // Atrasado não tem ação de adiar.
        if (trig.kind != TriggerKind.OVERDUE) {
            builder.addAction(
                0, "Adiar ${settings.getSnoozeMinutes()} min",
                actionIntent(ctx, appt, "com.brimelix.assistant.SNOOZE", 2)
            )
        }

        // Alarme (e adiamento): categoria ALARM, timeout de 2 min e tela cheia
        // (AlarmActivity); os demais só ganham a categoria.
        val alarmKind = trig.kind == TriggerKind.ALARM || trig.kind == TriggerKind.SNOOZE
        when (trig.kind) {
            TriggerKind.ALARM, TriggerKind.SNOOZE -> {
                builder.setCategory(Notification.CATEGORY_ALARM)
                // The system cancels the alarm notification after ALARM_TIMEOUT_MS (2 min), which
                // also stops the insistent sound.
                builder.setTimeoutAfter(ALARM_TIMEOUT_MS)
            }
            TriggerKind.REMINDER -> builder.setCategory(Notification.CATEGORY_REMINDER)
            else -> builder.setCategory(Notification.CATEGORY_STATUS)
        }

        if (alarmKind) {
            val fullScreenPi = PendingIntent.getActivity(
                ctx, id * 8 + 3,
                Intent(ctx, AlarmActivity::class.java).putExtra("appt_id", appt.rowId)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The true argument marks this as high priority, so the system may open AlarmActivity
            // directly, for example on the lock screen.
            builder.setFullScreenIntent(fullScreenPi, true)
        }

        val note = builder.build()
        // FLAG_INSISTENT is set on the built Notification, so the sound repeats until the user
        // acts or the 2-minute timeout set earlier cancels it. Only alarm and snooze triggers get
        // it.
        if (alarmKind) note.flags = note.flags or Notification.FLAG_INSISTENT
        // Tag "appt" plus the rowId means a later trigger for the same appointment replaces the
        // earlier notification instead of stacking.
        nm.notify("appt", id, note)
    }

    private const val ALARM_TIMEOUT_MS = 120_000L

    /**
     * Request codes are rowId * 8 plus an offset: 0 opens the app, 1 is done, 2 is snooze, 3 is
     * full screen. For rowId 5 that gives 40, 41, 42 and 43. This keeps each appointment's
     * PendingIntents distinct, and FLAG_UPDATE_CURRENT refreshes their extras. A new offset must
     * stay below 8 and must not reuse these.
     */
    fun actionIntent(ctx: Context, appt: Appointment, action: String, rc: Int): PendingIntent =
        PendingIntent.getBroadcast(
            ctx, appt.rowId.toInt() * 8 + rc,
            Intent(ctx, NotificationActionReceiver::class.java).setAction(action).putExtra("appt_id", appt.rowId),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /** Sufixo do id do channel, muda quando o som ou o modo vibrar mudam. */
    fun channelSuffix(ctx: Context): String {
        val repo = JarvisApp.getRepository(ctx)
        val settings = repo.settings
        val sound = settings.prefs.getString("alarm_sound", null)
        val vibrate = settings.isVibrate()
        // The suffix changes whenever the sound string or the vibrate flag changes. When no sound
        // was ever chosen, the string "null" is hashed. The result is the hex form of the Int
        // hash.
        return Integer.toHexString("$sound|$vibrate".hashCode())
    }

}
