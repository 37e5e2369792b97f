package norririx.vn.melbenex.presentation.sub

import android.view.View
import android.widget.TextView
import app.databinding.SettingsScreenBinding
import app.helpers.hideView
import app.subscription.AdViewModel
import app.subscription.SubscriptionClickListener
import app.ui.base.BaseActivity
import billing.AppSettings
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.sub.model.PremiumConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat

/**
 * The paywall: the three plans of the premium configs, the selected plan's price and trial, buy,
 * close and the policy links. Every control is a SubscriptionClickListener; the prices come from
 * billing.AppSettings, which has none until Play has answered with the products' details.
 */
class SubscriptionActivity : BaseActivity<SettingsScreenBinding>() {

    val viewModel: AdViewModel by viewModel()

    /**
     * The plan that buy purchases. Plan 2 is selected when the screen opens.
     */
    lateinit var selectedConfig: PremiumConfig

    override fun getLayoutId(): Int = R.layout.activity_subscription

    override fun initViews() {
        // titleText, planLabel and subtitleText are the price lines of plans 1, 2 and 3.
        showPlan(binding.titleText, 0)
        showPlan(binding.planLabel, 1)
        showPlan(binding.subtitleText, 2)

        binding.btnSubscribe.setOnClickListener(SubscriptionClickListener(this, 0))
        // headerImage is the close icon; noteText and footerText are the policy links.
        binding.headerImage.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.noteText.setOnClickListener(SubscriptionClickListener(this, 2))
        binding.footerText.setOnClickListener(SubscriptionClickListener(this, 3))
        binding.layoutPlan1.setOnClickListener(SubscriptionClickListener(this, 4))
        binding.layoutPlan2.setOnClickListener(SubscriptionClickListener(this, 5))
        binding.layoutPlan3.setOnClickListener(SubscriptionClickListener(this, 6))

        // Runs plan 2's own listener, so the screen opens as if plan 2 was tapped.
        binding.layoutPlan2.performClick()
    }

    /**
     * The price and period of the plan at index in the premium configs, as "$4.99 /week"; empty
     * while its details are not loaded.
     */
    private fun showPlan(label: TextView, index: Int) {
        // As in the listener, a missing config or price leaves the line as it is.
        runCatching {
            val config = viewModel.adRepository.getPremiumConfigs()[index]
            // AppSettings takes 2 for a subscription and 1 for a one-time product.
            val type = if (config.isSubscription) 2 else 1
            // Amounts are in micros: 4990000 gives 4.99.
            val price = AppSettings.getInstance().getPriceAmount(type, config.id) / 1000000
            val unit = AppSettings.getInstance().getPrice(type, config.id)
            val period = if (config.isSubscription) {
                getPeriodLabel(AppSettings.getInstance().getPeriod(type, config.id))
            } else {
                getString(R.string.lifetime_period)
            }
            // With no formatted price yet the line is blank rather than " /week".
            label.text = if (unit.isEmpty()) "" else formatCurrency(price, unit) + " /" + period
        }
    }

    /**
     * Shows plan 2 (the second premium config) as the selected plan, as the listener does for
     * plans 1 and 3.
     */
    fun bindPlans() {
        runCatching {
            val selected = viewModel.adRepository.getPremiumConfigs()[1]
            // Set first, so buy has a plan even if a later price lookup throws and runCatching
            // ends the block.
            selectedConfig = selected
            val type = if (selected.isSubscription) 2 else 1

            // Price amount is given in micros
            val price = AppSettings.getInstance().getPriceAmount(type, selected.id) / 1000000
            val unit = AppSettings.getInstance().getPrice(type, selected.id)
            val trialPeriod = AppSettings.getInstance().getTrialPeriod(selected.id)
            val trialVal = getPeriodLabel(trialPeriod)
            val trialDays = getPeriodDays(trialPeriod)

            binding.tvPlanPrice.text = formatCurrency(price, unit)
            if (selected.isSubscription) {
                val selectedVal = getPeriodLabel(AppSettings.getInstance().getPeriod(type, selected.id))
                binding.tvPlanPeriod2.text = " /".plus(selectedVal)
                // Trial lines show only for a plan with a trial; P3D gives "3" with the day word.
                val hasTrial = trialPeriod.isNotEmpty()
                binding.tvPlanTrial.visibility = if (hasTrial) View.VISIBLE else View.GONE
                binding.tvPlanThen.visibility = if (hasTrial) View.VISIBLE else View.GONE
                binding.tvPlanTrial.text = getString(R.string.save_paywall_trial, "$trialDays $trialVal")
                binding.tvPlanThen.text = getString(
                    R.string.the_paywall_trial_subtle, formatCurrency(price, unit), selectedVal
                )
            } else {
                // A one-time plan shows no period.
                binding.tvPlanPeriod2.hideView()
            }

            binding.tvPlanTitle.text = getString(R.string.most_popular)

            binding.tvBestChoice.hideView()
            binding.imgBestChoice.hideView()
            binding.tvPlanPriceOrigin.hideView()
        }
    }

    /**
     * The unit of an ISO 8601 billing period (P3D, P1W, P1M, P1Y) as a word; empty for no period.
     */
    fun getPeriodLabel(period: String): String {
        // Only the last letter counts: P3D and P1D both give the day word, and P1Y2M gives the
        // month word.
        return when (period.lastOrNull()) {
            'D' -> getString(R.string.period_day)
            'W' -> getString(R.string.period_week)
            'M' -> getString(R.string.period_month)
            'Y' -> getString(R.string.period_year)
            else -> ""
        }
    }

    companion object {
        /**
         * The count of an ISO 8601 billing period (3 for P3D); 0 for no period.
         */
        @JvmStatic
        fun getPeriodDays(period: String): Int {
            // All digits are joined: P3D gives 3, P1Y2M gives 12, and an empty period or one too
            // long for an Int gives 0.
            return period.filter { it.isDigit() }.toIntOrNull() ?: 0
        }

        /**
         * The amount written with the currency of a formatted price from Play ("$4.99",
         * "4,99 €"): the sign stands where the formatted price has it. Empty when there is no
         * formatted price, as before the products' details are loaded.
         */
        @JvmStatic
        fun formatCurrency(price: Double, unit: String): String {
            if (unit.isEmpty()) return ""
            // The sign is what remains after digits, separators and spaces: "$4.99" gives "$",
            // "4,99 €" gives "€".
            val sign = unit.filterNot { it.isDigit() || it == '.' || it == ',' || it.isWhitespace() }
            // Two decimals with grouping, in the default locale's symbols: 1234.5 gives "1,234.50"
            // in English.
            val amount = DecimalFormat("#,##0.00").format(price)
            // A leading digit means the sign trails, as in "4,99 €"; otherwise it leads.
            return if (unit.first().isDigit()) "$amount $sign" else "$sign$amount"
        }
    }
}
