/*
 * Shows a VolumeGuideFragment in a Robolectric FragmentActivity before each test. It checks the
 * styling of the tip text and that the close view dismisses the dialog, calling the click callback
 * when one is set.
 */
package com.zenlevik.pluginlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zenlevik.pluginlib.view.VolumeGuideFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The volume guide dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeGuideFragmentTest {
    private VolumeGuideFragment guide;

    @Before
    public void showGuide() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        guide = VolumeGuideFragment.newInstance();
        guide.show(activity.getSupportFragmentManager(), "volume_guide");
        // Draining the main looper commits the show transaction, so getView() is non-null in the
        // tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTipEnlargesCharacters8And9AndCloseCallsTheCallbackAndDismisses() {
        Spanned tip = (Spanned) ((TextView) guide.getView().findViewById(R.id.tv_tip)).getText();
        RelativeSizeSpan size = tip.getSpans(0, tip.length(), RelativeSizeSpan.class)[0];
        StyleSpan style = tip.getSpans(0, tip.length(), StyleSpan.class)[0];
        // The spans run from 8 up to 10, exclusive, so they cover characters 8 and 9. Both a 1.6×
        // size span and a bold style span are expected over that same range.
        assertEquals(8, tip.getSpanStart(size));
        assertEquals(10, tip.getSpanEnd(size));
        assertEquals(1.6f, size.getSizeChange(), 0f);
        assertEquals(Typeface.BOLD, style.getStyle());
        assertEquals(8, tip.getSpanStart(style));
        assertEquals(10, tip.getSpanEnd(style));

        boolean[] closed = {false};
        guide.setClickCallback(() -> closed[0] = true);
        guide.getView().findViewById(R.id.tv_close).performClick();
        // Dismissal goes through a fragment transaction, so the looper is drained again before
        // isAdded() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
        assertFalse(guide.isAdded());
    }

    @Test
    public void closeWithNoCallbackStillDismisses() {
        guide.getView().findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(guide.isAdded());
    }
}
