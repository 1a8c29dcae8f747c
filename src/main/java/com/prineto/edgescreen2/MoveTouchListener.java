package com.prineto.edgescreen2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes only move events, which keeps the view from scrolling while taps still go through.
 */
final class MoveTouchListener implements View.OnTouchListener
{

    final APEManagerActivity activity;
    
    MoveTouchListener(APEManagerActivity paramAPEManagerActivity)
    {
          this.activity = paramAPEManagerActivity;
    }

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		return paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE;
	}
}
