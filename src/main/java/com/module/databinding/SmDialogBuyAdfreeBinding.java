/*
 * Binds the sm_dialog_buy_adfree layout, rooted at a CardView, to typed fields for one
 * LinearLayout and three text views. inflate builds the tree and forwards it to bind, which
 * returns a binding only after finding all four children and otherwise throws, naming the first
 * one missing.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class SmDialogBuyAdfreeBinding implements ViewBinding {
    public final LinearLayout llapp;
    private final CardView rootView;
    public final AppCompatTextView tvBuy;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDesc;

    private SmDialogBuyAdfreeBinding(CardView rootView, LinearLayout llapp, AppCompatTextView tvBuy, AppCompatTextView tvCancel, AppCompatTextView tvDesc) {
        this.rootView = rootView;
        this.llapp = llapp;
        this.tvBuy = tvBuy;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static SmDialogBuyAdfreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmDialogBuyAdfreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is the layout's own CardView. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.sm_dialog_buy_adfree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmDialogBuyAdfreeBinding bind(View rootView) {
        // Children are searched in the order llapp, tvBuy, tvCancel, tvDesc. If tvCancel is
        // missing, id becomes id3, which is R.id.tvCancel, and tvDesc is never searched.
        int id = R.id.llapp;
        LinearLayout llapp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llapp != null) {
            int id2 = R.id.tvBuy;
            AppCompatTextView tvBuy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvBuy != null) {
                int id3 = R.id.tvCancel;
                AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvCancel != null) {
                    int id4 = R.id.tvDesc;
                    AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvDesc != null) {
                        // The root is cast to CardView only here, after all four children were
                        // found, so a root of another class shows up as ClassCastException only
                        // when the layout is otherwise complete.
                        return new SmDialogBuyAdfreeBinding((CardView) rootView, llapp, tvBuy, tvCancel, tvDesc);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Only the ID of the first failed lookup reaches this point, so a layout missing several
        // views reports just one per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
