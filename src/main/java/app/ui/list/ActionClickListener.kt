/*
 * Wires click handling for list rows. Action 0 treats the payload as a setting item and the owner
 * as the settings adapter, then picks a behaviour from the ordinal of the item's tag. Any other
 * action treats the payload as a one-argument function and the owner as an item holder, and calls
 * the function with the holder's item. Every setting branch goes through the adapter's callback
 * and does nothing while that callback is null.
 */
package app.ui.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import utils.AdUtils
import app.ads2.AppOpenManager
import app.prefs.AppPreferences
import app.recovery.media.ItemHolder
import norririx.vn.melbenex.presentation.screen.setting.SettingModel as SettingItem
import app.promo.ReviewDialog
import androidx.core.os.bundleOf
import norririx.vn.melbenex.R

/**
 * All three values are fixed at construction, and onClick casts them by action, so the action code
 * must match the payload and owner types or the `as` casts throw ClassCastException.
 */
class ActionClickListener(
    val action: Int,
    val payload: Any,
    val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val item = payload as SettingItem
                val adapter = owner as SettingsAdapter
                // Branches follow the declaration order of the setting type.
                when (item.tag.ordinal) {
                    // Ordinal 0 navigates to the language screen and passes a bundle whose
                    // IS_SETTING_KEY is true.
                    0 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val bundle = bundleOf(Pair("IS_SETTING_KEY", true))
                            handler.fragment.navigateTo(R.id.action_settingFragment_to_languageFragment, bundle)
                        }
                    }

                    // Ordinal 1 shows the review dialog only when the rated flag in preferences is
                    // false (missing counts as false) and the dialog is not already added;
                    // otherwise it shows a short toast.
                    1 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val fragment = handler.fragment
                            val preferences = fragment.viewModel.repository.preferences
                            if (!AdUtils.getBoolean(preferences, AppPreferences.isRatedKey, false)) {
                                // The isAdded check keeps the same dialog fragment instance from
                                // being shown again while it is still attached.
                                if (!fragment.reviewDialog.isAdded) {
                                    val dialog = fragment.reviewDialog
                                    dialog.setOnFinish { }
                                    dialog.show(fragment.childFragmentManager, ReviewDialog::class.java.simpleName)
                                    // Returning here skips the toast, so the toast appears only
                                    // when the app is already rated or the dialog is already
                                    // added.
                                    return
                                }
                            }
                            val activity = fragment.navigator
                            val context: Context? = fragment.navigator
                            // A null navigator gives a null message, and the toast then falls back
                            // to empty text.
                            val message = context?.getString(2132017918)
                            Toast.makeText(activity, message ?: "", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Ordinal 2 builds a plain-text share intent: the subject is one string
                    // resource, and the text is that same string, a newline, a second string, a
                    // newline and the store listing address built from this package name.
                    2 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val context = handler.fragment.requireContext()
                            try {
                                val intent = Intent("android.intent.action.SEND")
                                intent.type = "text/plain"
                                intent.putExtra("android.intent.extra.SUBJECT", context.getString(2132017253))
                                val shareText = context.getString(2132017253) + "\n" + context.getString(2132017470)
                                intent.putExtra(
                                    "android.intent.extra.TEXT",
                                    shareText + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
                                )
                                // The activity starts 250 ms later on the main looper, after
                                // onClick and its try block have already returned.
                                Handler(Looper.getMainLooper()).postDelayed({ context.startActivity(intent) }, 250L)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Ordinal 3 opens the first policy page in an external viewer.
                    3 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val context = handler.fragment.requireContext()
                            try {
                                // The flag is set on the AppOpenManager singleton before
                                // startActivity and is not reset anywhere in this listener.
                                AppOpenManager.getInstance().isResumeDisabledByAction = true
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse("https://docs.example/policy-1/pub")
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Log.d("Error", "openPolicy: error")
                            }
                        }
                    }

                    // Ordinal 4 repeats ordinal 3 with the second policy page.
                    4 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val context = handler.fragment.requireContext()
                            try {
                                AppOpenManager.getInstance().isResumeDisabledByAction = true
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse("https://docs.example/policy-2/pub")
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Log.d("Error", "openPolicy: error")
                            }
                        }
                    }

                    // Ordinal 5 opens the store's subscriptions page through getSafeContext and,
                    // unlike ordinals 3 and 4, leaves the resume flag untouched.
                    5 -> {
                        val handler = adapter.callback
                        if (handler != null) {
                            val context = handler.fragment.getSafeContext()
                            try {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Log.d("Error", "openSubscription: error")
                            }
                        }
                    }
                }
            }

            else -> {
                // Generic erasure means this cast checks only that the payload is a one-argument
                // function; the item type is never verified.
                @Suppress("UNCHECKED_CAST")
                val block = payload as (Any?) -> Unit
                val holder = owner as ItemHolder
                block(holder.item)
            }
        }
    }
}
