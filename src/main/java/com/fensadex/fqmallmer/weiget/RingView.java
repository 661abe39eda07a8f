/*
 * Custom view that draws one dashed, semi-transparent circle centred in its bounds, with a radius
 * of about 136 dp converted to pixels for the screen's density.
 */
package com.fensadex.fqmallmer.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
    private final Paint paint;
    private final Context context;

    public RingView(Context context) {
        this(context,null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes alternate 5 px drawn and 8 px gap, starting 1 px into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{5,8,5,8},1));
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 135 dp at density 1.5 gives
        // 202.5 + 0.5, which is 203 px.
        return (int) (dp * (context.getResources().getDisplayMetrics().density) + 0.5F);
    }

    /**
     * onDraw()子类重写 实现相关方法的画圆和画线之类的方法,获取View的画布canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int x = this.getWidth()/2;
        int y = this.getHeight()/2;
        int radius = dpToPx(context, 135);
        int width=dpToPx(context, 1);
        paint.setARGB(155, 167, 190, 206);
        paint.setStrokeWidth(5);
        canvas.drawCircle(x, y, radius+width, paint);
        super.onDraw(canvas);
    }
}
