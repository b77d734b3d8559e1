/*
 * Binds the seek_bar_panel layout, a RelativeLayout root holding four image views, five row
 * layouts, five seek bars, a toggle button and two text views. inflate builds the tree and passes
 * it to bind, which checks each child by its ViewIds constant in declaration order. bind either
 * returns a binding with all eighteen fields set or throws naming the first child it could not
 * find. The third row field is the root itself rather than a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class SeekBarPanelBinding {
  /**
   * Private and returned by getRoot; it is the same object as rowThreeId.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView panelImageOneId;

  @NonNull
  public final AppCompatImageView panelImageTwoId;

  @NonNull
  public final AppCompatImageView panelImageThreeId;

  @NonNull
  public final AppCompatImageView panelImageFourId;

  @NonNull
  public final RelativeLayout rowOneId;

  @NonNull
  public final RelativeLayout rowTwoId;

  /**
   * Not a child lookup: bind stores the root here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final RelativeLayout rowThreeId;

  @NonNull
  public final RelativeLayout rowFourId;

  @NonNull
  public final RelativeLayout rowFiveId;

  @NonNull
  public final RelativeLayout rowSixId;

  @NonNull
  public final AppCompatSeekBar seekBarOneId;

  @NonNull
  public final AppCompatSeekBar seekBarTwoId;

  @NonNull
  public final AppCompatSeekBar seekBarThreeId;

  @NonNull
  public final AppCompatSeekBar seekBarFourId;

  @NonNull
  public final AppCompatSeekBar seekBarFiveId;

  @NonNull
  public final AppCompatToggleButton toggleButtonId;

  @NonNull
  public final AppCompatTextView labelOneId;

  @NonNull
  public final AppCompatTextView labelTwoId;

  /**
   * Called only from bind, with seventeen views that each passed a null check, plus the root for
   * both rootView and rowThreeId.
   */
  private SeekBarPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView panelImageOneId, @NonNull AppCompatImageView panelImageTwoId,
      @NonNull AppCompatImageView panelImageThreeId, @NonNull AppCompatImageView panelImageFourId,
      @NonNull RelativeLayout rowOneId, @NonNull RelativeLayout rowTwoId,
      @NonNull RelativeLayout rowThreeId, @NonNull RelativeLayout rowFourId,
      @NonNull RelativeLayout rowFiveId, @NonNull RelativeLayout rowSixId,
      @NonNull AppCompatSeekBar seekBarOneId, @NonNull AppCompatSeekBar seekBarTwoId,
      @NonNull AppCompatSeekBar seekBarThreeId, @NonNull AppCompatSeekBar seekBarFourId,
      @NonNull AppCompatSeekBar seekBarFiveId, @NonNull AppCompatToggleButton toggleButtonId,
      @NonNull AppCompatTextView labelOneId, @NonNull AppCompatTextView labelTwoId) {
    this.rootView = rootView;
    this.panelImageOneId = panelImageOneId;
    this.panelImageTwoId = panelImageTwoId;
    this.panelImageThreeId = panelImageThreeId;
    this.panelImageFourId = panelImageFourId;
    this.rowOneId = rowOneId;
    this.rowTwoId = rowTwoId;
    this.rowThreeId = rowThreeId;
    this.rowFourId = rowFourId;
    this.rowFiveId = rowFiveId;
    this.rowSixId = rowSixId;
    this.seekBarOneId = seekBarOneId;
    this.seekBarTwoId = seekBarTwoId;
    this.seekBarThreeId = seekBarThreeId;
    this.seekBarFourId = seekBarFourId;
    this.seekBarFiveId = seekBarFiveId;
    this.toggleButtonId = toggleButtonId;
    this.labelOneId = labelOneId;
    this.labelTwoId = labelTwoId;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches, and the parent only guides layout params. When attachToParent is
   * true the root is added via addView, which requires a non-null parent. bind then runs on the
   * root whether or not it was attached.
   */
  @NonNull
  public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.seek_bar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // id tracks the last lookup attempted. For example, with all four images and rowOneId present
    // but rowTwoId absent, the break leaves id at ViewIds.rowTwoId, and only that name appears in
    // the message even if later views are missing too.
    missingId: {
      id = ViewIds.panelImageOneId;
      // A view found under the expected id but of another class fails this cast with
      // ClassCastException, not with the missing-view message.
      AppCompatImageView panelImageOneId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageOneId == null) {
        break missingId;
      }

      id = ViewIds.panelImageTwoId;
      AppCompatImageView panelImageTwoId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageTwoId == null) {
        break missingId;
      }

      id = ViewIds.panelImageThreeId;
      AppCompatImageView panelImageThreeId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageThreeId == null) {
        break missingId;
      }

      id = ViewIds.panelImageFourId;
      AppCompatImageView panelImageFourId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageFourId == null) {
        break missingId;
      }

      id = ViewIds.rowOneId;
      RelativeLayout rowOneId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOneId == null) {
        break missingId;
      }

      id = ViewIds.rowTwoId;
      RelativeLayout rowTwoId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwoId == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the row that is the root itself is
      // taken by a cast. id is left at ViewIds.rowTwoId here because this step cannot break.
      RelativeLayout rowThreeId = (RelativeLayout) rootView;

      id = ViewIds.rowFourId;
      RelativeLayout rowFourId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFourId == null) {
        break missingId;
      }

      id = ViewIds.rowFiveId;
      RelativeLayout rowFiveId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFiveId == null) {
        break missingId;
      }

      id = ViewIds.rowSixId;
      RelativeLayout rowSixId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSixId == null) {
        break missingId;
      }

      id = ViewIds.seekBarOneId;
      AppCompatSeekBar seekBarOneId = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarOneId == null) {
        break missingId;
      }

      id = ViewIds.seekBarTwoId;
      AppCompatSeekBar seekBarTwoId = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarTwoId == null) {
        break missingId;
      }

      id = ViewIds.seekBarThreeId;
      AppCompatSeekBar seekBarThreeId = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarThreeId == null) {
        break missingId;
      }

      id = ViewIds.seekBarFourId;
      AppCompatSeekBar seekBarFourId = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarFourId == null) {
        break missingId;
      }

      id = ViewIds.seekBarFiveId;
      AppCompatSeekBar seekBarFiveId = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarFiveId == null) {
        break missingId;
      }

      // The toggle and the two labels are checked last, so they are reported only once every
      // image, row and seek bar has been found.
      id = ViewIds.toggleButtonId;
      AppCompatToggleButton toggleButtonId = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonId == null) {
        break missingId;
      }

      id = ViewIds.labelOneId;
      AppCompatTextView labelOneId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOneId == null) {
        break missingId;
      }

      id = ViewIds.labelTwoId;
      AppCompatTextView labelTwoId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwoId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is passed both as rootView and
      // as rowThreeId.
      return new SeekBarPanelBinding((RelativeLayout) rootView, panelImageOneId, panelImageTwoId,
          panelImageThreeId, panelImageFourId, rowOneId, rowTwoId, rowThreeId, rowFourId, rowFiveId,
          rowSixId, seekBarOneId, seekBarTwoId, seekBarThreeId, seekBarFourId, seekBarFiveId,
          toggleButtonId, labelOneId, labelTwoId);
    }
    // The failure path resolves id to its package:type/entry resource name and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
