/*
 * Handles the two actions of a people row. Picking a contact first checks the contacts, call and
 * SMS permissions on API 23 and later, and requests any that are missing with request code 1. Only
 * when none are missing is the row index stored and the contact picker started with request code
 * 1. Picking a color opens a ColorPickerDialog for the row, kept on the activity.
 */
package com.prineto.edgescreen2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ColorPickerDialog;
import unnamed.PeopleActionListener;

final class PeopleRowListener implements PeopleActionListener
{
    final PPEManagerActivity activity;
    
    PeopleRowListener(PPEManagerActivity activity)
    {
          this.activity = activity;
    }


	@Override
	public final void onPickContact(int position)
	{
		boolean actionFired = false;
	      // Runtime permissions exist only from API 23, so older versions go straight to the
	      // picker.
	      if (PPEManagerActivity.sdkVersion >= 23)
	      {
	        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size
	        // list, and remove on it would throw.
	        List<String> requestedPermissions = new ArrayList<String>(Arrays.asList(new String[] { "android.permission.READ_CONTACTS",
                "android.permission.CALL_PHONE", "android.permission.SEND_SMS" }));

	        if (this.activity.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
	        	requestedPermissions.remove("android.permission.READ_CONTACTS");
	        }
	        if (this.activity.checkSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
	        	requestedPermissions.remove("android.permission.CALL_PHONE");
	        }
	        if (this.activity.checkSelfPermission("android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED) {
	        	requestedPermissions.remove("android.permission.SEND_SMS");
	        }	        
	        
	        // After a request, nothing in this method opens the picker, and pickIndex is not
	        // stored.
	        if (requestedPermissions.size() > 0)
	        {
	        	this.activity.requestPermissions(requestedPermissions.toArray(new String[requestedPermissions
	                  .size()]), 1);
	        	actionFired = true;
	        }
	      }
	      if (!actionFired)
	      {
	        // pickIndex is stored on the activity before the picker starts, because the result
	        // arrives later at the activity.
	        this.activity.pickIndex = position;
	        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
	        this.activity.startActivityForResult(intent, 1);
	      }
	}

	@Override
	public final void onPickColor(int position)
	{
      // The dialog gets the row position and the list adapter.
      this.activity.colorPickerDialog = new ColorPickerDialog(this.activity.context, position, this.activity.adapter);
      this.activity.colorPickerDialog.show();
	}	    
}
