package com.dalrarex.android.smzdm.mvp.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.mvp.ui.activity.MainActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.SearchResultActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bottom bar that hides while the list scrolls down, the search tabs' margins, and the
 * lists' empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void bottomBarHidesOnScrollDownAndComesBackOnScrollUp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> main.findViewById(R.id.mainViewRv) != null);
        View list = main.findViewById(R.id.mainViewRv);
        View bar = main.findViewById(R.id.mainNav);
        // What RecyclerView does while it is dragged: the scroll goes up through the
        // SwipeRefreshLayout to the CoordinatorLayout and the bar's behaviour.
        scroll(list, 10);
        assertEquals(0f, bar.getTranslationY(), 0f);
        scroll(list, 30);
        assertEquals(56f, bar.getTranslationY(), 0f);
        scroll(list, -30);
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void searchTabsShareTheWidthWithTheirMargins() {
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        LinearLayout strip = (LinearLayout) ((TabLayout) search.findViewById(R.id.searchTabs)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            assertEquals(1f, params.weight, 0f);
            // 40dp at xhdpi
            assertEquals(80, params.leftMargin);
            assertEquals(80, params.rightMargin);
        }
    }

    @Test
    public void listShowsEmptyViewForTheAdapterItIsGiven() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DalraRexRecyclerView list = new DalraRexRecyclerView(parent.getContext(), Robolectric.buildAttributeSet().build());
        parent.addView(list);
        View empty = new View(parent.getContext());
        list.setEmptyView(empty);
        list.setAdapter(adapter(0));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        list.setAdapter(adapter(2));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    private static void scroll(View list, int dy) {
        ViewCompat.startNestedScroll(list, ViewCompat.SCROLL_AXIS_VERTICAL);
        ViewCompat.dispatchNestedPreScroll(list, 0, dy, new int[2], null);
        ViewCompat.stopNestedScroll(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
