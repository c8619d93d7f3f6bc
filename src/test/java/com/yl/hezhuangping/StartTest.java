/*
 * Drives the splash screen (MainActivity) through its three exits under Robolectric. With no
 * stored user it counts down and opens LoginActivity, and one left early opens nothing. With a
 * user stored by login() it opens HomeActivity. With that user's saved password overwritten it
 * opens LoginActivity.
 */
package com.yl.hezhuangping;

import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.login.LoginActivity;
import com.yl.hezhuangping.activity.main.MainActivity;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void withoutStoredUserTheSplashCountsDownToLogin() throws Exception {
        MainActivity splash = start(MainActivity.class);
        idleFor(1100);
        assertEquals("跳过 2", text(splash, R.id.tvJump));
        // 1.1 s plus 3 s gives 4.1 s, the same total the other two cases idle before checking
        // which activity came next.
        idleFor(3000);
        next(splash, LoginActivity.class);
        // A splash closed before its countdown ends opens nothing.
        MainActivity closed = start(MainActivity.class);
        leave(closed);
        idleFor(5000);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void withStoredUserTheSplashLogsInAgainAndOpensHome() throws Exception {
        login();
        MainActivity splash = start(MainActivity.class);
        // Robolectric's scheduler does not control a real sleep, so this gives work on other
        // threads time to run before the looper is idled.
        Thread.sleep(500);
        waitFor(() -> true);
        idleFor(4100);
        next(splash, HomeActivity.class);
    }

    @Test
    public void whenTheServerRefusesTheStoredUserTheSplashOpensLogin() throws Exception {
        UserEntity user = login();
        user.setUserPass("wrong1");
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUserDao().update(user);
        MainActivity splash = start(MainActivity.class);
        Thread.sleep(500);
        waitFor(() -> true);
        idleFor(4100);
        next(splash, LoginActivity.class);
    }
}
