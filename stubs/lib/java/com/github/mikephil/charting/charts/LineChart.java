package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's LineChart (3.0.x API): holds its data and draws plain lines with
 * point values, the x axis at the bottom and the left y axis with their labels and grids, and the
 * description. The view port matrix's x scale and translation apply; with dragging on, a drag
 * scrolls a zoomed chart. A tap (touch on) marks the nearest point with the marker. No animation,
 * no legend, no right axis.
 */
public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float[] offsets;
    private float downX;
    private float lastX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // MPAndroidChart enables and draws the right axis by default. Here it starts disabled, and
        // this chart never draws it even if it is enabled again.
        axisRight.setEnabled(false);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Draws at once (no animation). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /**
     * This is ignored here. In MPAndroidChart, turning it on draws a border around the content
     * area.
     */
    public void setDrawBorders(boolean enabled) {
    }

    /**
     * This is ignored here. In MPAndroidChart, turning it on fills the content area with the grid
     * background colour.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * This is ignored because this chart never zooms on touch. MPAndroidChart zooms in on a double
     * tap while this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Data bounds: xMin, xMax, yMin, yMax, with axis minimums and a non-empty range. */
    private float[] bounds() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : xMin;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : yMin;
        return new float[]{xMin, Math.max(xMax, xMin + 1), yMin, Math.max(yMax * 1.1f, yMin + 1)};
    }

    private float[] content() {
        float[] o = offsets != null ? offsets : new float[]{40 * density, 20 * density, 20 * density, 30 * density};
        return new float[]{o[0], o[1], getWidth() - o[2], getHeight() - o[3]};
    }

    private float scaleX() {
        float[] values = new float[9];
        viewPortHandler.getMatrixTouch().getValues(values);
        return Math.max(1, values[Matrix.MSCALE_X]);
    }

    private float transX() {
        float[] values = new float[9];
        viewPortHandler.getMatrixTouch().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private float px(float x, float[] b, float[] c) {
        return c[0] + (x - b[0]) / (b[1] - b[0]) * (c[2] - c[0]) * scaleX() + transX();
    }

    private float py(float y, float[] b, float[] c) {
        return c[3] - (y - b[2]) / (b[3] - b[2]) * (c[3] - c[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] b = bounds();
        float[] c = content();
        // Every label and value is drawn at a fixed 10 dp here, ignoring each component's
        // setTextSize, which MPAndroidChart applies.
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.clipRect(c[0] - 20 * density, 0, c[2] + 20 * density, getHeight());
        float xStep = xAxis.getLabelStep((b[1] - b[0]) / scaleX());
        for (float x = b[0]; x <= b[1] + xStep / 1000; x += xStep) {
            float p = px(x, b, c);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridLine(canvas, xAxis, p, c[1], p, c[3]);
            }
            if (xAxis.isEnabled() && p >= c[0] - 1 && p <= c[2] + 1) {
                text(canvas, xAxis.getFormattedLabel(x), p, c[3] + 14 * density, xAxis.getTextColor());
            }
        }
        canvas.restore();
        if (xAxis.isEnabled()) {
            line(canvas, xAxis.getAxisLineColor(), c[0], c[3], c[2], c[3]);
        }
        if (axisLeft.isEnabled()) {
            line(canvas, axisLeft.getAxisLineColor(), c[0], c[1], c[0], c[3]);
            paint.setTextAlign(Paint.Align.RIGHT);
            float yStep = axisLeft.getLabelStep(b[3] - b[2]);
            for (float y = b[2]; y <= b[3] + yStep / 1000; y += yStep) {
                float p = py(y, b, c);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    gridLine(canvas, axisLeft, c[0], p, c[2], p);
                }
                text(canvas, axisLeft.getFormattedLabel(y), c[0] - 4 * density, p + 4 * density, axisLeft.getTextColor());
            }
        }
        canvas.save();
        canvas.clipRect(c[0], 0, c[2], getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        if (data != null) {
            for (int s = 0; s < data.getDataSets().size(); s++) {
                drawSet(canvas, data.getDataSets().get(s), s, b, c);
            }
        }
        canvas.restore();
        if (description != null && description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            text(canvas, description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, description.getTextColor());
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, highlight);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            marker.measure(unspecified, unspecified);
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(highlighted.getX(), b, c) + offset.x, py(highlighted.getY(), b, c) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, int index, float[] b, float[] c) {
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(px(e.getX(), b, c), py(e.getY(), b, c));
            } else {
                path.lineTo(px(e.getX(), b, c), py(e.getY(), b, c));
            }
        }
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(null);
        canvas.drawPath(path, paint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            String value = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler) : String.valueOf(e.getY());
            text(canvas, value, px(e.getX(), b, c), py(e.getY(), b, c) - 4 * density, set.getColor());
        }
    }

    private void line(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        // Grid lines use a fixed translucent black here. MPAndroidChart draws them in the axis's
        // grid colour, which is grey by default.
        paint.setColor(0x33000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(axis.getGridDashPathEffect());
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, String text, float x, float y, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only one-finger drags and taps are handled here. MPAndroidChart also zooms on a pinch by
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    float[] c = content();
                    float width = (c[2] - c[0]) * scaleX();
                    float trans = Math.max(-(width - (c[2] - c[0])), Math.min(0, transX() + event.getX() - lastX));
                    Matrix matrix = new Matrix(viewPortHandler.getMatrixTouch());
                    matrix.postTranslate(trans - transX(), 0);
                    viewPortHandler.refresh(matrix, this, true);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 * density) {
                    highlightNearest(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX) {
        if (data == null) {
            return;
        }
        float[] b = bounds();
        float[] c = content();
        highlighted = null;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (highlighted == null || Math.abs(px(e.getX(), b, c) - touchX) < Math.abs(px(highlighted.getX(), b, c) - touchX)) {
                    highlighted = e;
                    highlight = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        invalidate();
    }
}
