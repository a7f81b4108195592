/*
 * Holds a screen's title, faker box and SearchView once init is called. showSearchView hides the
 * first two and focuses the search field; dismissSearchView hides the keyboard and brings them
 * back. init must run before either method, because both use the three views without null checks.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlevik.pluginlib.view.TitleView;

import javax.inject.Inject;

/**
 * Swaps a screen's title and faker search box for its SearchView, and back.
 */
public class SearchUtil {
    private final Context context;
    private TitleView titleView;
    private SearchFakerView searchFakerView;
    private SearchView searchView;

    @Inject
    public SearchUtil(Context context) {
        this.context = context;
    }

    public void init(TitleView titleView, SearchFakerView searchFakerView, SearchView searchView) {
        this.titleView = titleView;
        this.searchFakerView = searchFakerView;
        this.searchView = searchView;
    }

    public void showSearchView() {
        titleView.setVisibility(View.GONE);
        searchFakerView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Focusing etSearch lets the user type at once.
        searchView.etSearch.requestFocus();
    }

    public void dismissSearchView() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The SearchView's window token is the window of its focused field, whose keyboard this
        // hides.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        searchView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        searchFakerView.setVisibility(View.VISIBLE);
    }
}
