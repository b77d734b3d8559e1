/*
 * Wraps a RelativeLayout with no looked-up children. bind checks the view for null, casts it and
 * stores that one object in both fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RootOnlyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutId;

  private RootOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutId) {
    this.rootView = rootView;
    this.relativeLayoutId = relativeLayoutId;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class throws ClassCastException at this cast.
    RelativeLayout relativeLayoutId = (RelativeLayout) rootView;

    return new RootOnlyBinding((RelativeLayout) rootView, relativeLayoutId);
  }
}
