package com.syteto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syteto.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here: Robolectric runs MyApplication and the launcher activity against the
 * stand-in API server, prints the pages and the rows that the first page shows, and writes a
 * screenshot to target/screenshot.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static ApiServer server;

    /**
     * Starts the stand-in on the port of the base URL setting, or on a free port that the setting
     * is then pointed at when it is not set.
     */
    public static void serve() throws IOException {
        if (server == null) {
            String url = System.getProperty("syteto.api.url");
            server = ApiServer.start(url == null ? 0 : URI.create(url).getPort());
            System.setProperty("syteto.api.url", "http://localhost:" + server.port() + "/");
        }
    }

    /** Runs the main thread until the condition holds, ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The fragment that the launcher's pager shows as page i. */
    public static Fragment page(FragmentActivity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    public static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The texts of a row's TextViews, in layout order, joined by spaces. */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    texts.append(texts.length() > 0 ? " " : "").append(child);
                }
            }
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView rows = list(page(activity, 0));
        waitFor(() -> rows.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("page " + i + ": " + pages.getPageTitle(i));
        }
        System.out.println("rows of " + pages.getPageTitle(0) + ":");
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + text(rows.getChildAt(i)));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        server.stop();
    }
}
