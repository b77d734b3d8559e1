/*
 * Binds the activity_exit layout to typed fields for its two buttons, message text and content
 * container. Callers get an instance from inflate, which inflates the layout and passes it to
 * bind, or call bind on a tree they already inflated. bind either returns a binding with every
 * field set or throws, so no field is ever null.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class ActivityExitBinding implements ViewBinding {
    public final AppCompatTextView btnNo;
    public final AppCompatTextView btnYes;
    public final RelativeLayout rlContent;
    private final RelativeLayout rootView;
    /**
     * rlRoot is the same view as rootView: bind casts the root rather than searching for it, so it
     * can never be reported missing.
     */
    public final RelativeLayout rlRoot;
    public final AppCompatTextView tvMessage;

    private ActivityExitBinding(RelativeLayout rootView, AppCompatTextView btnNo, AppCompatTextView btnYes, RelativeLayout rlContent, RelativeLayout rlRoot, AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.rlContent = rlContent;
        this.rlRoot = rlRoot;
        this.tvMessage = tvMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A non-null parent with attachToParent false still
        // supplies layout params. If attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExitBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first child not found, leaving that child's
        // ID in id. If btnYes is missing, for example, id becomes id2, which is R.id.btnYes, and
        // rlContent and tvMessage are never searched.
        int id = R.id.btnNo;
        AppCompatTextView btnNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnNo != null) {
            int id2 = R.id.btnYes;
            AppCompatTextView btnYes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (btnYes != null) {
                int id3 = R.id.rlContent;
                RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id3);
                if (rlContent != null) {
                    RelativeLayout rlRoot = (RelativeLayout) rootView;
                    int id4 = R.id.tvMessage;
                    AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvMessage != null) {
                        return new ActivityExitBinding((RelativeLayout) rootView, btnNo, btnYes, rlContent, rlRoot, tvMessage);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
