/*
 * Starts the stubbed archive, taps the splash screen's button and follows the started intent into
 * MainActivity. It checks that the splash screen finishes itself, and that the Featured list shown
 * first holds the stub's three tracks.
 */
package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;
import com.lorvolor.nok.freemusicarchive.Activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stub.archive.ArchiveApiStub;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashTapOpensMainOnFeaturedTracks() throws Exception {
        ArchiveApiStub.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.tombol).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Screens.open(MainActivity.class, next);
        // Each track row shows six texts: title, artist, duration, bitrate and two counts, so
        // three rows give eighteen texts in this order.
        assertEquals(Arrays.asList(
                "Low Tide Lights", "Lunar Tides", "03:41", "312 kbps", "1204", "37",
                "Rust Belt Waltz", "The Copper Lanterns", "04:18", "187 kbps", "3320", "112",
                "Kite String", "Mira Solenne", "03:09", "312 kbps", "245", "4"), Screens.texts(main));
    }
}
