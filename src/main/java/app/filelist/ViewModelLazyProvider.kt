/*
 * Creates one of several view models on demand, with the class picked by the integer i. invoke
 * resolves that class through resolveViewModel. It uses the store of the owner returned by
 * producer, the fragment's default creation extras and c_2.y of the fragment. As a Function0 it
 * can be passed wherever a no-argument view model supplier is expected, and producer is called
 * inside invoke rather than when the provider is built.
 */
package app.filelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.cleaner.CleanerViewModel
import app.di.resolveViewModel
import app.duplicates.DuplicateViewModel
import app.home.HomeViewModel
import app.permission.StoragePermissionViewModel
import app.language.LanguageViewModel
import permission.screen.PermissionDupViewModel
import app.recovery.media.RecoveryMediaViewModel
import app.scan.ScanViewModel
import app.settings.SettingsViewModel
import app.storage.StorageViewModel
import app.trash.TrashListViewModel
import app.trash.TrashViewModel
import app.ads.AdsViewModel
import com.bumptech.glide.c_2

/**
 * The fragment supplies the creation extras and the argument to c_2.y. The owner from producer
 * supplies the store, and that owner need not be the fragment itself.
 */
class ViewModelLazyProvider (
    private val fragment: Fragment,
    private val producer: () -> ViewModelStoreOwner,
    private val i: Int,
) : Function0<ViewModel> {

    /**
     * Each call invokes producer again and resolves from the store it returns at that moment.
     * Whether a new instance is created is left to resolveViewModel and that store.
     */
    override fun invoke(): ViewModel {
        val ctx = fragment
        return when(i) {
            // Every branch passes the same arguments except for the class, so adding a view model
            // means adding a new index here with the same call.
            0 -> resolveViewModel(
                StorageViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            1 -> resolveViewModel(
                HomeViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            2 -> resolveViewModel(
                LanguageViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            3 -> resolveViewModel(
                PermissionDupViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            4 -> resolveViewModel(
                SettingsViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            5 -> resolveViewModel(
                TrashViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            6 -> resolveViewModel(
                TrashListViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            7 -> resolveViewModel(
                RecoveryMediaViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            8 -> resolveViewModel(
                DuplicateViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            // Index 9 resolves the same class as index 0.
            9 -> resolveViewModel(
                StorageViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            10 -> resolveViewModel(
                ScanViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            11 -> resolveViewModel(
                CleanerViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            12 -> resolveViewModel(
                StoragePermissionViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            // The else branch repeats this call, so an unknown index yields AdsViewModel instead
            // of failing.
            13 -> resolveViewModel(
                AdsViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )

            else -> resolveViewModel(
                AdsViewModel::class,
                producer().viewModelStore,
                ctx.defaultViewModelCreationExtras,
                null,
                c_2.y(ctx),
                null
            )
        }
    }
}
