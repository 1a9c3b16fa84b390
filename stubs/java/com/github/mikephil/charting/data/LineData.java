// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.LineData): the x labels and a
// line, with value text settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<String> mXVals;
    private final LineDataSet mDataSet;
    private float mValueTextSize = 10f;
    private boolean mDrawValues = true;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        mXVals = xVals == null ? new ArrayList<>() : xVals;
        mDataSet = dataSet;
    }

    /**
     * Kept here only; MPAndroidChart hands it to each data set, converting dp to pixels.
     */
    public void setValueTextSize(float sizeDp) {
        mValueTextSize = sizeDp;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public List<String> getXVals() { return mXVals; }
    public LineDataSet getDataSet() { return mDataSet; }
    public float getValueTextSize() { return mValueTextSize; }
    public boolean isDrawValues() { return mDrawValues; }
}
