package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis. The stand-in chart draws it at the bottom.
 */
public class XAxis extends AxisBase {

    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
