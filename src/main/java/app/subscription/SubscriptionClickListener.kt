/*
 * Handles taps on the subscription screen, and each instance serves one action fixed by
 * actionType. Action 0 buys activity.selectedConfig, either by building a Play billing flow with a
 * chosen subscription offer or by calling startPurchase directly. Action 1 shows a result
 * interstitial, and 2 and 3 open policy pages in an external viewer. Action 4, 5 and any other
 * value select plan cards 1, 2 and 3. Selecting plan 1 or 3 stores that config in
 * activity.selectedConfig, which the purchase action later reads, then fills the shared price and
 * trial views from the AppSettings singleton and highlights one card.
 */
package app.subscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.ads2.AppOpenManager
import app.helpers.hideView
import app.helpers.showView
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import billing.AppSettings
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import config.EnvironmentConfig

class SubscriptionClickListener(
    @JvmField val activity: SubscriptionActivity,
    @JvmField val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> { // Purchase the selected plan
                val selected = activity.selectedConfig
                // Subscription configs go through the offer-token flow below, while other configs
                // go straight to startPurchase with their id.
                if (selected.isSubscription) {
                    val billing = AppSettings.getInstance()
                    val id = selected.id
                    // With no purchase listener registered the click does nothing, and no error is
                    // shown.
                    if (billing.purchaseListener != null) {
                        if (EnvironmentConfig.debugMode) {
                            // A debug build purchases the static test product instead of the
                            // selected id.
                            billing.startPurchase(activity, "android.test.purchased")
                        } else {
                            // Missing product details for the selected id, or details without
                            // subscription offers, also end the click silently.
                            val productInfo = billing.inAppDetails[id] as ProductDetails?
                            if (productInfo != null) {
                                val offers = productInfo.subscriptionOfferDetails
                                if (offers != null && !offers.isEmpty()) {
                                    // Offer id configured for this product, if any
                                    var offerId: String? = null
                                    // pendingSkus supplies the offer id to prefer: the first entry
                                    // whose itemId equals the selected id gives its trialId, and
                                    // without a match offerId stays null.
                                    for (entry in billing.pendingSkus) {
                                        if (entry.itemId == id) {
                                            offerId = entry.trialId
                                            break
                                        }
                                    }
                                    var offerToken: String = ""
                                    // Offers with a null offerId never match, so a null offerId
                                    // finds nothing. Example: with offers A (offerId null), B
                                    // ("t1") and C ("t2"), trialId "t1" picks B's token, while
                                    // trialId "x" ends the loop empty and the fallback takes C's
                                    // token.
                                    for (offer in offers) {
                                        val candidateId = offer.offerId
                                        if (candidateId != null && candidateId == offerId) {
                                            offerToken = offer.offerToken
                                            break
                                        }
                                    }
                                    // Fall back to the last offer
                                    if (offerToken.isEmpty()) {
                                        offerToken = offers[offers.size - 1].offerToken
                                    }
                                    Log.d("PurchaseEG", "subscribe: offerToken: $offerToken")
                                    // selectedSku and purchaseState are written before the token
                                    // check and the launch, so they are already set if the
                                    // exception below is thrown.
                                    billing.selectedSku = id
                                    billing.purchaseState = 2
                                    val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    paramsBuilder.setProductDetails(productInfo)
                                    // Reached only when the last offer carries an empty token
                                    // after no match; the exception is not caught in onClick.
                                    if (TextUtils.isEmpty(offerToken)) {
                                        throw IllegalArgumentException("offerToken can not be empty")
                                    }
                                    paramsBuilder.setOfferToken(offerToken)
                                    // The flow carries exactly one product with the chosen offer
                                    // token.
                                    val productParams = listOf(paramsBuilder.build())
                                    val flowParamsBuilder = BillingFlowParams.newBuilder()
                                    // The builder gets its own ArrayList copy of the list.
                                    flowParamsBuilder.setProductDetailsParamsList(ArrayList(productParams))
                                    val flowParams = flowParamsBuilder.build()
                                    val responseCode =
                                        billing.flowLauncher.launchBillingFlow(activity, flowParams).responseCode
                                }
                            }
                        }
                    }
                } else {
                    // One-time configs pass their id directly, and the purchaseListener check
                    // above does not apply to them.
                    AppSettings.getInstance().startPurchase(activity, selected.id)
                }
            }
            1 -> { // Show the interstitial, then continue
                // Both flags are read fresh on each click, so a change to either takes effect on
                // the next tap.
                val config = activity.viewModel.adRepository
                // The next result interstitial is preloaded only when both the premium-unlock flag and
                // the ads switch are on, the flag Home passes as hasNativeAd.
                AdManager.showResultInterstitial(
                    context = activity,
                    isInstallClick = config.isPremiumUnlocked() && config.adDataSource.isAvailable(),
                    onNextAction = OnNextAction(activity, 0),
                    onAdClosed = OnAdClosedAction.DEFAULT
                )
            }

            2 -> { // Open the first policy document
                try {
                    // The flag is set before startActivity and not cleared here, so it stays on
                    // even when no viewer exists and the exception is only logged.
                    AppOpenManager.getInstance().isResumeDisabledByAction = true
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://docs.example/policy-1/pub")
                    // With no app able to handle ACTION_VIEW for the page, startActivity throws
                    // ActivityNotFoundException, which is caught below.
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("Error", "openPolicy: error")
                }
            }

            3 -> { // Open the second policy document
                try {
                    // Same steps as the first policy branch with a different page; the resume flag
                    // likewise stays set after a failed launch.
                    AppOpenManager.getInstance().isResumeDisabledByAction = true
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://docs.example/policy-2/pub")
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("Error", "openPolicy: error")
                }
            }

            4 -> { // Select plan 1
                // runCatching swallows any failure inside it: no first config, a null trial period
                // or a null price unit stops the card text midway, yet the highlight below still
                // runs.
                runCatching {
                    val selected = activity.viewModel.adRepository.getPremiumConfigs()[0]
                    activity.selectedConfig = selected

                    val b = selected.isSubscription

                    // Type 2 asks AppSettings for subscription data and 1 for one-time product
                    // data; the same type feeds getPriceAmount, getPrice and getPeriod. For
                    // example, 5000000 micros gives a price of 5.0.
                    val type = if (b) {
                        2
                    } else {
                        1
                    }

                    // Price amount is given in micros
                    val price: Double =
                        (AppSettings.getInstance().getPriceAmount(type, selected.id) / 1000000).toDouble()
                    val unit = AppSettings.getInstance().getPrice(type, selected.id)
                    val trialPeriod = AppSettings.getInstance().getTrialPeriod(selected.id)
                    // trialPeriod!! throws on a null period, which ends the block before any text
                    // is set. An empty period still passes and only hides the trial lines later.
                    val trialVal = activity.getPeriodLabel(trialPeriod!!)
                    val trialDays = SubscriptionActivity.getPeriodDays(trialPeriod)


                    if (selected.isSubscription) {
                        val selectedPeriod: String =
                            AppSettings.getInstance().getPeriod(type, selected.id)
                        val selectedVal = activity.getPeriodLabel(selectedPeriod)

                        activity.binding.tvPlanPrice.setText(
                            SubscriptionActivity.formatCurrency(
                                price, unit!!
                            )
                        )
                        activity.binding.tvPlanPeriod2.setText(" /".plus(selectedVal))
                        // An empty trial period hides both trial lines, but their text is still
                        // filled in below.
                        val hasTrial = trialPeriod.isNotEmpty()
                        activity.binding.tvPlanTrial.visibility = if (hasTrial) View.VISIBLE else View.GONE
                        activity.binding.tvPlanThen.visibility = if (hasTrial) View.VISIBLE else View.GONE
                        activity.binding.tvPlanTrial.text = activity.getString(
                            R.string.save_paywall_trial, "$trialDays $trialVal"
                        )
                        activity.binding.tvPlanThen.text = activity.getString(
                            R.string.the_paywall_trial_subtle,
                            SubscriptionActivity.formatCurrency(price, unit),
                            selectedVal
                        )
                    } else {
                        // One-time purchases show only the price and hide the period suffix. Trial
                        // line visibility is left as the previous selection set it.
                        activity.binding.tvPlanPrice.setText(
                            SubscriptionActivity.formatCurrency(
                                price, unit!!
                            )
                        )
                        activity.binding.tvPlanPeriod2.hideView()
                    }

                    // Plan 1 gets the best value title and hides the badge, the badge image and
                    // the struck-through price that plan 3 shows.
                    activity.binding.tvPlanTitle.text = activity.getString(R.string.best_value)

                    activity.binding.tvBestChoice.hideView()
                    activity.binding.imgBestChoice.hideView()
                    activity.binding.tvPlanPriceOrigin.hideView()
                }

                // This runs outside runCatching, so plan 1 is highlighted even when filling its
                // text failed; resource 0 clears the other two cards.
                activity.binding.layoutPlan1.setBackgroundResource(R.drawable.bg_plan)
                activity.binding.layoutPlan2.setBackgroundResource(0)
                activity.binding.layoutPlan3.setBackgroundResource(0)
            }

            5 -> { // Select plan 2
                // Plan 2's text comes from activity.bindPlans, which is called without
                // runCatching, so a failure there leaves onClick before the highlight changes.
                activity.bindPlans()

                activity.binding.layoutPlan1.setBackgroundResource(0)
                activity.binding.layoutPlan2.setBackgroundResource(R.drawable.bg_plan)
                activity.binding.layoutPlan3.setBackgroundResource(0)
            }

            else -> { // Select plan 3
                // Same steps as plan 1, but on config index 2, with a lifetime title and with the
                // discount badge and original price shown.
                runCatching {
                    val selected = activity.viewModel.adRepository.getPremiumConfigs()[2]
                    activity.selectedConfig = selected

                    val b = selected.isSubscription

                    val type = if (b) {
                        2
                    } else {
                        1
                    }

                    // Price amount is given in micros
                    val price: Double =
                        (AppSettings.getInstance().getPriceAmount(type, selected.id) / 1000000).toDouble()
                    val unit = AppSettings.getInstance().getPrice(type, selected.id)
                    val trialPeriod = AppSettings.getInstance().getTrialPeriod(selected.id)
                    val trialVal = activity.getPeriodLabel(trialPeriod!!)
                    val trialDays = SubscriptionActivity.getPeriodDays(trialPeriod)


                    if (selected.isSubscription) {
                        val selectedPeriod: String =
                            AppSettings.getInstance().getPeriod(type, selected.id)
                        val selectedVal = activity.getPeriodLabel(selectedPeriod)

                        activity.binding.tvPlanPrice.setText(
                            SubscriptionActivity.formatCurrency(
                                price, unit!!
                            )
                        )
                        activity.binding.tvPlanPeriod2.setText(" /".plus(selectedVal))
                        val hasTrial = trialPeriod.isNotEmpty()
                        activity.binding.tvPlanTrial.visibility = if (hasTrial) View.VISIBLE else View.GONE
                        activity.binding.tvPlanThen.visibility = if (hasTrial) View.VISIBLE else View.GONE
                        activity.binding.tvPlanTrial.text = activity.getString(
                            R.string.save_paywall_trial, "$trialDays $trialVal"
                        )
                        activity.binding.tvPlanThen.text = activity.getString(
                            R.string.the_paywall_trial_subtle,
                            SubscriptionActivity.formatCurrency(price, unit),
                            selectedVal
                        )
                    } else {
                        activity.binding.tvPlanPrice.setText(
                            SubscriptionActivity.formatCurrency(
                                price, unit!!
                            )
                        )
                        activity.binding.tvPlanPeriod2.hideView()
                    }

                    activity.binding.tvPlanTitle.text = activity.getString(R.string.lifetime)

                    activity.binding.tvBestChoice.showView()

                    activity.binding.tvBestChoice.setText(activity.getString(R.string.save_70))

                    activity.binding.imgBestChoice.showView()
                    activity.binding.tvPlanPriceOrigin.showView()
                    // Original price shown struck through next to the discounted one
                    val first = SubscriptionActivity.formatCurrency(price / 0.3, unit)
                    // first is the price divided by 0.3, so a price of 3.0 shows an original of
                    // 10.0 and the shown price is 30 percent of the struck one.
                    val secondVar = " /" + activity.getString(R.string.lifetime_period)
                    val saleDiscount = "$first$secondVar"
                    activity.binding.tvPlanPriceOrigin.text = saleDiscount
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags and
                    // changes nothing when repeated; plan 1 hides this view rather than clearing
                    // the flag.
                    activity.binding.tvPlanPriceOrigin.setPaintFlags(activity.binding.tvPlanPriceOrigin.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                }

                // Only plan 3 is highlighted, even if the block above failed.
                activity.binding.layoutPlan1.setBackgroundResource(0)
                activity.binding.layoutPlan2.setBackgroundResource(0)
                activity.binding.layoutPlan3.setBackgroundResource(R.drawable.bg_plan)
            }
        }
    }
}
