/*
 * When the action dialog is dismissed, the selection is reset: selectedIndex returns to -1 and the
 * two labels and buttons are disabled. The next time the dialog opens, no row is chosen and the
 * buttons ignore clicks.
 */
package com.prineto.edgescreen2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

final class SelectionDismissListener implements DialogInterface.OnDismissListener
{
    final PeopleActionDialog picker;
    final TextView firstLabel;
    final TextView secondLabel;
    final View firstButton;
    final View secondButton;
    
	SelectionDismissListener(PeopleActionDialog picker, TextView firstLabel, TextView secondLabel, View firstButton, View secondButton)
	{
		this.picker = picker;        
		this.firstLabel = firstLabel;
	    this.secondLabel = secondLabel;
	    this.firstButton = firstButton;
	    this.secondButton = secondButton;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
      // -1 never equals a list position, so the next tap in SelectItemClickListener selects a row
      // rather than confirming one.
      this.picker.selectedIndex = -1;
      this.firstLabel.setEnabled(false);
      this.secondLabel.setEnabled(false);
      this.firstButton.setClickable(false);
      this.secondButton.setClickable(false);
	}
}
