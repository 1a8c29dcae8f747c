/*
 * Emails a person from the action dialog. With exactly one address the email is sent at once.
 * Otherwise the addresses fill the dialog's list and the dialog opens so one can be chosen.
 */
package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

final class EmailClickListener implements View.OnClickListener
{
    final PeopleActionDialog picker;
    
    EmailClickListener(PeopleActionDialog picker)
    {
    	this.picker = picker;	    
    }

	@Override
	public final void onClick(View view)
	{
      // Recorded before branching, so the type is set both for a direct send and for a later
      // choice.
      this.picker.actionType = AppType.EMAIL;
      ArrayList<ContactItem> emails = this.picker.person.getEmails();
      // There is no primary entry to try first. Zero addresses also open the dialog, with an empty
      // list.
      if (emails.size() == 1)
      {
    	  this.picker.sendEmail(emails.get(0));
        return;
      }
      ContactRowAdapter adapter = new ContactRowAdapter(this.picker.context, emails);
      this.picker.detailList.setAdapter(adapter);
      this.picker.dialogNameText.setText(this.picker.person.getDisplayName());
      this.picker.actionView.setVisibility(View.GONE);
      this.picker.listener.enterCustomizeMode();
      this.picker.dialog.show();
    }
}
