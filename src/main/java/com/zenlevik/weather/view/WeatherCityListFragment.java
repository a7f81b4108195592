/*
 * Shows the user's saved cities in a list, with a header that appears when no location city leads
 * the list and a footer of three alert switches for rain, haze and cool weather. Dagger fills the
 * two presenters. init attaches this fragment to both presenters and asks the city-list presenter
 * for its data, which comes back through onGetCityList and onGetAlertBean. Tapping a city opens
 * it, and long-pressing a non-location city offers to delete it through the setting presenter.
 * Flipping a switch sends an alert update, and if that update fails the switch is rolled back
 * using itemPreState.
 */
package com.zenlevik.weather.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenlevik.api.weather.config.AlertBean;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.pluginlib.base.BaseFragment;
import com.zenlevik.pluginlib.util.DialogUtils;
import com.zenlevik.pluginlib.util.ToastUtil;
import com.zenlevik.pluginlib.view.CommonProgressDialog;
import com.zenlevik.pluginlib.view.SetupItemView;
import com.zenlevik.pluginlib.view.TitleView;
import com.zenlevik.weather.R;
import com.zenlevik.weather.WeatherApplication;
import com.zenlevik.weather.di.component.ApplicationComponent;
import com.zenlevik.weather.di.component.DaggerFragmentComponent;
import com.zenlevik.weather.presenter.WeatherCityListPresenter;
import com.zenlevik.weather.presenter.WeatherSettingPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 城市列表的fragment
 */

public class WeatherCityListFragment extends BaseFragment implements SetupItemView.OnSetupItemClickListener, WeatherCityListView, WeatherConfigUpdateView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    WeatherCityListPresenter cityListPresenter;
    @Inject
    WeatherSettingPresenter settingPresenter;

    private SetupItemView setupRain;
    private SetupItemView setupHaze;
    private SetupItemView setupCool;
    private LinearLayout layoutNoLocation;

    private WeatherCityListAdapter adapter;

    /**
     * Switch state before the latest toggle of each switch, by the switch's id. It is restored if
     * that switch's alert update fails.
     */
    private SparseBooleanArray itemPreState = new SparseBooleanArray();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static WeatherCityListFragment newInstance() {
        Bundle args = new Bundle();
        WeatherCityListFragment fragment = new WeatherCityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Builds a fragment component on top of the application's component and injects the two
        // @Inject presenter fields.
        ApplicationComponent applicationComponent = ((WeatherApplication) activity.getApplication()).getApplicationComponent();
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_weather_city_list;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.rightImage(R.drawable.ic_title_add);
        titleView.centerTitle(R.string.weather_title);
        // The add icon on the right of the title opens WeatherCityAddFragment.
        titleView.clickRight(v -> start(WeatherCityAddFragment.newInstance()));
        initRecycleView();
    }

    @Override
    protected void init() {
        // Attaching before init and getWeatherConfig lets the presenter's callbacks reach this
        // view; the setting presenter is attached too because the delete dialog calls its
        // removeCity.
        cityListPresenter.attachView(this);
        cityListPresenter.init();
        cityListPresenter.getWeatherConfig();
        settingPresenter.attachView(this);
    }

    private void initRecycleView() {
        // The footer is built first so the three switch fields exist before the adapter is made;
        // the header holds layoutNoLocation, which onGetCityList toggles.
        View footerView = initFootView();
        @SuppressLint("InflateParams")
        View headerView = View.inflate(context, R.layout.layout_header_city_list, null);
        layoutNoLocation = headerView.findViewById(R.id.layout_no_location);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; onGetCityList supplies the list later.
        adapter = new WeatherCityListAdapter(context, null);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's city id is passed to the presenter to open that city.
                CityBean cityBean = (CityBean) adapter.getItem(position);
                cityListPresenter.openCity(cityBean.getCityId());
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean cityBean = (CityBean) adapter.getItem(position);
                // The location city gets no delete dialog; for any other city, confirming shows a
                // progress dialog that onWeatherConfigUpdate dismisses once removal reports back.
                if (!cityBean.isLocation()) {
                    DialogUtils.createDeleteDialog(context, getString(R.string.delete), which -> {
                        CommonProgressDialog.create(context).show();
                        settingPresenter.removeCity(cityBean);
                    }).show();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private View initFootView() {
        @SuppressLint("InflateParams")
        View footerView = View.inflate(context, R.layout.layout_weather_city_list_footer, null);
        // The three switches report clicks to onItemClicked; their views are kept because
        // presenter callbacks set their checked state.
        setupRain = footerView.findViewById(R.id.setup_rain);
        setupHaze = footerView.findViewById(R.id.setup_haze);
        setupCool = footerView.findViewById(R.id.setup_cool);
        setupRain.setOnItemClickListener(this);
        setupHaze.setOnItemClickListener(this);
        setupCool.setOnItemClickListener(this);
        return footerView;
    }

    @Override
    public void onItemClicked(SetupItemView view, boolean isChecked) {
        // Records the state before this click so updateAlertSetting can undo it: turning rain on
        // gives isChecked true and stores false under setup_rain, and a failed type 1 update sets
        // the switch back to false.
        itemPreState.put(view.getId(), !isChecked);
        // Ids map to alert types 1 for rain, 2 for haze and 3 for cool, the same numbers
        // updateAlertSetting checks.
        switch (view.getId()){
            case R.id.setup_rain:
                cityListPresenter.updateAlertSetting(isChecked, 1);
                break;
            case R.id.setup_haze:
                cityListPresenter.updateAlertSetting(isChecked, 2);
                break;
            case R.id.setup_cool:
                cityListPresenter.updateAlertSetting(isChecked, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCityList(List<CityBean> cityList) {
        // The no-location header shows by default and hides only when the list is non-empty and
        // its first city is the location city; a null or empty list keeps it visible.
        layoutNoLocation.setVisibility(View.VISIBLE);
        if (cityList != null && cityList.size() > 0 && cityList.get(0).isLocation()) {
            layoutNoLocation.setVisibility(View.GONE);
        }
        adapter.setNewData(cityList);
    }

    @Override
    public void onGetAlertBean(AlertBean alertBean) {
        // A null bean leaves the switches as they are.
        if (alertBean != null) {
            setupRain.setSwitchBtnChecked(alertBean.isRainAlert());
            setupHaze.setSwitchBtnChecked(alertBean.isHazeAlert());
            setupCool.setSwitchBtnChecked(alertBean.isCoolAlert());
        }
    }

    @Override
    public void updateAlertSetting(boolean success, int type, String msg) {
        // The presenter's message is shown whether or not the update worked.
        ToastUtil.showShort(context, msg);

        if (!success) {
            // On failure only the switch of the reported type is reset; SparseBooleanArray.get
            // gives false for an id never stored.
            if (type == 1) {
                setupRain.setSwitchBtnChecked(itemPreState.get(R.id.setup_rain));
            } else if (type == 2) {
                setupHaze.setSwitchBtnChecked(itemPreState.get(R.id.setup_haze));
            } else if (type == 3) {
                setupCool.setSwitchBtnChecked(itemPreState.get(R.id.setup_cool));
            }
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public void onWeatherConfigUpdate(boolean doBack, boolean success) {
        // Closes the dialog shown by the delete confirmation; only a failure gets a toast.
        CommonProgressDialog.dismiss();
        if (!success) {
            ToastUtil.showShort(context, R.string.weather_city_remove_fail);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the city-list presenter once the view is torn down.
        cityListPresenter.destroy();
    }
}
