/*
 * Suspends while collecting the session language flow into a CollectorAdapter for the view model.
 */
package app.language

import app.datastore.CollectorAdapter

suspend inline fun collectLanguageData(receiver: LanguageViewModel) {
    receiver.userDataRepository.getLanguageFlow().collect(CollectorAdapter(receiver, 3))
}
