package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler: the zoom and scroll matrix of a chart. Only its
 * x scale and x translation are used.
 */
public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }

    public Matrix getMatrixTouch() {
        return matrix;
    }
}
