/*
 * The system's part of starting the app's process (not app code): as Android does before
 * Application.onCreate, installs the content providers that the manifest declares (such as
 * androidx.startup's, which initialises WorkManager). Robolectric doesn't, so this shadow of the
 * Application does it, then runs the app's own onCreate. It also sets the display's frame clock
 * to 60 Hz (frames run as the clock moves), so the HUD's endless animations don't keep the main
 * thread busy forever, and gives the device a speech recognition service (Robolectric's
 * SpeechRecognizer stands in for it; the launcher's "speak" delivers its results), a back
 * camera with a flash, the calendar provider (CalendarStandIn), a default alarm sound and one
 * more (a file, as under /system/media) at a volume that is heard (Robolectric's MediaPlayer plays
 * what it is told about), and the state of a phone where Robolectric has none: a battery at 80 %
 * (also the sticky ACTION_BATTERY_CHANGED, which WorkManager's battery-not-low check reads), 8 GB
 * of memory with 3 GB free, 128 GB of storage with 48 GB free, and a validated network. A new
 * process has not opened the agenda's database yet (JarvisDb.INSTANCE), though Robolectric keeps
 * the last one's statics, and the last one's background work has ended. Named in
 * src/test/resources/robolectric.properties, with ShadowRecognizer.
 */
package host

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.speech.ModelDownloadListener
import android.speech.RecognitionSupport
import android.speech.RecognizerIntent
import android.content.ContentProvider
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.provider.CalendarContract
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.provider.Settings
import android.speech.RecognitionService
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageManager
import com.example.jarvis.JarvisApp
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizerImpl
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource

import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.time.Duration
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor

@Implements(JarvisApp::class)
class ShadowJarvisApp : ShadowApplication() {
    @RealObject
    lateinit var app: JarvisApp

    @Implementation
    fun onCreate() {
        // The last process's background work ends with it (its scope, such as the start's refreshAll).
        last?.let { runBlocking { it.scope.coroutineContext.job.cancelAndJoin() } }
        last = app
        com.brimelix.assistant.data.JarvisDb.INSTANCE = null
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val recognizer = ComponentName("com.android.speech", "com.android.speech.RecognitionService")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(recognizer)
            addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (p in info.providers.orEmpty()) {
            val provider = Class.forName(p.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(app, p)
            p.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
        // The device's own Calendar Provider (stand-in: CalendarStandIn).
        val calendar = CalendarStandIn()
        calendar.attachInfo(app, ProviderInfo().apply { authority = CalendarContract.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, calendar)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(flash).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", flash)
        for (sound in listOf(Settings.System.DEFAULT_ALARM_ALERT_URI, alarmSound))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), ShadowMediaPlayer.MediaInfo(30_000, 0))
        app.getSystemService(AudioManager::class.java).apply { setStreamVolume(AudioManager.STREAM_ALARM, 5, 0); setStreamVolume(AudioManager.STREAM_RING, 5, 0) }
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 8L shl 30; availMem = 3L shl 30; threshold = 256L shl 20 })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 128 shl 18, 48 shl 18, 48 shl 18) // blocks of 4 kB
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cm.getNetworkCapabilities(cm.activeNetwork)!!.also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        reflector(Direct::class.java, app).onCreate()
    }

    companion object {
        private var last: JarvisApp? = null
        /** The device's alarm sound other than the default, the one its ringtone picker picks. */
        val alarmSound: Uri = Uri.parse("file:///system/media/audio/alarms/Argon.ogg")
    }

    @ForType(JarvisApp::class)
    interface Direct {
        @org.robolectric.util.reflector.Direct
        fun onCreate()
    }
}

/*
 * The device's speech recognition service where Robolectric's SpeechRecognizer(Impl) leaves the answer
 * to a test (not app code): a support check is answered at once with the on-device languages, the
 * device's own installed and the others to download, and a language pack's download installs it.
 */
@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 35)
class ShadowRecognizer : ShadowSpeechRecognizerImpl() {
    @Implementation
    override fun checkRecognitionSupport(recognizerIntent: Intent, executor: Executor, supportListener: Any) {
        super.checkRecognitionSupport(recognizerIntent, executor, supportListener)
        triggerSupportResult(RecognitionSupport.Builder().setInstalledOnDeviceLanguages(installed.toList())
            .setSupportedOnDeviceLanguages(listOf("en-US", "pt-BR", "ta-IN") - installed).build())
    }

    @Implementation
    override fun triggerModelDownload(recognizerIntent: Intent) {
        super.triggerModelDownload(recognizerIntent)
        recognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)?.let { installed += it }
    }

    @Implementation
    fun triggerModelDownload(recognizerIntent: Intent, executor: Executor, listener: ModelDownloadListener) {
        triggerModelDownload(recognizerIntent)
        executor.execute { listener.onSuccess() }
    }

    companion object {
        /** The languages installed on the device (in this process). */
        val installed = mutableSetOf("en-US")
    }
}
