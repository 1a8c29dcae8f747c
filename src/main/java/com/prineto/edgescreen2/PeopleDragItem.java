/*
 * Fills the floating drag view from the row being dragged in the people list.
 * setSnapshotBackground finds the row's photo, background, initial, name and remove button. It
 * reads the row index from the tag view and looks up that entry in the list's drag adapter. It
 * then styles the views for one of three cases: a contact with a photo, a contact without one, or
 * an empty slot.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.util.draglistview.FloatingDragView;
import com.prineto.edgescreen2.util.draglistview.DragListView;

import unnamed.AppSettings;
import unnamed.ContactInfo;
import unnamed.EsUtil;

/**
 * The floating copy of a dragged people row: a filled contact, an empty "add" slot, or no data.
 */
final class PeopleDragItem extends FloatingDragView {
	  /**
	   * These refer to views found inside the dragged row's view, and they are reassigned on every
	   * setSnapshotBackground call.
	   */
	  private ImageView icon;
	  private View background;
	  private TextView initial;
	  private TextView nameView;
	  private View removeButton;
	  /**
	   * The list whose drag adapter supplies the ContactInfo for the dragged index.
	   */
	  private DragListView list;
	  
	public PeopleDragItem(Context context, DragListView list) {
        super(context, (byte) 0);
        this.list = list;
    }

    @Override
    public final void setSnapshotBackground(View tagView, View itemView) {
        this.icon = ((ImageView)itemView.findViewById(R.id.img_ppl));
        this.background = itemView.findViewById(R.id.img_bg_ppl);
        this.initial = ((TextView)itemView.findViewById(R.id.text_char));
        this.nameView = ((TextView)itemView.findViewById(R.id.textPeopleName));
        this.removeButton = itemView.findViewById(R.id.btnPeopleRemove);
        
          // The tag must be an Integer holding the adapter index. Any other tag throws
          // ClassCastException, and a null tag throws NullPointerException.
          int index = ((Integer)tagView.getTag()).intValue();
          ContactInfo contactInfo = (ContactInfo)this.list.getDragAdapter().getItems().get(index);
          // A null entry, or a contact with no display name, is treated as an empty slot.
          String name = contactInfo != null ? contactInfo.getDisplayName() : null;
            if (name != null)
            {
                this.nameView.setText(name);
                // A filled contact shows the remove button, and the empty branch below hides it.
                this.removeButton.setVisibility(View.VISIBLE);
                Bitmap photo = contactInfo.getPhoto();
                if (photo != null)
                { 
                	// With a photo, the ring drawable in the contact's color frames the photo and
                	// the initial is hidden.
                	this.icon.setImageBitmap(photo);
                	this.icon.setVisibility(View.VISIBLE);
                	this.background.setBackgroundResource(EsUtil.getRingDrawable(contactInfo.getColor()));
                    this.initial.setVisibility(View.INVISIBLE);
                }
                else
                {
                    // Without a photo, the color button carries the upper-cased first character,
                    // for example a name starting with "m" shows "M".
                    this.background.setBackgroundResource(EsUtil.getButtonDrawable(contactInfo.getColor()));
                    this.initial.setText(String.valueOf(name.charAt(0)).toUpperCase());
                    this.initial.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                this.nameView.setText(R.string.add_contact);
                this.removeButton.setVisibility(View.GONE);
                this.icon.setVisibility(View.INVISIBLE);
                // The empty slot's color comes from settings by index, since contactInfo may be
                // null here.
                this.background.setBackgroundResource(EsUtil.getAddDrawable(AppSettings.getPeopleColor(index)));
                this.initial.setVisibility(View.INVISIBLE);
            }
      }
}
