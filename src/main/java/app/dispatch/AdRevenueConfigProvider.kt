/*
 * Builds SQLite open helpers and logs paid ad revenue. create fails with IllegalArgumentException
 * when the configuration has no callback or a null or empty name; otherwise it returns a
 * FrameworkOpenHelper built from the name, the callback and two true flags. onAdRevenuePaid passes
 * each paid ad to AdUtils.logRevenue together with the context and the value 2.
 */
package app.dispatch

import android.content.Context

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

import framework.FrameworkOpenHelper
import revenue.AdUtils
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory

class AdRevenueConfigProvider(
    val context: Context
) : OpenHelperFactory, MaxAdRevenueListener {

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val callback = configuration.callback
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")

        val name = configuration.name
        require(!(name == null || name.isEmpty())) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }

        // Configuration for the no-backup directory; the helper is built from the same values.
        OpenHelperConfig(context, name, callback, true, true)

        return FrameworkOpenHelper(
            context,
            name,
            callback,
            true,
            true,
        )
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdUtils.logRevenue(context, ad, 2)
    }
}
