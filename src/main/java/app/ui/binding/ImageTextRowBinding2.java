/*
 * Binds the image_text_row layout, whose LinearLayout root holds one image view and one text view.
 * inflate creates the tree, and bind returns a binding only when both children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class ImageTextRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageOneId;

  @NonNull
  public final AppCompatTextView labelTwoId;

  private ImageTextRowBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageOneId, @NonNull AppCompatTextView labelTwoId) {
    this.rootView = rootView;
    this.imageOneId = imageOneId;
    this.labelTwoId = labelTwoId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater itself never attaches the layout. When attachToParent is true the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // The image is looked up before the text. If both are missing, the message names
    // ViewIds.imageOneId, since the first failure breaks out.
    missingId: {
      id = ViewIds.imageOneId;
      AppCompatImageView imageOneId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOneId == null) {
        break missingId;
      }

      id = ViewIds.labelTwoId;
      AppCompatTextView labelTwoId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwoId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when both children were found.
      return new ImageTextRowBinding2((LinearLayout) rootView, imageOneId, labelTwoId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
