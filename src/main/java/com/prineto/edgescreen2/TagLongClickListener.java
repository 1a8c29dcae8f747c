package com.prineto.edgescreen2;

import android.content.ClipData;
import android.view.View;

import unnamed.ActionType;

/**
 * Starts dragging an action tag, except for the four contact-bound action types.
 */
final class TagLongClickListener implements View.OnLongClickListener
{
      final TAEManagerActivity activity;
      
      TagLongClickListener(TAEManagerActivity paramTAEManagerActivity)
      {
          this.activity = paramTAEManagerActivity;
      }

	@Override
	public final boolean onLongClick(View paramView)
	{
      // These actions are compared by reference and are never dragged.
      if ((paramView.getTag() != ActionType.PHONE_MAKE_CALL) && (paramView.getTag() != ActionType.SMS_SEND_TO) && (paramView
        .getTag() != ActionType.VIBER_TO) && (paramView.getTag() != ActionType.WHAT_APPS_TO))
      {
          // The tag text goes into the clip twice: once in the first item and once as an added
          // item.
          ClipData localClipData = new ClipData("", new String[] { "text/plain" }, new ClipData.Item(paramView.getTag().toString()));
          localClipData.addItem(new ClipData.Item(new StringBuilder().append("").append(paramView.getTag()).toString()));
          paramView.startDrag(localClipData, new View.DragShadowBuilder(paramView), paramView, 0);
      }
      // Returns false so the view's normal long-click handling still runs.
      return false;
	}
}
