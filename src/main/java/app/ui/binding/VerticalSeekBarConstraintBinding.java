/*
 * Wraps an already built ConstraintLayout tree holding a nested ConstraintLayout, five
 * VerticalSeekBar views and two text views. The class offers only bind, so the caller supplies the
 * view. bind looks up each child by its ViewIds constant and either returns a binding with every
 * field set or throws naming the first missing child. The outer layout field is the root itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public final class VerticalSeekBarConstraintBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayoutId;

  /**
   * Same object as the private root, because bind fills it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout outerLayoutId;

  @NonNull
  public final VerticalSeekBar verticalSeekBarOneId;

  @NonNull
  public final VerticalSeekBar verticalSeekBarTwoId;

  @NonNull
  public final VerticalSeekBar verticalSeekBarThreeId;

  @NonNull
  public final VerticalSeekBar verticalSeekBarFourId;

  @NonNull
  public final VerticalSeekBar verticalSeekBarFiveId;

  @NonNull
  public final AppCompatTextView verticalLabelThreeId;

  @NonNull
  public final AppCompatTextView verticalLabelFourId;

  /**
   * Called only from bind; the root arrives twice, as rootView and as outerLayoutId.
   */
  private VerticalSeekBarConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayoutId, @NonNull ConstraintLayout outerLayoutId,
      @NonNull VerticalSeekBar verticalSeekBarOneId, @NonNull VerticalSeekBar verticalSeekBarTwoId,
      @NonNull VerticalSeekBar verticalSeekBarThreeId,
      @NonNull VerticalSeekBar verticalSeekBarFourId,
      @NonNull VerticalSeekBar verticalSeekBarFiveId,
      @NonNull AppCompatTextView verticalLabelThreeId,
      @NonNull AppCompatTextView verticalLabelFourId) {
    this.rootView = rootView;
    this.innerLayoutId = innerLayoutId;
    this.outerLayoutId = outerLayoutId;
    this.verticalSeekBarOneId = verticalSeekBarOneId;
    this.verticalSeekBarTwoId = verticalSeekBarTwoId;
    this.verticalSeekBarThreeId = verticalSeekBarThreeId;
    this.verticalSeekBarFourId = verticalSeekBarFourId;
    this.verticalSeekBarFiveId = verticalSeekBarFiveId;
    this.verticalLabelThreeId = verticalLabelThreeId;
    this.verticalLabelFourId = verticalLabelFourId;
  }

  @NonNull
  public static VerticalSeekBarConstraintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // The inner layout is looked up first, so a tree missing it reports ViewIds.innerLayoutId
    // before any seek bar is checked.
    missingId: {
      id = ViewIds.innerLayoutId;
      ConstraintLayout innerLayoutId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutId == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root layout is taken by a cast. A
      // root that is not a ConstraintLayout throws ClassCastException here. id stays at
      // ViewIds.innerLayoutId because this step cannot break.
      ConstraintLayout outerLayoutId = (ConstraintLayout) rootView;

      // The five seek bars are checked in order, one to five. If, say, bars one and two exist but
      // three does not, the break leaves id at ViewIds.verticalSeekBarThreeId.
      id = ViewIds.verticalSeekBarOneId;
      VerticalSeekBar verticalSeekBarOneId = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBarOneId == null) {
        break missingId;
      }

      id = ViewIds.verticalSeekBarTwoId;
      VerticalSeekBar verticalSeekBarTwoId = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBarTwoId == null) {
        break missingId;
      }

      id = ViewIds.verticalSeekBarThreeId;
      VerticalSeekBar verticalSeekBarThreeId = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBarThreeId == null) {
        break missingId;
      }

      id = ViewIds.verticalSeekBarFourId;
      VerticalSeekBar verticalSeekBarFourId = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBarFourId == null) {
        break missingId;
      }

      id = ViewIds.verticalSeekBarFiveId;
      VerticalSeekBar verticalSeekBarFiveId = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBarFiveId == null) {
        break missingId;
      }

      // The two labels are checked after all five seek bars, so they are reported only when every
      // bar was found.
      id = ViewIds.verticalLabelThreeId;
      AppCompatTextView verticalLabelThreeId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (verticalLabelThreeId == null) {
        break missingId;
      }

      id = ViewIds.verticalLabelFourId;
      AppCompatTextView verticalLabelFourId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (verticalLabelFourId == null) {
        break missingId;
      }

      return new VerticalSeekBarConstraintBinding((ConstraintLayout) rootView, innerLayoutId,
          outerLayoutId, verticalSeekBarOneId, verticalSeekBarTwoId, verticalSeekBarThreeId,
          verticalSeekBarFourId, verticalSeekBarFiveId, verticalLabelThreeId, verticalLabelFourId);
    }
    // id is resolved to its resource name for the NullPointerException message, and only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
