/*
 * Ad view model that exposes the AdRepository given at construction.
 */
package app.subscription

import app.ui.base.AdViewModelBase
import premium.AdRepository

class AdViewModel(@JvmField val adRepository: AdRepository) : AdViewModelBase()
