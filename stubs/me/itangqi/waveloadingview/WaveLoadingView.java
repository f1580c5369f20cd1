// Stand-in for the WaveLoadingView library (me.itangqi.waveloadingview): draws its progress as a filled level.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#80BEAEE2"));
        borderPaint.setColor(Color.parseColor("#BEAEE2"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }

    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Draws a flat, still fill from the bottom (progress 25 at height 200 puts its top at
        // 150), unlike the library's moving wave, which is drawn in a circle by default.
        canvas.drawRect(0, h - h * progress / 100f, w, h, wavePaint);
        canvas.drawRect(2, 2, w - 2, h - 2, borderPaint);
    }
}
