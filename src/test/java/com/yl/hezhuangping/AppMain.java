/*
 * Launches the app as the home screen would and prints the screen it ends on with the texts a user
 * would see. It resolves the launcher activity from the manifest, starts it, advances the main
 * looper past the splash delay, follows the activity the splash started if there is one, then
 * idles once more before printing.
 */
package com.yl.hezhuangping;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The program's start (README): opens the manifest's launcher activity against the server stand-in,
 * lets the splash run, and prints the screen it lands on with its visible texts. Not part of the
 * test run; mvn test -Dtest=AppMain runs it.
 */
public class AppMain extends AppTestCase {

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first launcher match; with none, get(0) throws.
        Activity screen = start(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher);
        show(screen);
        // Advances the looper's clock by 4100 ms without real waiting, so messages posted with
        // delays up to that span run.
        idleFor(4100);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        // A condition that is already true makes waitFor idle the main looper exactly once and
        // return, running work the new screen posted.
        waitFor(() -> true);
        show(screen);
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName() + "\n" + texts);
    }

    /**
     * Walks the view tree depth first and skips hidden subtrees; a text view with empty text gives
     * its hint in brackets instead, or nothing when it has no hint.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.append("  ").append(text).append('\n');
            } else if (hint != null) {
                texts.append("  [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
