/*
 * Collects the view model's UI state into a CollectorAdapter while the fragment is at least
 * STARTED, cancelling on stop and restarting on return.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.CollectorAdapter
import norririx.vn.melbenex.presentation.screen.language.LanguageFragment

suspend fun launchLanguageCollection(context: LanguageFragment, receiver: LanguageViewModel) {
    context.repeatOnLifecycle(Lifecycle.State.STARTED) { receiver.uiStateFlow.collect(CollectorAdapter(context, 2)) }
}
