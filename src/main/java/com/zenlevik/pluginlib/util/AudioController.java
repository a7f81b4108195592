/*
 * Connects an AudioControlBar to audio content and forwards the bar's clicks. init must run before
 * provideContent, because it stores the bar and registers this object as both of the bar's
 * listeners. A tap on the play-state icon sends a control request with action 4 through
 * AudioHelper. A tap on the bar is passed on to the listener set with setEnterPlayControlListener.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.view.View;

import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.audio.ControlBean;
import com.zenlevik.pluginlib.view.AudioControlBar;

import javax.inject.Inject;

public class AudioController implements AudioControlBar.ToggleListener, AudioControlBar.EnterPlayControlListener {
    @Inject
    Context context;
    @Inject
    AudioHelper audioHelper;

    private AudioControlBar audioControlBar;
    private EnterPlayControlListener enterPlayControlListener;

    @Inject
    public AudioController() {
    }

    /**
     * This must be called before provideContent, toggle or enterPlayControl, which all use the
     * stored bar or depend on its listeners.
     */
    public void init(AudioControlBar audioControlBar) {
        this.audioControlBar = audioControlBar;
        this.audioControlBar.setToggleListener(this);
        this.audioControlBar.setEnterPlayControlListener(this);
    }

    public void provideContent(AudioContent audioContent) {
        // Null content hides the whole bar; the old text and cover stay on it until the next
        // non-null content.
        if (audioContent == null) {
            audioControlBar.setVisibility(View.GONE);
        } else {
            audioControlBar.setVisibility(View.VISIBLE);
            audioControlBar.setTitle(audioContent.getTitle());
            audioControlBar.setSubtitle(audioContent.getSubTitle());
            audioControlBar.setAudioCover(audioContent.getCoverImg());
            audioControlBar.setPlayState(audioContent.getPlayState());
        }
    }


    @Override
    public void toggle() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(4);
        // The failure callback is empty, so a failed send leaves the play-state icon unchanged and
        // shows nothing to the user.
        ControlBean controlBean = new ControlBean(0, actionBean, null);
        audioHelper.controlDevice(controlBean, () -> {

        });
    }

    @Override
    public void enterPlayControl() {
        // setEnterPlayControlListener must have been called before the user taps the bar, because
        // the listener is used without a null check.
        enterPlayControlListener.enterPlayControl();
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }
}
