package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

/**
 * Handles the Viber action: primary number first, then a single number, otherwise a chooser over
 * all phones.
 */
final class QuaternaryPickClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    QuaternaryPickClickListener(PeopleActionDialog param)
    {
    	this.picker = param;	    
    }


	@Override
	public final void onClick(View paramAnonymous)
	{
      ContactItem localContactItem = this.picker.contact.getPrimaryNumber();
      // Recorded before branching so a later row pick opens Viber.
      this.picker.pickMode = PickMode.VIBER;
      if (localContactItem != null)
      {
        this.picker.openViber(localContactItem);
        return;
      }
      ArrayList localList = this.picker.contact.getPhones();
      // Zero phones also reach the chooser, which is then empty.
      if (localList.size() == 1)
      {
    	  this.picker.openViber((ContactItem) localList.get(0));
        return;
      }
      
      ContactRowAdapter localContactRowAdapter1 = new ContactRowAdapter(this.picker.context, localList);
      this.picker.listView.setAdapter(localContactRowAdapter1);
      this.picker.titleView.setText(this.picker.contact.getDisplayName());
      this.picker.actionsView.setVisibility(View.GONE);
      this.picker.stateListener.enterCustomizeMode();
      this.picker.dialog.show();
	}
}
