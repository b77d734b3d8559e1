/*
 * Binds the list screen layout: a title, a recycler view, and included header and footer layouts,
 * all under a RelativeLayout root. inflate creates the layout and passes its root to bind. bind
 * looks up each child by ID and wraps the two included views in their own bindings. It then
 * returns everything together or throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;

import res.LayoutIds;
import res.ViewIds;

public final class ListScreenBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView titleText;

    public final RelativeLayout contentLayout;

    public final RootOnlyBinding includedHeader;

    public final CustomRecyclerView recyclerView;

    public final IncludedFooterBinding includedFooter;

    private ListScreenBinding(RelativeLayout rootView, AppCompatTextView titleText,
            RelativeLayout contentLayout, RootOnlyBinding includedHeader,
            CustomRecyclerView recyclerView, IncludedFooterBinding includedFooter) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
        this.includedFooter = includedFooter;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the call returns the root itself; parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The title is looked up under ViewIds.listTitleText, not a titleText ID; id stays at
            // the last ID tried, so a break reports that one.
            id = ViewIds.listTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The content layout is the root, not a child, so it needs no lookup or null check; a
            // root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = ViewIds.includedHeader;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The header is found as a plain View and then passed to RootOnlyBinding.bind to build
            // the nested binding.
            RootOnlyBinding binding_includedHeader = RootOnlyBinding.bind(includedHeader);

            id = ViewIds.recyclerView;
            CustomRecyclerView recyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.includedFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            IncludedFooterBinding binding_includedFooter = IncludedFooterBinding.bind(includedFooter);

            // contentLayout goes in twice, as the root and as the field, so getRoot() and
            // contentLayout are the same view.
            return new ListScreenBinding(contentLayout, titleText, contentLayout,
                    binding_includedHeader, recyclerView, binding_includedFooter);
        }
        // Reached only through a break, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
