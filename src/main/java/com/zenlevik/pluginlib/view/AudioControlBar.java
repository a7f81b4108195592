/*
 * A FrameLayout that inflates the audio control bar layout and offers setters for the cover image,
 * title, subtitle, extra text and play-state icon. A click on the play-state icon goes to the
 * ToggleListener, and a click on the root row goes to the EnterPlayControlListener. Both listeners
 * are read only at click time and have no null check, so they must be set before the user can tap.
 * Each setter looks up its child view by id on every call instead of caching it.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.util.GlideRoundCornerTransform;

/**
 * 音频控制条
 */

public class AudioControlBar extends FrameLayout {
    private ToggleListener toggleListener;
    private EnterPlayControlListener enterPlayControlListener;


    /**
     * Both shorter constructors chain into the three-argument one, so init runs exactly once
     * whichever constructor the inflater or code uses.
     */
    public AudioControlBar(@NonNull Context context) {
        this(context, null);
    }

    public AudioControlBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the parent attaches the layout's views under this FrameLayout,
        // which lets the setters find them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_control_bar, this);

        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // The listener field is read when the click happens, so setToggleListener may be called
        // after construction.
        ivPlayState.setOnClickListener(v -> toggleListener.toggle());

        LinearLayout root = findViewById(R.id.ly_control_root);
        root.setOnClickListener(v -> enterPlayControlListener.enterPlayControl());
    }

    public void setAudioCover(String url) {
        ImageView cover = findViewById(R.id.iv_control_icon);
        // Glide loads the image asynchronously and applies GlideRoundCornerTransform with the
        // value 2 before it sets the drawable.
        Glide.with(getContext()).load(url)
                .transform(new GlideRoundCornerTransform(getContext(), 2))
                .into(cover);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tv_control_title);
        titleView.setText(title);
    }

    public void setSubtitle(String subTitle) {
        TextView subTitleView = findViewById(R.id.tv_control_subtitle);
        subTitleView.setText(subTitle);
    }

    public void setExtra(String extra) {
        TextView extraView = findViewById(R.id.tv_control_extra);
        extraView.setText(extra);
    }

    /**
     * 播放状态 0播放/1暂停
     */
    public void setPlayState(int playState) {
        ImageView ivPlayState = findViewById(R.id.cb_control_state);
        // A value of 0 shows the pause icon and any other value shows the play icon; for example,
        // setPlayState(1) displays ic_bar_play.
        ivPlayState.setImageDrawable(playState == 0 ? ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_pause) : ContextCompat.getDrawable(getContext(), R.drawable.ic_bar_play));
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface ToggleListener {
        void toggle();
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }
}
