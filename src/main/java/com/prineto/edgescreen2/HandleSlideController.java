package com.prineto.edgescreen2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

/**
 * Swipe and long-press handling on the edge handle; 50 is passed to the base gesture class.
 */
final class HandleSlideController extends SwipeGestureListener
{
	final ES3Service service2;
	
    HandleSlideController(ES3Service paramES3Service, Context paramContext) {
		super(paramES3Service, paramContext, 50);
		this.service2 = paramES3Service;
	}

	@Override
	public final void onSwipeLeft()
    {
		// Position 1 only reacts to a left swipe, which slides the panel right.
		if(this.service2.handleSide == 1)
		{
            Animation localAnimation = AnimationUtils.loadAnimation(this.service2.context, R.anim.floating_panel_move_right);
            // The service's listener finishes the move when the animation ends.
            localAnimation.setAnimationListener(this.service2.animationListener);
            this.service2.handleImage.startAnimation(localAnimation);			
		}
    }

	@Override
	public final void onSwipeRight()
    {
		// Position 0 only reacts to a right swipe, which slides the panel left.
		if(this.service2.handleSide == 0)
		{
            Animation localAnimation = AnimationUtils.loadAnimation(this.service2.context, R.anim.floating_panel_move_left);
            localAnimation.setAnimationListener(this.service2.animationListener);
            this.service2.handleImage.startAnimation(localAnimation);			
		}
    }
	
	@Override
	  public final void onLongPress()
	  {
	      // Customize mode starts only while the edge view is hidden.
	      if(this.service2.mainView.getVisibility() != View.VISIBLE)
	      {
	          Toast.makeText(this.service2.context ,
	                  "Customize mode: You can change handler vertical position. Touch out to apply the change", Toast.LENGTH_LONG).show();
	          Log.i("ES3Service", "Longpress handle to change customize mode");
	          this.service2.overlayFrame.setVisibility(View.VISIBLE);
	          this.service2.showHandleSettingView();
	          // Called after the overlay becomes visible so the new alpha applies to it.
	          this.service2.updateAlpha();
	      }
	      // The base long-press handling runs in both cases.
	      super.onLongPress();
	  }

}
