/*
 * Binds the image_text_panel layout, a RelativeLayout root holding two image views, a LinearLayout
 * and three text views. inflate builds the tree and passes it to bind, which looks up each child
 * by its ViewIds constant in a fixed order. bind either returns a binding with every field set or
 * throws naming the first missing child. The row field is the root itself rather than a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class ImageTextPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageOneId;

  @NonNull
  public final AppCompatImageView imageTwoId;

  @NonNull
  public final LinearLayout imagePanelId;

  /**
   * Same object as the root view, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rowId;

  @NonNull
  public final AppCompatTextView labelOneId;

  @NonNull
  public final AppCompatTextView textTwoId;

  @NonNull
  public final AppCompatTextView labelTwoId;

  private ImageTextPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageOneId, @NonNull AppCompatImageView imageTwoId,
      @NonNull LinearLayout imagePanelId, @NonNull RelativeLayout rowId,
      @NonNull AppCompatTextView labelOneId, @NonNull AppCompatTextView textTwoId,
      @NonNull AppCompatTextView labelTwoId) {
    this.rootView = rootView;
    this.imageOneId = imageOneId;
    this.imageTwoId = imageTwoId;
    this.imagePanelId = imagePanelId;
    this.rowId = rowId;
    this.labelOneId = labelOneId;
    this.textTwoId = textTwoId;
    this.labelTwoId = labelTwoId;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers pass a parent, or null with attachToParent
   * false. Inflation never attaches; addView does that afterwards and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ImageTextPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_text_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // After any break, id holds the id whose lookup just failed. If both images are found but
    // imagePanelId is not, the message names ViewIds.imagePanelId.
    missingId: {
      id = ViewIds.imageOneId;
      AppCompatImageView imageOneId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOneId == null) {
        break missingId;
      }

      id = ViewIds.imageTwoId;
      AppCompatImageView imageTwoId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwoId == null) {
        break missingId;
      }

      id = ViewIds.imagePanelId;
      LinearLayout imagePanelId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagePanelId == null) {
        break missingId;
      }

      // findChildViewById searches below the given view and never the view itself, so the row that
      // is the root is taken by a cast. This step sets no id and can never break out.
      RelativeLayout rowId = (RelativeLayout) rootView;

      id = ViewIds.labelOneId;
      AppCompatTextView labelOneId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOneId == null) {
        break missingId;
      }

      id = ViewIds.textTwoId;
      AppCompatTextView textTwoId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwoId == null) {
        break missingId;
      }

      id = ViewIds.labelTwoId;
      AppCompatTextView labelTwoId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwoId == null) {
        break missingId;
      }

      return new ImageTextPanelBinding((RelativeLayout) rootView, imageOneId, imageTwoId,
          imagePanelId, rowId, labelOneId, textTwoId, labelTwoId);
    }
    // The id is resolved to its resource name only on this failure path and becomes part of the
    // thrown NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
