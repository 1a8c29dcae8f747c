/*
 * Keeps slot image views and their checked flags in two parallel lists addressed by 1-based slot
 * numbers. countChecked returns how many flags are true.
 */
package com.prineto.edgescreen2;

import android.widget.ImageView;

import java.util.ArrayList;

final class SlotImageList {
	final PeopleActionDialog picker;
	ArrayList<ImageView> slotViews;
	ArrayList<Boolean> slotFlags;

	public SlotImageList(PeopleActionDialog picker) {
	      this.picker = picker;		
		this.slotViews = new ArrayList<>();
		this.slotFlags = new ArrayList<>();
	}

	/**
	 * Loops until j reaches the flag count, for example flags true, false, true give 2.
	 */
	public final int countChecked() {
		int i = 0;
		for (int j = 0;; j++) {
			if (j >= this.slotFlags.size())
				return i;
			if (this.slotFlags.get(j))
				i++;
		}
	}

	  /**
	   * Takes a 0-based index, unlike the 1-based slot numbers the other methods use.
	   */
	  public final ImageView getSlotView(int index)
	  {
	    return this.slotViews.get(index);
	  }

	public final void setSlotChecked(int slot, boolean checked) {
		// Slot 1 maps to index 0, so slot 0 throws IndexOutOfBoundsException.
		this.slotFlags.set(slot - 1, checked);
	}

	public final void addSlot(ImageView view, int slot,
			boolean checked) {
		// add inserts and shifts later entries, so slot - 1 must not exceed the current size;
		// slots added in order 1, 2, 3 fit.
		this.slotViews.add(slot - 1, view);
		this.slotFlags.add(slot - 1, checked);
	}
}
