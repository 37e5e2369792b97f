/*
 * Builds a ButtonBarBaseBinding from an inflated root. mapBindings fills a six-slot array, and the
 * private constructor casts each slot to its view type. It then clears view tags and calls
 * invalidateAll; mDirtyFlags, read and written under the instance lock, records whether bindings
 * are pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import binding.ViewBindingHolder;

public final class ButtonBarBinding extends ButtonBarBaseBinding	{

	/**
	 * Starts at -1L, with every bit set, so hasPendingBindings is true from construction; only
	 * executeBindings brings it to 0.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362338, 2);
		sViewsWithIds.put(2131362375, 3);
		sViewsWithIds.put(2131362072, 4);
		sViewsWithIds.put(2131362073, 5);
	}

	public ButtonBarBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 6, null, sViewsWithIds));
	}

	private ButtonBarBinding(final View root, final Object[] bindings)	{
		// Slots 4 and 5 are the buttons, 2 the include (null gives a null includedBinding), 3 the
		// image and 1 the frame; a wrong type in any slot throws ClassCastException here.
		super(null, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5],
				bindings[2] != null ? IncludeBinding.bind((View) bindings[2]) : null, (ImageView) bindings[3],
				(FrameLayout) bindings[1]);
		// frameView must be non-null here, so the layout must hold a frame in slot 1.
		frameView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings()	{
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings()	{
		synchronized (this) {
			return (mDirtyFlags != 0L);
		}
	}

	@Override
	public final void invalidateAll()	{
		synchronized (this) {
			mDirtyFlags	=	0x1L;
		}
		executePendingBindings();
	}
}
