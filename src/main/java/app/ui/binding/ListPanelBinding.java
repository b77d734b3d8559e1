/*
 * Binds the list panel layout: a header and a footer, each wrapped in its own binding class,
 * around one CustomRecyclerView. Control runs from inflate to bind to the private constructor, and
 * bind may also be called directly on an already inflated tree. Lookups go header, list, footer,
 * and the first absent one aborts with a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;

import resources.LayoutIds;
import resources.ViewIds;

public final class ListPanelBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RootOnlyBinding includeHeader;

    @NonNull
    public final CustomRecyclerView listView;

    /**
     * Looked up under ViewIds.includedFooter, whose name differs from this field's.
     */
    @NonNull
    public final IncludedFooterBinding includeFooter;

    private ListPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull RootOnlyBinding includeHeader,
            @NonNull CustomRecyclerView listView,
            @NonNull IncludedFooterBinding includeFooter) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.listView = listView;
        this.includeFooter = includeFooter;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the code below, so bind receives the layout root
        // rather than the parent.
        View root = inflater.inflate(LayoutIds.listPanelLayout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        int id = ViewIds.includeHeader;
        missingId: {
            View includeHeaderView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeHeaderView == null) {
                break missingId;
            }
            // The header binding is created before the list is searched, so if a later lookup
            // fails this object is built and then dropped.
            RootOnlyBinding includeHeader = RootOnlyBinding.bind(includeHeaderView);

            id = ViewIds.listView;
            // A view with this id but of another class makes the cast throw ClassCastException
            // rather than taking the null branch.
            CustomRecyclerView listView = (CustomRecyclerView) ViewBindings
                    .findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.includedFooter;
            View includeFooterView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeFooterView == null) {
                break missingId;
            }
            IncludedFooterBinding includeFooter = IncludedFooterBinding.bind(includeFooterView);

            return new ListPanelBinding((RelativeLayout) rootView, includeHeader, listView, includeFooter);
        }

        // Only a break reaches here, and id then names whichever of the three lookups came back
        // empty.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
