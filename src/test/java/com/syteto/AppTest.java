package com.syteto;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.syteto.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static com.syteto.AppStart.list;
import static com.syteto.AppStart.page;
import static com.syteto.AppStart.waitFor;

/** Launches the app against the stand-in server and drives it as a user would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    MainActivity activity;

    @Before
    public void launch() throws Exception {
        AppStart.serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Swipes to page i and waits for its list's first rows. */
    RecyclerView open(int i) throws Exception {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(i, false);
        RecyclerView rows = i == 8 ? page(activity, i).getView().findViewById(R.id.recycle) : list(page(activity, i));
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    static int count(RecyclerView rows) {
        return rows.getAdapter().getItemCount();
    }

    /** Pulls the list down by the hand and waits until the refresh is answered. */
    static void pull(RecyclerView rows) throws Exception {
        rows.scrollBy(0, -100000);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) rows.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 310; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 310, 0));
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        // SwipeRefreshLayout calls its listener when its spinner's animation ends, and no frame
        // is drawn here: call it as that animation would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> !layout.isRefreshing());
    }

    /** Scrolls the list to its end, then runs the main thread while answers come in. */
    static void scrollToEnd(RecyclerView rows) throws Exception {
        rows.scrollBy(0, 100000);
        settle();
    }

    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
