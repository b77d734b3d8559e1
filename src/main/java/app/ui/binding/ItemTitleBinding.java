/*
 * Gives typed access to the icon and two text views of LayoutIds.itemTitleLayout. inflate builds
 * that layout and hands its root to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves the three children in order and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ItemTitleBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    private ItemTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the lines below, so bind receives the inflated layout root and not
        // the parent.
        View root = inflater.inflate(LayoutIds.itemTitleLayout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: a tree with iconView but no primaryText breaks with id
        // equal to ViewIds.primaryText, and secondaryText is never searched.
        int id = ViewIds.iconView;
        missingId: {
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.primaryText;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.secondaryText;
            AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new ItemTitleBinding((RelativeLayout) rootView, iconView, primaryText, secondaryText);
        }

        // Only a break lands here, with id still holding the id of the view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
