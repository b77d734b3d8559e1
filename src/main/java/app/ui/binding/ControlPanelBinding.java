/*
 * Gives typed access to the children of the control panel layout that this class lists. Both
 * inflate overloads create the layout and pass its root to bind. bind finds each child by ID in a
 * fixed order and builds nested bindings for the included header and footer. It then either
 * returns one binding holding all of them or throws, naming the first ID it could not find. An
 * instance holds only final references, so it stays usable for as long as the inflated view tree
 * does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.shawnlin.numberpicker.NumberPicker;
import com.sm.evnotra.utils.views.ArcSeekBar;

import res.LayoutIds;
import res.ViewIds;

/**
 * Final with a private constructor, so instances come only from bind or the inflate methods; bind
 * builds one only after every lookup succeeded, so no field is null.
 */
public final class ControlPanelBinding {
    /**
     * Same object as panelLayout; bind casts the root to RelativeLayout once and passes it for
     * both.
     */
    private final RelativeLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final NumberPicker numberPicker;

    public final AppCompatImageView imageTop;

    public final AppCompatImageView imageBottom;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final LinearLayout buttonRow;

    public final RelativeLayout panelLayout;

    public final ProgressBar progressLeft;

    public final ProgressBar progressRight;

    /**
     * Binding for the included header layout, built from the view found at ViewIds.includedHeader
     * rather than that raw view itself.
     */
    public final RootOnlyBinding includedHeader;

    public final VerticalSeekBar sliderMusic;

    public final VerticalSeekBar sliderRing;

    public final VerticalSeekBar sliderAlarm;

    public final VerticalSeekBar sliderNotification;

    public final VerticalSeekBar sliderVoice;

    public final ArcSeekBar arcSeekBarLeft;

    public final ArcSeekBar arcSeekBarRight;

    public final IncludedFooterBinding includedFooter;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    /**
     * Only bind calls this; it stores the references as given and checks nothing itself.
     */
    private ControlPanelBinding(RelativeLayout rootView, ConstraintLayout constraintLayout,
            NumberPicker numberPicker, AppCompatImageView imageTop, AppCompatImageView imageBottom,
            AppCompatImageView imageLeft, AppCompatImageView imageRight, LinearLayout buttonRow,
            RelativeLayout panelLayout, ProgressBar progressLeft, ProgressBar progressRight,
            RootOnlyBinding includedHeader, VerticalSeekBar sliderMusic,
            VerticalSeekBar sliderRing, VerticalSeekBar sliderAlarm,
            VerticalSeekBar sliderNotification, VerticalSeekBar sliderVoice,
            ArcSeekBar arcSeekBarLeft, ArcSeekBar arcSeekBarRight,
            IncludedFooterBinding includedFooter, AppCompatImageView iconStart,
            AppCompatImageView iconEnd) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.numberPicker = numberPicker;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.buttonRow = buttonRow;
        this.panelLayout = panelLayout;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.includedHeader = includedHeader;
        this.sliderMusic = sliderMusic;
        this.sliderRing = sliderRing;
        this.sliderAlarm = sliderAlarm;
        this.sliderNotification = sliderNotification;
        this.sliderVoice = sliderVoice;
        this.arcSeekBarLeft = arcSeekBarLeft;
        this.arcSeekBarRight = arcSeekBarRight;
        this.includedFooter = includedFooter;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }

    /**
     * Returns the root view given to bind; this is the view a caller attaches or displays, not any
     * of the child fields.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a view tree itself.
     */
    public static ControlPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; with
     * false it may be null and, when given, only supplies layout params for the inflated root.
     */
    public static ControlPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false even when attaching is requested, because inflate with true returns
        // parent instead of the new root, and bind needs the root; the root is added to parent
        // just after.
        View root = inflater.inflate(LayoutIds.controlPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be this layout's root and a RelativeLayout; another type fails with
     * ClassCastException at the panelLayout cast, unless an earlier lookup already failed.
     */
    public static ControlPanelBinding bind(View rootView) {
        ConstraintLayout constraintLayout;

        NumberPicker numberPicker;

        AppCompatImageView imageTop;

        AppCompatImageView imageBottom;

        AppCompatImageView imageLeft;

        AppCompatImageView imageRight;

        LinearLayout buttonRow;

        RelativeLayout panelLayout;

        ProgressBar progressLeft;

        ProgressBar progressRight;

        RootOnlyBinding includedHeader;

        VerticalSeekBar sliderMusic;

        VerticalSeekBar sliderRing;

        VerticalSeekBar sliderAlarm;

        VerticalSeekBar sliderNotification;

        VerticalSeekBar sliderVoiceCall;

        ArcSeekBar arcSeekBarLeft;

        ArcSeekBar arcSeekBarRight;

        IncludedFooterBinding includedFooter;

        AppCompatImageView iconStart;

        AppCompatImageView iconEnd;

        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id = ViewIds.constraintLayout;
        // Every failed lookup breaks out of this block to the lines after it; the return inside
        // runs only when all lookups succeed. id is set before each lookup so that, on break, it
        // still holds the ID that failed: a missing imageTop, for example, leaves id equal to
        // ViewIds.imageTop.
        missingId: {
            // findChildViewById searches below rootView; the cast assumes the layout declares this
            // ID with this view type, otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.numberPicker;
            numberPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            id = ViewIds.imageTop;
            imageTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = ViewIds.imageBottom;
            imageBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = ViewIds.imageLeft;
            imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = ViewIds.imageRight;
            imageRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = ViewIds.buttonRow;
            buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            // No lookup here: the panel layout is the root itself, so this value cannot be null
            // and is not checked.
            panelLayout = (RelativeLayout) rootView;

            id = ViewIds.progressLeft;
            progressLeft = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressLeft == null) {
                break missingId;
            }

            id = ViewIds.progressRight;
            progressRight = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressRight == null) {
                break missingId;
            }

            id = ViewIds.includedHeader;
            // An included layout is found as a plain View and then handed to RootOnlyBinding.bind
            // to build the nested header binding.
            View includedHeader_ = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader_ == null) {
                break missingId;
            }
            includedHeader = RootOnlyBinding.bind(includedHeader_);

            id = ViewIds.sliderMusic;
            sliderMusic = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sliderMusic == null) {
                break missingId;
            }

            id = ViewIds.sliderRing;
            sliderRing = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sliderRing == null) {
                break missingId;
            }

            id = ViewIds.sliderAlarm;
            sliderAlarm = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sliderAlarm == null) {
                break missingId;
            }

            id = ViewIds.sliderNotification;
            sliderNotification = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sliderNotification == null) {
                break missingId;
            }

            id = ViewIds.sliderVoice;
            sliderVoiceCall = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (sliderVoiceCall == null) {
                break missingId;
            }

            id = ViewIds.arcSeekBarLeft;
            arcSeekBarLeft = (ArcSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (arcSeekBarLeft == null) {
                break missingId;
            }

            id = ViewIds.arcSeekBarRight;
            arcSeekBarRight = (ArcSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (arcSeekBarRight == null) {
                break missingId;
            }

            id = ViewIds.includedFooter;
            View includedFooter_ = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter_ == null) {
                break missingId;
            }
            // Same pattern as the header: the found footer view becomes an IncludedFooterBinding.
            includedFooter = IncludedFooterBinding.bind(includedFooter_);

            id = ViewIds.iconStart;
            iconStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ViewIds.iconEnd;
            iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            // panelLayout is passed twice, as rootView and as the panelLayout field, so getRoot()
            // and panelLayout return the same view.
            return new ControlPanelBinding(panelLayout, constraintLayout, numberPicker, imageTop, imageBottom, imageLeft, imageRight, buttonRow, panelLayout, progressLeft, progressRight, includedHeader, sliderMusic, sliderRing, sliderAlarm, sliderNotification, sliderVoiceCall, arcSeekBarLeft, arcSeekBarRight, includedFooter, iconStart, iconEnd);
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, so the message names the view rather than showing a number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
