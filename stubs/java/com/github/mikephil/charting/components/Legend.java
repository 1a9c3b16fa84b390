// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Legend): the legend switch.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
