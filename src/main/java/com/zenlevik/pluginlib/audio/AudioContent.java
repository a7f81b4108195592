package com.zenlevik.pluginlib.audio;

/**
 * What the audio control bar shows: titles, a cover image URL and the play state (0 playing, 1
 * paused).
 */
public class AudioContent {
    private String title;
    private String subTitle;
    private String coverImg;
    private int playState;

    public AudioContent(String title, String subTitle, String coverImg, int playState) {
        this.title = title;
        this.subTitle = subTitle;
        this.coverImg = coverImg;
        this.playState = playState;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getPlayState() {
        return playState;
    }
}
