/*
 * Builds the panel enter and exit animations, plus staggered reveal animations for groups of
 * views. init must run first: it reads the panel width and creates the static slide, fade and
 * combined animations. getAnimation then returns those same instances on every call, choosing by
 * the handle position setting and the side. createRevealAnimations builds new animations on each
 * call, one per target rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.prineto.edgescreen2.R;

import java.util.ArrayList;

public final class EdgeAnimations {
    private static Context context;
    private static float panelWidth;
    private static AlphaAnimation fadeOutAnim;
    private static AlphaAnimation fadeInAnim;
    private static TranslateAnimation instantSlideAnim;
    private static AnimationSet fadeInSet;
    private static TranslateAnimation slideInFromLeft;
    private static TranslateAnimation slideInFromRight;
    private static TranslateAnimation slideOutToRight;
    private static TranslateAnimation slideOutToLeft;
    private static TranslateAnimation slideOutToRight2;
    private static TranslateAnimation slideOutToLeft2;

    /**
     * With handle position 0, side 0 slides in from the left or fades out, and any other side
     * fades in or slides out to the left. With any other handle position, side 1 slides in from
     * the right or fades out, and any other side fades in or slides out to the right. Before init
     * all of these are null.
     */
    public static Animation getAnimation(boolean enter, int side) {
        return AppSettings.getHandlePosition() == 0 ? side == 0 ? (enter ? slideInFromLeft : fadeOutAnim) : (enter ? fadeInSet : slideOutToLeft) : side == 1 ? (enter ? slideInFromRight : fadeOutAnim) : (enter ? fadeInSet : slideOutToRight);
    }

    public static ArrayList<Animation> createRevealAnimations(int startX, int startY, ArrayList<Rect> sites) {
        ArrayList<Animation> animations = new ArrayList<>();
        for (int loop = 0; loop < sites.size(); loop++) {
            Rect site = sites.get(loop);
            // Starts each view offset so one laid out at site.left and site.top begins with its
            // corner at half the start point. Halving truncates: startX 301 gives 150, so with
            // site.left 40 the x offset starts at 110.
            TranslateAnimation translate = new TranslateAnimation(startX / 2 - site.left, 0.0f, startY / 2 - site.top, 0.0f);
            translate.setDuration(500);
            AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
            fade.setDuration(500);
            AnimationSet animSet = new AnimationSet(true);
            animSet.setFillAfter(true);
            animSet.addAnimation(translate);
            animSet.addAnimation(fade);
            // Staggered by 50 ms per item: loop 3 starts at 150 ms and ends at 650 ms.
            animSet.setStartOffset(loop * 50);
            animations.add(animSet);
        }
        return animations;
    }

    public static void init(Context contextToUse) {
        context = contextToUse;
        panelWidth = contextToUse.getResources().getDimension(R.dimen.ppe_panel_w);
        // Slides cover one full panel width horizontally, moving the panel between fully off one
        // edge and its resting place.
        slideInFromLeft = new TranslateAnimation(-panelWidth, 0.0f, 0.0f, 0.0f);
        slideInFromRight = new TranslateAnimation(panelWidth, 0.0f, 0.0f, 0.0f);
        slideOutToRight = new TranslateAnimation(0.0f, panelWidth, 0.0f, 0.0f);
        slideOutToLeft = new TranslateAnimation(0.0f, -panelWidth, 0.0f, 0.0f);
        slideInFromLeft.setDuration(300);
        slideInFromLeft.setInterpolator(new AccelerateInterpolator());
        // Keeps the end position after finishing, so a slid-out panel stays off screen.
        slideInFromLeft.setFillAfter(true);
        slideInFromRight.setDuration(300);
        slideInFromRight.setInterpolator(new AccelerateInterpolator());
        slideInFromRight.setFillAfter(true);
        slideOutToLeft.setDuration(300);
        slideOutToLeft.setInterpolator(new AccelerateInterpolator());
        slideOutToLeft.setFillAfter(true);
        slideOutToRight.setDuration(300);
        slideOutToRight.setInterpolator(new AccelerateInterpolator());
        slideOutToRight.setFillAfter(true);
        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(275);
        fadeOutAnim.setFillAfter(true);
        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(275);
        fadeInAnim.setFillAfter(true);
        instantSlideAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
        instantSlideAnim.setDuration(0);
        instantSlideAnim.setInterpolator(new AccelerateInterpolator());
        instantSlideAnim.setFillAfter(true);
        fadeInSet = new AnimationSet(true);
        fadeInSet.addAnimation(fadeInAnim);
        fadeInSet.addAnimation(instantSlideAnim);
        slideOutToRight2 = new TranslateAnimation(0.0f, panelWidth, 0.0f, 0.0f);
        slideOutToLeft2 = new TranslateAnimation(0.0f, -panelWidth, 0.0f, 0.0f);
        slideOutToRight2.setDuration(300);
        slideOutToRight2.setInterpolator(new AccelerateInterpolator());
        slideOutToRight2.setFillAfter(true);
        slideOutToLeft2.setDuration(300);
        slideOutToLeft2.setInterpolator(new AccelerateInterpolator());
        slideOutToLeft2.setFillAfter(true);
    }
}
