/*
 * Fetches remote config and, if that succeeds, sets up billing, the ad-visibility flag, ad
 * start-up and app-update settings. A failed fetch goes to remoteConfigFailedCoroutine on the main
 * dispatcher, which only starts ads. After a successful fetch, premium configs become
 * PurchaseItems and then Play Billing product queries. These are stored on the shared AppSettings
 * singleton, and a BillingClient connection is started. The showAds flag is then written from the
 * purchase state, either at once or after billing setup or a 5000 ms fallback. Last, update
 * settings are copied into the update callbacks object.
 */
package app.splash.ads

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.prefs.AdConfig
import app.prefs.RemoteUiDataStore
import appupdate.UpdateLifecycleCallbacks
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import norririx.vn.melbenex.presentation.sub.model.PremiumConfig
import billing.AppSettings
import billing.BillingListener
import billing.PurchaseItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import config.EnvironmentConfig
import utils.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.FetchResult

// Inner coroutine: checks remote config and initializes billing/update settings.
suspend fun splashInitCoroutine(activity: SplashActivity) {
    val configResult = activity.remoteConfigManager.fetchWithTimeout()
    // Any result that is not a FetchResult returns early, so billing and update settings are not
    // set up on this launch.
    if (configResult !is FetchResult) {
        withContext(Dispatchers.Main) { remoteConfigFailedCoroutine(activity) }
        return
    }

    val premiumList = activity.repository.remoteConfig.getPremiumConfigs()
    val subscriptionItems = ArrayList<PremiumConfig>()
    val oneTimeItems = ArrayList<PremiumConfig>()
    for (item in premiumList) {
        if (item.isSubscription) subscriptionItems.add(item) else oneTimeItems.add(item)
    }
    val products = ArrayList<PurchaseItem>()
    // Subscriptions get type 2 and one-time items type 1, and subscriptions come first in the
    // list. For example, two subscription configs and one one-time config give three items, plus
    // the test item in debug mode.
    for (item in subscriptionItems) products.add(PurchaseItem(item.id, item.trialId, 2))
    for (item in oneTimeItems) products.add(PurchaseItem(item.id, item.trialId, 1))

    val appSettings = AppSettings.getInstance()
    val application = activity.application
    // The test product is added before pendingSkus is set, so in debug mode it appears in both the
    // pending list and the in-app query list.
    if (EnvironmentConfig.debugMode) products.add(PurchaseItem("android.test.purchased", "", 1))
    appSettings.pendingSkus = products

    val skuList = ArrayList<QueryProductDetailsParams.Product>()
    val subsList = ArrayList<QueryProductDetailsParams.Product>()
    for (item in products) {
        // Only type 1 counts as "inapp". Every other type goes to "subs".
        if (item.type == 1) {
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(item.itemId)
            product.setProductType("inapp")
            skuList.add(product.build())
        } else {
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(item.itemId)
            product.setProductType("subs")
            subsList.add(product.build())
        }
    }
    appSettings.inAppPurchases = skuList
    Log.d("PurchaseEG", "syncPurchaseItemsToListProduct: listINAPId " + appSettings.inAppPurchases.size)
    appSettings.subscriptions = subsList
    Log.d("PurchaseEG", "syncPurchaseItemsToListProduct: listSubscriptionId " + appSettings.subscriptions.size)

    val builder = PendingPurchasesParams.newBuilder()
    builder.enableOneTimeProducts()
    val billingClient = BillingClient.newBuilder(application)
        .setListener(appSettings.inAppCallback)
        .enablePendingPurchases(builder.build())
        .build()
    // The client is stored on AppSettings before connecting, so other code can use it once
    // subsCallback reports that setup is done.
    appSettings.flowLauncher = billingClient
    val timedPurchaseListener = appSettings.subsCallback
    billingClient.startConnection(timedPurchaseListener)

    val settings2 = AppSettings.getInstance()
    // Resumed state is read once here. The branches below use this value, even if the state
    // changes while billing finishes.
    val isResumed = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    suspend fun initViaCountryTrigger() {
        val adDataStore = activity.repository.remoteConfig.adDataSource
        if (adDataStore.isAvailable()) {
            AdUtils.writeBoolean(adDataStore, AdConfig.showAds, !AppSettings.getInstance().isPurchased)
        }
        if (isResumed) activity.initAds()
    }

    // When flag is already set, showAds is written from the purchase state right away, and ads
    // start only if the activity was resumed.
    if (settings2.flag) {
        initViaCountryTrigger()
    } else {
        // Ads may start before showAds is written, because the listener below writes it only
        // later.
        if (isResumed) activity.initAds()
        val splashActivity = activity
        val timeoutListener = BillingListener {
            val adDataStore = splashActivity.repository.remoteConfig.adDataSource
            if (adDataStore.isAvailable()) {
                AdUtils.putBoolean(adDataStore, AdConfig.showAds, !AppSettings.getInstance().isPurchased)
            }
        }
        Log.d("PurchaseEG", "setBillingListener: timeout " + 5000)
        settings2.activeDialog = timeoutListener
        // If billing setup already finished, the listener runs now. Otherwise a 5000 ms delayed
        // run writes showAds and sets flag.
        if (settings2.isSetupFinished) {
            Log.d("PurchaseEG", "setBillingListener: finish")
            timeoutListener.onFinished()
            settings2.flag = true
        } else {
            // Falls back to the listener if billing setup does not finish within 5 seconds.
            val handler2 = Handler()
            // The handler and runnable are kept on AppSettings so that other code can reach the
            // pending timeout.
            settings2.handler = handler2
            val timeoutTask = Runnable {
                timeoutListener.onFinished()
                settings2.flag = true
            }
            settings2.refreshRunnable = timeoutTask
            handler2.postDelayed(timeoutTask, 5000)
        }
    }

    val updateManager = UpdateLifecycleCallbacks.get(activity)
    val adRepo = activity.repository
    val styleKey = RemoteUiDataStore.updateApp
    val versionKey = RemoteUiDataStore.updateAppTimes
    val style = adRepo.remoteLogicRepository.getString(styleKey, "")
    // The Long setting is cut down to an Int for retryCount.
    val version = adRepo.remoteLogicRepository.getLong(versionKey).toInt()
    updateManager.updateStatus = style
    updateManager.retryCount = version
    updateManager.forceUpdate = false
}

// Without fetched values the splash goes on with the stored ones.
suspend fun remoteConfigFailedCoroutine(activity: SplashActivity) {
    // This path starts ads without the resumed check used after a successful fetch.
    activity.initAds()
}
