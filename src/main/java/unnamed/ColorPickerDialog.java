/*
 * Builds a dialog with six color buttons for one person slot, preselects that slot's current color
 * and sends every button tap to one shared ColorButtonListener. The listener reads this object's
 * package-visible fields to save the choice and close the dialog: the buttons, slot index,
 * adapter, context and dialog. The constructor fills all of them, so they are set before show()
 * lets the user tap.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.prineto.edgescreen2.R;

public final class ColorPickerDialog {

    final AlertDialog dialog;

    Context context;

    int personIndex;
    PeopleAdapter listener;

    ImageView amberButton, cyanButton, lightBlueButton, purpleButton, pinkButton, orangeButton;

    /**
     * One listener instance serves all six buttons and tells them apart by comparing the clicked
     * view.
     */
    private final View.OnClickListener colorClickListener = new ColorButtonListener(this);

    public ColorPickerDialog(Context context, int personIndex, PeopleAdapter listener) {
        this.context = context;
        this.personIndex = personIndex;
        this.listener = listener;

        dialog = new AlertDialog.Builder(this.context).setTitle(this.context.getString(R.string.select_color))
                .setNegativeButton(R.string.cancel, new ColorCancelListener(this)).create();
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_color_picker, null);
        dialog.setView(view);

        amberButton = view.findViewById(R.id.btn_color_amber);
        amberButton.setOnClickListener(this.colorClickListener);
        cyanButton = view.findViewById(R.id.btn_color_cyan);
        cyanButton.setOnClickListener(this.colorClickListener);
        lightBlueButton = view.findViewById(R.id.btn_color_light_blue);
        lightBlueButton.setOnClickListener(this.colorClickListener);
        purpleButton = view.findViewById(R.id.btn_color_purple);
        purpleButton.setOnClickListener(this.colorClickListener);
        pinkButton = view.findViewById(R.id.btn_color_pink);
        pinkButton.setOnClickListener(this.colorClickListener);
        orangeButton = view.findViewById(R.id.btn_color_orange);
        orangeButton.setOnClickListener(this.colorClickListener);
        // Throws IndexOutOfBoundsException for a slot outside 0–9, so no dialog is built for such
        // an index. A stored color that matches none of the six buttons leaves all of them
        // unselected.
        PanelColor color = AppSettings.getPeopleColor(this.personIndex);
        if (color == PanelColor.AMBER)
            selectColorView(amberButton);
        else if (color == PanelColor.CYAN)
            selectColorView(cyanButton);
        else if (color == PanelColor.LIGHT_BLUE)
            selectColorView(lightBlueButton);
        else if (color == PanelColor.PURPLE)
            selectColorView(purpleButton);
        else if (color == PanelColor.PINK)
            selectColorView(pinkButton);
        else if (color == PanelColor.ORANGE)
            selectColorView(orangeButton);
    }

    public final void show() {
        dialog.show();
    }

    /**
     * Clears all six buttons before selecting the given view, so at most one color button shows as
     * selected at a time.
     */
    public final void selectColorView(View buttonView) {
        amberButton.setSelected(false);
        cyanButton.setSelected(false);
        lightBlueButton.setSelected(false);
        purpleButton.setSelected(false);
        pinkButton.setSelected(false);
        orangeButton.setSelected(false);
        buttonView.setSelected(true);
    }
}
