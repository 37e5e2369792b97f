package app.di

import premium.AdRepository
import appcontext.ContextHolder
import appcontext.ContextStore
import app.helpers.LocaleManager
import app.subscription.AdViewModel
import uninstall.AdViewModel as UninstallAdViewModel
import app.onboarding.OnBoardingViewModel
import app.language.LanguageViewModel
import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaDetailViewModel
import app.recovery.ui.RecoveredFilesViewModel
import app.welcome.WelcomeViewModel
import app.setting.SettingViewModel
import permission.screen.PermissionDupViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import home.MainViewModel
import app.home.AdStateViewModel
import app.splash.ads.SplashViewModel2
import app.ads2.AdSplashManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.RemoteUiDataStore
import remoteconfig.RemoteConfigManager
import repository.ContextRepository
import repository.StoreRepository
import session.SessionManager
import settings.SettingsRepository
import app.scan.ScanViewModel
import app.scan2.ScanViewModel as ScanCompleteViewModel
import app.recovery.media.RecoveryMediaViewModel
import app.recovery.ui.ScanTypeViewModel

/**
 * Koin modules with the app's bean definitions.
 */

// Singletons built directly from the Android context, plus the locale manager on top of the preferences.
val coreModule = module {
    // Each get() resolves by type when the singleton is first requested, not when the module
    // loads, so the order of lines within and across modules does not matter.
    single { ContextHolder(get()) }
    single { ContextStore(get()) }
    single { AppPreferences(get()) }
    single { RemoteUiDataStore(get()) }
    single { AdConfig(get()) }
    single { LocaleManager(get()) }
    single { AdSplashManager.getInstance() }
}

// Singletons that wrap the stores registered in coreModule.
val repositoryModule = module {
    // Each get() takes the single instance registered in coreModule, so these wrappers share state
    // with any other holder of that store.
    single { SessionManager(get()) }
    single { SettingsRepository(get()) }
    single { StoreRepository(get()) }
    single { ContextRepository(get()) }
    single { AdRepository(get()) }
    // singleOf resolves every constructor parameter of RemoteConfigManager by type, so each one
    // must be registered in a loaded module, or the first lookup fails.
    singleOf(::RemoteConfigManager)
}

// The view models, each created for the owner that asks for one.
val viewModelModule = module {
    viewModelOf(::WelcomeViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::AdStateViewModel)
    viewModelOf(::SplashViewModel2)
    viewModelOf(::AdViewModel)
    viewModelOf(::UninstallAdViewModel)
    viewModelOf(::OnBoardingViewModel)
    viewModelOf(::LanguageViewModel)
    viewModelOf(::PreviewMediaDetailViewModel)
    viewModelOf(::RecoveredFilesViewModel)
    viewModelOf(::SettingViewModel)
    viewModelOf(::PermissionDupViewModel)
    // The scan's view model is asked for with the activity as owner, so the scan-complete and list
    // screens read the groups it found.
    viewModelOf(::ScanViewModel)
    viewModelOf(::ScanCompleteViewModel)
    // The media list of a scanned folder, and the result screen after its recovery.
    viewModelOf(::RecoveryMediaViewModel)
    viewModelOf(::ScanTypeViewModel)
}
