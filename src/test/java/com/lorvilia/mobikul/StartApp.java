/*
 * Walks the app from its launcher activity through each activity it starts in turn, printing and
 * saving every screen. The launcher is resolved through the package manager, and each next
 * activity comes from ShopHost.follow. The walk ends when follow throws AssertionError.
 */
package com.lorvilia.mobikul;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server, then the launcher activity under Robolectric, following each activity
 * the app starts; for each screen its visible texts are printed and a PNG is written to target/screens/.
 * Run by `mvn -B test -Dtest=StartApp`; surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] shop server at " + ShopHost.server().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers this package's launcher intent; get(0) throws
        // IndexOutOfBoundsException if none does.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup drives the activity through create, start and resume, so its first screen is laid
        // out.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Numbering from 1 keeps the PNG files in visiting order; failures other than
        // AssertionError end the test with an error.
        for (int screen = 1; activity != null; screen++) {
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            try {
                activity = ShopHost.follow(activity);
            } catch (AssertionError noMore) {
                activity = null;
            }
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] " + activity.getClass().getName());
        for (String text : ShopHost.texts(root)) {
            System.out.println("[start]   " + text);
        }
        // Sized to the decor view's laid-out size; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start]   screen written to " + png.getPath());
    }
}
