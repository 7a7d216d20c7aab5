/*
 * The system's part of starting the app's process (not app code): as Android does before
 * Application.onCreate, installs the content providers that the manifest declares (such as
 * androidx.startup's, which initialises WorkManager). Robolectric doesn't, so this shadow of the
 * Application does it, then runs the app's own onCreate. It also sets the display's frame clock
 * to 60 Hz (frames run as the clock moves), so the HUD's endless animations don't keep the main
 * thread busy forever, and gives the device a speech recognition service (Robolectric's
 * SpeechRecognizer stands in for it; the launcher's "speak" delivers its results), a back
 * camera with a flash, the calendar provider (CalendarStandIn), and a default alarm sound at a
 * volume that is heard (Robolectric's MediaPlayer plays what it is told about). A new process has
 * not opened the agenda's database yet (JarvisDb.INSTANCE), though Robolectric keeps the last one's
 * statics, and the last one's background work has ended. Named in
 * src/test/resources/robolectric.properties.
 */
package host

import android.content.ComponentName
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
import org.robolectric.shadows.util.DataSource

import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.time.Duration
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), ShadowMediaPlayer.MediaInfo(30_000, 0))
        app.getSystemService(AudioManager::class.java).apply { setStreamVolume(AudioManager.STREAM_ALARM, 5, 0); setStreamVolume(AudioManager.STREAM_RING, 5, 0) }
        reflector(Direct::class.java, app).onCreate()
    }

    companion object {
        private var last: JarvisApp? = null
    }

    @ForType(JarvisApp::class)
    interface Direct {
        @org.robolectric.util.reflector.Direct
        fun onCreate()
    }
}
