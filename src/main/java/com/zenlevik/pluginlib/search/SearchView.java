/*
 * Search panel that inflates its own layout, wires a cancel button and a clearable input, and
 * switches between an empty-state layout and a result list as the text changes. Each non-empty
 * change has its line breaks removed, is trimmed and goes to the SearchListener, while empty text
 * shows the empty layout and calls onNoResult. A SearchListener must be set before any text
 * changes, including through setInputText. Clear and cancel do nothing until a SearchUtil is set,
 * and cancel then also needs an OnDismissListener.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.ClearableEditText;

/**
 * 搜索功能View，隐藏时调用{@link SearchUtil#dismissSearchView()}
 */
public class SearchView extends FrameLayout {
    /**
     * Child views are resolved once in initView; the empty layout and the result list are always
     * toggled as a pair, one VISIBLE and the other INVISIBLE.
     */
    RelativeLayout searchEmptyLayout;
    LinearLayout searchHotWordHint;
    ViewGroup layoutSearchInput;
    ClearableEditText etSearch;
    TextView tvCancel;
    RecyclerView rvSearchResult;

    /**
     * searchUtil gates both clear and cancel: the two actions are ignored until setSearchUtil
     * supplies one.
     */
    private SearchUtil searchUtil;
    private SearchListener searchListener;
    private OnDismissListener onDismissListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the findViewById lookups in initView find the
        // layout's children; the three init calls after it depend on that and on each other in
        // this order.
        LayoutInflater.from(context).inflate(R.layout.layout_search_dialog, this);
        initView();
        initSearchResultRecyclerView();
        initInputEvent();
    }

    private void initView() {
        searchEmptyLayout = findViewById(R.id.search_empty_layout);
        searchHotWordHint = findViewById(R.id.search_hot_word_hint);
        layoutSearchInput = findViewById(R.id.layout_search_input);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_search_cancel);
        rvSearchResult = findViewById(R.id.rv_search_result);

        tvCancel.setOnClickListener(v -> dismissSearchView());
    }

    public void initSearchResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Default vertical list layout; setDefLayoutManager can replace it later.
        rvSearchResult.setLayoutManager(linearLayoutManager);
    }

    private void initInputEvent() {
        etSearch.setOnClearClickListener(this::clearSearchText);
        etSearch.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty treats null and zero length alike; whitespace-only text counts
                // as non-empty, so it reaches onSearch as an empty string after trimming.
                boolean empty = TextUtils.isEmpty(s);
                if (empty) {
                    searchEmptyLayout.setVisibility(VISIBLE);
                    rvSearchResult.setVisibility(INVISIBLE);
                    searchListener.onNoResult();
                } else {
                    searchEmptyLayout.setVisibility(INVISIBLE);
                    rvSearchResult.setVisibility(VISIBLE);
                    // Every CR and LF is removed before trimming, e.g. "a\nb " becomes "ab " and
                    // then "ab".
                    searchListener.onSearch(s.toString().replaceAll("\r|\n","").trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setSearchResultAdapter(RecyclerView.Adapter adapter) {
        rvSearchResult.setAdapter(adapter);
    }

    public void setSearchResultAdapter(BaseQuickAdapter adapter) {
        // BaseQuickAdapter shows this view in the list when it has no items, so no-result feedback
        // comes from the adapter rather than from searchEmptyLayout.
        View emptyView = inflate(getContext(), R.layout.layout_empty_search_result, null);
        adapter.setEmptyView(emptyView);
        rvSearchResult.setAdapter(adapter);
    }

    /**
     * Unlike setSearchResultAdapter, this also shows the list and hides the empty layout, so
     * default content is visible before any text is typed.
     */
    public void setDefAdapter(RecyclerView.Adapter adapter) {
        searchEmptyLayout.setVisibility(INVISIBLE);
        rvSearchResult.setVisibility(VISIBLE);
        rvSearchResult.setAdapter(adapter);
    }

    public void setDefLayoutManager(RecyclerView.LayoutManager layoutManager) {
        rvSearchResult.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return rvSearchResult.getAdapter();
    }

    /**
     * Each call adds one more touch listener and earlier ones stay registered, so calling it again
     * stacks handlers instead of replacing them.
     */
    public void setSearchResultItemClickListener(OnItemClickListener itemClickListener) {
        rvSearchResult.addOnItemTouchListener(itemClickListener);
    }

    public void setSearchResultItemClickListener(RecyclerView.OnItemTouchListener itemTouchListener) {
        rvSearchResult.addOnItemTouchListener(itemTouchListener);
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Toggles the two areas directly, without notifying the SearchListener.
     */
    public void showSearchEmpty() {
        searchEmptyLayout.setVisibility(VISIBLE);
        rvSearchResult.setVisibility(INVISIBLE);
    }

    public void hideSearchEmpty() {
        searchEmptyLayout.setVisibility(INVISIBLE);
        rvSearchResult.setVisibility(VISIBLE);
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setInputHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setInputText(String text) {
        etSearch.setText(text);
    }

    public void setInputHint(int hintRes) {
        etSearch.setHint(hintRes);
    }

    /**
     * Setting empty text triggers onTextChanged, which shows the empty layout and calls
     * onNoResult.
     */
    private void clearSearchText() {
        if (searchUtil != null) {
            etSearch.setText("");
        }
    }

    /**
     * Order matters: clearing the text first runs the empty-text path (onNoResult), then
     * onDismiss, then SearchUtil hides the view; onDismissListener must be set whenever searchUtil
     * is.
     */
    private void dismissSearchView() {
        if (searchUtil != null) {
            etSearch.setText("");
            onDismissListener.onDismiss();
            searchUtil.dismissSearchView();
        }
    }

    /**
     * Called on cancel after the input has been cleared and before SearchUtil hides the view.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
