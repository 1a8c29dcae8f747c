/*
 * Two-tap selection in the action dialog's list. The first tap on a row selects it and enables the
 * two labels and buttons passed in. A second tap on the selected row runs the dialog's action for
 * that ContactItem and dismisses the dialog. SelectionDismissListener resets the same state.
 */
package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import unnamed.ContactItem;

final class SelectItemClickListener implements AdapterView.OnItemClickListener
{
    final PeopleActionDialog picker;
    final TextView firstLabel;
    final TextView secondLabel;
    final View firstButton;
    final View secondButton;

	SelectItemClickListener(PeopleActionDialog picker, TextView firstLabel, TextView secondLabel, View firstButton, View secondButton)
	{
		this.picker = picker;	    
		this.firstLabel = firstLabel;
	    this.secondLabel = secondLabel;
	    this.firstButton = firstButton;
	    this.secondButton = secondButton;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	      // A second tap on the already selected row confirms it
	      if (position == this.picker.selectedIndex)
	      {
	    	  // The item comes from the list's adapter, which the action click listeners fill with
	    	  // a ContactRowAdapter of phones or emails.
	    	  ContactItem item = (ContactItem)this.picker.detailList.getAdapter().getItem(position);
	    	  PeopleActionDialog.dispatchAction(this.picker, item);
	    	  // Dismissed only after the action has been dispatched.
	    	  this.picker.dialog.dismiss();
	      }
	      else
	      {
	    	  view.setSelected(true);
	    	  // Storing the position makes the next tap on the same row confirm it. A tap on
	    	  // another row moves the selection instead.
	    	  this.picker.selectedIndex = position;
	    	  this.firstLabel.setEnabled(true);
	    	  this.secondLabel.setEnabled(true);
	    	  this.firstButton.setClickable(true);
	    	  this.secondButton.setClickable(true);
	      }
	}
}
