/*
 * An interactive session over MainActivity under Robolectric. It reads commands line by line from
 * standard input, performs each as a click, long press, text entry, back press or sync broadcast,
 * lets the app settle, and prints a text picture of the visible fragments with any new toasts and
 * an open alert dialog. Commands act only on the visible list or add fragment and fail with a
 * printed message otherwise.
 */
package com.zenlevik.weather.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.weather.MainActivity;
import com.zenlevik.weather.R;
import com.zenlevik.weather.view.WeatherCityAddFragment;
import com.zenlevik.weather.view.WeatherCityListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * MainActivity as a user sees it: the screen is printed after each command read from the input.
 * Run by StartApp; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppSession {
    private static final String HELP = "commands: tap N (open city N), hold N (long-press city N), ok (confirm the dialog), "
            + "rain | haze | cool (tap a switch), add (the title's +), hot NAME (tap a hot city), "
            + "search TEXT (type in the search box; 'search' alone clears it), pick N (tap result N), "
            + "cancel (close the search), back, sync (the config-sync push), show, quit";

    private MainActivity activity;
    /**
     * Counts toasts already printed, so each print reports only toasts shown since the last one.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        Screen.settle();
        print();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        System.out.flush();
        // The loop ends at end of input or at a line that is exactly quit once trimmed.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // A limit of 2 keeps the rest of the line whole, so search text may contain spaces. An
            // empty line gives the command "", which prints the help.
            String[] words = line.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            try {
                if (!command(words[0], arg)) {
                    System.out.println(HELP);
                }
            } catch (RuntimeException e) {
                System.out.println("can't: " + e);
            }
            Screen.settle();
            print();
            System.out.print("> ");
            System.out.flush();
        }
    }

    private boolean command(String name, String arg) {
        switch (name) {
            case "tap":
                // N is passed as the adapter position unchanged, while pick below subtracts 1.
                Screen.tapRow(list().findViewById(R.id.recycler_view), Integer.parseInt(arg));
                return true;
            case "hold":
                Screen.longPressRow(list().findViewById(R.id.recycler_view), Integer.parseInt(arg));
                return true;
            case "ok":
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return true;
            case "rain":
                // performClick returns false when the view has no click listener, and the help is
                // then printed.
                return list().findViewById(R.id.setup_rain).performClick();
            case "haze":
                return list().findViewById(R.id.setup_haze).performClick();
            case "cool":
                return list().findViewById(R.id.setup_cool).performClick();
            case "add":
                return activity.findViewById(com.zenlevik.pluginlib.R.id.iv_title_right).performClick();
            case "hot":
                // Hot cities are matched by name in the adapter's data, and i + 1 skips the grid's
                // header. Every match is tapped; an unknown name taps nothing and still returns
                // true.
                RecyclerView hot = add().findViewById(R.id.rv_weather_hotcity);
                List<?> hotCities = ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData();
                for (int i = 0; i < hotCities.size(); i++) {
                    if (((CityBean) hotCities.get(i)).getName().equals(arg)) {
                        Screen.tapRow(hot, i + 1);
                    }
                }
                return true;
            case "search":
                // The search view is opened through the faker only when it is not yet visible, so
                // repeated search commands just replace the text.
                if (add().findViewById(R.id.v_search_view).getVisibility() != View.VISIBLE) {
                    add().findViewById(R.id.v_search_faker).performClick();
                }
                ((EditText) add().findViewById(com.zenlevik.pluginlib.R.id.et_search)).setText(arg);
                return true;
            case "pick":
                Screen.tapRow(add().findViewById(com.zenlevik.pluginlib.R.id.rv_search_result), Integer.parseInt(arg) - 1);
                return true;
            case "cancel":
                return add().findViewById(com.zenlevik.pluginlib.R.id.tv_search_cancel).performClick();
            case "back":
                activity.onBackPressed();
                return true;
            case "sync":
                RuntimeEnvironment.getApplication().sendBroadcast(Screen.syncIntent(activity.getPackageName()));
                Screen.runStartedServices();
                return true;
            case "show":
                return true;
            default:
                return false;
        }
    }

    private View list() {
        return fragment(WeatherCityListFragment.class).getView();
    }

    private View add() {
        return fragment(WeatherCityAddFragment.class).getView();
    }

    /**
     * Returns the first fragment of the type that is visible. It throws, which the session prints,
     * when none is.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        throw new IllegalStateException("not on the screen of " + type.getSimpleName());
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                describe(fragment.getView(), out);
            }
        }
        // Every toast shown since the last print adds a line.
        while (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen++;
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(shadowOf(dialog).getMessage()).append(" [ok]\n");
        }
        System.out.print(out);
    }

    /**
     * Writes the shown texts of a screen, a line each; a list row on one line, numbered from 1;
     * a switch as [on] or [off], a disabled button as (added).
     */
    private void describe(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
            int number = 0;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                // Subtracting the header count turns the adapter position into an index into the
                // data, so header and footer rows fall outside 0..size-1 and are described inline.
                int dataPosition = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                boolean dataRow = dataPosition >= 0 && dataPosition < adapter.getData().size();
                // Data rows that are Buttons are described inline, one per line, so hot-city
                // buttons keep their (added) mark instead of being numbered.
                if (dataRow && !(child instanceof Button)) {
                    StringBuilder row = new StringBuilder();
                    describe(child, row);
                    // A row's texts are joined onto one line. For example, a row with a name and a
                    // province prints as "  1. name province".
                    out.append("  ").append(++number).append(". ").append(row.toString().trim().replace('\n', ' ')).append('\n');
                } else {
                    describe(child, out);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof Checkable) {
            // Removes the newline after the previous line, usually the row's label, so [on] or
            // [off] ends that line.
            out.setLength(Math.max(0, out.length() - 1));
            out.append(((Checkable) view).isChecked() ? " [on]\n" : " [off]\n");
        } else if (view instanceof EditText) {
            out.append("search box: ").append(((EditText) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(view.isEnabled() ? "" : " (added)").append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append('[').append(((TextView) view).getHint()).append("]\n");
        } else if (view.getId() == R.id.iv_location) {
            out.append("(location)\n");
        }
    }
}
