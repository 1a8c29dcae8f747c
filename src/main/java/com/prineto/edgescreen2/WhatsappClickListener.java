package com.prineto.edgescreen2;

import android.view.View;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactRowAdapter;

/**
 * Handles the WhatsApp action: primary number first, then a single number, otherwise a chooser
 * over all phones.
 */
final class WhatsappClickListener implements android.view.View.OnClickListener
{
    final PeopleActionDialog picker;
    
    WhatsappClickListener(PeopleActionDialog param)
    {
		this.picker = param;	    
    }
	
	@Override
	public final void onClick(View paramView)
	{
      ContactItem localContactItem = this.picker.person.getPrimaryNumber();
      // Recorded before branching so a later row pick opens WhatsApp.
      this.picker.actionType = AppType.WHATSAPP;
      if (localContactItem != null)
      {
        this.picker.sendWhatsapp(localContactItem);
        return;
      }
      ArrayList localList = this.picker.person.getPhones();
      // Zero phones also reach the chooser, which is then empty.
      if (localList.size() == 1)
      {
    	  this.picker.sendWhatsapp((ContactItem) localList.get(0));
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
