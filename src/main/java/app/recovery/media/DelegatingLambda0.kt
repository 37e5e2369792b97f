/*
 * Runs a zero-argument callback whose two untyped arguments are cast according to kind. Kinds 0 to
 * 2 report a tapped row's position from an ItemViewHolder to the adapter's onClickListener. Kind 3
 * starts recovery of the selected files after the review dialog finishes. Any higher kind returns
 * view model creation extras instead of Unit. Arguments of a type other than the one a kind casts
 * to throw ClassCastException.
 */
package app.recovery.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.promo.ReviewDialog
import app.ui.list.ItemViewHolder
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import kotlinx.coroutines.launch

class DelegatingLambda0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> invokeImpl()
            1 -> invokeImpl()
            2 -> invokeImpl()
            3 -> invokeImpl()
            else -> {
                // Creation extras from the given producer, else from the host activity
                val extrasProducer = first as Function0<*>?
                return extrasProducer?.invoke() as CreationExtras?
                    ?: (second as Fragment).requireActivity().defaultViewModelCreationExtras
            }
        }
        return Unit
    }

    fun invokeImpl() {
        when (kind) {
            0 -> {
                val clickListener = (first as RecoveryMediaAdapter).onClickListener
                val holder = second as ItemViewHolder
                val adapter = holder.adapter as RecoveryMediaAdapter
                // The cap is itemCount - 1, so with 5 items an absolute position of 7 becomes 4.
                // Because 4 differs from 7, the binding position, capped the same way, is reported
                // instead. A holder with no position (-1) passes through unchanged, since capping
                // never raises a value.
                val position = holder.absoluteAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                clickListener.onSelect(
                    if (position != holder.absoluteAdapterPosition) {
                        holder.bindingAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                    } else {
                        position
                    }
                )
            }

            1 -> {
                val clickListener = (first as RecoveryMediaAdapter).onClickListener
                val holder = second as ItemViewHolder
                val adapter = holder.adapter as RecoveryMediaAdapter
                val position = holder.absoluteAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                clickListener.onSelect(
                    if (position != holder.absoluteAdapterPosition) {
                        holder.bindingAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                    } else {
                        position
                    }
                )
            }

            2 -> {
                val clickListener = (first as RecoveryMediaAdapter).onClickListener
                val holder = second as ItemViewHolder
                val adapter = holder.adapter as RecoveryMediaAdapter
                val position = holder.absoluteAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                clickListener.onSelect(
                    if (position != holder.absoluteAdapterPosition) {
                        holder.bindingAdapterPosition.coerceAtMost(adapter.itemCount - 1)
                    } else {
                        position
                    }
                )
            }

            else -> {
                val viewLifecycleOwner = (first as ReviewDialog).viewLifecycleOwner
                val fragment = second as RecoveryMediaFragment
                // The work runs in the dialog's view lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed before recoverSelectedFiles returns.
                viewLifecycleOwner.lifecycleScope.launch {
                    fragment.recoverSelectedFiles()
                }
            }
        }
    }
}
