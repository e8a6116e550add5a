/*
 * Base class for tests that drive the app over the network. Before each test it starts a new
 * StubServer on the data file named by elbetix.serverData, or stubs/server/data.json, and points
 * AppController's base URL setting at it. After each test it stops the server and clears the
 * setting. Its helpers run the main looper until a condition holds, read and click views, and
 * chain activities through their started intents.
 */
package com.elbetix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbetix.android.Utils.AppController;
import com.elbetix.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/**
 * Runs the app against a fresh stand-in server, which the app reaches through its base URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, System.getProperty("elbetix.serverData", "stubs/server/data.json"));
        // Set before any activity is built, so requests made through serverUrl during the test
        // reach this server.
        System.setProperty(AppController.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppController.BASE_URL_SETTING);
    }

    /** Lets the main looper run until condition holds, as the app's Volley replies arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds. Each round advances looper time by 20 ms and runs due tasks, then
        // sleeps 20 real ms so network threads can post replies. After about 10 seconds of sleep
        // the test fails.
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** @return the activity that activity started last, created and resumed */
    protected static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // The null check comes first, so a missing intent fails with "got null" instead of
        // throwing.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Measures and lays view out at width x height pixels, as a window would. */
    protected static void layOut(View view, int width, int height) {
        // Exact specs force this size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
