package norririx.vn.melbenex

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AppOpenManager
import app.di.coreModule
import app.di.repositoryModule
import app.di.viewModelModule
import app.helpers.LocaleManager
import app.prefs.AppPreferences
import com.google.firebase.FirebaseApp
import di.AppModuleDefinition
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * The application: it starts Firebase, the app-open ad manager and Koin, in that order.
 */
class GlobalApplication : Application() {

    companion object {
        /**
         * Set in onCreate, which runs before any activity is created.
         */
        var application: GlobalApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reached from the steps below can already read it.
        application = this
        // Where the manifest's FirebaseInitProvider has not run (as under Robolectric), Firebase is
        // started here.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        // The app-open ad on return to the app: AppOpenManager follows the activities and hears
        // the process come to the foreground.
        val appOpenManager = AppOpenManager.getInstance()
        // The application is set and the manager marked initialized before it is registered, so
        // its first callbacks find both in place.
        appOpenManager.application = this
        appOpenManager.isInitialized = true
        registerActivityLifecycleCallbacks(appOpenManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
        // The logger is installed before the context is declared, so the context declaration
        // is logged at INFO.
        startKoin {
            androidLogger(Level.INFO)
            modules(module(moduleDeclaration = AppModuleDefinition(this@GlobalApplication)))
            modules(coreModule, repositoryModule, viewModelModule)
        }
    }

    /**
     * Applies the stored language_code to the given context; an empty code leaves it unchanged.
     */
    fun wrapContextWithLocale(base: Context): Context {
        // Koin must already be started; GlobalContext.get() throws if it is not, so this works
        // only after onCreate.
        val preferences: AppPreferences = GlobalContext.get().get()
        return LocaleManager.applyLocale(base, preferences.getString(AppPreferences.languageCodeKey, ""))
    }
}
