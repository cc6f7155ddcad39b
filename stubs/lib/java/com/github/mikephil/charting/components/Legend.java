package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend. The stand-in chart draws no legend; placement is accepted.
 */
public class Legend extends ComponentBase {

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }
}
