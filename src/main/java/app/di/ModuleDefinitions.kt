package app.di

import ads.AdRepository
import appcontext.ContextHolder
import appcontext.ContextStore
import breathing.CalmerBreathingBean
import crypto.CryptoCoinSelectionBean
import datetime.DateTimeLocaleBean
import engagement.BadgeProgressBean
import engagement.DailyAffirmationBean
import evidence.MarketEvidenceBean
import goals.GoalMomentumBean
import app.helpers.LocaleManager
import highlights.HighlightedCoinsBean
import holdings.CryptoPortfolioBean
import journal.AiDailySummaryBean
import journal.JournalContextCalloutBean
import lessons.LessonActionBean
import market.MarketContextBean
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import overview.LifeAtAGlanceBean
import popular.PopularCoinsBean
import portfolio.CryptoPortfolioTotalsBean
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.prefs.RemoteUiDataStore
import reflection.EveningReflectionBean
import remoteconfig.RemoteConfigManager
import repository.ContextRepository
import repository.StoreRepository
import session.SessionManager
import settings.SettingsRepository
import ticker.LiveTickerBean
import tips.TipOfDayBean
import vision.VisionBoardSnapshotBean

/**
 * Koin modules with the app's bean definitions.
 */

// Singletons built directly from the Android context, plus the locale manager on top of the preferences.
val coreModule = module {
    // Each get() resolves by type when the singleton is first requested, not when the module
    // loads, so the order of lines within and across modules does not matter.
    single { ContextHolder(get()) }
    single { ContextStore(get()) }
    single { ContextStore(get()) }
    single { AppPreferences(get()) }
    single { RemoteUiDataStore(get()) }
    single { AdConfig(get()) }
    single { LocaleManager(get()) }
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

// A new bean instance is created on every lookup.
val beanModule = module {
    // factoryOf resolves each constructor parameter by type on every lookup, so every dependency
    // of these beans must be registered in a loaded module; a missing one fails at lookup time,
    // not at startup.
    factoryOf(::LiveTickerBean)
    factoryOf(::DailyAffirmationBean)
    factoryOf(::LessonActionBean)
    factoryOf(::EveningReflectionBean)
    factoryOf(::CalmerBreathingBean)
    factoryOf(::MarketContextBean)
    factoryOf(::DateTimeLocaleBean)
    factoryOf(::MarketEvidenceBean)
    factoryOf(::VisionBoardSnapshotBean)
    factoryOf(::LifeAtAGlanceBean)
    factoryOf(::JournalContextCalloutBean)
    factoryOf(::CryptoCoinSelectionBean)
    factoryOf(::CryptoPortfolioTotalsBean)
    factoryOf(::HighlightedCoinsBean)
    factoryOf(::CryptoPortfolioBean)
    factoryOf(::PopularCoinsBean)
    factoryOf(::TipOfDayBean)
    factoryOf(::GoalMomentumBean)
    factoryOf(::BadgeProgressBean)
    factoryOf(::AiDailySummaryBean)
}
