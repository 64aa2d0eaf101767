// Stand-in for MPAndroidChart's LineDataProvider (library not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * A chart that shows line data.
 */
public interface LineDataProvider {
    LineData getData();
}
