package com.zenlevik.pluginlib.search;

public interface SearchListener {
    /**
     * The typed text, trimmed and without line breaks.
     */
    void onSearch(String key);

    /**
     * The search text was emptied.
     */
    void onNoResult();
}
