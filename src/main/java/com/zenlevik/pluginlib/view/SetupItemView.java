/*
 * A LinearLayout that inflates its own layout, puts the android:text attribute in its title view
 * and keeps a reference to the switch. Taps on the whole row flip the switch in code and then pass
 * the new state to an optional listener; setSwitchBtnChecked changes the switch without calling
 * that listener.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * A setting row: its label (android:text) and a switch. A tap on the row flips the switch and
 * reports the new state.
 */
public class SetupItemView extends LinearLayout {
    private final Switch switchBtn;
    private OnSetupItemClickListener onItemClickListener;

    public SetupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_setup_item, this);
        // Only android.R.attr.text is asked for, so index 0 below refers to it; a row declared
        // without text gets a null title.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_setup_title)).setText(a.getText(0));
        a.recycle();
        switchBtn = findViewById(R.id.sw_setup);
        // The row's own click listener flips the switch. The listener then reads the switch back,
        // so the state it passes is the state after the flip.
        setOnClickListener(v -> {
            switchBtn.setChecked(!switchBtn.isChecked());
            // The listener is optional; with none set, the tap still flips the switch.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(this, switchBtn.isChecked());
            }
        });
    }

    /**
     * Sets the switch without reporting it.
     */
    public void setSwitchBtnChecked(boolean checked) {
        switchBtn.setChecked(checked);
    }

    public void setOnItemClickListener(OnSetupItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSetupItemClickListener {
        void onItemClicked(SetupItemView view, boolean isChecked);
    }
}
