/*
 * Sends to a person through sendViber from the action dialog. A primary number is used first, then
 * a sole phone number. With zero or several phones they fill the dialog's list and the dialog
 * opens so one can be chosen.
 */
package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

final class ViberClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    ViberClickListener(PeopleActionDialog picker)
    {
    	this.picker = picker;	    
    }


	@Override
	public final void onClick(View view)
	{
      ContactItem primaryNumber = this.picker.person.getPrimaryNumber();
      // Set before any branch, so the type is recorded even when the dialog opens for a choice.
      this.picker.actionType = AppType.VIBER;
      if (primaryNumber != null)
      {
        this.picker.sendViber(primaryNumber);
        return;
      }
      ArrayList<ContactItem> phones = this.picker.person.getPhones();
      // With zero phones this check fails, so the dialog opens with an empty list.
      if (phones.size() == 1)
      {
    	  this.picker.sendViber(phones.get(0));
        return;
      }
      
      ContactRowAdapter adapter = new ContactRowAdapter(this.picker.context, phones);
      this.picker.detailList.setAdapter(adapter);
      this.picker.dialogNameText.setText(this.picker.person.getDisplayName());
      // actionView is hidden while the number list is shown.
      this.picker.actionView.setVisibility(View.GONE);
      this.picker.listener.enterCustomizeMode();
      this.picker.dialog.show();
	}
}
