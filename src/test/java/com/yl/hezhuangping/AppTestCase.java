package com.yl.hezhuangping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started once for the JVM; the app's
 * singletons are cleared between tests, since Robolectric keeps static state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static final AppServer SERVER;
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        try {
            System.setOut(new PrintStream(new TeeStream(System.out, LOG), true, "UTF-8"));
            // The crash handler ends the process with status 10; here that would end the test run.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    if (status == 10) {
                        throw new SecurityException("exit " + status);
                    }
                }

                @Override
                public void checkPermission(java.security.Permission perm) {
                }
            });
            // The app reads the address as it starts, before this class loads: the build sets it.
            String url = System.getProperty("hezhuangping.service.url", "http://127.0.0.1:18765/");
            SERVER = AppServer.start(java.net.URI.create(url).getPort());
            System.setProperty("hezhuangping.service.url", SERVER.getUrl());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void resetApp() throws Exception {
        for (String[] field : new String[][]{{"com.yl.hezhuangping.data.db.DBHelper", "mInstance"},
                {"com.yl.hezhuangping.data.db.DBManager", "mInstance"}, {"com.yl.hezhuangping.spf.SpfHelper", "spfHelper"},
                {"com.yl.hezhuangping.utils.ToastUtil", "myToast"}, {"com.yl.hezhuangping.http.ServiceUrl", "apiUtils"},
                {"com.yl.hezhuangping.utils.ExitApp", "list"}, {"com.xiao.nicevideoplayer.NiceVideoPlayerManager", "sInstance"},
                {"com.squareup.picasso.Picasso", "singleton"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        com.yl.hezhuangping.http.ServiceUrl.SERVICE_URL = SERVER.getUrl();
        com.bumptech.glide.Glide.tearDown();
        com.bumptech.glide.Glide.get(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /** Ends the screens a test opened, so none of them keeps drawing into the next test. */
    @After
    public void closeScreens() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        STARTED.clear();
    }

    /** Leaves the screen: it pauses, stops and is destroyed. */
    protected static void leave(Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                STARTED.remove(controller);
                return;
            }
        }
    }

    /** Recreates the screen, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not started: " + activity);
    }

    /** Idles the main thread until the condition holds, letting requests come back. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Signs in through the app's own login request, as the splash does, and waits for the stored user. */
    protected static UserEntity login() throws Exception {
        return login(PHONE, PASSWORD);
    }

    protected static UserEntity login(String phone, String password) throws Exception {
        boolean[] done = {false};
        new com.yl.hezhuangping.data.impl.LoginModel().requestLogin(org.robolectric.RuntimeEnvironment.getApplication(),
                false, phone, password, phone, new com.yl.hezhuangping.activity.login.LoginPresenter.ILoginCallBack<String>() {
                    public void bindingArea() {
                    }

                    public void onSuccess(String s) {
                        done[0] = true;
                    }

                    public void onFail(Object o) {
                        throw new AssertionError(o);
                    }
                });
        waitFor(() -> done[0]);
        return storedUser();
    }

    protected static UserEntity storedUser() {
        return DBHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getUserDao().queryBuilder().unique();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at another server address, as if the network changed. */
    protected static void serverAt(String url) throws Exception {
        com.yl.hezhuangping.http.ServiceUrl.SERVICE_URL = url;
        Field api = com.yl.hezhuangping.http.ServiceUrl.class.getDeclaredField("apiUtils");
        api.setAccessible(true);
        api.set(null, null);
    }

    protected static String serverLog() throws Exception {
        return new String(LOG.toByteArray(), "UTF-8");
    }

    /** Pulls the refresh layout's content up from its end, as a finger does to load more: through the window. */
    protected static void pullUp(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) {
        View content = layout.getChildAt(0);
        content.scrollBy(0, 1 << 20);
        if (content instanceof android.widget.ListView) {
            ((android.widget.ListView) content).setSelection(((android.widget.ListView) content).getCount() - 1);
        }
        idleFor(100);
        int h = layout.getHeight();
        touch(layout, new int[]{h * 3 / 4, h / 2, h / 4, h / 4}, android.view.MotionEvent.ACTION_DOWN,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP);
    }

    /**
     * Scrolls the view into sight and taps its centre as a finger does: through its window, so any view
     * lying over it takes the touch.
     */
    protected static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idleFor(100);
        int h = view.getHeight();
        touch(view, new int[]{h / 2, h / 2}, android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP);
        // Robolectric draws no frames by itself: one drawn after the animation's time ends a page's scroll.
        View root = view.getRootView();
        idleFor(700);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the actions to the window at the view's horizontal centre and the given heights within it. */
    private static void touch(View view, int[] ys, int... actions) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, actions[i],
                    at[0] + view.getWidth() / 2f, at[1] + ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing exactly this text. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that type under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Puts a handler in front of the stand-in that keeps back its answers to the requests picked by
     * their "path?body" until release; the others pass. close() puts the stand-in back.
     */
    protected static final class Hold implements AutoCloseable {
        private final com.sun.net.httpserver.HttpServer http;
        private final com.sun.net.httpserver.HttpHandler answer;
        private final java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        private final java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        private volatile boolean fail;

        Hold(java.util.function.Predicate<String> picked) throws Exception {
            Field field = AppServer.class.getDeclaredField("http");
            field.setAccessible(true);
            http = (com.sun.net.httpserver.HttpServer) field.get(SERVER);
            java.lang.reflect.Method handle = AppServer.class.getDeclaredMethod("handle", com.sun.net.httpserver.HttpExchange.class);
            handle.setAccessible(true);
            answer = exchange -> {
                try {
                    handle.invoke(SERVER, exchange);
                } catch (ReflectiveOperationException e) {
                    throw new java.io.IOException(e);
                }
            };
            http.removeContext("/");
            http.createContext("/", exchange -> {
                byte[] body = exchange.getRequestBody().readAllBytes();
                exchange.setStreams(new java.io.ByteArrayInputStream(body), null);
                if (!picked.test(exchange.getRequestURI().getPath() + "?" + new String(body, "UTF-8"))) {
                    answer.handle(exchange);
                    return;
                }
                asked.incrementAndGet();
                // The stand-in answers on one thread: a held answer waits on its own.
                new Thread(() -> {
                    try {
                        release.await();
                        if (fail) {
                            exchange.sendResponseHeaders(500, -1);
                            exchange.close();
                        } else {
                            answer.handle(exchange);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        answered.incrementAndGet();
                    }
                }).start();
            });
        }

        /** Waits until this many picked requests have reached the stand-in. */
        void awaitAsked(int count) throws Exception {
            waitFor(() -> asked.get() >= count);
        }

        /** Lets the held answers go, as server errors when failed, and waits until they are sent. */
        void release(boolean failed) throws Exception {
            fail = failed;
            release.countDown();
            waitFor(() -> answered.get() == asked.get());
        }

        @Override
        public void close() {
            release.countDown();
            http.removeContext("/");
            http.createContext("/", answer);
        }
    }

    /** Sets up the crash screen as the system does from the manifest, so that a crash starts it. */
    protected static void watchForCrashes() {
        Robolectric.setupContentProvider(cat.ereza.customactivityoncrash.provider.CaocInitProvider.class,
                "com.yl.hezhuangping.customactivityoncrashinitprovider");
    }

    /** Lets the held answers go and gives them a second to reach the app, which must not crash on them. */
    protected static void noCrashAfter(Hold hold) throws Exception {
        hold.release(false);
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        org.junit.Assert.assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The last SMS code the server printed for the phone. */
    protected static String smsCode(String phone) throws Exception {
        String log = serverLog();
        Matcher m = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d{6})").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            write(new byte[]{(byte) c}, 0, 1);
        }

        @Override
        public void write(byte[] data, int offset, int length) throws java.io.IOException {
            a.write(data, offset, length);
            synchronized (b) {
                b.write(data, offset, length);
            }
        }
    }
}
