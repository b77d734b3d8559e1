/*
 * Binds the vertical_seek_bar_panel layout, a RelativeLayout root holding two image views, a
 * LinearLayout, five VerticalSeekBar views, a toggle button and four text views. inflate builds
 * the tree and passes it to bind, which looks up thirteen children by their ViewIds constants.
 * bind either returns a binding with all fourteen fields set or throws naming the first child it
 * could not find. The row field is the root itself.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public final class VerticalSeekBarPanelBinding {
  /**
   * Returned by getRoot and the same object as rowId.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView panelImageOneId;

  @NonNull
  public final AppCompatImageView panelImageTwoId;

  @NonNull
  public final LinearLayout verticalPanelId;

  /**
   * Filled by casting the root in bind, not by a lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rowId;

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
  public final AppCompatToggleButton toggleButtonId;

  @NonNull
  public final AppCompatTextView labelOneId;

  @NonNull
  public final AppCompatTextView labelTwoId;

  @NonNull
  public final AppCompatTextView verticalLabelThreeId;

  @NonNull
  public final AppCompatTextView verticalLabelFourId;

  /**
   * Receives the root twice, as rootView and as rowId, along with thirteen looked-up views that
   * bind has already checked for null.
   */
  private VerticalSeekBarPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView panelImageOneId, @NonNull AppCompatImageView panelImageTwoId,
      @NonNull LinearLayout verticalPanelId, @NonNull RelativeLayout rowId,
      @NonNull VerticalSeekBar verticalSeekBarOneId, @NonNull VerticalSeekBar verticalSeekBarTwoId,
      @NonNull VerticalSeekBar verticalSeekBarThreeId,
      @NonNull VerticalSeekBar verticalSeekBarFourId,
      @NonNull VerticalSeekBar verticalSeekBarFiveId,
      @NonNull AppCompatToggleButton toggleButtonId, @NonNull AppCompatTextView labelOneId,
      @NonNull AppCompatTextView labelTwoId, @NonNull AppCompatTextView verticalLabelThreeId,
      @NonNull AppCompatTextView verticalLabelFourId) {
    this.rootView = rootView;
    this.panelImageOneId = panelImageOneId;
    this.panelImageTwoId = panelImageTwoId;
    this.verticalPanelId = verticalPanelId;
    this.rowId = rowId;
    this.verticalSeekBarOneId = verticalSeekBarOneId;
    this.verticalSeekBarTwoId = verticalSeekBarTwoId;
    this.verticalSeekBarThreeId = verticalSeekBarThreeId;
    this.verticalSeekBarFourId = verticalSeekBarFourId;
    this.verticalSeekBarFiveId = verticalSeekBarFiveId;
    this.toggleButtonId = toggleButtonId;
    this.labelOneId = labelOneId;
    this.labelTwoId = labelTwoId;
    this.verticalLabelThreeId = verticalLabelThreeId;
    this.verticalLabelFourId = verticalLabelFourId;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here. The inflater never attaches, and the parent, when
   * given, only shapes the root's layout params. When attachToParent is true the root is added
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static VerticalSeekBarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vertical_seek_bar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSeekBarPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // id is set before every lookup that can break, so after a break it names the failed view.
    // With both images found but verticalPanelId missing, the message names
    // ViewIds.verticalPanelId.
    missingId: {
      id = ViewIds.panelImageOneId;
      // A view found under this id but of another type throws ClassCastException instead of the
      // missing-view error.
      AppCompatImageView panelImageOneId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageOneId == null) {
        break missingId;
      }

      id = ViewIds.panelImageTwoId;
      AppCompatImageView panelImageTwoId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImageTwoId == null) {
        break missingId;
      }

      id = ViewIds.verticalPanelId;
      LinearLayout verticalPanelId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verticalPanelId == null) {
        break missingId;
      }

      // findChildViewById searches below the root and never the root itself, so the row that is
      // the root is cast directly. This step cannot break and leaves id at
      // ViewIds.verticalPanelId.
      RelativeLayout rowId = (RelativeLayout) rootView;

      // Seek bars are checked one through five. A missing third bar, for example, ends the search
      // with id at ViewIds.verticalSeekBarThreeId, and later views are not checked.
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

      // The toggle and the four labels come last, so they are reported only after every image, the
      // panel and all seek bars have been found.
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

      // Reached only when all thirteen lookups returned views.
      return new VerticalSeekBarPanelBinding((RelativeLayout) rootView, panelImageOneId,
          panelImageTwoId, verticalPanelId, rowId, verticalSeekBarOneId, verticalSeekBarTwoId,
          verticalSeekBarThreeId, verticalSeekBarFourId, verticalSeekBarFiveId, toggleButtonId,
          labelOneId, labelTwoId, verticalLabelThreeId, verticalLabelFourId);
    }
    // The failing id is resolved to its package:type/entry name and appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
