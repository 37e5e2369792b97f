/*
 * Shows the details of one media file handed over by another screen or app: name, path, date and
 * size, with a thumbnail for images and videos (videos also get a duration from their metadata)
 * and a type icon for audio and documents. initView takes the MediaModel from the
 * "KEY_EXTERNAL_MEDIA" extra, or reads one from the intent's data uri on the IO dispatcher, and
 * stores it as MediaSession's current media. initView does not call bindMedia itself; the views
 * are drawn when MediaEvents.externalMedia emits, and each emission replaces mediaModel and runs
 * bindMedia then setupClickListeners. onNewIntent runs the same pair for a reused instance, so
 * mediaModel is the state all these paths share.
 */
package norririx.vn.melbenex.presentation.screen.preview

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import norririx.vn.melbenex.data.model.MediaModel
import com.melbenex.datarecovery.restorephoto.deletedvideo.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackPressHandler
import unnamed.BaseActivity
import app.helpers.formatFileSize
import app.helpers.FileTypeUtils as FileUtils
import app.databinding.FragmentPreviewMediaBinding
import unnamed.MediaDataType
import unnamed.MediaEvents
import unnamed.MediaSession
import kotlinx.coroutines.Job as MediaTask
import unnamed.PreviewClickListener
import unnamed.PreviewInitializer
import unnamed.PreviewResultCallback
import unnamed.ResultContracts
import unnamed.ScreenRunnable
import unnamed.disable
import app.helpers.hideView as hide
import unnamed.loadImage
import app.helpers.showView as show

class PreviewExternalFileActivity : BaseActivity() {
    var mediaModel: MediaModel? = null
    lateinit var callback: BackPressHandler
    var mediaJob: MediaTask? = null
    val fileLauncher = registerForActivityResult(ResultContracts(0), PreviewResultCallback(this, 0))
    val contentLauncher = registerForActivityResult(ResultContracts(6), PreviewResultCallback(this, 1))
    val mainHandler = Handler(Looper.getMainLooper())
    val updateRunnable = ScreenRunnable(this, 16)

    private val thumbnailLazy by lazy(PreviewInitializer(this, 1))

    private val iconLazy by lazy(PreviewInitializer(this, 2))

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_media
    }

    override fun initView() {
        // On API 33 and up the typed getParcelableExtra is used; below that the untyped call is
        // followed by a safe cast, so an extra of another type gives null instead of throwing.
        mediaModel = intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("KEY_EXTERNAL_MEDIA", MediaModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("KEY_EXTERNAL_MEDIA") as? MediaModel
            }
        }
        // Cleared before either branch below sets it, so while the IO read is running the current
        // media is null rather than a file from an earlier screen.
        MediaSession.instance.current().media = null
        callback = BackPressHandler(
            this,
            2
        )
        onBackPressedDispatcher.addCallback(this, callback)
        // Tied to this activity's lifecycle. Every emitted value overwrites mediaModel, even when
        // it differs from the intent's extra, and then redraws the views and rewires the buttons.
        MediaEvents.externalMedia.observe(this) { t ->
            mediaModel = t
            bindMedia()
            setupClickListeners()
        }
        // What to show: the MediaModel the intent carries, or for an ACTION_VIEW from another app
        // the file at its uri, whose details are read off the main thread.
        val uri = intent?.data
        // A present extra always wins over the uri. When both are null, the else branch runs and
        // stores null as the current media.
        if (mediaModel == null && uri != null) {
            // The job is kept in mediaJob. The read gets the application context, the uri and the
            // intent's MIME type, and runs off the main thread.
            mediaJob = lifecycleScope.launch(Dispatchers.IO) {
                MediaSession.instance.current().media = MediaSession.readMedia(applicationContext, uri, intent.type)
            }
        } else {
            MediaSession.instance.current().media = mediaModel
        }
    }

    /**
     * Back and delete always get listeners. Share is hidden when the media has neither a uri nor a
     * path, which includes a null mediaModel; otherwise it is wired and shown again. Because this
     * runs again for each new media, a share button hidden for one file reappears for the next.
     */
    override fun setupClickListeners() {
        (viewBinding() as FragmentPreviewMediaBinding).ivBack.setOnClickListener(PreviewClickListener(this, 0))
        (viewBinding() as FragmentPreviewMediaBinding).ivDelete.setOnClickListener(PreviewClickListener(this, 1))
        if (mediaModel?.uri == null && mediaModel?.path == null) {
            (viewBinding() as FragmentPreviewMediaBinding).ivShare.visibility = View.GONE
        } else {
            (viewBinding() as FragmentPreviewMediaBinding).ivShare.setOnClickListener(PreviewClickListener(this, 2))
            (viewBinding() as FragmentPreviewMediaBinding).ivShare.show()
        }
    }

    /**
     * The empty state: texts cleared, delete and share disabled, and the bg_empty_file placeholder
     * shown while the play and other-file icons are hidden.
     */
    fun resetViews() {
        (viewBinding() as FragmentPreviewMediaBinding).ivDelete.disable()
        (viewBinding() as FragmentPreviewMediaBinding).ivShare.disable()
        (viewBinding() as FragmentPreviewMediaBinding).tvName.text = ""
        (viewBinding() as FragmentPreviewMediaBinding).tvPath.text = ""
        (viewBinding() as FragmentPreviewMediaBinding).tvDate.text = ""
        (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.setImageResource(R.drawable.bg_empty_file)
        (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.show()
        (viewBinding() as FragmentPreviewMediaBinding).ivPlay.hide()
        (viewBinding() as FragmentPreviewMediaBinding).ivOtherFileIcon.hide()
        (viewBinding() as FragmentPreviewMediaBinding).tvSize.text = ""
    }

    fun bindMedia() {
        val media = mediaModel
        // With no media every field is cleared and delete and share are disabled, so no stale file
        // can be acted on.
        // A media enables them again.
        if (media == null) {
            resetViews()
        } else {
            (viewBinding() as FragmentPreviewMediaBinding).ivDelete.isEnabled = true
            (viewBinding() as FragmentPreviewMediaBinding).ivShare.isEnabled = true
            // A null type changes no icon or thumbnail visibility; only the text fields after the
            // when are updated.
            when (media.mediaDataType) {
                null -> {}

                // The thumbnail is loaded only when a uri exists; the duration row and the play
                // icon are hidden for images.
                MediaDataType.IMAGE -> {
                    media.uri?.let { uri ->
                        (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.loadImage(this, uri)
                    }
                    (viewBinding() as FragmentPreviewMediaBinding).ivOtherFileIcon.hide()
                    (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.show()
                    (viewBinding() as FragmentPreviewMediaBinding).lnDuration.hide()
                    (viewBinding() as FragmentPreviewMediaBinding).ivPlay.hide()
                }

                MediaDataType.VIDEO -> {
                    media.uri?.let { uri ->
                        (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.loadImage(this, uri)
                        val binding = viewBinding() as FragmentPreviewMediaBinding
                        // The retriever is released in finally whether or not the read succeeds. A
                        // missing or non-numeric duration becomes 0L, giving "00:00:00", and any
                        // exception keeps that default text.
                        val retriever = MediaMetadataRetriever()
                        // Falls back to zero duration when the metadata cannot be read
                        var s = "00:00:00"
                        try {
                            retriever.setDataSource(this, uri)
                            val durationStr =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            s = formatDuration(
                                duration = durationStr?.toLongOrNull() ?: 0L
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            retriever.release()
                        }
                        binding.tvDuration.text = s
                    }
                    (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.show()
                    (viewBinding() as FragmentPreviewMediaBinding).lnDuration.show()
                    (viewBinding() as FragmentPreviewMediaBinding).ivOtherFileIcon.hide()
                    (viewBinding() as FragmentPreviewMediaBinding).ivPlay.show()
                }

                // Audio and documents share one layout, with the icon chosen from the file's path
                // by FileUtils.getFileIconRes and no thumbnail or duration.
                MediaDataType.AUDIO, MediaDataType.DOCUMENT -> {
                    (viewBinding() as FragmentPreviewMediaBinding).ivOtherFileIcon.setImageResource(
                        FileUtils.getFileIconRes(media.path)
                    )
                    (viewBinding() as FragmentPreviewMediaBinding).ivThumbnail.hide()
                    (viewBinding() as FragmentPreviewMediaBinding).ivPlay.hide()
                    (viewBinding() as FragmentPreviewMediaBinding).ivOtherFileIcon.show()
                    (viewBinding() as FragmentPreviewMediaBinding).lnDuration.hide()
                }
            }
            (viewBinding() as FragmentPreviewMediaBinding).tvName.text = media.name
            (viewBinding() as FragmentPreviewMediaBinding).tvPath.text = media.path
            (viewBinding() as FragmentPreviewMediaBinding).tvDate.text = with(FileUtils) {
                media.createdDateIgnoreTime.formatDate()
            }
            // The size text is written only when the size is known.
            media.size?.let { size ->
                (viewBinding() as FragmentPreviewMediaBinding).tvSize.text = formatFileSize(
                    size
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // setIntent makes later intent reads see the new intent. Only the extra is read here;
            // the data uri and the MediaSession media are not touched.
            setIntent(intent)
            mediaModel = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("KEY_EXTERNAL_MEDIA", MediaModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("KEY_EXTERNAL_MEDIA") as? MediaModel
            }
            bindMedia()
            setupClickListeners()
        } catch (e: NullPointerException) {
            Firebase.crashlytics.log("PreviewMediaActivity NullPointerException onNewIntent: ${e.message}")
        }
    }

    companion object {
        // Formats a duration in milliseconds as HH:mm:ss
        fun formatDuration(duration: Long): String {
            val unit = TimeUnit.MILLISECONDS
            val hours = unit.toHours(duration)
            val minutes = unit.toMinutes(duration) % 60
            val seconds = unit.toSeconds(duration) % 60
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
