// Stand-in for ShapeBlurView (net.center.blurview.ShapeBlurView): a View laid over other views that
// covers them with a translucent frosted tint (the real view blurs what lies behind it).
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout blur and shape attributes are ignored here.
 */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99FFFFFF);
    }
}
