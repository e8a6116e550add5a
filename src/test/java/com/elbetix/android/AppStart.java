/*
 * Launches the app through its manifest and checks that the launcher activity comes up with its
 * login link. The test first checks that the application class is AppController and that the
 * launch intent names LoginORProductActivity. It then gives background image loads time to finish,
 * lays the window out at a fixed size, draws it into a bitmap and saves it as a PNG file.
 */
package com.elbetix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elbetix.android.OutsideProductGalleryShowcase.LoginORProductActivity;
import com.elbetix.android.Utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android would (AppController, then the launcher activity of the manifest),
 * against the stand-in server, and writes a screenshot to target/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

    @Test
    public void launcherScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AppController);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(LoginORProductActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginORProductActivity.class, launch).setup().get();
        assertEquals("Login here", text(activity, R.id.txt_loginhere));
        // Each of the 20 rounds sleeps in real time so that background threads can post their
        // results, then advances the main looper by 300 ms so that those posts run.
        for (int i = 0; i < 20; i++) {
            // Picasso puts the banners into the slider from its own threads.
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
        View root = activity.getWindow().getDecorView();
        // Without this layout the decor view has no size in the test, so it would draw nothing.
        // The 480 by 800 size matches the bitmap.
        layOut(root, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist, so the test relies on it
        // already being there.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
