/*
 * Gives code in app.ui.ids the app.R view ids, one field per id under the same name, each holding
 * exactly the app.R.id value of that name. Removing or renaming an id in the layouts therefore
 * breaks compilation here.
 */
package app.ui.ids;

/**
 * View ids of the app's layouts, as app.R assigns them. Some names are aliases: a name a click
 * handler compares with is the id of the view that handler was registered on.
 */
public final class ViewIds {
    public static final int animationViewId = app.R.id.animationViewId;
    public static final int captionTextId = app.R.id.captionTextId;
    /**
     * containerId and editPanelId are the two panels that showEqualizerSaveDialog switches
     * between: save mode shows the container and hides the edit panel, and any other mode does the
     * reverse.
     */
    public static final int containerId = app.R.id.containerId;
    public static final int editPanelId = app.R.id.editPanelId;
    public static final int firstTextId = app.R.id.firstTextId;
    /**
     * hintTextId is one save control of that dialog. It rejects a trimmed empty name and checks
     * the name against the in-memory effect list before saving.
     */
    public static final int hintTextId = app.R.id.hintTextId;
    public static final int imageOneId = app.R.id.imageOneId;
    public static final int imagePanelId = app.R.id.imagePanelId;
    public static final int imageTwoId = app.R.id.imageTwoId;
    public static final int innerLayoutId = app.R.id.innerLayoutId;
    /**
     * inputId is the name field that both save handlers read and trim, and where they set an error
     * message.
     */
    public static final int inputId = app.R.id.inputId;
    public static final int labelOneId = app.R.id.labelOneId;
    public static final int labelTextId = app.R.id.labelTextId;
    public static final int labelTwoId = app.R.id.labelTwoId;
    public static final int panelImageFourId = app.R.id.panelImageFourId;
    public static final int panelImageOneId = app.R.id.panelImageOneId;
    public static final int panelImageThreeId = app.R.id.panelImageThreeId;
    public static final int panelImageTwoId = app.R.id.panelImageTwoId;
    public static final int rowFiveId = app.R.id.rowFiveId;
    public static final int rowFourId = app.R.id.rowFourId;
    public static final int rowOneId = app.R.id.rowOneId;
    public static final int rowSixId = app.R.id.rowSixId;
    public static final int rowTwoId = app.R.id.rowTwoId;
    /**
     * secondTextId in the confirm dialog only dismisses, while firstTextId dismisses and then
     * forwards the click.
     */
    public static final int secondTextId = app.R.id.secondTextId;
    public static final int seekBarFiveId = app.R.id.seekBarFiveId;
    public static final int seekBarFourId = app.R.id.seekBarFourId;
    public static final int seekBarOneId = app.R.id.seekBarOneId;
    public static final int seekBarThreeId = app.R.id.seekBarThreeId;
    public static final int seekBarTwoId = app.R.id.seekBarTwoId;
    public static final int subtitleTextId = app.R.id.subtitleTextId;
    public static final int textTwoId = app.R.id.textTwoId;
    public static final int thirdTextId = app.R.id.thirdTextId;
    public static final int toggleButtonId = app.R.id.toggleButtonId;
    public static final int unitTextId = app.R.id.unitTextId;
    /**
     * valueTextId is the other save control. It checks the database instead of the list.
     */
    public static final int valueTextId = app.R.id.valueTextId;
    public static final int verticalLabelFourId = app.R.id.verticalLabelFourId;
    public static final int verticalLabelThreeId = app.R.id.verticalLabelThreeId;
    public static final int verticalPanelId = app.R.id.verticalPanelId;
    public static final int verticalSeekBarFiveId = app.R.id.verticalSeekBarFiveId;
    public static final int verticalSeekBarFourId = app.R.id.verticalSeekBarFourId;
    public static final int verticalSeekBarOneId = app.R.id.verticalSeekBarOneId;
    public static final int verticalSeekBarThreeId = app.R.id.verticalSeekBarThreeId;
    public static final int verticalSeekBarTwoId = app.R.id.verticalSeekBarTwoId;

    /**
     * The private constructor stops instantiation.
     */
    private ViewIds() {
    }
}
