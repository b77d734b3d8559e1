/*
 * Binds the sm_dialog_rate_app layout, rooted at a CardView, to typed fields for a
 * LottieAnimationView, two containers, a RelativeLayout and four text views. Callers use inflate,
 * which builds the tree detached and optionally adds it to a parent, or call bind on an existing
 * tree. bind searches eight children in a fixed order and returns a binding only when all are
 * found, so no field is null. Otherwise it throws, naming the first view it could not find.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.module.R;

public final class SmDialogRateAppBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout to declare a LottieAnimationView under this ID. Any
     * other view class fails with ClassCastException.
     */
    public final LottieAnimationView ivAvatar;
    public final LinearLayout llTopTitle;
    public final AppCompatTextView rateAppTitle;
    /**
     * rlRateButtons is typed as LinearLayout whatever its prefix suggests, and bind casts it to
     * that class.
     */
    public final LinearLayout rlRateButtons;
    private final CardView rootView;
    public final RelativeLayout rlTop;
    public final AppCompatTextView tvAppName;
    public final AppCompatTextView tvLater;
    public final AppCompatTextView tvRateNow;

    /**
     * Private, so instances come only from bind. Three LinearLayout or RelativeLayout arguments
     * and four text views sit next to each other, so swapping positions here or in bind would
     * compile and silently mix up fields.
     */
    private SmDialogRateAppBinding(CardView rootView, LottieAnimationView ivAvatar, LinearLayout llTopTitle, AppCompatTextView rateAppTitle, LinearLayout rlRateButtons, RelativeLayout rlTop, AppCompatTextView tvAppName, AppCompatTextView tvLater, AppCompatTextView tvRateNow) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llTopTitle = llTopTitle;
        this.rateAppTitle = rateAppTitle;
        this.rlRateButtons = rlRateButtons;
        this.rlTop = rlTop;
        this.tvAppName = tvAppName;
        this.tvLater = tvLater;
        this.tvRateNow = tvRateNow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static SmDialogRateAppBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the caller adds
        // the view to a container.
        return inflate(inflater, null, false);
    }

    public static SmDialogRateAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView rather than by the inflater, so bind always receives the
        // CardView root and not the parent. A true attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.sm_dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmDialogRateAppBinding bind(View rootView) {
        // Lookups run ivAvatar, llTopTitle, rateAppTitle, rlRateButtons, rlTop, tvAppName,
        // tvLater, tvRateNow, and stop at the first miss. For example, if rlTop is absent, id
        // becomes id5, which is R.id.rlTop, and the three text views after it are never searched.
        int id = R.id.ivAvatar;
        LottieAnimationView ivAvatar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            int id2 = R.id.llTopTitle;
            LinearLayout llTopTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (llTopTitle != null) {
                int id3 = R.id.rateAppTitle;
                AppCompatTextView rateAppTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
                if (rateAppTitle != null) {
                    int id4 = R.id.rlRateButtons;
                    LinearLayout rlRateButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (rlRateButtons != null) {
                        int id5 = R.id.rlTop;
                        RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id5);
                        if (rlTop != null) {
                            int id6 = R.id.tvAppName;
                            AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvAppName != null) {
                                int id7 = R.id.tvLater;
                                AppCompatTextView tvLater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id7);
                                if (tvLater != null) {
                                    int id8 = R.id.tvRateNow;
                                    AppCompatTextView tvRateNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (tvRateNow != null) {
                                        // The root is cast to CardView only after all eight
                                        // children are found, so a wrong root class surfaces as
                                        // ClassCastException and not as a missing view.
                                        return new SmDialogRateAppBinding((CardView) rootView, ivAvatar, llTopTitle, rateAppTitle, rlRateButtons, rlTop, tvAppName, tvLater, tvRateNow);
                                    }
                                    id = id8;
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
        // id holds exactly one ID here: its initial R.id.ivAvatar when the first lookup failed, or
        // the value set by the single else branch that ran. getResourceName converts it to a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
