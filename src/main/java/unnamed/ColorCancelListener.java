/*
 * Handler for the picker's cancel button. Its body is empty, so a click only closes the dialog and
 * leaves the color unchanged.
 */
package unnamed;

import android.content.DialogInterface;

final class ColorCancelListener implements DialogInterface.OnClickListener {

    final ColorPickerDialog picker;

    ColorCancelListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
