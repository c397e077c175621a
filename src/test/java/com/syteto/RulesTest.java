package com.syteto;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syteto.AppStart.text;
import static org.junit.Assert.assertEquals;

/** The rules that the lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTest {

    /** Load more appends the next page, an empty page changes nothing, a refresh replaces. */
    private void pages(RecyclerView rows) throws Exception {
        String first = text(row(rows, 0));
        assertEquals(20, count(rows));
        scrollToEnd(rows);
        assertEquals(30, count(rows));
        scrollToEnd(rows);
        assertEquals(30, count(rows));
        pull(rows);
        assertEquals(20, count(rows));
        assertEquals(first, text(row(rows, 0)));
    }

    @Test
    public void matchListPages() throws Exception {
        pages(open(1));
    }

    @Test
    public void oddsListPages() throws Exception {
        pages(open(4));
    }

    @Test
    public void videosLoadMoreOnceEachTimeTheEndIsReached() throws Exception {
        RecyclerView grid = open(8);
        grid.scrollBy(0, 100000);
        grid.scrollBy(0, -50);
        grid.scrollBy(0, 100000);
        AppTest.settle();
        assertEquals(12, count(grid));
        scrollToEnd(grid);
        assertEquals(18, count(grid));
    }
}
