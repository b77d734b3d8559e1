/*
 * Turns the settings layout into one object of typed references: constraint containers, icons,
 * Lottie animations, rows, sections, seek bars, a spinner, a switch, text labels and three nested
 * bindings for included sub-layouts. inflate builds LayoutIds.settingsLayout and hands its root to
 * bind. bind resolves 46 children one by one in a fixed order and passes them with the root to the
 * private constructor. The root is also stored as sectionFour, so getRoot and that field return
 * one object. If a lookup finds nothing, bind throws a NullPointerException naming that first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;
import resources.ViewIds;

public final class SettingsBinding {

    /**
     * Returned by getRoot and also assigned to sectionFour, so changes made through either
     * reference affect the same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The first view bind searches for; a root lacking it fails at once with contentLayout's
     * resource name, before any other lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A Guideline is a View, so it is found and cast like any widget; the layout must declare the
     * androidx class or a subclass for the cast to pass.
     */
    @NonNull
    public final Guideline splitGuide;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconCenter;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconExtra;

    /**
     * Cast to the Lottie view class; a layout that declares another class under this id makes bind
     * throw ClassCastException, which bypasses the missing-view handler.
     */
    @NonNull
    public final LottieAnimationView animationPrimary;

    @NonNull
    public final LottieAnimationView animationSecondary;

    @NonNull
    public final LinearLayout rowFirst;

    @NonNull
    public final RelativeLayout rowRelative;

    @NonNull
    public final LinearLayout rowSecond;

    /**
     * Built by VerticalSeekBarConstraintBinding.bind from the child under ViewIds.includeToolbar,
     * so callers reach the included views through this object.
     */
    @NonNull
    public final VerticalSeekBarConstraintBinding includeToolbar;

    @NonNull
    public final LinearLayout rowThird;

    @NonNull
    public final LinearLayout rowFourth;

    @NonNull
    public final LinearLayout rowFifth;

    @NonNull
    public final RelativeLayout containerRelative;

    @NonNull
    public final LinearLayout rowSixth;

    @NonNull
    public final LinearLayout rowSeventh;

    /**
     * Built from the child under ViewIds.includeHeader, an id whose name differs from this
     * field's.
     */
    @NonNull
    public final RootOnlyBinding includeItem;

    @NonNull
    public final RelativeLayout sectionOne;

    @NonNull
    public final RelativeLayout sectionTwo;

    @NonNull
    public final RelativeLayout sectionThree;

    @NonNull
    public final RelativeLayout sectionFour;

    /**
     * Not looked up: bind stores the root itself here, so it equals getRoot() and no missing-view
     * error can name it.
     */
    @NonNull
    public final RelativeLayout sectionFive;

    @NonNull
    public final RelativeLayout sectionSix;

    @NonNull
    public final RelativeLayout sectionSeven;

    @NonNull
    public final RelativeLayout sectionEight;

    /**
     * The five seek bars share one type, so only argument order in bind's constructor call keeps
     * each one in its own field.
     */
    @NonNull
    public final AppCompatSeekBar seekBarOne;

    @NonNull
    public final AppCompatSeekBar seekBarTwo;

    @NonNull
    public final AppCompatSeekBar seekBarThree;

    @NonNull
    public final AppCompatSeekBar seekBarFour;

    @NonNull
    public final AppCompatSeekBar seekBarFive;

    /**
     * Declared as the platform Spinner type, so any Spinner subclass under this id passes the
     * cast.
     */
    @NonNull
    public final Spinner spinnerMode;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Built by FooterBinding.bind from the child under ViewIds.includeFooter.
     */
    @NonNull
    public final FooterBinding includeFooter;

    /**
     * Eight labels of one type, looked up in order from labelOne to labelEight, so the
     * lowest-numbered absent label is the one reported.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    /**
     * Takes the root and 47 views or bindings; private, so every instance comes from bind with
     * each argument already checked for null. Many adjacent parameters share a type, and a
     * misordered call would compile without error.
     */
    private SettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout panelLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull Guideline splitGuide,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconCenter,
            @NonNull AppCompatImageView iconEnd,
            @NonNull AppCompatImageView iconExtra,
            @NonNull LottieAnimationView animationPrimary,
            @NonNull LottieAnimationView animationSecondary,
            @NonNull LinearLayout rowFirst,
            @NonNull RelativeLayout rowRelative,
            @NonNull LinearLayout rowSecond,
            @NonNull VerticalSeekBarConstraintBinding includeToolbar,
            @NonNull LinearLayout rowThird,
            @NonNull LinearLayout rowFourth,
            @NonNull LinearLayout rowFifth,
            @NonNull RelativeLayout containerRelative,
            @NonNull LinearLayout rowSixth,
            @NonNull LinearLayout rowSeventh,
            @NonNull RootOnlyBinding includeItem,
            @NonNull RelativeLayout sectionOne,
            @NonNull RelativeLayout sectionTwo,
            @NonNull RelativeLayout sectionThree,
            @NonNull RelativeLayout sectionFour,
            @NonNull RelativeLayout sectionFive,
            @NonNull RelativeLayout sectionSix,
            @NonNull RelativeLayout sectionSeven,
            @NonNull RelativeLayout sectionEight,
            @NonNull AppCompatSeekBar seekBarOne,
            @NonNull AppCompatSeekBar seekBarTwo,
            @NonNull AppCompatSeekBar seekBarThree,
            @NonNull AppCompatSeekBar seekBarFour,
            @NonNull AppCompatSeekBar seekBarFive,
            @NonNull Spinner spinnerMode,
            @NonNull AppCompatTextView titleText,
            @NonNull ScrollView scrollContent,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull FooterBinding includeFooter,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour,
            @NonNull AppCompatTextView labelFive,
            @NonNull AppCompatTextView labelSix,
            @NonNull AppCompatTextView labelSeven,
            @NonNull AppCompatTextView labelEight) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.splitGuide = splitGuide;
        this.iconStart = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
        this.iconExtra = iconExtra;
        this.animationPrimary = animationPrimary;
        this.animationSecondary = animationSecondary;
        this.rowFirst = rowFirst;
        this.rowRelative = rowRelative;
        this.rowSecond = rowSecond;
        this.includeToolbar = includeToolbar;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.containerRelative = containerRelative;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.includeItem = includeItem;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
        this.seekBarFive = seekBarFive;
        this.spinnerMode = spinnerMode;
        this.titleText = titleText;
        this.scrollContent = scrollContent;
        this.toggleSwitch = toggleSwitch;
        this.includeFooter = includeFooter;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout root; a given
        // parent still shapes that root's LayoutParams. The manual addView below keeps bind's
        // input the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.settingsLayout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so whenever a break leaves the block, id is the
        // view that was not found. For example, a tree missing rowThird and labelTwo resolves 14
        // views including the toolbar binding, breaks at rowThird, and reports only that one.
        int id = ViewIds.contentLayout;
        missingId: {
            // findChildViewById searches beneath rootView; if two views there share an id, the
            // lookup yields whichever matches first and the later one stays unbound.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.panelLayout;
            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.splitGuide;
            Guideline splitGuide = (Guideline) ViewBindings
                    .findChildViewById(rootView, id);
            if (splitGuide == null) {
                break missingId;
            }

            id = ViewIds.iconStart;
            AppCompatImageView iconStart = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ViewIds.iconCenter;
            AppCompatImageView iconCenter = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconCenter == null) {
                break missingId;
            }

            id = ViewIds.iconEnd;
            AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = ViewIds.iconExtra;
            AppCompatImageView iconExtra = (AppCompatImageView) ViewBindings
                    .findChildViewById(rootView, id);
            if (iconExtra == null) {
                break missingId;
            }

            id = ViewIds.animationPrimary;
            LottieAnimationView animationPrimary = (LottieAnimationView) ViewBindings
                    .findChildViewById(rootView, id);
            if (animationPrimary == null) {
                break missingId;
            }

            id = ViewIds.animationSecondary;
            LottieAnimationView animationSecondary = (LottieAnimationView) ViewBindings
                    .findChildViewById(rootView, id);
            if (animationSecondary == null) {
                break missingId;
            }

            id = ViewIds.rowFirst;
            LinearLayout rowFirst = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowFirst == null) {
                break missingId;
            }

            id = ViewIds.rowRelative;
            // Unlike the neighbouring rows, this one is cast to RelativeLayout, so the layout must
            // declare that class under this id.
            RelativeLayout rowRelative = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowRelative == null) {
                break missingId;
            }

            id = ViewIds.rowSecond;
            LinearLayout rowSecond = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowSecond == null) {
                break missingId;
            }

            id = ViewIds.includeToolbar;
            View includeToolbarView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeToolbarView == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found; anything its bind throws
            // leaves this method directly, since only a break reaches the handler below.
            VerticalSeekBarConstraintBinding includeToolbar = VerticalSeekBarConstraintBinding
                    .bind(includeToolbarView);

            id = ViewIds.rowThird;
            LinearLayout rowThird = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowThird == null) {
                break missingId;
            }

            id = ViewIds.rowFourth;
            LinearLayout rowFourth = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowFourth == null) {
                break missingId;
            }

            id = ViewIds.rowFifth;
            LinearLayout rowFifth = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowFifth == null) {
                break missingId;
            }

            id = ViewIds.containerRelative;
            RelativeLayout containerRelative = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (containerRelative == null) {
                break missingId;
            }

            id = ViewIds.rowSixth;
            LinearLayout rowSixth = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowSixth == null) {
                break missingId;
            }

            id = ViewIds.rowSeventh;
            LinearLayout rowSeventh = (LinearLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (rowSeventh == null) {
                break missingId;
            }

            // Searched under ViewIds.includeHeader, so an error at this step names that id, not
            // one matching the field includeItem.
            id = ViewIds.includeHeader;
            View includeItemView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeItemView == null) {
                break missingId;
            }
            RootOnlyBinding includeItem = RootOnlyBinding.bind(includeItemView);

            id = ViewIds.sectionOne;
            RelativeLayout sectionOne = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = ViewIds.sectionTwo;
            RelativeLayout sectionTwo = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = ViewIds.sectionThree;
            RelativeLayout sectionThree = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            // The root view itself doubles as this section.
            RelativeLayout sectionFour = (RelativeLayout) rootView;

            // The root was cast for sectionFour just above without updating id, so a root that is
            // not a RelativeLayout fails there with ClassCastException after three sections have
            // been found.
            id = ViewIds.sectionFive;
            RelativeLayout sectionFive = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = ViewIds.sectionSix;
            RelativeLayout sectionSix = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }

            id = ViewIds.sectionSeven;
            RelativeLayout sectionSeven = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = ViewIds.sectionEight;
            RelativeLayout sectionEight = (RelativeLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }

            id = ViewIds.seekBarOne;
            AppCompatSeekBar seekBarOne = (AppCompatSeekBar) ViewBindings
                    .findChildViewById(rootView, id);
            if (seekBarOne == null) {
                break missingId;
            }

            id = ViewIds.seekBarTwo;
            AppCompatSeekBar seekBarTwo = (AppCompatSeekBar) ViewBindings
                    .findChildViewById(rootView, id);
            if (seekBarTwo == null) {
                break missingId;
            }

            id = ViewIds.seekBarThree;
            AppCompatSeekBar seekBarThree = (AppCompatSeekBar) ViewBindings
                    .findChildViewById(rootView, id);
            if (seekBarThree == null) {
                break missingId;
            }

            id = ViewIds.seekBarFour;
            AppCompatSeekBar seekBarFour = (AppCompatSeekBar) ViewBindings
                    .findChildViewById(rootView, id);
            if (seekBarFour == null) {
                break missingId;
            }

            id = ViewIds.seekBarFive;
            AppCompatSeekBar seekBarFive = (AppCompatSeekBar) ViewBindings
                    .findChildViewById(rootView, id);
            if (seekBarFive == null) {
                break missingId;
            }

            id = ViewIds.spinnerMode;
            Spinner spinnerMode = (Spinner) ViewBindings
                    .findChildViewById(rootView, id);
            if (spinnerMode == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Lookup order is fixed by this method, not by where the ScrollView sits in the
            // layout, so it is searched after the seek bars and spinner in every case.
            id = ViewIds.scrollContent;
            ScrollView scrollContent = (ScrollView) ViewBindings
                    .findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // SwitchCompat does not extend the platform Switch, so a platform Switch under this id
            // would fail this cast.
            id = ViewIds.toggleSwitch;
            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings
                    .findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // Third nested binding; by this point the other two exist, and a failure in any later
            // label lookup discards all three.
            id = ViewIds.includeFooter;
            View includeFooterView = ViewBindings
                    .findChildViewById(rootView, id);
            if (includeFooterView == null) {
                break missingId;
            }
            FooterBinding includeFooter = FooterBinding.bind(includeFooterView);

            id = ViewIds.labelOne;
            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelThree;
            AppCompatTextView labelThree = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.labelFour;
            AppCompatTextView labelFour = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ViewIds.labelFive;
            AppCompatTextView labelFive = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ViewIds.labelSix;
            AppCompatTextView labelSix = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = ViewIds.labelSeven;
            AppCompatTextView labelSeven = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            // Last lookup: a tree missing only labelEight runs the 45 earlier lookups and builds
            // all three nested bindings before breaking here.
            id = ViewIds.labelEight;
            AppCompatTextView labelEight = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; neighbours such as
            // seekBarOne through seekBarFive or the eight labels would swap silently if reordered.
            // The root is cast again here and is already known to be a RelativeLayout from the
            // sectionFour step.
            return new SettingsBinding((RelativeLayout) rootView, contentLayout, panelLayout, footerLayout, splitGuide, iconStart, iconCenter, iconEnd, iconExtra, animationPrimary, animationSecondary, rowFirst, rowRelative, rowSecond, includeToolbar, rowThird, rowFourth, rowFifth, containerRelative, rowSixth, rowSeventh, includeItem, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, sectionSeven, sectionEight, seekBarOne, seekBarTwo, seekBarThree, seekBarFour, seekBarFive, spinnerMode, titleText, scrollContent, toggleSwitch, includeFooter, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight);
        }

        // Only a break reaches here; getResourceName gives the package:type/name form of id, so
        // the message reads as the layout's id rather than a raw number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
