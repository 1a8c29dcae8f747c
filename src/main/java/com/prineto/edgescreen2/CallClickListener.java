/*
 * Calls a person from the action dialog. A primary number, or a sole phone number, is called at
 * once. Otherwise the phones fill the dialog's list and the dialog opens so one can be chosen.
 */
package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

final class CallClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    CallClickListener(PeopleActionDialog picker)
    {
		this.picker = picker;	    
    }
	
	@Override
	public final void onClick(View view)
	{
	      ContactItem primaryNumber = this.picker.person.getPrimaryNumber();
	      // actionType is set before any branch, so it is recorded even when the dialog opens for
	      // a choice.
	      this.picker.actionType = AppType.PHONE;
	      if (primaryNumber != null)
	      {
	        this.picker.callContact(primaryNumber);
	        return;
	      }
	      ArrayList<ContactItem> phones = this.picker.person.getPhones();
	      // With zero phones this check also fails, so the dialog opens with an empty list.
	      if (phones.size() == 1)
	      {
	    	  this.picker.callContact(phones.get(0));
	        return;
	      }
	      ContactRowAdapter adapter = new ContactRowAdapter(this.picker.context, phones);
	      this.picker.detailList.setAdapter(adapter);
	      this.picker.dialogNameText.setText(this.picker.person.getDisplayName());
	      // actionView is hidden while the number list is shown, and the panel listener enters
	      // customize mode before the dialog appears.
	      this.picker.actionView.setVisibility(View.GONE);
	      this.picker.listener.enterCustomizeMode();
	      this.picker.dialog.show();
	}
}
