/*
 * A frame layout that plays the same bounce-in animation, with a random delay of up to 199 ms,
 * when it becomes visible. Each layout pass turns off clipping in its parent so the animation can
 * draw past its bounds. It consumes every touch event it receives without reacting to it.
 */
package com.ralridor.drawntogether.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ralridor.drawntogether.R;

import java.util.Random;

public class BouncyLayoutView extends FrameLayout {

    private boolean isFirstTime = true;

    public BouncyLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BouncyLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ((ViewGroup) getParent()).setClipToPadding(false);
        ((ViewGroup) getParent()).setClipChildren(false);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event != null) {
        }
        // Returning true for every event, null included, claims the whole gesture, so touches here
        // never fall through to views behind. Children still see events first through normal
        // dispatch.
        return true;
    }

    @Override public void setVisibility(int visibility) {
        // Only a real change into VISIBLE starts the animation, since the visibility is compared
        // before the superclass sets it.
        int oldVisibility = getVisibility();
        boolean changed = (visibility != oldVisibility);
        super.setVisibility(visibility);
        if (changed && visibility == VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_button_bounce_in);
            animation.setStartOffset(new Random().nextInt(200));
            startAnimation(animation);
        }
    }
}
