/*
 * Wraps one target object, kept in targetAny, and answers many unrelated callback interfaces by
 * casting that target to whatever type each method expects. The target can be a protobuf
 * CodedOutputStream, a menu presenter, popup or toolbar, a billing activity, a WebView provider
 * factory, a ContentInfo, a profile installer receiver or a pager accessibility provider. The
 * constructor that was used decides which methods can work. Calling a method whose cast does not
 * match the stored target throws a ClassCastException. The CodedOutputStream constructor also
 * links the stream back to this delegate, and writeGroup depends on that link.
 */
package compat.delegate

import accessibility.ViewCommand
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.Schema
import androidx.datastore.preferences.protobuf.b_2
import androidx.fragment.app.Y_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import billing.ProductRequest
import bridge.BoundaryReflection
import checks.Checks
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import contentinfo.ContentInfoAccess
import fontprovider.FontEntry
import holders.TripleHolder
import inputcontent.ContentUriInfo
import java.lang.reflect.InvocationHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import pageraccess.PageAccessibilityProvider
import pagerevents.PageChangeListener
import profile.DiagnosticsCallback
import registry.Registry
import result.ActivityResultData
import result.ActivityResultHandler
import textview.TextViewHelper
import typeface.FontStyleReader
import widget.MenuItemHoverListener
import widget.OverflowPresenter
import widget.ProviderFactory

open class MultiDelegate : MenuItemHoverListener, PresenterCallback, ProviderFactory, MenuCallback, FontStyleReader,
    ContentInfoAccess, DiagnosticsCallback, ViewCommand, PageChangeListener,
    ActivityResultHandler {

    /**
     * Tag set by each constructor; in the shown code only toString reads it, where 9 selects the
     * ContentInfo text form.
     */
    @JvmField
    val kind: Int

    /**
     * Each interface method casts this to the type it needs. Only the constructors and
     * setProductList assign it.
     */
    @JvmField
    var targetAny: Any? = null

    /**
     * Ignores marker and leaves targetAny null, so every method that casts targetAny fails until
     * setProductList assigns it.
     */
    constructor(marker: Any?) {
        kind = 28
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).G(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (targetAny as CodedOutputStream).I(fieldNumber, value)
    }

    fun writeFloat(fieldNumber: Int, value: Float) {
        // Passes the float's raw IEEE 754 bit pattern as an Int, with no rounding or NaN
        // normalization.
        val output: CodedOutputStream = targetAny as CodedOutputStream
        output.G(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * The nested message is written between two Q calls on the same field number. The schema
     * writes through output.c, which the CodedOutputStream constructor sets to this delegate, so
     * the inner fields reach the same stream.
     */
    fun writeGroup(fieldNumber: Int, schema: Schema, message: Any?) {
        val output: CodedOutputStream = targetAny as CodedOutputStream
        val messageLite: b_2 = message as b_2
        output.Q(fieldNumber, 3)
        schema.b(messageLite, output.c)
        output.Q(fieldNumber, 4)
    }

    /**
     * writeEnum makes the same K call, so enum values and int32 values take one path.
     */
    fun writeInt32(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).K(fieldNumber, value)
    }

    fun writeInt64(fieldNumber: Int, value: Long) {
        (targetAny as CodedOutputStream).T(fieldNumber, value)
    }

    fun writeMessage(fieldNumber: Int, schema: Schema, message: Any?) {
        (targetAny as CodedOutputStream).M(fieldNumber, message as b_2, schema)
    }

    /**
     * Makes the same call as writeFixed32, with no conversion of the signed value.
     */
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).G(fieldNumber, value)
    }

    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (targetAny as CodedOutputStream).I(fieldNumber, value)
    }

    // Zigzag-encodes the value before writing it as an unsigned varint
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).R(fieldNumber, value shr 31 xor (value shl 1))
    }

    // Zigzag-encodes the value before writing it as an unsigned varint
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (targetAny as CodedOutputStream).T(fieldNumber, value shr 63 xor (value shl 1))
    }

    /**
     * The value goes to R unchanged; unlike writeSInt32 there is no zigzag step, so -1 is passed
     * as -1.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).R(fieldNumber, value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        (targetAny as CodedOutputStream).T(fieldNumber, value)
    }

    final override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Closing a submenu first closes its root menu with false, then forwards the event to the
     * presenter's callback if one is set.
     */
    final override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.getRootMenu().close(false)
        }
        val callback: PresenterCallback? = (targetAny as OverflowPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * Converts the activity result into a billing response code and sends it, with the intent
     * extras, to the activity's ResultReceiver.
     */
    final override fun onActivityResult(result: Any?) {
        val activity: ProxyBillingActivityV2 = targetAny as ProxyBillingActivityV2
        val activityResult: ActivityResultData = result as ActivityResultData
        val data: Intent? = activityResult.data
        val responseCode: Int = zzb.zze(data, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = activity.A
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode: Int = activityResult.resultCode
        // Logs unless the result is RESULT_OK (-1) and the response code is 0; for example, a
        // cancelled dialog (0) is logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        // The activity finishes on every path, whether or not a receiver was set.
        activity.finish()
    }

    /**
     * The factory's raw result is wrapped through BoundaryReflection.castTo so that it can be used
     * as the boundary interface type.
     */
    final override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (targetAny as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Pager page selection, scroll offset and scroll state changes are no-ops here.
     */
    override fun onPageSelected(position: Int) {}

    /**
     * Cancels only the pending hover runnables posted with this menu as token by onItemHoverEnter.
     */
    final override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (targetAny as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Maps the installer result code to its name; codes 9, 12 and above fall to an empty string
     * but are still logged.
     */
    final override fun onResultReceived(code: Int, data: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable; for example, 7 logs
        // "RESULT_IO_EXCEPTION" with that exception. All other codes go to debug. The code is
        // always set as the receiver's result code.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (targetAny as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Reads the font argument rather than targetAny, so these font getters work whatever the
     * delegate wraps.
     */
    final override fun isItalic(font: Any?): Boolean {
        return (font as FontEntry).italic
    }

    /**
     * These ContentInfo accessors require the kind 9 constructor; any other target fails the cast.
     */
    final override fun getFlags(): Int = (targetAny as ContentInfo).flags

    final override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            (targetAny as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    final override fun getWrapped(): ContentInfo = targetAny as ContentInfo

    final override fun getSource(): Int = (targetAny as ContentInfo).source

    override fun onPageScrolled(position: Int, offset: Float) {}

    final override fun getClip(): ClipData = (targetAny as ContentInfo).clip

    /**
     * Moves back one page: currentItem 3 targets 2, while currentItem 0 targets -1. The move
     * happens only when the provider's pager has t set. The method returns true either way, and it
     * reads currentItem from the view argument but scrolls the provider's pager.
     */
    final override fun perform(view: View): Boolean {
        val pager: ViewPager2 = view as ViewPager2
        val provider: PageAccessibilityProvider = targetAny as PageAccessibilityProvider
        val previousItem: Int = pager.currentItem - 1
        val viewPager: ViewPager2 = provider.viewPager
        if (viewPager.t) {
            viewPager.b(previousItem, true)
        }
        return true
    }

    /**
     * Returns false for the presenter's own menu so it is not reported as opened; other menus go
     * to the callback, or false if there is none.
     */
    final override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter: OverflowPresenter = targetAny as OverflowPresenter
        if (menu === presenter.menu) {
            return false
        }
        val callback: PresenterCallback? = presenter.callback
        return if (callback != null) callback.onOpenSubMenu(menu) else false
    }

    /**
     * Always returns false.
     */
    final override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Forwards the menu only when no overflow presenter exists or its overflow is hidden. The loop
     * iterates a CopyOnWriteArrayList snapshot.
     */
    final override fun onMenuModeChange(menu: MenuModel) {
        val toolbar: Toolbar = targetAny as Toolbar
        val presenter: OverflowPresenter? = toolbar.b.v
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (provider in toolbar.I.d as CopyOnWriteArrayList<Y_2>) {
                provider.a.t(menu)
            }
        }
    }

    /**
     * Clears all pending hover work, finds this menu among the showing menus and schedules a
     * HoverRunnable 200 ms later.
     */
    final override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup: CascadingPopup = targetAny as CascadingPopup
        val handler: Handler = popup.handler
        // A null token removes every callback and message on the handler, not only those for this
        // menu.
        handler.removeCallbacksAndMessages(null)
        val size: Int = popup.showingMenus.size
        var index = 0
        // Linear search; index becomes -1 when the menu is not currently showing, and the method
        // then returns without posting.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.showingMenus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // With three showing menus and a match at index 1, nextInfo is entry 2; a match at index 2
        // gives null.
        index++
        val nextInfo: MenuInfo? = if (index < popup.showingMenus.size) popup.showingMenus[index] as MenuInfo else null
        val runnable = HoverRunnable(this, nextInfo, item, menu, 0)
        // The menu is the token, so onItemHoverExit can cancel this runnable before it runs.
        val runTimeMillis: Long = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, runTimeMillis)
    }

    final override fun getSupportedFeatures(): Array<String> =
        (targetAny as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    final override fun getWeight(font: Any?): Int {
        return (font as FontEntry).weight
    }

    override fun onScrollStateChanged(state: Int) {}

    /**
     * Only kind 9 gets the ContentInfoCompat text; every other kind uses the default Object
     * string.
     */
    override fun toString(): String = when (kind) {
        9 -> "ContentInfoCompat{${targetAny as ContentInfo}}"
        else -> super.toString()
    }

    /**
     * Validates the products and then replaces targetAny with the zzai.zzj result built from the
     * list.
     */
    fun setProductList(productList: ArrayList<*>?) {
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (product in productList) {
            val request: ProductRequest = product as ProductRequest
            // play_pass_subs is left out of the type check, so it can be mixed with one other
            // type.
            if ("play_pass_subs" != request.productType) {
                productTypes.add(request.productType)
            }
        }
        // For example, ["subs", "inapp"] throws, while ["play_pass_subs", "inapp"] or ["inapp",
        // "inapp"] passes.
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        targetAny = zzai.zzj(productList)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        (targetAny as CodedOutputStream).C(fieldNumber, value)
    }

    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (targetAny as CodedOutputStream).E(fieldNumber, value)
    }

    fun writeDouble(fieldNumber: Int, value: Double) {
        val output: CodedOutputStream = targetAny as CodedOutputStream
        // Passes the double's raw IEEE 754 bit pattern as a Long.
        output.I(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    fun writeEnum(fieldNumber: Int, value: Int) {
        (targetAny as CodedOutputStream).K(fieldNumber, value)
    }

    /**
     * General constructor; the caller chooses both the tag and the target, so the tag need not
     * match the target's type.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        targetAny = target
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 24
        targetAny = workDatabase
    }

    /**
     * The registry argument is ignored; the target is a new empty HashSet.
     */
    constructor(registry: Registry?) {
        kind = 0
        targetAny = HashSet<Any?>()
    }

    /**
     * Tag 12 wraps a counter starting at 0; tag 13 below wraps a flag starting false and ignores
     * marker.
     */
    constructor() {
        kind = 12
        targetAny = AtomicInteger(0)
    }

    constructor(marker: Int) {
        kind = 13
        targetAny = AtomicBoolean(false)
    }

    /**
     * Tag 22 stores the handler cast to the message-port boundary interface.
     */
    constructor(handler: InvocationHandler?) {
        kind = 22
        targetAny = BoundaryReflection.castTo(WebMessagePortBoundaryInterface::class.java, handler)
                as WebMessagePortBoundaryInterface
    }

    /**
     * Setting output.c to this creates the back-reference that writeGroup passes to the schema.
     */
    constructor(output: CodedOutputStream) {
        kind = 14
        Internal.a(output, "output")
        targetAny = output
        output.c = this
    }

    /**
     * The TextView is checked and then wrapped in a new TextViewHelper.
     */
    constructor(textView: TextView?) {
        kind = 17
        Checks.notNull(textView, "textView cannot be null")
        targetAny = TextViewHelper(textView)
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 11
        // From API 25 the URIs and description go into ContentUriInfo; earlier versions store them
        // in a TripleHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            targetAny = ContentUriInfo(contentUri, description, linkUri)
        } else {
            targetAny = TripleHolder(contentUri, description, linkUri, 6, 0)
        }
    }

    /**
     * Tag 9 is the tag that toString and the ContentInfo accessors rely on.
     */
    constructor(info: ContentInfo) {
        kind = 9
        targetAny = info
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiDelegate? = null
    }
}
