package com.ralridor.drawntogether.engine.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralridor.drawntogether.Utils;

import java.util.ArrayList;

/**
 * Canvas for one-finger freehand strokes; each stroke keeps the pen colour and size it began with.
 */
public class SlateInteractor extends View {

    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private float lastX;
    private float lastY;

    public SlateInteractor(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeJoin(Paint.Join.ROUND);
        pen.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPenColor(String colorCode) {
        setPenColor(Utils.parseColor(getContext(), colorCode));
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    /**
     * The pen is round, so the width sets the stroke size.
     */
    public void setPenSize(int width, int height) {
        pen.setStrokeWidth(width);
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    /**
     * The stroke is recorded before super passes the event to the touch listener, so a listener
     * reading the drawing cache on ACTION_UP already sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(new Paint(pen));
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * Square on the shorter side, so the presenter centres it from the first layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = Math.min(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); ++i) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
