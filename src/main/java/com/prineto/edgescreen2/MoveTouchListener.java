/*
 * Consumes only ACTION_MOVE events, returning true for them and false for every other action, so
 * those reach the view's usual handling.
 */
package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

final class MoveTouchListener implements View.OnTouchListener
{

    final APEManagerActivity activity;
    
    MoveTouchListener(APEManagerActivity activity)
    {
          this.activity = activity;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		return event.getAction() == MotionEvent.ACTION_MOVE;
	}
}
