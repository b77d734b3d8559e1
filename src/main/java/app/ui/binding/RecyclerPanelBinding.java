/*
 * Binds a panel that holds two CustomRecyclerViews and a title text between a header and a footer,
 * the latter two wrapped in their own binding classes. inflate builds
 * LayoutIds.recyclerPanelLayout and passes its root to bind. bind looks up the five children in a
 * fixed order and calls the private constructor only once all are found. A missing child ends bind
 * with a NullPointerException naming that child's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;

import resources.LayoutIds;
import resources.ViewIds;

public final class RecyclerPanelBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RootOnlyBinding includeHeader;

    /**
     * listPrimary and listSecondary share a type, so only their order in the constructor call
     * keeps them apart; swapping them would still compile.
     */
    @NonNull
    public final CustomRecyclerView listPrimary;

    @NonNull
    public final CustomRecyclerView listSecondary;

    @NonNull
    public final IncludedFooterBinding includeFooter;

    /**
     * Looked up under ViewIds.recyclerTitleText rather than an id named after this field.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private RecyclerPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull RootOnlyBinding includeHeader,
            @NonNull CustomRecyclerView listPrimary,
            @NonNull CustomRecyclerView listSecondary,
            @NonNull IncludedFooterBinding includeFooter,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.includeFooter = includeFooter;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines so that the inflated root, not the parent, reaches
        // bind.
        View root = inflater.inflate(LayoutIds.recyclerPanelLayout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // id follows each lookup; if only titleText is absent, the header and footer bindings are
        // built first and the error names the resource for ViewIds.recyclerTitleText.
        int id = ViewIds.includeHeader;
        missingId: {
            View includeHeaderView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeHeaderView == null) {
                break missingId;
            }
            // Anything RootOnlyBinding.bind throws leaves this method directly, since only a break
            // reaches the handler below.
            RootOnlyBinding includeHeader = RootOnlyBinding.bind(includeHeaderView);

            id = ViewIds.listPrimary;
            CustomRecyclerView listPrimary = (CustomRecyclerView) ViewBindings
                    .findChildViewById(rootView, id);
            if (listPrimary == null) {
                break missingId;
            }

            id = ViewIds.listSecondary;
            CustomRecyclerView listSecondary = (CustomRecyclerView) ViewBindings
                    .findChildViewById(rootView, id);
            if (listSecondary == null) {
                break missingId;
            }

            // The footer is searched under ViewIds.includedFooter, the same id ListPanelBinding
            // uses for its footer.
            id = ViewIds.includedFooter;
            View includeFooterView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeFooterView == null) {
                break missingId;
            }
            IncludedFooterBinding includeFooter = IncludedFooterBinding.bind(includeFooterView);

            id = ViewIds.recyclerTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts the root only here, after all five children were found; a root of another type
            // throws ClassCastException.
            return new RecyclerPanelBinding((RelativeLayout) rootView, includeHeader, listPrimary, listSecondary, includeFooter, titleText);
        }

        // Reached only through a break, so id holds the id of the first child that was absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
