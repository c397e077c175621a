/*
 * Robolectric tests that start the real launcher against the test API server set up by AppTest and
 * follow one user task each. Each test opens a pager page, waits for its rows, checks what they
 * show, then taps or pulls. A tap that starts an activity is only recorded as an intent, so the
 * next screen is built from that intent by hand. Row text comes from AppStart.text, which joins a
 * row's visible TextViews with single spaces.
 */
package com.syteto;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.syteto.activity.JifenActivity;
import com.syteto.activity.TeamInfoListActivity;
import com.syteto.activity.ZhishuActivity;
import com.syteto.adapter.VideoAdapter;
import com.syteto.app.MyApplication;
import com.syteto.bean.ResponeScore;
import com.syteto.utils.init.GlideImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.ApiServer;

import static com.syteto.AppStart.list;
import static com.syteto.AppStart.page;
import static com.syteto.AppStart.text;
import static com.syteto.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a job, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTest {

    /**
     * Nine pages are the eight categories plus the video page. Indexes 0, 6 and 8 check a title
     * from each part of getPageTitle.
     */
    @Test
    public void appStartShowsThePages() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals("Live", pager.getAdapter().getPageTitle(0));
        assertEquals("North League", pager.getAdapter().getPageTitle(6));
        assertEquals("Videos", pager.getAdapter().getPageTitle(8));
        RecyclerView rows = list(page(activity, 0));
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(text(rows.getChildAt(0)), text(rows.getChildAt(0)).contains("Stonebridge Athletic 2-1 Pinecrest United"));
    }

    /**
     * Page 1 is Results, and 20 rows are one page of answers. Row 0's text must contain the tapped
     * match rebuilt from the extra as "home h-a away".
     */
    @Test
    public void matchListShowsAPageAndOpensStandings() throws Exception {
        RecyclerView rows = open(1);
        assertEquals(20, count(rows));
        String first = text(row(rows, 0));
        row(rows, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JifenActivity.class.getName(), intent.getComponent().getClassName());
        ResponeScore.Data match = (ResponeScore.Data) intent.getSerializableExtra("data");
        assertTrue(first.contains(match.fteamhname + " " + match.fhscore + "-" + match.fascore + " " + match.fteamaname));
    }

    /**
     * Built from the captured intent, JifenActivity gets the same extra the tap put there.
     */
    @Test
    public void standingsShowBothTeams() throws Exception {
        RecyclerView results = open(1);
        row(results, 0).performClick();
        JifenActivity standings = Robolectric.buildActivity(JifenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ResponeScore.Data match = (ResponeScore.Data) standings.getIntent().getSerializableExtra("data");
        assertEquals(match.fteamhname + " Vs " + match.fteamaname, standings.getTitle().toString());
        RecyclerView teams = standings.findViewById(R.id.recyclerView);
        waitFor(() -> teams.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            RecyclerView kinds = teams.getChildAt(i).findViewById(R.id.recyclerView);
            assertEquals(3, kinds.getChildCount());
            // Each team's first kind row reads All, nine counts and a percentage, e.g. "All 10 6 2
            // 2 18 9 9 20 1 %60.0".
            assertTrue(text(kinds.getChildAt(0)), text(kinds.getChildAt(0)).matches("All( \\d+){9} %[\\d.]+"));
        }
        assertTrue(text(teams.getChildAt(0)).startsWith(match.fteamhname + " All "));
        assertTrue(text(teams.getChildAt(1)).startsWith(match.fteamaname + " All "));
    }

    @Test
    public void oddsListShowsAPageAndOpensOddsByCompany() throws Exception {
        RecyclerView rows = open(3);
        // Page 3 is Live odds. Because text puts a space between separate views, this unspaced
        // prefix must come from a single TextView.
        assertTrue(text(row(rows, 0)), text(row(rows, 0)).startsWith("Stonebridge AthleticVsPinecrest United[North League]"));
        row(rows, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhishuActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void oddsByCompanyShowEveryBookmaker() throws Exception {
        row(open(3), 0).performClick();
        ZhishuActivity odds = Robolectric.buildActivity(ZhishuActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Stonebridge Athletic Vs Pinecrest United", odds.getTitle().toString());
        RecyclerView rows = odds.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(count(rows) > 1);
        // getChildAt reaches only laid-out rows, so every bookmaker row must fit on screen for
        // this loop. Each row is a non-digit name followed by six decimals, e.g. "Bookie 0.95 1.50
        // 0.90 2.10 3.20 3.40".
        for (int i = 0; i < count(rows); i++) {
            assertTrue(text(rows.getChildAt(i)), text(rows.getChildAt(i)).matches("\\D+( \\d+\\.\\d+){6}"));
        }
    }

    @Test
    public void leagueTableHighlightsTheTopThreeAndOpensATeam() throws Exception {
        // Page 6 is North League. Six rows before and after the pull means a refresh replaces the
        // rows rather than adding to them.
        RecyclerView rows = open(6);
        assertEquals(6, count(rows));
        pull(rows);
        assertEquals(6, count(rows));
        // Load more asks for the page after the one shown.
        Field next = page(activity, 6).getClass().getDeclaredField("pageIndex");
        // getDeclaredField looks only at the fragment's own class, so renaming pageIndex or moving
        // it to a superclass makes this throw NoSuchFieldException.
        next.setAccessible(true);
        assertEquals(2, next.getInt(page(activity, 6)));
        int orange = activity.getResources().getColor(R.color.orange_flea_3x);
        int gray = activity.getResources().getColor(R.color.gray_slide);
        // Rows 0–2 must be orange and row 3 gray; only row 0 shows the heading block.
        for (int i = 0; i < 4; i++) {
            View row = row(rows, i);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_topview).getVisibility());
            assertEquals(i < 3 ? orange : gray, ((ColorDrawable) row.findViewById(R.id.ll_integralcontext).getBackground()).getColor());
        }
        assertTrue(text(row(rows, 0)).startsWith("# Team P W D L Goals Pts 1 "));
        row(rows, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamInfoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("teamId"));
    }

    @Test
    public void teamPageShowsScheduleAndSquadByPosition() throws Exception {
        row(open(6), 0).performClick();
        TeamInfoListActivity team = Robolectric.buildActivity(TeamInfoListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String name = team.getIntent().getStringExtra("teamName");
        assertEquals(name, team.getTitle().toString());
        // Each fragment is found by the container TeamInfoListActivity added it to.
        RecyclerView schedule = list(team.getSupportFragmentManager().findFragmentById(R.id.schedule));
        RecyclerView squad = list(team.getSupportFragmentManager().findFragmentById(R.id.squad));
        waitFor(() -> schedule.getChildCount() > 0 && squad.getChildCount() > 1);
        assertTrue(text(schedule.getChildAt(0)), text(schedule.getChildAt(0)).matches("2026-12-\\d\\d North League .*" + name + ".*"));
        // The coach is a single entry without a number: the heading shows, the list under it does not.
        assertEquals("Coach", text(squad.getChildAt(0)));
        // After the Coach heading, the Goalkeeper row reads the heading, 1, a name and a trailing
        // number.
        assertTrue(text(squad.getChildAt(1)), text(squad.getChildAt(1)).matches("Goalkeeper 1 \\D+ \\d+"));
    }

    @Test
    public void videosFillATwoColumnGridAndPlayOnTap() throws Exception {
        // Page 8 is the video grid, which AppTest.open finds by R.id.recycle instead of
        // recyclerView.
        RecyclerView grid = open(8);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, count(grid));
        // Scrolling to the end adds exactly one page of six, so 6 becomes 12; the pull then drops
        // back to the first page's 6.
        scrollToEnd(grid);
        assertEquals(12, count(grid));
        pull(grid);
        assertEquals(6, count(grid));
        row(grid, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(((VideoAdapter) grid.getAdapter()).getItem(0).media_info.videos.standard_resolution.url, play.getDataString());
    }

    @Test
    public void aFailedRequestIsShownAndKeepsTheRows() throws Exception {
        RecyclerView rows = open(0);
        int shown = count(rows);
        RecyclerView grid = open(8);
        AppStart.server.stop();
        try {
            // pull waits for the refresh to end, so each failed request must still stop its
            // spinner, or this times out.
            pull(rows);
            pull(grid);
        } finally {
            // The server restarts on the same port because RetroFactory's shared client keeps the
            // base URL it read first. The finally block restarts it even if a pull throws, so
            // later tests still reach it.
            AppStart.server = ApiServer.start(AppStart.server.port());
        }
        // The toast comes from BaseObserver.onError, and both lists keep the rows they had.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Request failed: "));
        assertEquals(shown, count(rows));
        assertEquals(shown, rows.getChildCount());
        assertEquals(6, count(grid));
    }

    @Test
    public void imagesLoadThroughGlideAndFallBackToThePlaceholder() throws Exception {
        ImageView logo = row(open(6), 0).findViewById(R.id.tv_teamLogo);
        // Glide keeps its Request in the view's tag, which lets this poll for completion.
        waitFor(() -> ((Request) logo.getTag()).isComplete());
        Drawable loaded = logo.getDrawable();
        // A cross-fade wraps the result, and layer 1 holds the loaded image.
        if (loaded instanceof TransitionDrawable) {
            loaded = ((TransitionDrawable) loaded).getDrawable(1);
        }
        assertTrue(loaded instanceof GlideDrawable);
        // A path with no image makes the load fail, so the resId error drawable must end up shown.
        GlideImageLoader.bigImageCenterCropLoader(logo, System.getProperty("syteto.api.url") + "img/none.png", R.mipmap.ic_no_image);
        waitFor(() -> ((Request) logo.getTag()).isFailed());
        // Each getDrawable call returns a new Drawable, so sameness is checked by constant state.
        assertEquals(logo.getResources().getDrawable(R.mipmap.ic_no_image).getConstantState(), logo.getDrawable().getConstantState());
    }
}
