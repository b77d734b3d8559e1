/*
 * Holds typed references to the views of the edit_text_panel layout: a RelativeLayout root with a
 * ConstraintLayout, an editable text field, a LinearLayout and six text views. Both inflate
 * overloads end in bind, which finds each child by its ViewIds constant. bind either returns a
 * binding with every field set or throws naming the first child it could not find. Fields are
 * final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class EditTextPanelBinding {
  /**
   * Private and exposed through getRoot. bind fills it by casting the passed view, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerId;

  @NonNull
  public final AppCompatEditText inputId;

  @NonNull
  public final LinearLayout editPanelId;

  @NonNull
  public final AppCompatTextView firstTextId;

  @NonNull
  public final AppCompatTextView subtitleTextId;

  @NonNull
  public final AppCompatTextView valueTextId;

  @NonNull
  public final AppCompatTextView labelTextId;

  @NonNull
  public final AppCompatTextView unitTextId;

  @NonNull
  public final AppCompatTextView hintTextId;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private EditTextPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerId, @NonNull AppCompatEditText inputId,
      @NonNull LinearLayout editPanelId, @NonNull AppCompatTextView firstTextId,
      @NonNull AppCompatTextView subtitleTextId, @NonNull AppCompatTextView valueTextId,
      @NonNull AppCompatTextView labelTextId, @NonNull AppCompatTextView unitTextId,
      @NonNull AppCompatTextView hintTextId) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.inputId = inputId;
    this.editPanelId = editPanelId;
    this.firstTextId = firstTextId;
    this.subtitleTextId = subtitleTextId;
    this.valueTextId = valueTextId;
    this.labelTextId = labelTextId;
    this.unitTextId = unitTextId;
    this.hintTextId = hintTextId;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached
   * until the caller adds getRoot() to a view group.
   */
  @NonNull
  public static EditTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the parent only shapes the root's layout
   * params. Attaching happens afterwards through addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static EditTextPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.edit_text_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by name.
    int id;
    // id holds the last id tried, so after a break it names the missing view. If containerId and
    // inputId are found but editPanelId is not, the message names ViewIds.editPanelId and the
    // later views go unchecked.
    missingId: {
      id = ViewIds.containerId;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than producing the missing-view message.
      ConstraintLayout containerId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = ViewIds.inputId;
      AppCompatEditText inputId = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputId == null) {
        break missingId;
      }

      id = ViewIds.editPanelId;
      LinearLayout editPanelId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editPanelId == null) {
        break missingId;
      }

      id = ViewIds.firstTextId;
      AppCompatTextView firstTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextId == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextId;
      AppCompatTextView subtitleTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextId == null) {
        break missingId;
      }

      id = ViewIds.valueTextId;
      AppCompatTextView valueTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextId == null) {
        break missingId;
      }

      id = ViewIds.labelTextId;
      AppCompatTextView labelTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextId == null) {
        break missingId;
      }

      id = ViewIds.unitTextId;
      AppCompatTextView unitTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitTextId == null) {
        break missingId;
      }

      id = ViewIds.hintTextId;
      AppCompatTextView hintTextId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTextId == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new EditTextPanelBinding((RelativeLayout) rootView, containerId, inputId, editPanelId,
          firstTextId, subtitleTextId, valueTextId, labelTextId, unitTextId, hintTextId);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which String.concat
    // appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
