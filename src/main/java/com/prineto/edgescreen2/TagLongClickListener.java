/*
 * Starts a drag of a tagged view on long press, carrying its tag as text. Views tagged with four
 * call and message action types are never dragged.
 */
package com.prineto.edgescreen2;

import android.content.ClipData;
import android.view.View;

import unnamed.ActionType;

final class TagLongClickListener implements View.OnLongClickListener
{
      final TAEManagerActivity activity;
      
      TagLongClickListener(TAEManagerActivity activity)
      {
          this.activity = activity;
      }

	@Override
	public final boolean onLongClick(View view)
	{
      // Tags are compared by reference, so only the ActionType constants themselves are excluded.
      if ((view.getTag() != ActionType.PHONE_MAKE_CALL) && (view.getTag() != ActionType.SMS_SEND_TO) && (view
        .getTag() != ActionType.VIBER_TO) && (view.getTag() != ActionType.WHAT_APPS_TO))
      {
          // The clip carries the tag text twice, as its first item and as an added item. The view
          // itself is passed as local state for drop handlers in the same process.
          ClipData clipData = new ClipData("", new String[] { "text/plain" }, new ClipData.Item(view.getTag().toString()));
          clipData.addItem(new ClipData.Item("" + view.getTag()));
          view.startDrag(clipData, new View.DragShadowBuilder(view), view, 0);
      }
      // Returns false even after a drag starts, so the long click is not consumed.
      return false;
	}
}
