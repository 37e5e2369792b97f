/*
 * Wraps an included shimmer placeholder. bind checks that the shimmer child exists and builds the
 * binding around it, and getRoot returns the frame it was given. The binding holds no state beyond
 * these two views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * The shimmer placeholder that the screens include where a native ad will load: a frame holding
 * the ShimmerFrameLayout shimmer_container_native.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  public IncludeBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView,
        R.id.shimmer_container_native);
    // A missing child fails at bind time with a NullPointerException that names the resource,
    // rather than failing later at the first use of shimmerContainerNative.
    if (shimmerContainerNative == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.shimmer_container_native)));
    }
    // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
    return new IncludeBinding((FrameLayout) rootView, shimmerContainerNative);
  }
}
