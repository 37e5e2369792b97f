package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Window
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.BooleanFlowCollector
import app.prefs.ContextHolder
import app.prefs.EditBooleanPref
import app.prefs.FlowTransform
import app.prefs.ReadBooleanPref
import app.prefs.ReadLongPref
import app.prefs.ReadStringPref
import app.prefs.WriteBooleanPref
import app.prefs.WriteIntPref
import app.prefs.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/**
 * Read and write helpers over the stores' shared DataStore, and the window style of the screens.
 */
object AdUtils {

    /**
     * Hides the navigation bar; a swipe shows it for a moment.
     */
    fun applySystemUiStyle(window: Window) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Only the navigation bar is hidden; the status bar stays shown.
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Counts a click on the ad of the given unit in analytics.
     */
    @JvmStatic
    fun logAdClick(context: Context, adUnitId: String?) {
        // logEvent is called even when adUnitId is null; the null goes into the bundle.
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", bundleOf("ad_unit_id" to adUnitId))
    }

    /**
     * Opens the settings page where the user allows this app access to all files (Android 11+).
     */
    fun openManageStorageSettings(activity: Activity) {
        // The action exists only from Android 11; older systems have no activity for it and
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    fun openAppSettings(activity: Activity) {
        // The package: uri opens this app's own page rather than a list of all apps.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }

    /**
     * Lets the content draw behind the system bars.
     */
    fun edgeToEdge(window: Window) {
        // Views must then apply the bar insets themselves, or content lies under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun getStringFlow(prefs: ContextHolder, key: Preferences.Key<String>, defaultValue: String): Flow<String> = flow {
        // DataStore's data emits on every change, so the flow keeps giving values while collected.
        prefs.context.dataStore.data.collect(FlowTransform(this, key, defaultValue))
    }

    fun getBooleanFlow(prefs: ContextHolder, key: Preferences.Key<Boolean>, defaultValue: Boolean): Flow<Boolean> = flow {
        // As getStringFlow, for a boolean key.
        prefs.context.dataStore.data.collect(BooleanFlowCollector(this, key, defaultValue))
    }

    /**
     * Blocks the calling thread until the first stored snapshot is read.
     */
    fun getString(prefs: ContextHolder, key: Preferences.Key<String>, defaultValue: String) =
        runBlocking(block = ReadStringPref(prefs, key, defaultValue))

    /**
     * Like getString, blocks the caller until the first stored snapshot is read.
     */
    fun getBoolean(prefs: ContextHolder, key: Preferences.Key<Boolean>, defaultValue: Boolean) =
        runBlocking(block = ReadBooleanPref(prefs, key, defaultValue))

    fun getLong(prefs: ContextHolder, key: Preferences.Key<Long>, defaultValue: Long) =
        runBlocking(block = ReadLongPref(prefs, key, defaultValue))

    /**
     * Blocks the calling thread until the value is stored.
     */
    fun putInt(prefs: ContextHolder, key: Preferences.Key<Int>, value: Int) {
        // On the main thread this stalls the UI until the disk write finishes.
        runBlocking(block = WriteIntPref(prefs, key, value))
    }

    /**
     * Blocks the calling thread until the value is stored.
     */
    fun putBoolean(prefs: ContextHolder, key: Preferences.Key<Boolean>, value: Boolean) {
        runBlocking(block = WriteBooleanPref(prefs, key, value))
    }

    suspend fun writeBoolean(prefs: ContextHolder, key: Preferences.Key<Boolean>, value: Boolean) {
        // Suspends instead of blocking; DataStore applies the edit as one transaction.
        prefs.context.dataStore.edit(EditBooleanPref(key, value))
    }

    suspend fun writeLong(prefs: ContextHolder, key: Preferences.Key<Long>, value: Long) {
        // Suspends until the value is stored; a failed write throws to the caller.
        prefs.context.dataStore.edit { it[key] = value }
    }

    suspend fun writeString(prefs: ContextHolder, key: Preferences.Key<String>, value: String) {
        prefs.context.dataStore.edit { it[key] = value }
    }
}
