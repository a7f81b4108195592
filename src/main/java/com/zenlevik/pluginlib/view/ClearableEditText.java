/*
 * The clear drawable is loaded once, and a text watcher toggles it as the right compound drawable.
 * onTouchEvent treats a finger lift inside the right padding as a tap on the mark. The listener
 * decides what clearing does, because the view never empties its own text.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenlevik.pluginlib.R;

/**
 * An EditText with a clear mark at its right while it holds text; a tap on the mark calls the
 * clear listener.
 */
public class ClearableEditText extends EditText {
    private final Drawable clearDrawable;
    private OnClearClickListener onClearClickListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Context.getDrawable(int) needs API level 21 or higher.
        clearDrawable = getContext().getDrawable(R.drawable.ic_clear);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Text set from XML in the super constructor shows no mark, because the watcher only sees
        // later changes.
        showClearDrawable(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearDrawable(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearDrawable(boolean show) {
        setCompoundDrawables(null, null, show ? clearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so a tap counts only while the mark shows; the width
        // minus the total right padding is where that drawable's area starts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight() && onClearClickListener != null) {
            onClearClickListener.onClearClick();
            // Returning true consumes the lift, so the normal click and cursor handling are
            // skipped.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    /**
     * Adds another watcher beside the internal one, and both run on each change.
     */
    public void setOnTextChangedListener(TextWatcher textWatcher) {
        addTextChangedListener(textWatcher);
    }

    public interface OnClearClickListener {
        void onClearClick();
    }
}
