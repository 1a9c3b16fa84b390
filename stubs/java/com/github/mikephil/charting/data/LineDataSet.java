// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.LineDataSet): one line's
// entries and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    final List<Entry> entries;
    final String label;
    boolean drawCubic;
    float cubicIntensity = 0.2f;
    boolean drawCircles = true;
    float lineWidth = 1f;
    float circleSize = 4f;
    int highLightColor = 0xFFFFBB73;
    int color = 0xFF8CEAFF;
    int fillColor = 0xFF8CEAFF;
    boolean drawHorizontalHighlight = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setDrawCubic(boolean enabled) { drawCubic = enabled; }
    public void setCubicIntensity(float intensity) { cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setLineWidth(float widthDp) { lineWidth = widthDp; }
    public void setCircleSize(float sizeDp) { circleSize = sizeDp; }
    /**
     * The highlight colour, the fill colour and the horizontal highlight flag are only stored;
     * nothing in this stub draws a highlight or a fill, unlike MPAndroidChart.
     */
    public void setHighLightColor(int c) { highLightColor = c; }
    public void setColor(int c) { color = c; }
    public void setFillColor(int c) { fillColor = c; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }

    public List<Entry> getEntries() { return entries; }
    public boolean isDrawCubic() { return drawCubic; }
    public float getCubicIntensity() { return cubicIntensity; }
    public boolean isDrawCircles() { return drawCircles; }
    public float getLineWidth() { return lineWidth; }
    public float getCircleSize() { return circleSize; }
    public int getColor() { return color; }
}
