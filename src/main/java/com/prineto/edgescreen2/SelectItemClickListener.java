package com.prineto.edgescreen2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import unnamed.ContactItem;

/**
 * Two-tap row picking in the chooser: the first tap selects a row and enables the two buttons, a
 * second tap on the same row acts on it.
 */
final class SelectItemClickListener implements AdapterView.OnItemClickListener
{
    final PeopleActionDialog picker;
    final TextView firstLabel;
    final TextView secondLabel;
    final View firstButton;
    final View secondButton;

	SelectItemClickListener(PeopleActionDialog paramPeopleActionDialog, TextView paramTextView1, TextView paramTextView2, View paramView1, View paramView2)
	{
		this.picker = paramPeopleActionDialog;	    
		this.firstLabel = paramTextView1;
	    this.secondLabel = paramTextView2;
	    this.firstButton = paramView1;
	    this.secondButton = paramView2;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	      // A second tap on the already selected row confirms it
	      if (paramInt == this.picker.selectedIndex)
	      {
	    	  // The item comes from the current adapter, so it follows whatever list the pick
	    	  // listener last set.
	    	  ContactItem localContactItem = (ContactItem)this.picker.detailList.getAdapter().getItem(paramInt);
	    	  PeopleActionDialog.dispatchAction(this.picker, localContactItem);
	    	  // Dismissing also runs the dismiss listener, which clears the selection again.
	    	  this.picker.dialog.dismiss();
	      }
	      else
	      {
	    	  paramView.setSelected(true);
	    	  // Remembered so the next tap on this row counts as a confirm.
	    	  this.picker.selectedIndex = paramInt;
	    	  this.firstLabel.setEnabled(true);
	    	  this.secondLabel.setEnabled(true);
	    	  this.firstButton.setClickable(true);
	    	  this.secondButton.setClickable(true);
	      }
	}
}
