/*
 * Follows the first start. The splash screen must start MainActivity and finish itself. The main
 * screen shows its home list first. The bottom navigation then swaps in the deal list and the
 * article list, hiding the previous page instead of removing it. visiblePage finds the first
 * non-hidden fragment in the main container, and each switch waits for the new list to fill from
 * the local server.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleListFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceListFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, from the splash screen to the main screen and its three lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void splashOpensMainScreenWhoseBottomBarSwitchesLists() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen has already started the next activity during setup, so there is
        // nothing to wait for.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainFragment home = (MainFragment) visiblePage(main);
        // The home list's first item is the banners, so a second item means rows have arrived.
        TestServer.idleUntil(() -> home.getRecyclerView().getAdapter().getItemCount() > 1);

        BottomNavigationView nav = main.findViewById(R.id.mainNav);
        nav.setSelectedItemId(R.id.navPrice);
        TestServer.idleUntil(() -> visiblePage(main) instanceof PriceListFragment);
        PriceListFragment prices = (PriceListFragment) visiblePage(main);
        TestServer.idleUntil(() -> prices.getRecyclerView().getAdapter().getItemCount() > 0);
        // The earlier page is still attached, only hidden.
        assertTrue(home.isHidden());

        nav.setSelectedItemId(R.id.navArticle);
        TestServer.idleUntil(() -> visiblePage(main) instanceof ArticleListFragment);
        RecyclerView articles = ((ArticleListFragment) visiblePage(main)).getRecyclerView();
        TestServer.idleUntil(() -> articles.getAdapter().getItemCount() > 0);
        assertTrue(prices.isHidden());

        main.findViewById(R.id.mainSearch).performClick();
        // The search entry just starts SearchResultActivity, which has its own tests.
        assertEquals(SearchResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns null while no page in the container is shown, which the waits above treat as not yet
     * switched.
     */
    private static Fragment visiblePage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.mainContainer && !page.isHidden()) {
                return page;
            }
        }
        return null;
    }
}
