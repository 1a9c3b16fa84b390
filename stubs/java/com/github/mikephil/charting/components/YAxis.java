// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.YAxis): a y axis switch and
// its label count.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private int mLabelCount = 6;
    private boolean mForceLabels;

    public void setLabelCount(int count, boolean force) {
        // Any count is kept and never read here; MPAndroidChart holds it between 2 and 25 and uses
        // it to place the axis labels.
        mLabelCount = count;
        mForceLabels = force;
    }
}
