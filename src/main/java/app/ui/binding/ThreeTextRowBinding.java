/*
 * Binds the three_text_row layout, a LinearLayout root that also serves as the container field and
 * holds three text views. Both inflate overloads end in bind, which finds the three text views by
 * id and throws naming the first one missing.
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

public final class ThreeTextRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final AppCompatTextView firstTextId;

  @NonNull
  public final AppCompatTextView secondTextId;

  @NonNull
  public final AppCompatTextView thirdTextId;

  private ThreeTextRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerId,
      @NonNull AppCompatTextView firstTextId, @NonNull AppCompatTextView secondTextId,
      @NonNull AppCompatTextView thirdTextId) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.firstTextId = firstTextId;
    this.secondTextId = secondTextId;
    this.thirdTextId = thirdTextId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.three_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // This cast happens before any id is set, because the root is outside the child search. The
      // step cannot break, so the first id a failure can report is ViewIds.firstTextId.
      LinearLayout containerId = (LinearLayout) rootView;

      id = ViewIds.firstTextId;
      AppCompatTextView firstTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextId == null) {
        break missingId;
      }

      id = ViewIds.secondTextId;
      AppCompatTextView secondTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextId == null) {
        break missingId;
      }

      id = ViewIds.thirdTextId;
      AppCompatTextView thirdTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextId == null) {
        break missingId;
      }

      // containerId and the root are the same LinearLayout, passed twice.
      return new ThreeTextRowBinding((LinearLayout) rootView, containerId, firstTextId,
          secondTextId, thirdTextId);
    }
    // If, for example, firstTextId and secondTextId resolve but thirdTextId does not, id is
    // ViewIds.thirdTextId here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
