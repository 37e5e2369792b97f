/*
 * Feeds purchase query answers straight into PurchaseQueryCallback and checks how AppSettings
 * records them. setUp makes a fresh AppSettings singleton with two configured products. purchase
 * builds a Purchase from JSON for a product id, and answer sends one query result of a given kind
 * and response code. The tests expect kind 0 to count only the product configured with type 1,
 * into purchasedList. Kind 1 counts only the product configured with type 2, into subscribedList.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    private lateinit var settings: AppSettings

    @Before
    fun setUp() {
        // Clearing the static instance first makes getInstance build new settings, so purchases
        // recorded by another test do not carry over.
        AppSettings.instance = null
        settings = AppSettings.getInstance()
        settings.pendingSkus = listOf(PurchaseItem("lifetime", "", 1), PurchaseItem("weekly1.trial3days", "", 2))
    }

    @After
    fun tearDown() {
        AppSettings.instance = null
        stopKoin()
    }

    private fun purchase(productId: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"p","productId":"$productId","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"t","acknowledged":true}""",
        "signature"
    )

    /**
     * The code goes into a BillingResult; in BillingClient's response codes, 0 is OK and 6 is
     * ERROR.
     */
    private fun answer(kind: Int, code: Int, purchases: List<Purchase>) =
        PurchaseQueryCallback(kind, settings, true)
            .onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(code).build(), purchases)

    @Test
    fun noPurchasesLeaveItUnpurchased() {
        answer(0, 0, emptyList())
        answer(1, 0, emptyList())
        assertTrue(settings.inAppVerified && settings.subsVerified)
        assertFalse(settings.isPurchased)
    }

    @Test
    fun purchasesOfOtherProductsOrAFailedQueryDoNotCount() {
        answer(0, 0, listOf(purchase("weekly1.trial3days"), purchase("other")))
        answer(1, 0, listOf(purchase("lifetime"), purchase("other")))
        // Code 6 is an error, so this purchase of a configured subscription must still be ignored.
        answer(1, 6, listOf(purchase("weekly1.trial3days")))
        assertFalse(settings.isPurchased)
        assertTrue(settings.purchasedList.isEmpty() && settings.subscribedList.isEmpty())
    }

    @Test
    fun aConfiguredProductIsPurchased() {
        answer(0, 0, listOf(purchase("other"), purchase("lifetime")))
        assertTrue(settings.isPurchased)
        assertEquals(listOf("lifetime"), settings.purchasedList.single().skus)

        // A fresh instance starts unpurchased, which shows that the subscription answer alone sets
        // isPurchased.
        AppSettings.instance = null
        settings = AppSettings.getInstance()
        settings.pendingSkus = listOf(PurchaseItem("weekly1.trial3days", "", 2))
        answer(1, 0, listOf(purchase("weekly1.trial3days")))
        assertTrue(settings.isPurchased)
        assertEquals(listOf("weekly1.trial3days"), settings.subscribedList.single().skus)
    }
}
