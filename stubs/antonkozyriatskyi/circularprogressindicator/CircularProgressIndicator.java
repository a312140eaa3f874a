// Stand-in for CircularProgressIndicator (com.github.antonKozyriatskyi:CircularProgressIndicator), which no registry here serves.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, drawn clockwise from the top, covers current/max of the circle.
 */
public class CircularProgressIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double progress;
    private double maxProgress = 100.0;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only View: this stub reads none of the library's XML attributes and fixes
     * the color and an 8dp stroke, unlike the library, which styles itself from them.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1565C0);
    }

    public void setProgress(double current, double max) {
        progress = current;
        maxProgress = max;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = maxProgress <= 0 ? 0 : (float) (360 * Math.min(progress, maxProgress) / maxProgress);
        canvas.drawArc(bounds, -90, sweep, false, paint);
    }
}
