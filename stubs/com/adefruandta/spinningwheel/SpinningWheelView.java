// Stand-in for com.adefruandta.spinningwheel.SpinningWheelView (SpinningWheel library, not served by
// Maven Central): only the members this app calls. It holds the items of a string array (from
// setItems or the layout attribute wheel_items, as the library reads them), draws them as slices
// under a pointer at the top, and rotate(...) turns it to a random angle and reports the item under
// the pointer to the rotation listener once duration has passed on the main looper.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] SLICE_COLORS = {0xFF1E5AC8, 0xFFC8281E, 0xFFD4AF37, 0xFF2E9E44};

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRotationListener onRotationListener;
    private float angle = 0f;
    private boolean rotating = false;

    public SpinningWheelView(Context context) {
        super(context);
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readItems(attrs);
    }

    public SpinningWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readItems(attrs);
    }

    private void readItems(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("wheel_items".equals(attrs.getAttributeName(i))) {
                int arrayRes = attrs.getAttributeResourceValue(i, 0);
                if (arrayRes != 0) {
                    setItems(arrayRes);
                }
            }
        }
    }

    public void setItems(int itemsResId) {
        items.clear();
        items.addAll(Arrays.asList(getResources().getStringArray(itemsResId)));
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener onRotationListener) {
        this.onRotationListener = onRotationListener;
    }

    /** The item under the pointer, or null while the wheel has no items. */
    public Object getSelectedItem() {
        if (items.isEmpty()) {
            return null;
        }
        float sweep = 360f / items.size();
        // Slice i spans [angle + i * sweep, angle + (i + 1) * sweep); the pointer is at 270 degrees.
        float offset = ((270f - angle) % 360f + 360f) % 360f;
        return items.get(Math.min((int) (offset / sweep), items.size() - 1));
    }

    /** Ignored while the wheel is turning or has no items. */
    @SuppressWarnings("unchecked")
    public void rotate(float maxAngle, long duration, long interval) {
        if (rotating || items.isEmpty()) {
            return;
        }
        rotating = true;
        if (onRotationListener != null) {
            onRotationListener.onRotation();
        }
        float finalAngle = (angle + random.nextFloat() * 360f) % 360f;
        handler.postDelayed(() -> {
            angle = finalAngle;
            rotating = false;
            invalidate();
            if (onRotationListener != null) {
                onRotationListener.onStopRotation(getSelectedItem());
            }
        }, duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float sweep = 360f / items.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 12f);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            canvas.drawArc(bounds, angle + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(angle + (i + 0.5f) * sweep);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i), bounds.centerX() + (float) Math.cos(middle) * size / 3f,
                    bounds.centerY() + (float) Math.sin(middle) * size / 3f, paint);
        }
        // Pointer at the top
        paint.setColor(Color.WHITE);
        canvas.drawCircle(bounds.centerX(), bounds.top + size / 30f, size / 30f, paint);
    }
}
