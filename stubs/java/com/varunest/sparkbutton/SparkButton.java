// Stand-in for SparkButton: shows its image; playAnimation() pops it in with a burst in its colours.
package com.varunest.sparkbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Clicks do nothing in this stub, unlike SparkButton, which toggles its checked state and animates
 * when clicked.
 */
public class SparkButton extends View {
    Drawable image;
    int imageSize;
    int primaryColor;
    int secondaryColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OvershootInterpolator overshoot = new OvershootInterpolator(3f);
    private float progress = 1f;

    /**
     * With only this constructor the view cannot be inflated from layout XML, unlike SparkButton,
     * which also takes an attribute set.
     */
    public SparkButton(Context context) {
        super(context);
    }

    public void playAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (progress < 1f) {
            // A fading disc in the primary colour and eight dots in the secondary colour fly out.
            paint.setColor(primaryColor);
            paint.setAlpha((int) (160 * (1f - progress)));
            canvas.drawCircle(cx, cy, radius * progress, paint);
            paint.setColor(secondaryColor);
            for (int i = 0; i < 8; i++) {
                double angle = i * Math.PI / 4;
                canvas.drawCircle(cx + (float) Math.cos(angle) * radius * progress,
                        cy + (float) Math.sin(angle) * radius * progress, radius / 8 * (1f - progress), paint);
            }
        }
        if (image != null) {
            int size = imageSize > 0 ? imageSize : (int) (2 * radius);
            int half = (int) (size * overshoot.getInterpolation(progress) / 2);
            image.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            image.draw(canvas);
        }
    }
}
