/*
 * Binds the lottie_row layout, a LinearLayout root with a Lottie LottieAnimationView and a caption
 * text view. Both inflate overloads end in bind, which finds the two children by id and throws
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewId;

  @NonNull
  public final AppCompatTextView captionTextId;

  private LottieRowBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationViewId, @NonNull AppCompatTextView captionTextId) {
    this.rootView = rootView;
    this.animationViewId = animationViewId;
    this.captionTextId = captionTextId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LottieRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottie_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // The animation view is checked first, so a layout lacking both children reports
    // ViewIds.animationViewId.
    missingId: {
      id = ViewIds.animationViewId;
      LottieAnimationView animationViewId = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewId == null) {
        break missingId;
      }

      id = ViewIds.captionTextId;
      AppCompatTextView captionTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTextId == null) {
        break missingId;
      }

      return new LottieRowBinding((LinearLayout) rootView, animationViewId, captionTextId);
    }
    // Reached only by a break, when id names the failed lookup; getResourceName resolves it for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
