/*
 * Gives typed access to the layout_advertisement tree: four numbered groups of image, container
 * and text views, two horizontal containers, a policy container, an image named addPrivacy and a
 * caption. inflate builds the tree and hands it to bind, and bind may also be called on a tree
 * inflated elsewhere. bind resolves seventeen children by ID and uses the root itself as
 * rlAdLayout. It then either returns a binding whose fields are all non-null or throws, naming the
 * first child it could not find.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class LayoutAdvertisementBinding implements ViewBinding {
    /**
     * addPrivacy is searched first, so if it is absent the error names it even when other views
     * are missing too.
     */
    public final AppCompatImageView addPrivacy;
    /**
     * The ivAds, llAds and tvAds fields share numeric suffixes, but bind looks up all four images
     * first, then all four containers, then all four texts. A shared number does not mean the
     * views are found or checked together.
     */
    public final AppCompatImageView ivAds1;
    public final AppCompatImageView ivAds2;
    public final AppCompatImageView ivAds3;
    public final AppCompatImageView ivAds4;
    public final LinearLayout llAds1;
    public final LinearLayout llAds2;
    public final LinearLayout llAds3;
    public final LinearLayout llAds4;
    public final LinearLayout llHorizontal1;
    public final LinearLayout llHorizontal2;
    /**
     * rlAdLayout and rootView hold one and the same view, because bind passes the cast root for
     * both arguments.
     */
    public final RelativeLayout rlAdLayout;
    public final RelativeLayout rlPolicy;
    private final RelativeLayout rootView;
    public final AppCompatTextView textView;
    public final AppCompatTextView tvAds1;
    public final AppCompatTextView tvAds2;
    public final AppCompatTextView tvAds3;
    public final AppCompatTextView tvAds4;

    /**
     * Private, so only bind can build an instance, and only after every lookup succeeded. Several
     * arguments share a type, so the order here must match bind's call position by position, or
     * fields would silently point at the wrong views.
     */
    private LayoutAdvertisementBinding(RelativeLayout rootView, AppCompatImageView addPrivacy, AppCompatImageView ivAds1, AppCompatImageView ivAds2, AppCompatImageView ivAds3, AppCompatImageView ivAds4, LinearLayout llAds1, LinearLayout llAds2, LinearLayout llAds3, LinearLayout llAds4, LinearLayout llHorizontal1, LinearLayout llHorizontal2, RelativeLayout rlAdLayout, RelativeLayout rlPolicy, AppCompatTextView textView, AppCompatTextView tvAds1, AppCompatTextView tvAds2, AppCompatTextView tvAds3, AppCompatTextView tvAds4) {
        this.rootView = rootView;
        this.addPrivacy = addPrivacy;
        this.ivAds1 = ivAds1;
        this.ivAds2 = ivAds2;
        this.ivAds3 = ivAds3;
        this.ivAds4 = ivAds4;
        this.llAds1 = llAds1;
        this.llAds2 = llAds2;
        this.llAds3 = llAds3;
        this.llAds4 = llAds4;
        this.llHorizontal1 = llHorizontal1;
        this.llHorizontal2 = llHorizontal2;
        this.rlAdLayout = rlAdLayout;
        this.rlPolicy = rlPolicy;
        this.textView = textView;
        this.tvAds1 = tvAds1;
        this.tvAds2 = tvAds2;
        this.tvAds3 = tvAds3;
        this.tvAds4 = tvAds4;
    }

    /**
     * Returns the view also exposed as rlAdLayout, typed as RelativeLayout because bind casts the
     * root to that class.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, so the
        // root's layout_ attributes are ignored until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach step is done by hand because an inflater told to attach returns the parent
        // rather than the layout root, and bind needs the layout root. A true attachToParent with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_advertisement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAdvertisementBinding bind(View rootView) {
        // Each lookup sits inside the success branch of the one before, so a failure skips every
        // later lookup and the matching else branch carries the missing view's ID out in id. For
        // example, if the first nine views are found but llHorizontal1 is absent, id becomes id10,
        // which is R.id.llHorizontal1, and llHorizontal2 and everything after it are never
        // searched.
        int id = R.id.addPrivacy;
        AppCompatImageView addPrivacy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (addPrivacy != null) {
            int id2 = R.id.ivAds1;
            // Each cast assumes the layout declares that class for the ID. A view with the right
            // ID but another class throws ClassCastException instead of producing the missing-view
            // message.
            AppCompatImageView ivAds1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (ivAds1 != null) {
                int id3 = R.id.ivAds2;
                AppCompatImageView ivAds2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id3);
                if (ivAds2 != null) {
                    int id4 = R.id.ivAds3;
                    AppCompatImageView ivAds3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (ivAds3 != null) {
                        int id5 = R.id.ivAds4;
                        AppCompatImageView ivAds4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (ivAds4 != null) {
                            int id6 = R.id.llAds1;
                            LinearLayout llAds1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id6);
                            if (llAds1 != null) {
                                int id7 = R.id.llAds2;
                                LinearLayout llAds2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id7);
                                if (llAds2 != null) {
                                    int id8 = R.id.llAds3;
                                    LinearLayout llAds3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (llAds3 != null) {
                                        int id9 = R.id.llAds4;
                                        LinearLayout llAds4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id9);
                                        if (llAds4 != null) {
                                            int id10 = R.id.llHorizontal1;
                                            LinearLayout llHorizontal1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id10);
                                            if (llHorizontal1 != null) {
                                                int id11 = R.id.llHorizontal2;
                                                LinearLayout llHorizontal2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id11);
                                                if (llHorizontal2 != null) {
                                                    // The root is cast, not searched, so it must be a
                                                    // RelativeLayout. This cast runs only after the
                                                    // first eleven children are found, so a wrong root
                                                    // type shows up only when those are present.
                                                    RelativeLayout rlAdLayout = (RelativeLayout) rootView;
                                                    int id12 = R.id.rlPolicy;
                                                    RelativeLayout rlPolicy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id12);
                                                    if (rlPolicy != null) {
                                                        int id13 = R.id.textView;
                                                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (textView != null) {
                                                            int id14 = R.id.tvAds1;
                                                            AppCompatTextView tvAds1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id14);
                                                            if (tvAds1 != null) {
                                                                int id15 = R.id.tvAds2;
                                                                AppCompatTextView tvAds2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id15);
                                                                if (tvAds2 != null) {
                                                                    int id16 = R.id.tvAds3;
                                                                    AppCompatTextView tvAds3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id16);
                                                                    if (tvAds3 != null) {
                                                                        int id17 = R.id.tvAds4;
                                                                        AppCompatTextView tvAds4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id17);
                                                                        if (tvAds4 != null) {
                                                                            // Reached only when all seventeen lookups found a
                                                                            // view, so the constructor never receives null.
                                                                            return new LayoutAdvertisementBinding((RelativeLayout) rootView, addPrivacy, ivAds1, ivAds2, ivAds3, ivAds4, llAds1, llAds2, llAds3, llAds4, llHorizontal1, llHorizontal2, rlAdLayout, rlPolicy, textView, tvAds1, tvAds2, tvAds3, tvAds4);
                                                                        }
                                                                        // Exactly one of these else branches runs, the one
                                                                        // for the innermost failed lookup. Each assigns the
                                                                        // ID that lookup was searching for.
                                                                        id = id17;
                                                                    } else {
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // If addPrivacy itself is missing, no branch runs and id keeps its first value,
        // R.id.addPrivacy. getResourceName turns the numeric ID into its resource name so the
        // NullPointerException message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
