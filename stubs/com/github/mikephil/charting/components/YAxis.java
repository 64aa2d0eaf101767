// Stand-in for MPAndroidChart's YAxis (library not served).
package com.github.mikephil.charting.components;

/**
 * A vertical axis; the left one is drawn with labels, the right one only holds settings.
 */
public class YAxis extends AxisBase {
}
