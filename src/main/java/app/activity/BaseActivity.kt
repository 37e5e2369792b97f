/*
 * Routes the activity's key events through ThemeAttributes before the view hierarchy sees them. It
 * also keeps a lifecycle registry that drops to CREATED when instance state is saved. Subclasses
 * inherit both behaviours and cannot override the shortcut hook or the super-dispatch hook.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.collection.SmallArrayMap
import app.input.KeyEventComponent
import app.lifecycle.LifecycleReport
import app.ui.ThemeAttributes

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventComponent {
    val callbacks = SmallArrayMap()
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Gives the KeyEventComponent side a way into Activity's own dispatchKeyEvent, bypassing the
     * override below.
     */
    final override fun dispatchKeyEventSuper(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView: View = window.decorView
        // A true result from the pre-hierarchy pass consumes the event, so the second dispatch
        // runs only when that pass returns false.
        return ThemeAttributes.dispatchBeforeHierarchy(decorView, event) ||
            ThemeAttributes.dispatchKeyEvent(this, decorView, this, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleReport.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val state = Lifecycle.State.CREATED
        // The state is set before super, so the registry already reports CREATED while the
        // instance state is written.
        lifecycleRegistry.currentState = state
        super.onSaveInstanceState(outState)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView: View = window.decorView
        return ThemeAttributes.dispatchBeforeHierarchy(decorView, event) || super.dispatchKeyShortcutEvent(event)
    }
}
