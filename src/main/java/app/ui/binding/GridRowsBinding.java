/*
 * Resolves the views of LayoutIds.gridRowsLayout into typed fields: seven LinearLayout rows plus
 * two nested bindings for included sub-layouts. Both inflate overloads build the tree and pass its
 * root to bind, which is where every view is looked up and which then calls the private
 * constructor. bind checks each required child in a fixed order. It either returns an instance
 * whose fields are all non-null or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class GridRowsBinding {

    /**
     * The view handed to bind, reachable only through getRoot; the cast to RelativeLayout happens
     * in bind after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout rowSix;

    @NonNull
    public final LinearLayout rowSeven;

    /**
     * Built by RootOnlyBinding.bind from the child found under ViewIds.includeHeader, an id whose
     * name differs from this field's.
     */
    @NonNull
    public final RootOnlyBinding includeFirst;

    /**
     * Built by FooterBinding.bind from the child found under ViewIds.includeFooter.
     */
    @NonNull
    public final FooterBinding includeSecond;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private GridRowsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour,
            @NonNull LinearLayout rowFive,
            @NonNull LinearLayout rowSix,
            @NonNull LinearLayout rowSeven,
            @NonNull RootOnlyBinding includeFirst,
            @NonNull FooterBinding includeSecond) {
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container from which to build
        // LayoutParams for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout's own
        // root; the parent, if given, only shapes that root's LayoutParams. Attaching by hand
        // below keeps the value passed to bind the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.gridRowsLayout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridRowsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup yields null the break leaves it holding
        // that view's id for the message below; with rowTwo and rowSeven both absent, only rowTwo
        // is reported.
        int id = ViewIds.rowOne;
        missingId: {
            LinearLayout rowOne = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ViewIds.rowTwo;
            LinearLayout rowTwo = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ViewIds.rowThree;
            LinearLayout rowThree = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ViewIds.rowFour;
            LinearLayout rowFour = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = ViewIds.rowFive;
            LinearLayout rowFive = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = ViewIds.rowSix;
            LinearLayout rowSix = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = ViewIds.rowSeven;
            LinearLayout rowSeven = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = ViewIds.includeHeader;
            View includeFirstView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeFirstView == null) {
                break missingId;
            }
            // Built as soon as its view is found; anything RootOnlyBinding.bind throws passes
            // straight out, because only a break reaches the handler below.
            RootOnlyBinding includeFirst = RootOnlyBinding.bind(includeFirstView);

            id = ViewIds.includeFooter;
            View includeSecondView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeSecondView == null) {
                break missingId;
            }
            FooterBinding includeSecond = FooterBinding.bind(includeSecondView);

            return new GridRowsBinding((RelativeLayout) rootView, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, includeFirst, includeSecond);
        }

        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the layout id rather than a number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
