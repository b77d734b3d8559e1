package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

/**
 * Typed references to the top bar that the main and settings screens include: an image at the
 * start (the back control) and a title. Built only through bind, from the include's root.
 */
public final class FooterBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * The bar's start image, looked up under the backButton id (not the include's root).
     */
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatTextView title;

    private FooterBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView rootView,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below names the first absent view.
        int id = ViewIds.backButton;
        missingId: {
            AppCompatImageView image = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.footerTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FooterBinding((RelativeLayout) rootView, image, title);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
