package com.lorvolor.nok.freemusicarchive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.archive.ArchiveApiStub;

/** What the tests and the start command do as a user would: open screens, wait, read them. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity openMain() throws Exception {
        ArchiveApiStub.start();
        return open(MainActivity.class, null);
    }

    /** Starts screen with intent (null for its launch intent) and waits for its list. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitLoaded();
        return activity;
    }

    /** Picks a list from the activity's options menu and waits for it. */
    public static void select(Activity activity, int menuItem) throws InterruptedException {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(menuItem));
        waitLoaded();
    }

    /** Lets the "Loading..." task finish and the rows lay out. */
    public static void waitLoaded() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog) || !dialog.isShowing()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the list did not load");
    }

    /** The texts of the visible views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }
}
