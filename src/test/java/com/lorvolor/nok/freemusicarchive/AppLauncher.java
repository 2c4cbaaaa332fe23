package com.lorvolor.nok.freemusicarchive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;
import com.lorvolor.nok.freemusicarchive.Activity.SongsItemActivity;
import com.lorvolor.nok.freemusicarchive.Activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.archive.ArchiveApiStub;

/**
 * The start command of the README, not a test: runs the app under Robolectric against the archive
 * stand-in from its launcher activity, taps through as a user would and prints what each screen
 * shows. -Dlist=NAME then picks the menu entry menu_NAME (interesting, recent, tracks, albums,
 * artists or genres), and -Dopen=ROW taps that row (from 0) of the albums, artists or genres shown and
 * prints the tracks screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ArchiveApiStub.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Splash shows " + Screens.texts(splash) + "; tapping it");
        splash.findViewById(R.id.tombol).performClick();
        MainActivity main = Screens.open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        String list = System.getProperty("list");
        if (list != null) {
            Screens.select(main, main.getResources().getIdentifier("menu_" + list, "id", main.getPackageName()));
        }
        print(main, " (" + (list == null ? "featured" : list) + ")");
        String open = System.getProperty("open");
        if (open != null) {
            ((ListView) main.findViewById(R.id.list_view_main)).getChildAt(Integer.parseInt(open)).performClick();
            System.out.print("Row " + open + " opens ");
            print(Screens.open(SongsItemActivity.class, shadowOf(main).getNextStartedActivity()), "");
        }
    }

    private static void print(Activity screen, String which) {
        System.out.println(screen.getTitle() + which + " shows:");
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
