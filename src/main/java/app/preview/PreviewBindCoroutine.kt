/*
 * Renders one emitted PreviewState into the fragment's file-item binding. An empty item resets the
 * views; otherwise the item type picks one of three layouts: thumbnail, thumbnail with duration,
 * or generic icon. Name, path, date and size text are then filled in. invoke builds a fresh
 * instance holding the emitted state and runs its body at once, so each emission is handled
 * synchronously with no suspension point.
 */
package app.preview

import android.media.MediaMetadataRetriever
import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment
import app.helpers.FileTypeUtils
import app.helpers.ViewUtils
import norririx.vn.melbenex.presentation.screen.preview.PreviewExternalFileActivity
import app.result.ResultChecks
import app.image.ImageLoader
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import app.coroutine.SuspendLambdaBase
import app.coroutine2.CoroutineSingletons

class PreviewBindCoroutine(
    val fragment: PreviewMediaFragment,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<PreviewState, Continuation<Any?>, Any?> {

    /**
     * Holds the emitted value that create sets; invokeSuspend casts it to PreviewState.
     */
    var state: Any? = null

    override fun invoke(p1: PreviewState, p2: Continuation<Any?>): Any? {
        val coroutine = create(p1, p2)
        val unit = Unit
        return (coroutine as PreviewBindCoroutine).invokeSuspend(unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val coroutine = PreviewBindCoroutine(fragment, completion)
        coroutine.state = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        ResultChecks.throwOnFailure(result)
        val state = this.state as PreviewState
        // A null item clears the views through resetViews and skips every text update.
        if (state.item == null) {
            fragment.resetViews()
        } else {
            val item = state.item
            val type = item?.type
            // A null type gives -1, which matches no branch below, so visibility is left as it was
            // while the text fields are still updated.
            val index = if (type == null) -1 else FileTypeSwitchMap.map[type.ordinal]
            when (index) {
                // Branch 1 shows the loaded thumbnail and hides the icon, the duration row and the
                // play button.
                1 -> {
                    val path = item?.path
                    if (path != null) {
                        ImageLoader.load(
                            (fragment.binding as app.databinding.FileItemBinding2).ivThumbnail,
                            fragment.requireContext(),
                            path
                        )
                    }
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).ivOtherFileIcon)
                    // The thumbnail is shown even when the path is null and nothing was loaded
                    // into it.
                    ViewUtils.makeVisible((fragment.binding as app.databinding.FileItemBinding2).ivThumbnail)
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).lnDuration)
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).ivPlay)
                }
                2 -> {
                    val path = item?.path
                    if (path != null) {
                        ImageLoader.load(
                            (fragment.binding as app.databinding.FileItemBinding2).ivThumbnail,
                            fragment.requireContext(),
                            path
                        )
                    }
                    ViewUtils.makeVisible((fragment.binding as app.databinding.FileItemBinding2).ivThumbnail)
                    // The duration comes from the view model's current state item rather than the
                    // emitted state, so the two can differ if the state changed in the meantime.
                    val viewModel = fragment.viewModel.value
                    val currentItem = (viewModel.mutableState.value as PreviewState).item
                    val itemPath = currentItem?.path
                    // The text stays 00:00:00 when there is no path or when reading the metadata
                    // throws; missing or non-numeric metadata becomes 0 ms instead.
                    var duration = "00:00:00"
                    if (itemPath != null) {
                        val path2 = currentItem!!.path
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(path2)
                            // Key 9 is the duration in milliseconds.
                            val extracted = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                            duration = PreviewExternalFileActivity.formatDuration(extracted)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.printStackTrace()
                        } finally {
                            // Released in finally so the retriever is freed on both success and
                            // failure.
                            retriever.release()
                        }
                    }
                    (fragment.binding as app.databinding.FileItemBinding2).sizeText.setText(duration)
                    // The duration row is shown in every branch-2 case, including when the default
                    // text is used.
                    ViewUtils.makeVisible((fragment.binding as app.databinding.FileItemBinding2).lnDuration)
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).ivOtherFileIcon)
                    ViewUtils.makeVisible((fragment.binding as app.databinding.FileItemBinding2).ivPlay)
                }
                // Branch 3 hides the thumbnail, the play button and the duration row, and shows an
                // icon chosen from the item path.
                3 -> {
                    val itemState = state.item
                    (fragment.binding as app.databinding.FileItemBinding2).ivOtherFileIcon.setImageResource(
                        FileTypeUtils.getFileIconRes(itemState?.path)
                    )
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).ivThumbnail)
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).ivPlay)
                    ViewUtils.makeVisible((fragment.binding as app.databinding.FileItemBinding2).ivOtherFileIcon)
                    ViewUtils.makeGone((fragment.binding as app.databinding.FileItemBinding2).lnDuration)
                }
            }
            (fragment.binding as app.databinding.FileItemBinding2).dateText.setText(
                item?.name
            )
            (fragment.binding as app.databinding.FileItemBinding2).pathText.setText(
                if (item != null) item.path else null
            )
            (fragment.binding as app.databinding.FileItemBinding2).nameText.setText(
                with(FileTypeUtils) { (item?.createdDateIgnoreTime ?: 0L).formatDate() }
            )
            // The size is written only when it is known; a null size leaves durationText showing
            // its previous value.
            val itemSize = item?.size
            if (itemSize != null) {
                (fragment.binding as app.databinding.FileItemBinding2).durationText.setText(
                    ViewUtils.formatFileSize(itemSize)
                )
            }
        }
        // Returns Unit directly, since no branch suspends.
        return Unit
    }
}
