/*
 * Wraps a root FrameLayout and the FragmentContainerView inside it. mapBindings fills two slots;
 * the container view goes to the base as contentView, and the root frame is kept in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import binding.ViewBindingHolder;

public final class FragmentHostBinding extends SingleFragmentBaseBinding	{

	/**
	 * Holds the slot 0 view cast to FrameLayout; the constructor throws if the root is of any
	 * other type.
	 */
	public final FrameLayout fragmentContainer;

	public long mDirtyFlags = -1L;

	public static final SparseIntArray	sViewsWithIds;
	static
	{
		sViewsWithIds	=	new SparseIntArray();
		sViewsWithIds.put(2131362736, 1);
	}

	public FragmentHostBinding(final View root)	{
		this(root, ViewBindingHolder.mapBindings(root, 2, null, sViewsWithIds));
	}

	private FragmentHostBinding(final View root, final Object[] bindings)	{
		// The base constructor takes root, contentView and bindingComponent in that order, unlike
		// the other base constructors called in this package, which take bindingComponent first.
		super(root, (FragmentContainerView) bindings[1], null);
		this.fragmentContainer = (FrameLayout) bindings[0];
		this.fragmentContainer.setTag(null);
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
