package com.prineto.edgescreen2;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Holds slot images and their checked flags in two parallel lists indexed the same way.
 */
final class SlotImageList {
	final PeopleActionDialog picker;
	ArrayList slotViews;
	ArrayList slotFlags;

	public SlotImageList(PeopleActionDialog paramPeopleActionDialog) {
	      this.picker = paramPeopleActionDialog;		
		this.slotViews = new ArrayList();
		this.slotFlags = new ArrayList();
	}

	/**
	 * Counts true flags; an empty list gives 0.
	 */
	public final int countChecked() {
		int i = 0;
		for (int j = 0;; j++) {
			if (j >= this.slotFlags.size())
				return i;
			if (((Boolean) this.slotFlags.get(j)).booleanValue())
				i++;
		}
	}

	  public final ImageView getSlotView(int paramInt)
	  {
	    return (ImageView)this.slotViews.get(paramInt);
	  }

	/**
	 * Slot numbers are 1-based: slot 1 is stored at index 0.
	 */
	public final void setSlotChecked(int paramInt, boolean paramBoolean) {
		this.slotFlags.set(paramInt - 1, paramBoolean);
	}

	public final void addSlot(ImageView paramImageView, int paramInt,
			boolean paramBoolean) {
		// Slot numbers are 1-based; both lists must be inserted at the same index to stay
		// parallel.
		this.slotViews.add(paramInt - 1, paramImageView);
		this.slotFlags.add(paramInt - 1, Boolean.valueOf(paramBoolean));
	}
}
