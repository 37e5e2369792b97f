/*
 * Helpers let a FragmentHolder cast its host activity to BaseActivity and fetch the
 * activity-scoped SharedViewModel from Koin.
 */
package app.ui.base

import viewmodel.SharedViewModel

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

fun FragmentHolder<*>.requireBaseActivity(): BaseActivity<*> {
    return requireActivity() as BaseActivity<*>
}

fun FragmentHolder<*>.activityViewModel(): SharedViewModel {
    return getActivityViewModel()
}
