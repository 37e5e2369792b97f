/*
 * Builds a SimpleBaseBinding from a LinearLayout that holds two TextViews. mapBindings fills three
 * slots, and slots 1 and 2 go to the base; the root's tag is then cleared and invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

public final class TextPairBinding extends SimpleBaseBinding	{

	/**
	 * Every bit is set at the start; invalidateAll narrows the value to 0x1, and executeBindings
	 * clears it.
	 */
	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131363050, 1);
		sViewsWithIds.put(2131363056, 2);
	}

	public TextPairBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 3, null, sViewsWithIds));
	}

	private TextPairBinding(final View root, final Object[] bindings)	{
		// Slot 0 must be a LinearLayout and slots 1 and 2 must be TextViews, or the casts throw.
		super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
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
