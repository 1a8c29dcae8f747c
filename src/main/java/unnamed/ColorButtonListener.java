/*
 * Handles a tap on any of the picker's six color buttons. It marks the tapped button selected,
 * saves the matching color for the picker's person slot, refreshes that slot through the adapter,
 * records it as the edited slot, broadcasts an update and closes the dialog.
 */
package unnamed;

import android.view.View;

final class ColorButtonListener implements View.OnClickListener {

    final ColorPickerDialog picker;

    ColorButtonListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        picker.selectColorView(v);
        // Buttons are matched by identity against the picker's fields. A view that matches none
        // still gets the refresh and broadcast, with no color change.
        if (v == picker.amberButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.AMBER);
        else if (v == picker.cyanButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.CYAN);
        else if (v == picker.lightBlueButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.LIGHT_BLUE);
        else if (v == picker.orangeButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.ORANGE);
        else if (v == picker.purpleButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.PURPLE);
        else if (v == picker.pinkButton)
            AppSettings.setPeopleColor(picker.personIndex, PanelColor.PINK);
        // The color is saved before the refresh and broadcast so that anything reacting to them
        // reads the new value.
        picker.listener.replaceContact(picker.personIndex);
        AppSettings.editingIndex = picker.personIndex;
        EsUtil.sendBroadcastAction(picker.context, "com.prineto.es3.UPDATE_PEOPLE");
        // Views inside the custom layout don't close the dialog on their own, unlike the dialog's
        // built-in buttons, so it is dismissed here.
        picker.dialog.dismiss();
    }
}
