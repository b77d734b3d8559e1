/*
 * Each constant reads one app.R id, so code can compare a view's id with a name from this list
 * instead of reaching into app.R. Most names match their id; locationAccessTextView is the one
 * that reads a differently named id. Names that look alike can still be different ids, so a
 * comparison must use the exact name the view was given.
 */
package resources;

/**
 * View ids of the app's layouts, as app.R assigns them. Some names are aliases: a name a click
 * handler compares with is the id of the view that handler was registered on.
 */
public final class ViewIds {
    public static final int actionButton = app.R.id.actionButton;
    public static final int animationPrimary = app.R.id.animationPrimary;
    public static final int animationSecondary = app.R.id.animationSecondary;
    public static final int applyButton = app.R.id.applyButton;
    public static final int backButton = app.R.id.backButton;
    public static final int containerRelative = app.R.id.containerRelative;
    public static final int contentLayout = app.R.id.contentLayout;
    public static final int footerLayout = app.R.id.footerLayout;
    public static final int footerTitle = app.R.id.footerTitle;
    public static final int iconCenter = app.R.id.iconCenter;
    public static final int iconEnd = app.R.id.iconEnd;
    public static final int iconExtra = app.R.id.iconExtra;
    public static final int iconStart = app.R.id.iconStart;
    public static final int iconView = app.R.id.iconView;
    /**
     * includedFooter and includeFooter are two distinct ids. A comparison with one never matches a
     * view that carries the other.
     */
    public static final int includedFooter = app.R.id.includedFooter;
    public static final int includeFooter = app.R.id.includeFooter;
    public static final int includeHeader = app.R.id.includeHeader;
    public static final int includeToolbar = app.R.id.includeToolbar;
    public static final int labelEight = app.R.id.labelEight;
    public static final int labelFive = app.R.id.labelFive;
    public static final int labelFour = app.R.id.labelFour;
    public static final int labelOne = app.R.id.labelOne;
    public static final int labelSeven = app.R.id.labelSeven;
    public static final int labelSix = app.R.id.labelSix;
    public static final int labelThree = app.R.id.labelThree;
    public static final int labelTwo = app.R.id.labelTwo;
    public static final int listPrimary = app.R.id.listPrimary;
    public static final int listSecondary = app.R.id.listSecondary;
    public static final int listView = app.R.id.listView;
    /**
     * locationAccessTextView holds firstTextId. A view laid out with firstTextId matches a check
     * against this name.
     */
    public static final int locationAccessTextView = app.R.id.firstTextId;
    public static final int panelLayout = app.R.id.panelLayout;
    public static final int primaryText = app.R.id.primaryText;
    public static final int recyclerTitleText = app.R.id.recyclerTitleText;
    /**
     * rowFirst through rowSeventh and rowOne through rowSeven are two separate sets of ids. For
     * example, rowFirst and rowOne never match the same view.
     */
    public static final int rowFifth = app.R.id.rowFifth;
    public static final int rowFirst = app.R.id.rowFirst;
    public static final int rowFive = app.R.id.rowFive;
    public static final int rowFour = app.R.id.rowFour;
    public static final int rowFourth = app.R.id.rowFourth;
    public static final int rowOne = app.R.id.rowOne;
    public static final int rowRelative = app.R.id.rowRelative;
    public static final int rowSecond = app.R.id.rowSecond;
    public static final int rowSeven = app.R.id.rowSeven;
    public static final int rowSeventh = app.R.id.rowSeventh;
    public static final int rowSix = app.R.id.rowSix;
    public static final int rowSixth = app.R.id.rowSixth;
    public static final int rowThird = app.R.id.rowThird;
    public static final int rowThree = app.R.id.rowThree;
    public static final int rowTwo = app.R.id.rowTwo;
    public static final int scrollContent = app.R.id.scrollContent;
    public static final int secondaryText = app.R.id.secondaryText;
    public static final int sectionEight = app.R.id.sectionEight;
    public static final int sectionFive = app.R.id.sectionFive;
    public static final int sectionOne = app.R.id.sectionOne;
    public static final int sectionSeven = app.R.id.sectionSeven;
    public static final int sectionSix = app.R.id.sectionSix;
    public static final int sectionThree = app.R.id.sectionThree;
    public static final int sectionTwo = app.R.id.sectionTwo;
    public static final int seekBarFive = app.R.id.seekBarFive;
    public static final int seekBarFour = app.R.id.seekBarFour;
    public static final int seekBarOne = app.R.id.seekBarOne;
    public static final int seekBarThree = app.R.id.seekBarThree;
    public static final int seekBarTwo = app.R.id.seekBarTwo;
    public static final int spinnerMode = app.R.id.spinnerMode;
    public static final int splitGuide = app.R.id.splitGuide;
    public static final int subtitleText = app.R.id.subtitleText;
    public static final int titleText = app.R.id.titleText;
    public static final int toggleSwitch = app.R.id.toggleSwitch;

    /**
     * Private, so only the static ids are used.
     */
    private ViewIds() {
    }
}
