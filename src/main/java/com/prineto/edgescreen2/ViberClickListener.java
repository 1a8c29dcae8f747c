package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

/**
 * Handles the Viber action: primary number first, then a single number, otherwise a chooser over
 * all phones.
 */
final class ViberClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    ViberClickListener(PeopleActionDialog param)
    {
    	this.picker = param;	    
    }


	@Override
	public final void onClick(View paramAnonymous)
	{
      ContactItem localContactItem = this.picker.person.getPrimaryNumber();
      // Recorded before branching so a later row pick opens Viber.
      this.picker.actionType = AppType.VIBER;
      if (localContactItem != null)
      {
        this.picker.sendViber(localContactItem);
        return;
      }
      ArrayList localList = this.picker.person.getPhones();
      // Zero phones also reach the chooser, which is then empty.
      if (localList.size() == 1)
      {
    	  this.picker.sendViber((ContactItem) localList.get(0));
        return;
      }
      
      ContactRowAdapter localContactRowAdapter1 = new ContactRowAdapter(this.picker.context, localList);
      this.picker.detailList.setAdapter(localContactRowAdapter1);
      this.picker.dialogNameText.setText(this.picker.person.getDisplayName());
      this.picker.actionView.setVisibility(View.GONE);
      this.picker.listener.enterCustomizeMode();
      this.picker.dialog.show();
	}
}
