/*
 * Each constant reads one app.R id, so a click handler can compare a view's id with a role name
 * such as rateButton instead of a layout id. Two names can hold one id, so comparing with either
 * matches the same view.
 */
package res;

/**
 * View ids of the app's layouts, as app.R assigns them. Some names are aliases: a name a click
 * handler compares with is the id of the view that handler was registered on.
 */
public final class ViewIds {
    public static final int appLogo = app.R.id.appLogo;
    public static final int applyButton = app.R.id.applyButton;
    public static final int arcSeekBarLeft = app.R.id.arcSeekBarLeft;
    public static final int arcSeekBarRight = app.R.id.arcSeekBarRight;
    public static final int backButton = app.R.id.backButton;
    public static final int buttonOne = app.R.id.buttonOne;
    public static final int buttonRow = app.R.id.buttonRow;
    public static final int buttonTwo = app.R.id.buttonTwo;
    /**
     * The seven setting rows map to names in order: updateButton is rowOne, removeAdsButton
     * rowTwo, buyAdFreeButton rowThree, licenseButton rowFour, feedbackButton rowFive,
     * privacyButton rowSix and rateButton rowSeven.
     */
    public static final int buyAdFreeButton = app.R.id.rowThree;
    public static final int constraintLayout = app.R.id.constraintLayout;
    /**
     * continueButton and detailText hold the same id, so a click on the detailText view matches a
     * check against either name.
     */
    public static final int continueButton = app.R.id.detailText;
    public static final int demoBannerLayout = app.R.id.demoBannerLayout;
    public static final int description = app.R.id.description;
    public static final int detailText = app.R.id.detailText;
    public static final int feedbackButton = app.R.id.rowFive;
    public static final int iconEnd = app.R.id.iconEnd;
    public static final int iconStart = app.R.id.iconStart;
    public static final int imageBottom = app.R.id.imageBottom;
    public static final int imageLeft = app.R.id.imageLeft;
    public static final int imageRight = app.R.id.imageRight;
    public static final int imageTop = app.R.id.imageTop;
    public static final int imageView = app.R.id.imageView;
    public static final int includedFooter = app.R.id.includedFooter;
    public static final int includedHeader = app.R.id.includedHeader;
    public static final int licenseButton = app.R.id.rowFour;
    public static final int listTitleText = app.R.id.listTitleText;
    public static final int numberPicker = app.R.id.numberPicker;
    public static final int privacyButton = app.R.id.rowSix;
    public static final int progressLeft = app.R.id.progressLeft;
    public static final int progressRight = app.R.id.progressRight;
    public static final int rateButton = app.R.id.rowSeven;
    public static final int recyclerView = app.R.id.recyclerView;
    public static final int removeAdsButton = app.R.id.rowTwo;
    public static final int sliderAlarm = app.R.id.sliderAlarm;
    public static final int sliderMusic = app.R.id.sliderMusic;
    public static final int sliderNotification = app.R.id.sliderNotification;
    public static final int sliderRing = app.R.id.sliderRing;
    public static final int sliderVoice = app.R.id.sliderVoice;
    /**
     * storeButton and valueText hold one id. A handler comparing with storeButton therefore fires
     * for the valueText view.
     */
    public static final int storeButton = app.R.id.valueText;
    public static final int subtitleText = app.R.id.subtitleText;
    public static final int titleText = app.R.id.titleText;
    public static final int txtBluetoothDeviceAddress = app.R.id.txtBluetoothDeviceAddress;
    public static final int txtBluetoothDeviceName = app.R.id.txtBluetoothDeviceName;
    public static final int updateButton = app.R.id.rowOne;
    public static final int valueText = app.R.id.valueText;

    /**
     * Private, so only the static ids are used.
     */
    private ViewIds() {
    }
}
