/*
 * Runs under Robolectric using AppTest's helpers: two tests share one paging check, one reaches a
 * grid's end twice in quick succession, and one binds three adapters twice to one holder so that
 * anything left from the first item would show.
 */
package com.syteto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.syteto.adapter.JifensAdapter;
import com.syteto.adapter.OddsAdapter;
import com.syteto.adapter.PlayersAdapter;
import com.syteto.base.BaseViewHolder;
import com.syteto.bean.ResponeFindMatch;
import com.syteto.bean.ResponeGetMatchJiFenInfo;
import com.syteto.bean.ResponeGetTeamPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.syteto.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules that the lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTest {

    /** Load more appends the next page, an empty page changes nothing, a refresh replaces. */
    private void pages(RecyclerView rows) throws Exception {
        // Kept so that the check after the pull can show the reloaded list starts with the same
        // item.
        String first = text(row(rows, 0));
        assertEquals(20, count(rows));
        scrollToEnd(rows);
        assertEquals(30, count(rows));
        scrollToEnd(rows);
        assertEquals(30, count(rows));
        pull(rows);
        // Exactly 20 means the pull dropped the 10 appended rows instead of adding a fresh page on
        // top of them.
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
        // Both scrolls reach the end before AppTest.settle runs, so the second must not start
        // another load: the count ends at 12, and one later scroll to the end gives 18.
        grid.scrollBy(0, 100000);
        grid.scrollBy(0, -50);
        grid.scrollBy(0, 100000);
        AppTest.settle();
        assertEquals(12, count(grid));
        scrollToEnd(grid);
        assertEquals(18, count(grid));
    }

    /** Binds a row to item 0, then reuses it for item 1. */
    private View reuse(RecyclerView.Adapter<BaseViewHolder> adapter) {
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    /** A reused row keeps no standings, odds or players of the item it showed before. */
    @Test
    public void aReusedRowShowsOnlyItsNewItem() {
        ResponeGetMatchJiFenInfo.Data team = new ResponeGetMatchJiFenInfo.Data();
        team.list = Collections.singletonList(new ResponeGetMatchJiFenInfo.Data.L());
        // Item 0 has one standings line and item 1 has none, so after the rebind the nested list
        // must have no adapter left over from item 0.
        View standings = reuse(new JifensAdapter(activity, Arrays.asList(team, new ResponeGetMatchJiFenInfo.Data())));
        assertNull(((RecyclerView) standings.findViewById(R.id.recyclerView)).getAdapter());

        ResponeFindMatch.Data priced = new ResponeFindMatch.Data();
        priced.fteamhname = "Ironvale FC";
        ResponeFindMatch.Data.Odd odd = new ResponeFindMatch.Data.Odd();
        odd.name = "Bet One";
        odd.hp = "1.50";
        priced.oddslist = Collections.singletonList(odd);
        ResponeFindMatch.Data unpriced = new ResponeFindMatch.Data();
        unpriced.fteamhname = "Sunmoor FC";
        // The expected text holds only the second match's fields, with null printed for those it
        // lacks, and nothing of the first match's bookmaker or price.
        assertEquals("Sunmoor FCVsnull[null]     time:[null]", text(reuse(new OddsAdapter(activity, Arrays.asList(priced, unpriced)))));

        ResponeGetTeamPlayer.Data goalkeepers = new ResponeGetTeamPlayer.Data();
        goalkeepers.playList = Arrays.asList(new ResponeGetTeamPlayer.Data.Play(), new ResponeGetTeamPlayer.Data.Play());
        View squad = reuse(new PlayersAdapter(activity, Arrays.asList(goalkeepers, new ResponeGetTeamPlayer.Data())));
        // Item 1 has no players, so the nested list must be hidden rather than still showing item
        // 0's two goalkeepers.
        assertEquals(View.GONE, squad.findViewById(R.id.recyclerView).getVisibility());
    }
}
