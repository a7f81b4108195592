/*
 * Opens the add-city screen from the city list and checks it against cities saved on the test
 * server. It covers hot cities disabled because they are saved or are the location city, adding
 * one, the limit of ten, a server refusal, and the search box with its results, clearing, empty
 * state and cancel. Adapter positions in the hot-city grid are one more than the city's index
 * because the grid has a header.
 */
package com.zenlevik.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.pluginlib.api.EnvProvider;
import com.zenlevik.weather.start.Screen;
import com.zenlevik.weather.view.WeatherCityAddFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The add-city screen, adding a hot city, searching a city.
 */
public class AddCityTest extends AppTest {

    /**
     * Waits for saved.length + 1 rows because the list also shows the location city. With one
     * saved city, for example, it waits for 2 names before tapping the title's right image.
     */
    private void openAddScreen(CityBean... saved) {
        saveOnServer(saved);
        launch();
        assertTrue(Screen.waitUntil(() -> shownCities().size() == saved.length + 1));
        activity.findViewById(com.zenlevik.pluginlib.R.id.iv_title_right).performClick();
        Screen.settle();
    }

    private RecyclerView hotCities() {
        return activity.findViewById(R.id.rv_weather_hotcity);
    }

    /** The hot-city button at the index of HotCityManager's list (the grid's header comes first). */
    private TextView hotCity(int index) {
        return hotCities().findViewHolderForAdapterPosition(index + 1).itemView.findViewById(R.id.btn_weather_hotcity);
    }

    private View addScreen() {
        // Assumes the add fragment is the second in the manager, added on top of the list
        // fragment.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /**
     * After an add, the add fragment is removed, so none of the fragments left is a
     * WeatherCityAddFragment.
     */
    private boolean onListAgain() {
        return activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof WeatherCityAddFragment);
    }

    @Test
    public void addScreenShowsTheLocationAndTheHotCitiesWithSavedOnesDisabled() {
        // With 北京市 saved, hot city 0 is disabled. Hot city 4 is disabled with nothing saved for
        // it, as is the location city in the test on the greyed location city.
        openAddScreen(city("北京市", "1o4zw4"));

        TextView title = addScreen().findViewById(com.zenlevik.pluginlib.R.id.tv_title_center);
        assertEquals("添加城市", title.getText().toString());
        assertTrue(visible(activity.findViewById(R.id.layout_location)));
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_weather_city_auto)).getText().toString());
        assertEquals("北京市", hotCity(0).getText().toString());
        assertFalse(hotCity(0).isEnabled());
        assertTrue(hotCity(1).isEnabled());
        assertFalse(hotCity(4).isEnabled());
    }

    @Test
    public void aTapOnAHotCityAddsItAndGoesBackToTheList() {
        openAddScreen();

        // Adapter position 2 is hot city index 1. Per the last assertion, that is 上海市 with id
        // 1o57lw.
        Screen.tapRow(hotCities(), 2);

        assertTrue(toastShown(R.string.weather_city_add_success));
        assertTrue(Screen.waitUntil(this::onListAgain));
        assertEquals(Arrays.asList("杭州市", "上海市"), shownCities());
        // Only the added city reaches the server config; the location city is shown but not saved.
        assertEquals(Arrays.asList(city("上海市", "1o57lw")), server.config().getCityBeanList());
    }

    @Test
    public void aCityAlreadySavedOrAnEleventhIsNotAdded() {
        // Ten saved cities with the first replaced by 北京市. Row 1 (北京市) is already saved and gives
        // the added-city error, and row 2 would be the eleventh and gives the max-city error. Both
        // leave the config unchanged.
        List<CityBean> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(city("城市" + i, "id" + i));
        }
        ten.set(0, city("北京市", "1o4zw4"));
        openAddScreen(ten.toArray(new CityBean[0]));

        Screen.tapRow(hotCities(), 1);
        assertTrue(toastShown(R.string.weather_added_city_error));

        Screen.tapRow(hotCities(), 2);
        assertTrue(toastShown(R.string.weather_max_city_error));
        assertEquals(ten, server.config().getCityBeanList());
    }

    @Test
    public void aTapOnTheGreyedLocationCityDoesNotAddItAgain() {
        openAddScreen();
        assertFalse(hotCity(4).isEnabled());

        // Position 5 is hot city index 4, the greyed one. The tap still reaches the app, which
        // answers with the add-fail toast and stays on the add screen.
        Screen.tapRow(hotCities(), 5);

        assertTrue(toastShown(R.string.weather_city_add_fail));
        assertFalse(onListAgain());
        assertEquals(Arrays.asList("杭州市"), shownCities());
        assertTrue(server.config().getCityBeanList().isEmpty());
    }

    @Test
    public void aCityTheServerRefusesIsNotSavedNorShownAsAdded() {
        // The server URL now points under refused/, so the save fails. The local weather config
        // preference must stay empty.
        System.setProperty(EnvProvider.SERVER_URL_PROPERTY, server.baseUrl() + "refused/");
        launch();
        activity.findViewById(com.zenlevik.pluginlib.R.id.iv_title_right).performClick();
        Screen.settle();

        Screen.tapRow(hotCities(), 2);

        assertTrue(toastShown(R.string.weather_city_add_fail));
        assertFalse(onListAgain());
        assertTrue(TextUtils.isEmpty(((WeatherApplication) activity.getApplication()).getApplicationComponent()
                .weatherPreference().getWeatherConfig()));
    }

    @Test
    public void aSearchListsTheCitiesFoundAndATapAddsOne() {
        openAddScreen();
        // The faker view opens the real search view, which hides the hot-city grid and the title.
        activity.findViewById(R.id.v_search_faker).performClick();
        assertTrue(visible(activity.findViewById(R.id.v_search_view)));
        assertFalse(visible(hotCities()));
        assertFalse(visible(addScreen().findViewById(com.zenlevik.pluginlib.R.id.tv_title_center)));

        EditText input = activity.findViewById(com.zenlevik.pluginlib.R.id.et_search);
        input.setText("州");
        RecyclerView results = activity.findViewById(com.zenlevik.pluginlib.R.id.rv_search_result);
        // 州 gives 7 rows. Row 0 is the province row 广东, row 1 is 杭州市 with its tv_state mark shown,
        // and row 2 has no mark.
        assertTrue(Screen.waitUntil(() -> results.getChildCount() == 7));
        assertEquals("广东", text(results, 0, R.id.tv_weather_city_province));
        assertEquals("杭州市", text(results, 1, R.id.tv_weather_city_name));
        assertTrue(visible(results.getChildAt(1).findViewById(R.id.tv_state)));
        assertFalse(visible(results.getChildAt(2).findViewById(R.id.tv_state)));

        // Clearing is done with a touch at the right edge of the box rather than setText(""),
        // which exercises the clear mark.
        clearWithTheMark(input);
        assertEquals("", input.getText().toString());
        // With the text cleared, the adapter holds a single row that has no city-name view.
        assertTrue(Screen.waitUntil(() -> results.getAdapter().getItemCount() == 1
                && results.getChildAt(0).findViewById(R.id.tv_weather_city_name) == null));

        input.setText("苏");
        assertTrue(Screen.waitUntil(() -> results.getChildCount() == 1
                && results.getChildAt(0).findViewById(R.id.tv_weather_city_name) != null));
        Screen.tapRow(results, 0);
        assertTrue(toastShown(R.string.weather_city_add_success));
        assertTrue(Screen.waitUntil(this::onListAgain));
        assertEquals(Arrays.asList("杭州市", "苏州市"), shownCities());
        assertEquals("苏州市", server.config().getCityBeanList().get(0).getName());
    }

    @Test
    public void cancelClosesTheSearchAndAFailedSearchShowsTheEmptyState() {
        openAddScreen();
        // The server is stopped before searching, so the search fails and the empty layout
        // replaces the result list.
        server.stop();
        activity.findViewById(R.id.v_search_faker).performClick();

        ((EditText) activity.findViewById(com.zenlevik.pluginlib.R.id.et_search)).setText("苏");
        assertTrue(Screen.waitUntil(() -> visible(activity.findViewById(com.zenlevik.pluginlib.R.id.search_empty_layout))));
        assertFalse(visible(activity.findViewById(com.zenlevik.pluginlib.R.id.rv_search_result)));

        // Cancel reverses the search: the search view is hidden and the hot cities and title come
        // back.
        activity.findViewById(com.zenlevik.pluginlib.R.id.tv_search_cancel).performClick();
        assertFalse(visible(activity.findViewById(R.id.v_search_view)));
        assertTrue(visible(hotCities()));
        assertTrue(visible(addScreen().findViewById(com.zenlevik.pluginlib.R.id.tv_title_center)));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Sends only an ACTION_UP, 2 px inside the right edge and at half the height, where the clear
     * mark is expected.
     */
    private static void clearWithTheMark(EditText input) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, input.getWidth() - 2, input.getHeight() / 2f, 0);
        input.dispatchTouchEvent(up);
        up.recycle();
    }
}
