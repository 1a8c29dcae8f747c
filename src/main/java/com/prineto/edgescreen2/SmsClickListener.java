package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

/**
 * Handles the SMS action with the same rule as calling: primary number, then a lone number, else a
 * chooser.
 */
final class SmsClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    SmsClickListener(PeopleActionDialog param)
    {
    	this.picker = param;	    
    }
	@Override
	public final void onClick(View paramView)
	{
      ContactItem localContactItem = this.picker.person.getPrimaryNumber();
      // Set before branching so a row picked later is sent as SMS.
      this.picker.actionType = AppType.MESSAGING;
      if (localContactItem != null)
      {
        this.picker.sendSms(localContactItem);
        return;
      }
      ArrayList localList = this.picker.person.getPhones();
      // With no phones this falls through and shows an empty list.
      if (localList.size() == 1)
      {
    	  this.picker.sendSms((ContactItem) localList.get(0));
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
