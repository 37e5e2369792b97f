/*
 * Binds the gradient_text_button layout: inflate builds the view tree and passes its root to bind,
 * which finds the TextView by id and wraps root and text view together. bind casts the root to
 * FrameLayout, so the layout's root must be one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenex.datarecovery.restorephoto.deletedvideo.R;

/**
 * The content of GradientTextButtonView (layout gradient_text_button): a frame holding the
 * button's text.
 */
public final class GradientTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private GradientTextButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so that bind receives the layout's own root
    // rather than the parent. It is added to the parent only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.gradient_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientTextButtonBinding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    // A layout without R.id.textView fails here, with the id's resource name in the message.
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.textView)));
    }
    return new GradientTextButtonBinding((FrameLayout) rootView, textView);
  }
}
