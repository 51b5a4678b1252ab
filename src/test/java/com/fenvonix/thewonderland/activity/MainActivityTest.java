/*
 * Starts MainActivity under Robolectric and checks its shell, drawer header, drawer items, profile
 * icon, bottom tabs, search field and back behaviour, signed in or out. Helpers drive the main
 * looper by hand, so each click, back or text change is followed by idling before assertions.
 * signIn writes SessionManager directly and must precede start() wherever the header or starting
 * state depends on it.
 */
package com.fenvonix.thewonderland.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.activity.ui.home.HomeFragment;
import com.fenvonix.thewonderland.modal.User;
import com.fenvonix.thewonderland.utils.Const;
import com.fenvonix.thewonderland.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static void signIn() {
        // Writes the same preferences as LoginActivity, under the empty key, plus email and
        // society for the header.
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        sessionManager.setUserDetails("", new User("ann", "ann@example.com", "Green Park"));
        sessionManager.setBooleanData(SessionManager.LOGIN, true);
    }

    static MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs posted work, such as fragment transactions, so the first screen is in place.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Clicks as a user does, then lets ButterKnife's debounce, dialogs and the drawer move on. */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void back(MainActivity main) {
        // Idling after back lets popped fragments and dialogs settle before the checks.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    static void tab(MainActivity main, int id) {
        click(main.bottom_navigationView.findViewById(id));
    }

    static void type(MainActivity main, String text) {
        main.edSearch.setText(text);
        // Lets work posted in reaction to the text change run, so any list it shows is present.
        shadowOf(getMainLooper()).idle();
    }

    static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    static boolean opened(MainActivity main, Class<?> screen) {
        Intent intent = next(main);
        // Reading the next started activity consumes it, so each call sees a different start, or
        // null.
        return intent != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static Fragment tagged(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static int listed(Fragment fragment) {
        // Requires the fragment's view to hold a ListView with id list.
        return ((ListView) fragment.getView().findViewById(R.id.list)).getCount();
    }

    /** The drawer's slide only moves on when it is asked to scroll. */
    private static boolean drawerOpen(MainActivity main) {
        // Four rounds of 300 ms, about 1.2 s in all, each followed by computeScroll to advance the
        // slide.
        for (int i = 0; i < 4; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            main.drawer.computeScroll();
        }
        return main.drawer.isDrawerOpen(Gravity.START);
    }

    private static void select(MainActivity main, int item) {
        // Runs the item's action as a tap would, whether or not the drawer is open.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void startShowsShellHomeAndHeaderWithSocietyOnlyWhenSet() {
        MainActivity main = start();
        // Signed out, home is the start destination and the address line is hidden.
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertTrue(main.app_bar.isShown() && main.cv_search.isShown() && main.bottom_navigationView.isShown());
        assertEquals(View.GONE, main.navigationView.getHeaderView(0).findViewById(R.id.header_address_tv).getVisibility());

        signIn();
        // A new start after signIn shows the stored name, email and society, with the address line
        // visible.
        View header = start().navigationView.getHeaderView(0);
        assertEquals("ann", text(header.findViewById(R.id.header_userName_tv)));
        assertEquals("ann@example.com", text(header.findViewById(R.id.header_email_tv)));
        assertEquals("Green Park", text(header.findViewById(R.id.header_address_tv)));
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_address_tv).getVisibility());
    }

    @Test
    public void drawerItemsSignedOutOpenTheirScreensAndCloseTheDrawer() {
        MainActivity main = start();
        int[] items = {R.id.nav_my_orders, R.id.nav_my_profile, R.id.nav_notification, R.id.nav_about_us,
                R.id.nav_term_nd_privacy, R.id.nav_share_app, R.id.nav_rate_us, R.id.nav_customer_care};
        // Signed out, orders and profile lead to LoginActivity; each pair is checked with the
        // drawer opened from the menu icon and closed by the item.
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, NotificationActivity.class, AboutUsActivity.class,
                TermNdPrivacyActivity.class, ShareAppActivity.class, Rate_us_activity.class, ContectUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(main.iv_nav_menu);
            assertTrue(drawerOpen(main));
            select(main, items[i]);
            assertFalse(drawerOpen(main));
            assertTrue(opened(main, screens[i]));
        }
        // Powered-by only shows a toast; log out while signed out starts nothing and keeps this
        // screen.
        select(main, R.id.nav_powered_by);
        assertEquals("Example Studio", ShadowToast.getTextOfLatestToast());
        select(main, R.id.nav_log_out);
        assertNull(next(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerItemsSignedInOpenOrdersProfileAndLogOut() {
        signIn();
        MainActivity main = start();
        select(main, R.id.nav_my_orders);
        assertTrue(opened(main, MyOrdersActivity.class));
        select(main, R.id.nav_my_profile);
        assertTrue(opened(main, ProfileActivity.class));
        select(main, R.id.nav_log_out);
        // peek leaves the intent queued, so opened below can still read it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(main).peekNextStartedActivity().getFlags());
        assertTrue(opened(main, LoginActivity.class));
        // Log out clears the flag, starts login on a new cleared task and finishes.
        assertFalse(new SessionManager(main).getBooleanData(SessionManager.LOGIN));
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileIconOpensProfileSignedInElseLoginAndFinishes() {
        MainActivity main = start();
        click(main.iv_profile);
        // Signed out, the profile icon sends to login and finishes; signed in, it opens the
        // profile and stays.
        assertTrue(opened(main, LoginActivity.class) && main.isFinishing());
        signIn();
        main = start();
        click(main.iv_profile);
        assertTrue(opened(main, ProfileActivity.class) && !main.isFinishing());
    }

    @Test
    public void bottomTabsSwapTaggedFragmentsAndCartNeedsLogin() {
        MainActivity main = start();
        tab(main, R.id.navigation_category);
        assertNotNull(tagged(main, Const.CategoryFragment));
        // Each tab sets which of the search card and profile icon show.
        assertTrue(!main.cv_search.isShown() && main.iv_profile.isShown());
        tab(main, R.id.navigation_search);
        assertNotNull(tagged(main, Const.SearchFragment));
        assertTrue(main.cv_search.isShown() && !main.iv_profile.isShown());
        tab(main, R.id.navigation_home);
        assertTrue(current(main) instanceof HomeFragment);
        assertTrue(main.cv_search.isShown() && main.iv_profile.isShown());
        tab(main, R.id.navigation_cart);
        // Signed out, the cart tab opens login instead of the cart.
        assertTrue(opened(main, LoginActivity.class));

        signIn();
        // The flag is read on each tap, so no restart is needed after signIn.
        tab(main, R.id.navigation_cart);
        assertNotNull(tagged(main, Const.CartFragment));
        assertTrue(!main.cv_search.isShown() && !main.iv_profile.isShown());
    }

    @Test
    public void publicCallsActOnTheirViews() {
        MainActivity main = start();
        // passThisEditText hands out the same search field, and the show and hide calls act on the
        // title and the bottom bar.
        assertSame(main.edSearch, MainActivity.getInstance().passThisEditText());
        main.toolbar_Title("Offers");
        assertEquals("Offers", text(main.TV_title));
        main.inVisibleAppBar();
        main.inVisibleBottomNavi();
        assertFalse(main.TV_title.isShown() || main.bottom_navigationView.isShown());
        main.VisibleAppBar();
        main.visibleBottomNavi();
        assertTrue(main.TV_title.isShown() && main.bottom_navigationView.isShown());
    }

    @Test
    public void searchFieldShowsMatchesAndBackReturnsToTheTabWithFieldCleared() {
        MainActivity main = start();
        tab(main, R.id.navigation_home);
        type(main, "ban");
        // Typing "banana" after "ban" narrows the pushed product list to one row.
        type(main, "banana");
        assertEquals(1, listed(tagged(main, Const.ProductListFragment)));
        // Back pops the result list, returns to the tab and empties the field.
        back(main);
        assertTrue(current(main) instanceof HomeFragment);
        assertEquals("", text(main.edSearch));

        tab(main, R.id.navigation_search);
        // From the search tab, "kiwi" leaves the current list empty.
        type(main, "kiwi");
        assertEquals(0, listed(current(main)));
        back(main);
        assertSame(tagged(main, Const.SearchFragment), current(main));
        assertEquals("", text(main.edSearch));
    }

    @Test
    public void backLeavesAtLaunchGoesHomeFromTabsAndAsksBeforeExiting() {
        MainActivity main = start();
        // A fresh signed-out start finishes on the first back without a dialog.
        back(main);
        assertTrue(main.isFinishing());
        signIn();
        main = start();
        // From each other tab, back returns home and reselects the home tab.
        for (int id : new int[]{R.id.navigation_category, R.id.navigation_search, R.id.navigation_cart}) {
            tab(main, id);
            back(main);
            assertTrue(current(main) instanceof HomeFragment);
            assertEquals(R.id.navigation_home, main.bottom_navigationView.getSelectedItemId());
        }
        // Back on home now shows an exit dialog, and its positive button finishes.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }
}
