/*
 * Splits its height into 27 equal cells, one per letter from A to Z plus "#", and maps each
 * touch's y to a cell. mChoose holds the highlighted cell: it changes while the finger moves and
 * is reset on up or cancel, and each change redraws the column. The listener fires only when the
 * cell changes, so sliding within one letter reports it once.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index down the side of a list. Touching or sliding over a letter reports it to the
 * listener and shows it in the view given by setView (hidden again when the finger lifts).
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mDialog;
    /**
     * -1 means no letter is touched, and onDraw then draws every letter grey.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setView(TextView dialog) {
        mDialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float letterHeight = mPaint.descent() - mPaint.ascent();
        // Width fits twice a wide glyph; height gives each letter 1.2 line heights.
        int width = (int) (mPaint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (letterHeight * 1.2f * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells come from the real height, not the measured wish, so letters spread over whatever
        // space the parent gives.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.rgb(0x3d, 0xa3, 0xf5) : Color.GRAY);
            // Cell centre less half of ascent plus descent centres each glyph in its cell.
            float baseline = cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates toward zero: height 540 gives 20 px cells, so y 45 is index 2, "C"; y
        // at or past the bottom gives 27 or more, and more than a cell above the top a negative
        // index, both ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            // Lifting or cancelling clears the highlight and hides the letter view wherever the
            // finger is.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mDialog != null) {
                    mDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Repeated moves inside the current cell change nothing and call no one.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mDialog != null) {
                        mDialog.setText(LETTERS[index]);
                        mDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true, also for ACTION_DOWN, keeps the gesture's later events coming to this
        // view.
        return true;
    }
}
