/*
 * Follows the chain of screens from the launcher activity: each is built with setup, its texts are
 * printed through print, and the intent it started becomes the next screen. The chain ends when no
 * intent is started, a class cannot be loaded, or five screens have run.
 */
package com.example.simplecalculate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would: the manifest's MAIN/LAUNCHER activity, then every activity it
 * starts in turn, printing the texts on each screen. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first matching activity is taken, and get(0) throws if the package declares no
        // launcher activity.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setClassName sets the component, so getComponent below is not null.
        Intent intent = launch.setClassName(context, info.activityInfo.name);
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> type;
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Activity " + intent.getComponent().getClassName() + " is not built yet.");
                return;
            }
            // setup takes the activity through create, start and resume, so its layout is inflated
            // before printing.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            // The intent this screen started during setup becomes the next one, and null ends the
            // loop.
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextView subclasses, so their texts print too, while empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print depth-first in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
