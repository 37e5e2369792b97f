/*
 * Checks what GlobalApplication sets up when Robolectric creates it: the static application
 * reference, Koin's bindings and the locale wrapping of contexts. The first test resolves each of
 * twelve types from Koin twice, requiring the exact class and the same instance both times. The
 * second stores a language code in the DataStore and reads the locale back from a wrapped context.
 */
package norririx.vn.melbenex

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import app.helpers.LocaleManager
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.RemoteUiDataStore
import app.prefs.dataStore
import appcontext.ContextHolder
import appcontext.ContextStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premium.AdRepository
import remoteconfig.RemoteConfigManager
import repository.ContextRepository
import repository.StoreRepository
import session.SessionManager
import settings.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class GlobalApplicationTest {

    @Before
    fun setUp() {
        // The DataStore is shared by every test in the run.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startsKoinWithEverySingletonResolvable() {
        // Robolectric creates the manifest's application class, so the cast holds and Koin is
        // already started when the test begins.
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        assertSame(app, GlobalApplication.application)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        assertSame(app, koin.get<Context>())
        // Comparing java classes requires each bound object to be exactly that class, not a
        // subclass.
        listOf(
            ContextHolder::class, ContextStore::class, AppPreferences::class, RemoteUiDataStore::class,
            AdConfig::class, LocaleManager::class, SessionManager::class, SettingsRepository::class,
            StoreRepository::class, ContextRepository::class, AdRepository::class, RemoteConfigManager::class
        ).forEach { type ->
            assertSame(type.java, koin.get<Any>(type).javaClass)
            // Two lookups must return the same object, so each type has to be bound as a single
            // shared instance.
            assertSame(koin.get<Any>(type), koin.get<Any>(type))
        }
    }

    @Test
    fun wrapsContextsInTheStoredLanguage() {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        // With no language stored, wrapping leaves the configuration equal to the application's
        // own.
        assertEquals(app.resources.configuration, app.wrapContextWithLocale(app).resources.configuration)
        runBlocking { app.dataStore.edit { it[AppPreferences.languageCodeKey] = "pt_BR" } }
        // A stored code of pt_BR must come back as language pt and country BR.
        val locale = app.wrapContextWithLocale(app).resources.configuration.locales[0]
        assertEquals("pt", locale.language)
        assertEquals("BR", locale.country)
    }
}
