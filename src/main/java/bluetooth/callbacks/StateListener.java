/*
 * Callback for delete and edit clicks and an apply toggle.
 */
package bluetooth.callbacks;

public interface StateListener {
    void onDeleteClick(int position);

    void onEditClick(int effectId);

    void onApplyToggle(boolean isChecked, String deviceAddress);
}
