/*
 * Walks the real startup chain in a single test. Each screen is built, through its full lifecycle,
 * from the intent the previous screen started, and its visible texts are printed. Grant results
 * are all zeros, which is PackageManager.PERMISSION_GRANTED, and idling the main looper for 3 s
 * runs the splash's delayed launch.
 */
package elmevan.apps.networkrefresher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher intent, permissions
 * granted, the splash's 3 s, then the start button. Prints each screen and its texts. Run by the
 * README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        // 111 is the request code the splash asks with; the array length follows whatever it
        // requested.
        splash.onRequestPermissionsResult(111, permissions, new int[permissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity start = show(shadowOf(splash).getNextStartedActivity());
        start.findViewById(R.id.spalsh_start).performClick();
        show(shadowOf(start).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // A null intent, meaning nothing was started, or a class that is not an Activity throws
        // here instead of printing.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(screen.getSimpleName() + ": " + texts);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A Button is a TextView, so its label is collected too. Only the view's own visibility is
        // checked, so a visible text inside a hidden group still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
