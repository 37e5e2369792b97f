/*
 * Checks the subscription screen. The three plans get price labels built from the Play product
 * details held in AppSettings. The test checks which plan is selected at first and after each tap,
 * what the subscribe button does with and without a billing client, where closing goes with and
 * without LAUNCH_FOR_RESULT, and the two policy links. AppSettings is a singleton reached through
 * getInstance. Each test sets its instance to null before and after, so details, listeners and
 * purchase state do not carry from one test to the next. loadDetails fills the details the screen
 * reads; open builds the activity, with or without a launch intent.
 */
package norririx.vn.melbenex.presentation.sub

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import billing.AppSettings
import billing.PurchaseItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import listeners.PurchaseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    /**
     * These ids must match the premium configs in order, as the first test asserts: weekly,
     * monthly, yearly fill plans 1, 2 and 3.
     */
    private val weekly = "weekly1.trial3days"
    private val monthly = "file_recovery_monthly_subs"
    private val yearly = "file_recovery_yearly_subs"

    @Before
    fun setUp() {
        AppSettings.instance = null
    }

    @After
    fun tearDown() {
        AppSettings.instance = null
        stopKoin()
    }

    /**
     * Builds one pricing phase as JSON. recurrenceMode is 1 (infinite recurring in Play Billing)
     * when cycles is 0, and 2 (finite) otherwise. For example, phase("Free", 0, "P3D", 1) gives a
     * finite trial of one cycle, and phase("$4.99", 4_990_000, "P1W", 0) gives a weekly base price
     * that repeats without end.
     */
    private fun phase(price: String, micros: Long, period: String, cycles: Int) =
        """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD",""" +
            """"billingPeriod":"$period","recurrenceMode":${if (cycles == 0) 1 else 2},"billingCycleCount":$cycles}"""

    // Subscription details as Play sends them: one offer, a free trial phase then the base price.
    private fun subscription(id: String, offerId: String, trial: String, price: String, micros: Long, period: String): ProductDetails {
        // One offer per product with the trial phase first and the base price second. Each product
        // gets its own offer token, "token-" plus its id.
        val json = """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",""" +
            """"skuDetailsToken":"token","subscriptionOfferDetails":[{"basePlanId":"base","offerId":"$offerId",""" +
            """"offerIdToken":"token-$id","pricingPhases":[${phase("Free", 0, trial, 1)},${phase(price, micros, period, 0)}],""" +
            """"offerTags":[]}]}"""
        // ProductDetails has no public constructor, so reflection calls its String constructor,
        // which takes the JSON, after making it accessible.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    // The three default plans' details, as loaded once Play has answered (ProductDetailsCallback
    // kind 1 fills inAppDetails with the subscriptions).
    private fun loadDetails() {
        // setUp cleared the instance, so this creates a fresh AppSettings whose inAppDetails the
        // screen will read.
        val settings = AppSettings.getInstance()
        settings.inAppDetails[weekly] = subscription(weekly, "weeklytrial", "P3D", "$4.99", 4_990_000, "P1W")
        settings.inAppDetails[monthly] = subscription(monthly, "monthlytrial", "P3D", "$9.99", 9_990_000, "P1M")
        // The yearly plan has an empty offer id and a one-week trial, which later shows as "1 week
        // free trial".
        settings.inAppDetails[yearly] = subscription(yearly, "", "P1W", "$29.99", 29_990_000, "P1Y")
    }

    private fun open(intent: Intent? = null): SubscriptionActivity {
        // With no intent, Robolectric launches the activity with a default intent that has no
        // extras.
        val controller = if (intent == null) {
            Robolectric.buildActivity(SubscriptionActivity::class.java)
        } else {
            Robolectric.buildActivity(SubscriptionActivity::class.java, intent)
        }
        return controller.setup().get()
    }

    @Test
    fun theThreePlansShowFromThePremiumConfigs() {
        loadDetails()
        val activity = open()
        val binding = activity.binding
        // The configs come from the view model's ad repository; their order decides which plan
        // each layout shows.
        val configs = activity.viewModel.adRepository.getPremiumConfigs()
        assertEquals(listOf(weekly, monthly, yearly), configs.map { it.id })

        // Each summary is the base phase's formattedPrice plus a period word taken from its
        // billing period, e.g. "$4.99" with P1W gives "$4.99 /week".
        assertEquals("$4.99 /week", binding.titleText.text.toString())
        assertEquals("$9.99 /month", binding.planLabel.text.toString())
        assertEquals("$29.99 /year", binding.subtitleText.text.toString())

        // Plan 2 is selected on opening.
        assertEquals(monthly, activity.selectedConfig.id)
        assertEquals("Most popular", binding.tvPlanTitle.text.toString())
        assertEquals("$9.99", binding.tvPlanPrice.text.toString())
        assertEquals(" /month", binding.tvPlanPeriod2.text.toString())
        // The trial text comes from the first phase's period: P3D gives "3 day free trial".
        assertEquals("3 day free trial", binding.tvPlanTrial.text.toString())
        assertEquals("then $9.99 /month", binding.tvPlanThen.text.toString())
        // Only the selected plan's layout has a background; clicking another plan moves it and
        // clears the old one.
        assertNotNull(binding.layoutPlan2.background)
        assertNull(binding.layoutPlan1.background)

        binding.layoutPlan1.performClick()
        assertEquals(weekly, activity.selectedConfig.id)
        assertEquals("Best value", binding.tvPlanTitle.text.toString())
        assertEquals("$4.99", binding.tvPlanPrice.text.toString())
        assertEquals(" /week", binding.tvPlanPeriod2.text.toString())
        assertNotNull(binding.layoutPlan1.background)
        assertNull(binding.layoutPlan2.background)

        binding.layoutPlan3.performClick()
        assertEquals(yearly, activity.selectedConfig.id)
        assertEquals("Lifetime", binding.tvPlanTitle.text.toString())
        assertEquals("$29.99", binding.tvPlanPrice.text.toString())
        assertEquals("1 week free trial", binding.tvPlanTrial.text.toString())
        // The best-choice badge is checked as visible only once plan 3 is selected.
        assertEquals(View.VISIBLE, binding.tvBestChoice.visibility)
        assertEquals("Save 70%", binding.tvBestChoice.text.toString())
        assertEquals("$99.97 /lifetime", binding.tvPlanPriceOrigin.text.toString())
        assertNotNull(binding.layoutPlan3.background)
        assertNull(binding.layoutPlan1.background)
    }

    @Test
    fun withoutDetailsThePlansStillSelect() {
        // Offline Play never answers, so no prices are known.
        val activity = open()
        val binding = activity.binding
        // With no details the labels stay empty, but selection still works because it follows the
        // configs, not the details.
        assertEquals("", binding.titleText.text.toString())
        assertEquals(monthly, activity.selectedConfig.id)
        binding.layoutPlan1.performClick()
        assertEquals(weekly, activity.selectedConfig.id)
        binding.layoutPlan3.performClick()
        assertEquals(yearly, activity.selectedConfig.id)
    }

    @Test
    fun buyingGoesThroughBillingAndUnlocksNothing() {
        loadDetails()
        val settings = AppSettings.getInstance()
        val errors = ArrayList<String>()
        // Collects error messages so the test can see how the billing client answered.
        settings.purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(orderId: String, originalJson: String) {}
            override fun displayErrorMessage(message: String) {
                errors.add(message)
            }
            override fun onUserCancelBilling() {}
        }
        // Lists the three plans as the skus the purchase flow can use, each with its offer id.
        settings.pendingSkus = listOf(
            PurchaseItem(weekly, "weeklytrial", 2),
            PurchaseItem(monthly, "monthlytrial", 2),
            PurchaseItem(yearly, "", 2)
        )
        // The served Play Billing client, never connected: offline there is nothing to connect to.
        settings.flowLauncher = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener(settings.inAppCallback)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        val activity = open()
        activity.binding.btnSubscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The flow was launched for the selected plan, and the client answered with an error, not
        // a purchase.
        assertEquals(listOf("Service connection is disconnected."), errors)
        // The flow used the plan selected on opening, monthly.
        assertEquals(monthly, settings.selectedSku)
        assertEquals(2, settings.purchaseState)
        assertFalse(settings.isPurchased)
        // Read again through getInstance, so a replaced singleton would be caught as well.
        assertFalse(AppSettings.getInstance().isPurchased)
        assertTrue(settings.subscribedList.isEmpty() && settings.purchasedList.isEmpty())
        // A failed purchase starts no next screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun buyingWithNoBillingSetUpDoesNothing() {
        // With no details and no flowLauncher, the click records no sku, buys nothing and keeps
        // the screen open.
        val activity = open()
        activity.binding.btnSubscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppSettings.getInstance().isPurchased)
        assertEquals("", AppSettings.getInstance().selectedSku)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closingGoesOnToMain() {
        val activity = open()
        // headerImage is the close control.
        activity.binding.headerImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("norririx.vn.melbenex.presentation.screen.main.MainActivity", next.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(AppSettings.getInstance().isPurchased)
    }

    @Test
    fun closingTheRecoveryGateReturnsToItsCaller() {
        // With LAUNCH_FOR_RESULT set, closing only finishes, so control returns to the activity
        // that launched it.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java)
            .putExtra("LAUNCH_FOR_RESULT", true)
        val activity = open(intent)
        activity.binding.headerImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLinksOpenInTheBrowser() {
        val activity = open()
        activity.binding.noteText.performClick()
        // nextStartedActivity removes the intent it returns, so the second read gets the footer
        // link's intent.
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, first.action)
        assertEquals(Uri.parse("https://docs.example/policy-1/pub"), first.data)

        activity.binding.footerText.performClick()
        val second = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://docs.example/policy-2/pub"), second.data)
        assertFalse(activity.isFinishing)
    }
}
