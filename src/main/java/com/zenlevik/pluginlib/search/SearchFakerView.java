/*
 * Text view standing in for a search box. Its click listener asks the SearchUtil to swap in the
 * real SearchView, then notifies the optional callback.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Looks like a search box; a tap opens the real SearchView through SearchUtil.
 */
public class SearchFakerView extends TextView {
    private SearchUtil searchUtil;
    private FakerViewClickCallBack fakerViewClickCallBack;

    public SearchFakerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setSearchUtil must be called before the first tap, since the listener uses searchUtil
        // without a null check.
        setOnClickListener(v -> {
            searchUtil.showSearchView();
            // The callback runs only after the swap, and only when one is set.
            if (fakerViewClickCallBack != null) {
                fakerViewClickCallBack.onFakerViewClick();
            }
        });
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setInputHint(int hintRes) {
        setHint(hintRes);
    }

    public void setFakerViewClickCallBack(FakerViewClickCallBack fakerViewClickCallBack) {
        this.fakerViewClickCallBack = fakerViewClickCallBack;
    }

    public interface FakerViewClickCallBack {
        void onFakerViewClick();
    }
}
