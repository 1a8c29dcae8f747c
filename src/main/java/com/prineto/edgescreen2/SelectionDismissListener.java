package com.prineto.edgescreen2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Puts the chooser back to "nothing selected" whenever the dialog closes, so a stale row can't be
 * confirmed on the next open.
 */
final class SelectionDismissListener implements DialogInterface.OnDismissListener
{
    final PeopleActionDialog picker;
    final TextView firstLabel;
    final TextView secondLabel;
    final View firstButton;
    final View secondButton;
    
	SelectionDismissListener(PeopleActionDialog paramPeopleActionDialog, TextView paramTextView1, TextView paramTextView2, android.view.View paramView1, android.view.View paramView2)
	{
		this.picker = paramPeopleActionDialog;        
		this.firstLabel = paramTextView1;
	    this.secondLabel = paramTextView2;
	    this.firstButton = paramView1;
	    this.secondButton = paramView2;
	}
	
	@Override
	public final void onDismiss(DialogInterface paramDialogInterface)
	{
      // -1 matches no row position, so the next tap only selects.
      this.picker.selectedIndex = -1;
      this.firstLabel.setEnabled(false);
      this.secondLabel.setEnabled(false);
      this.firstButton.setClickable(false);
      this.secondButton.setClickable(false);
	}
}
