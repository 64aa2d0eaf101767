// Stand-in for MPAndroidChart's Legend (library not served).
package com.github.mikephil.charting.components;

/**
 * Legend settings; this chart draws no legend.
 */
public class Legend extends ComponentBase {
    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public enum LegendForm {
        LINE
    }
}
