/*
 * An image view that shrinks to 90% while pressed and springs back on release or cancel. It also
 * plays a bounce-in animation with a random delay each time it becomes visible. Each layout pass
 * turns off clipping in the parent, so the scaling and the bounce can draw past the view's bounds.
 */
package com.ralridor.drawntogether.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralridor.drawntogether.R;

import java.util.Random;

public class BouncyImageView extends AppCompatImageView {

    private boolean isFirstTime = true;

    public BouncyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BouncyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every layout pass and expects the parent to be a ViewGroup. Turning off
     * clip-to-padding and child clipping lets the bounce overshoot the parent's edges.
     */
    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ((ViewGroup) getParent()).setClipToPadding(false);
        ((ViewGroup) getParent()).setClipChildren(false);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event != null) {
            if (MotionEvent.ACTION_DOWN == event.getAction()
                    || MotionEvent.ACTION_POINTER_DOWN == event.getAction()) {
                // Each 25 ms animation starts from the current scale. A tap released before the
                // shrink ends therefore reverses from a partly shrunk size.
                animate().scaleX(0.9f).scaleY(0.9f)
                        .setDuration(25).start();
            } else if (MotionEvent.ACTION_UP == event.getAction()
                    || MotionEvent.ACTION_POINTER_UP == event.getAction()
                    || MotionEvent.ACTION_CANCEL == event.getAction()){
                animate().scaleX(1f).scaleY(1f)
                        .setDuration(25).start();
            }
        }
        // The event still goes to the superclass, so clicks and the pressed state work as for a
        // plain image view, and the return value comes from there.
        return super.onTouchEvent(event);
    }

    @Override public void setVisibility(int visibility) {
        // The old visibility is read before the superclass applies the new one, so GONE to VISIBLE
        // animates while VISIBLE to VISIBLE does nothing.
        int oldVisibility = getVisibility();
        boolean changed = (visibility != oldVisibility);
        super.setVisibility(visibility);
        if (changed && visibility == VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_button_bounce_in);
            // A random start delay of 0 to 199 ms staggers several views made visible at the same
            // moment.
            animation.setStartOffset(new Random().nextInt(200));
            startAnimation(animation);
        }
    }
}
