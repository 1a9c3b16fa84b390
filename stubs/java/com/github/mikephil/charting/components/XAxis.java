// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.XAxis): the x axis switch.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
