/*
 * Binds the views of the comman_activity_webview_all layout. Both inflate overloads build the view
 * tree, attach it to the parent only when asked, and hand it to bind. bind looks up the image
 * view, the title text and the WebView by id and keeps them in final fields. getRoot returns the
 * root cast to RelativeLayout. If any of the three children is absent, bind throws a
 * NullPointerException instead of returning a binding.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.R;

/**
 * Holds the views of comman_activity_webview_all: a bar with a title and an end icon, and the
 * WebView below it. Instances are built only through bind.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final WebView wvAll;

    private CommanActivityWebviewAllBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivEnd, @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull WebView wvAll) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wvAll = wvAll;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching the view. The addView below then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommanActivityWebviewAllBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below names the first absent view.
        int id = R.id.ivEnd;
        missingId: {
            // findChildViewById searches the descendants of rootView. A view found with the wrong
            // type fails this cast with ClassCastException rather than reaching the missing-id
            // path.
            AppCompatImageView ivEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.wvAll;
            WebView wvAll = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (wvAll == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new CommanActivityWebviewAllBinding((RelativeLayout) rootView, ivEnd,
                    tvToolbarTitle, wvAll);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
