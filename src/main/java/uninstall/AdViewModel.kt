/*
 * ViewModel that holds an AdRepository and exposes no members of its own.
 */
package uninstall

import androidx.lifecycle.ViewModel
import premium.AdRepository

class AdViewModel(private val adRepository: AdRepository) : ViewModel()
