/*
 * Screen for adding a city, with a search box and result list plus a three-column grid of hot
 * cities topped by the located city. WeatherAddCityPresenter delivers search results through
 * onSearchCity and the location through onGetLocationCity. WeatherSettingPresenter saves a chosen
 * city and answers through onWeatherConfigUpdate. Both presenters and SearchUtil arrive by Dagger
 * in initInject; initView builds the adapters, and init attaches the presenters, wires SearchUtil
 * into both search views and gives the saved cities to the hot-city adapter.
 */
package com.zenlevik.weather.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.search.SearchFakerView;
import com.zenlevik.pluginlib.search.SearchListener;
import com.zenlevik.pluginlib.search.SearchUtil;
import com.zenlevik.pluginlib.search.SearchView;
import com.zenlevik.pluginlib.util.CommonUtils;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.TitleView;
import com.zenlevik.weather.R;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.di.component.ApplicationComponent;
import com.zenlevik.weather.di.component.DaggerFragmentComponent;
import com.zenlevik.weather.hotcity.HotCityManager;
import com.zenlevik.weather.presenter.WeatherAddCityPresenter;
import com.zenlevik.weather.presenter.WeatherSettingPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeatherCityAddFragment extends BaseFragment implements WeatherAddCityView, WeatherConfigUpdateView {

    @Inject
    WeatherAddCityPresenter addCityPresenter;
    @Inject
    WeatherSettingPresenter settingPresenter;
    @Inject
    SearchUtil searchUtil;

    @BindView(R.id.v_search_faker)
    SearchFakerView searchFakerView;
    @BindView(R.id.v_search_view)
    SearchView searchView;
    @BindView(R.id.rv_weather_hotcity)
    RecyclerView rvHotCity;

    ViewGroup layoutLocation;
    TextView tvLocationCity;

    private WeatherCitySearchAdapter searchAdapter;
    private WeatherHotCityAdapter hotCityAdapter;
    private List<CityBean> citySearchResult = new ArrayList<>();
    private List<CityBean> hotCityList;

    public static WeatherCityAddFragment newInstance() {
        Bundle bundle = new Bundle();
        WeatherCityAddFragment fragment = new WeatherCityAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // The activity's application is cast to WeatherApplication to reach the application
        // component, and the fragment component built on it fills the @Inject fields.
        ApplicationComponent applicationComponent = ((WeatherApplication) activity.getApplication())
                .getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_weather_city_add;
    }

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        initTitleView();
        initSearchView();
        initHotCityRecycleView();
    }

    @Override
    protected void init() {
        // The view is attached before init() so any callback that init triggers has a target.
        addCityPresenter.attachView(this);
        addCityPresenter.init();

        settingPresenter.attachView(this);

        searchUtil.init(titleView, searchFakerView, searchView);
        searchFakerView.setSearchUtil(searchUtil);
        searchFakerView.setInputHint(R.string.weather_add_city_hint);
        searchView.setSearchUtil(searchUtil);
        searchView.setInputHint(R.string.weather_add_city_hint);

        List<CityBean> hasAddedCityList = addCityPresenter.getAllCityList();
        // Needs hotCityAdapter, which only initHotCityRecycleView creates.
        hotCityAdapter.setHasAddedCityList(hasAddedCityList);
    }

    private void initTitleView() {
        titleView.centerTitle(R.string.weather_city_add_title);
    }

    private void initSearchView() {
        // The adapter wraps citySearchResult itself, so the code below clears and refills that
        // list rather than replacing it.
        searchAdapter = new WeatherCitySearchAdapter(citySearchResult);
        // Fetched once here; the click check below compares against this list.
        final List<CityBean> addedList = addCityPresenter.getAllCityList();
        searchAdapter.setHasAddedCityList(addedList);

        searchView.setSearchResultAdapter(searchAdapter);
        searchView.setSearchResultItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The click position indexes citySearchResult directly.
                CityBean cityBean = citySearchResult.get(position);
                for (CityBean addCityBean : addedList) {
                    // Cities are matched by id, and clicking one already added does nothing and
                    // shows no message.
                    if (cityBean.getCityId().equals(addCityBean.getCityId())) {
                        return;
                    }
                }
                // doBack=true; the result comes back through onWeatherConfigUpdate.
                settingPresenter.addCity(true, cityBean);
                CommonUtils.hideSoftInputKeyboard(context);
            }
        });
        searchView.setOnSearchListener(new SearchListener() {
            @Override
            public void onSearch(String key) {
                addCityPresenter.searchCity(key);
            }

            @Override
            public void onNoResult() {
                // A search with no result clears the old results so they do not stay on screen.
                citySearchResult.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });
        // Closing the search discards its results and shows the hot-city grid again, which the
        // faker view's click callback hid.
        searchView.setOnDismissListener(() -> {
            hideSoftInput();
            citySearchResult.clear();
            searchAdapter.notifyDataSetChanged();
            rvHotCity.setVisibility(View.VISIBLE);
        });
        searchFakerView.setFakerViewClickCallBack(() -> {
            rvHotCity.setVisibility(View.GONE);
        });
    }

    private void initHotCityRecycleView() {
        // Three hot cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvHotCity.setLayoutManager(gridLayoutManager);
        // The header holds the located-city row; its views are found once here and later updated
        // by onGetLocationCity.
        hotCityHeader = LayoutInflater.from(context).inflate(R.layout.header_weather_hot_city, null);
        tvLocationCity = hotCityHeader.findViewById(R.id.tv_weather_city_auto);
        layoutLocation = hotCityHeader.findViewById(R.id.layout_location);
        hotCityList = HotCityManager.getHotCityList();
        hotCityAdapter = new WeatherHotCityAdapter(R.layout.item_weather_hotcity, hotCityList);
        hotCityAdapter.addHeaderView(hotCityHeader);
        rvHotCity.setAdapter(hotCityAdapter);
        rvHotCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                System.out.println(view.isClickable() + "-" +view.isEnabled() + "-");
                // Only clickable item views lead to an add.
                if(view.isClickable()){
                    // The city is taken from hotCityList at the position passed to the listener.
                    CityBean cityBean = hotCityList.get(position);
                    // Hot-city picks pass doBack=false.
                    settingPresenter.addCity(false, cityBean);
                }
            }
        });
    }

    @Override
    public void onSearchCity(boolean success, List<CityBean> cityBeans) {
        // On success the shown results are replaced in place; on failure the list is not cleared
        // and only the empty state is shown.
        if (success) {
            searchView.hideSearchEmpty();
            citySearchResult.clear();
            citySearchResult.addAll(cityBeans);
            searchAdapter.notifyDataSetChanged();
        } else {
            searchView.showSearchEmpty();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onWeatherConfigUpdate(boolean doBack, boolean success) {
        // This does not read doBack: every success shows the add message and calls doBack(), and
        // every failure shows the add-failure message.
        if (success) {
            ToastUtil.showShort(context, R.string.weather_city_add_success);
            doBack();
        } else {
            ToastUtil.showShort(context, R.string.weather_city_add_fail);
        }
    }

    @Override
    public void onGetLocationCity(boolean success, CityBean cityBean) {
        if (success) {
            // The located CityBean is kept as the text view's tag so it can be read back from the
            // view; on failure the tag is cleared and the row hidden.
            layoutLocation.setVisibility(View.VISIBLE);
            tvLocationCity.setText(cityBean.getName());
            tvLocationCity.setTag(cityBean);
        } else {
            layoutLocation.setVisibility(View.GONE);
            tvLocationCity.setTag(null);
        }
    }

    /**
     * Created in initHotCityRecycleView and added as the hot-city adapter's header.
     */
    View hotCityHeader;
}
