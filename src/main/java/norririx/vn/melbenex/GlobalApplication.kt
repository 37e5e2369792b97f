package norririx.vn.melbenex

import android.app.Application
import android.content.Context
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

class GlobalApplication : Application() {

    companion object {
        /**
         * Set in onCreate, which runs before any activity is created.
         */
        var application: GlobalApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // Where the manifest's FirebaseInitProvider has not run (as under Robolectric), Firebase is
        // started here.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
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
        val preferences: AppPreferences = GlobalContext.get().get()
        return LocaleManager.applyLocale(base, preferences.getString(AppPreferences.languageCodeKey, ""))
    }
}
