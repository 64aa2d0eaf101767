// Stand-in for MPAndroidChart's Description (library not served).
package com.github.mikephil.charting.components;

/**
 * The chart's description label; this chart draws none, so only the switch is kept.
 */
public class Description extends ComponentBase {
}
