/*
 * Gesture handling for the floating handle. A left swipe with the handle on side 1 plays the
 * move-right animation, and a right swipe on side 0 plays the move-left animation. Both animations
 * report to the service's shared animationListener. A long press while the main view is hidden
 * enters handle customize mode.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

final class HandleSlideController extends SwipeGestureListener
{
    HandleSlideController(ES3Service service, Context context) {
		super(service, context, 50);
	}

	@Override
	public final void onSwipeLeft()
    {
		// Only side 1 reacts to a left swipe; on any other side the swipe is ignored.
		if(this.service.handleSide == 1)
		{
            Animation animation = AnimationUtils.loadAnimation(this.service.context, R.anim.floating_panel_move_right);
            // The shared listener receives this animation's start, repeat and end events.
            animation.setAnimationListener(this.service.animationListener);
            this.service.handleImage.startAnimation(animation);			
		}
    }

	@Override
	public final void onSwipeRight()
    {
		// Only side 0 reacts to a right swipe.
		if(this.service.handleSide == 0)
		{
            Animation animation = AnimationUtils.loadAnimation(this.service.context, R.anim.floating_panel_move_left);
            animation.setAnimationListener(this.service.animationListener);
            this.service.handleImage.startAnimation(animation);			
		}
    }
	
	@Override
	  public final void onLongPress()
	  {
	      // Customize mode starts only while mainView is not visible. With the panel open, the
	      // press goes only to super.
	      if(this.service.mainView.getVisibility() != View.VISIBLE)
	      {
	          Toast.makeText(this.service.context ,
	                  "Customize mode: You can change handler vertical position. Touch out to apply the change", Toast.LENGTH_LONG).show();
	          Log.i("ES3Service", "Longpress handle to change customize mode");
	          // The overlay frame becomes visible before the setting view is shown and alpha is
	          // updated. The toast tells the user that touching outside applies the change.
	          this.service.overlayFrame.setVisibility(View.VISIBLE);
	          this.service.showHandleSettingView();
	          this.service.updateAlpha();
	      }
	      // super.onLongPress runs in both cases.
	      super.onLongPress();
	  }

}
