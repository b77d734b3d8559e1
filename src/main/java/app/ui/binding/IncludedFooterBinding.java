/*
 * Holds typed references to the child views of one bar layout, all found by id under the root
 * passed to bind. bind looks up the five required children in a fixed order and keeps the id it is
 * looking for in a variable. The first child that is missing breaks out of a labeled block, and
 * that id's resource name goes into a NullPointerException. Once every child is found, the root
 * itself serves as both the binding's root and footerContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

/**
 * Typed references to the top bar that the list and equalizer screens include: back button,
 * title and subtitle, and two end controls (an add icon and a text button). Built only through
 * bind, from the include's root.
 */
public final class IncludedFooterBinding {

    /**
     * Returned by getRoot; bind passes the same object here and to footerContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root itself, exposed so callers can measure the bar.
     */
    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final AppCompatTextView applyButton;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * found.
     */
    private IncludedFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout footerContainer,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView actionButton,
            @NonNull AppCompatTextView applyButton) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.applyButton = applyButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedFooterBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still names the view that was
        // missing.
        int id = ViewIds.backButton;
        // A break leaves this block for the error path below; the return inside it is the only
        // normal way out.
        missingId: {
            // The cast throws ClassCastException when a view with this id is of another type.
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Lookups stop at the first miss: when titleText and applyButton are both absent, only
            // titleText is reported.
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.actionButton;
            AppCompatImageView actionButton = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.applyButton;
            AppCompatTextView applyButton = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // footerContainer is the root itself; a root of another type throws
            // ClassCastException here, after every child was found.
            RelativeLayout footerContainer = (RelativeLayout) rootView;

            return new IncludedFooterBinding(footerContainer, footerContainer, backButton, titleText,
                    subtitleText, actionButton, applyButton);
        }

        // Reached only through a break, with id holding the failed lookup's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
