/*
 * A FrameLayout that inflates the title layout and holds its centre text and right image. Callers
 * set the title from a string resource and can show a right-hand image with its own click
 * listener.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;

/**
 * The title bar of a plugin screen: a centred title and an optional image at the right.
 */
public class TitleView extends FrameLayout {
    private final TextView tvTitle;
    private final ImageView ivRight;

    public TitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this);
        tvTitle = findViewById(R.id.tv_title_center);
        ivRight = findViewById(R.id.iv_title_right);
    }

    public void centerTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    public void rightImage(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        // The image is made visible here; no method in this class hides it again.
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * The listener is set whether or not rightImage was called, so it takes effect once the image
     * is visible.
     */
    public void clickRight(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
