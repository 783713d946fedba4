/*
 * Runs the app once under Robolectric and shows what it displays. The local API server comes up
 * first. The splash screen is set up, and the activity it started is built as MainActivity. The
 * test then waits for the home list, prints the visible texts depth-first and renders the decor
 * view into a PNG. Native graphics mode lets the drawn bitmap hold real pixels.
 */
package com.dalrarex.android.smzdm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalrarex.android.smzdm.mvp.ui.activity.MainActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.SplashActivity;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the API stand-in server, launches SplashActivity, follows
 * it to MainActivity, prints the texts the main screen shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash screen started is reused, so MainActivity receives whatever extras
        // the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        // Either title id appearing means a home row has bound its data; idleUntil's 20-second
        // limit turns a hang into a failure.
        TestServer.idleUntil(() -> main.findViewById(R.id.mainProductTitle) != null || main.findViewById(R.id.mainArticleTitle) != null);
        // The extra second lets image loads and later answers on background threads arrive; the
        // always-true idle then drains what they posted to the main looper.
        Thread.sleep(1000);
        TestServer.idleUntil(() -> true);
        System.out.println("Main screen shows:");
        print(root);
        // Setup has laid out the decor view, so its size gives the bitmap size; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or opening the
        // stream fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped with its whole subtree, and only
     * non-empty texts are printed, indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
