// Stand-in for MPAndroidChart's XAxis (library not served).
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels are drawn below the plot whatever the position.
 */
public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
