/*
 * Hosts the main screen. The bottom bar, the search field and the back button switch fragments
 * inside nav_host_fragment, while drawer items open other activities or log out. Tabs and flows
 * are told apart by fragment tags from Const. addFragment writes those tags and onBackPressed
 * reads them, so a fragment added under another tag is not handled by the back logic. Login state
 * from SessionManager decides whether cart, profile and orders open or the login screen is shown
 * instead. A static reference, set in onCreate, lets other classes reach the search field and the
 * title and visibility helpers.
 */
package com.fenvonix.thewonderland.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.activity.ui.cart.CartFragment;
import com.fenvonix.thewonderland.activity.ui.category.CategoryFragment;
import com.fenvonix.thewonderland.activity.ui.home.HomeFragment;
import com.fenvonix.thewonderland.activity.ui.search.SearchFragment;
import com.fenvonix.thewonderland.fragment.ProductListFragment;
import com.fenvonix.thewonderland.modal.User;
import com.fenvonix.thewonderland.utils.Const;
import com.fenvonix.thewonderland.utils.CustPrograssbar;
import com.fenvonix.thewonderland.utils.SessionManager;

/**
 * The static mainActivity is overwritten on every onCreate, so getInstance returns the latest
 * instance, and null before the first one.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private AppBarConfiguration mAppBarConfiguration;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    /**
     * Not bound by annotation; it is found in onCreate, so visibleSearch and inVisibleSearch work
     * only after that.
     */
    CardView cv_search;

    @BindView(R.id.IV_nav_menu)
    ImageView iv_nav_menu;
    @BindView(R.id.IV_profile)
    ImageView iv_profile;
    @BindView(R.id.TV_title)
    TextView TV_title;
    @BindView(R.id.app_bar)
    LinearLayout app_bar;
    @BindView(R.id.et_search)
    public EditText edSearch;
    @BindView(R.id.iv_search)
    public ImageView iV_search;

    public BottomNavigationView bottom_navigationView;

    /**
     * Static, and replaced with a new instance on each onCreate.
     */
    public static CustPrograssbar custPrograssbar;
    public static MainActivity mainActivity;
    SessionManager sessionManager;
    User user;

    NavigationView navigationView;
    NavController navController, bottom_navController;
    AppBarConfiguration mDrawerAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Set before SessionManager and ButterKnife.bind so both receive this activity.
        mainActivity = this;
        sessionManager = new SessionManager(mainActivity);
        // Must follow setContentView, because binding searches the inflated layout for the
        // @BindView ids.
        ButterKnife.bind(mainActivity);
        custPrograssbar = new CustPrograssbar();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        cv_search = findViewById(R.id.cv_search);
        // The header code below calls getName and getEmail on the result, so it must not be null.
        user = sessionManager.getUserDetails("");
        bottom_navigationView = findViewById(R.id.bottom_nav_view);
        // edSearch is filled by ButterKnife, so the watcher can only be added after bind.
        addTextWatcher();

        // Marks the drawer destinations as top-level and ties them to the drawer as the openable
        // layout.
        mDrawerAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_my_profile,
                R.id.nav_notification,
                R.id.nav_about_us,
                R.id.nav_term_nd_privacy,
                R.id.nav_share_app,
                R.id.nav_rate_us,
                R.id.nav_customer_care,
                R.id.nav_log_out, R.id.nav_powered_by)
                .setOpenableLayout(drawer)
                .build();


        //drawer toggle
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(drawerToggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
        new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_category, R.id.navigation_search, R.id.navigation_cart)
                .build();


        // The same host also receives every fragment added by addFragment.
        bottom_navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(bottom_navigationView, bottom_navController);

        // Drawer item taps go to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Header view 0 holds the name, email and society text views.
        View headerview = navigationView.getHeaderView(0);
        TextView navUsername = headerview.findViewById(R.id.header_userName_tv);
        TextView emailId = headerview.findViewById(R.id.header_email_tv);
        TextView addressView = headerview.findViewById(R.id.header_address_tv);
        navUsername.setText(user.getName());
        emailId.setText(user.getEmail());

        // With no society the line is hidden, not shown empty.
        if (user.getSociety() != null) {
            addressView.setText(user.getSociety());
            addressView.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.GONE);
        }

        iv_nav_menu.setOnClickListener(view -> drawer.openDrawer(Gravity.START));

        // Logged-in users go to the profile. Otherwise login opens and this screen finishes, so
        // backing out of login does not return here.
        iv_profile.setOnClickListener(view ->
        {
            if (sessionManager.getBooleanData(SessionManager.LOGIN)) {
                Const.I(mainActivity, ProfileActivity.class, null);
            } else {
                Const.I(mainActivity, LoginActivity.class, null);
                finish();
            }
        });

        //bottom navigation bar on click function
        bottom_navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each tab pops the whole back stack before adding its own fragment, so the chosen
                // tab's fragment is the one left in the host.
                FragmentManager fm = getSupportFragmentManager();
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        // Pops once for each entry after the first. For example, 3 entries give 2
                        // pops, because the count does not drop until the queued pops run.
                        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                            if (i != 0) fm.popBackStack();
                        }
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        addFragment(new HomeFragment(), true, "HomeFragment");
                        return true;
                    case R.id.navigation_category:
                        // Category hides the search card; home leaves the bars as they are.
                        inVisibleSearch();
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        addFragment(new CategoryFragment(), true, Const.CategoryFragment);
                        return true;
                    case R.id.navigation_search:
                        // Search shows the search card and hides the profile icon.
                        visibleSearch();
                        inVisibleProfile();
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        addFragment(new SearchFragment(), true, Const.SearchFragment);
                        return true;
                    // Cart requires login. When logged out, login opens over this activity and the
                    // handler returns false, so the cart tab is not selected.
                    case R.id.navigation_cart:


                        if (sessionManager.getBooleanData(SessionManager.LOGIN)) {
                            inVisibleProfile();
                            inVisibleSearch();
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            addFragment(new CartFragment(), true, Const.CartFragment);
                        } else {
                            Const.I(MainActivity.this, LoginActivity.class, null);
                            return false;
                        }

                        return true;
                }




                // Any item id not matched above goes to home.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(new HomeFragment(), true, "HomeFragment");
                return true;
            }
        });
    }

    public static MainActivity getInstance() {
        return mainActivity;
    }

    /**
     * Returns the field the watcher observes, so text set on it from elsewhere also opens or
     * closes the product list.
     */
    public EditText passThisEditText() {
        return edSearch;
    }

    private void addTextWatcher() {

        // Runs on every edit, so each keystroke that leaves non-blank text builds a new product
        // list.
        edSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                String query = edSearch.getText().toString().trim();

                // Text of only spaces counts as empty after trim and takes the pop branch.
                if (query.length() != 0) {
                    Bundle bundle = new Bundle();
                    // The list receives the query as its arguments, with id set to 0.
                    bundle.putInt("id", 0);
                    bundle.putString("search", edSearch.getText().toString().trim());
                    ProductListFragment myFragment = new ProductListFragment();
                    myFragment.setArguments(bundle);
                    // A new query replaces the list of the last one instead of stacking on it.
                    if (getSupportFragmentManager().findFragmentByTag(Const.ProductListFragment) != null) {
                        // Immediate, so the old list's entry is gone before the new one is queued.
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                    addFragment(myFragment, true, Const.ProductListFragment);
                } else {
                    // On empty text, one entry is popped at once unless home is the visible
                    // fragment in the host. So clearing the field on home with nothing over it
                    // pops nothing.
                    Fragment fr = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    if ((fr instanceof HomeFragment) && fr.isVisible()) {
                    } else {
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the default up handling when the nav controller does not navigate up.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    //show search
    public void visibleSearch() {
        cv_search.setVisibility(View.VISIBLE);
    }

    //update toolbar Title
    public void toolbar_Title(String title) {
        TV_title.setText(title);
    }


    //hide search bar
    public void inVisibleSearch() {
        cv_search.setVisibility(View.GONE);
    }

    //show bottom navigation bar
    public void visibleBottomNavi() {
        bottom_navigationView.setVisibility(View.VISIBLE);
    }


    //hide bottom navigation bar
    public void inVisibleBottomNavi() {
        bottom_navigationView.setVisibility(View.GONE);
    }


    //hide App Bar
    public void inVisibleAppBar() {
        app_bar.setVisibility(View.GONE);
    }

    //show App Bar
    public void VisibleAppBar() {
        app_bar.setVisibility(View.VISIBLE);
    }


    //show profile icon
    public void visibleProfile() {
        iv_profile.setVisibility(View.VISIBLE);
    }


    //hide profile icon
    public void inVisibleProfile() {
        iv_profile.setVisibility(View.GONE);
    }


    /**
     * Called by the cart back path to bring back the drawer menu icon.
     */
    public void visibleNav() {
        iv_nav_menu.setVisibility(View.VISIBLE);
    }

    public void inVisibleNav() {
        iv_nav_menu.setVisibility(View.GONE);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            // Orders and profile need login; without it login opens, but, unlike the profile icon,
            // this screen is not finished.
            case R.id.nav_my_orders:
                if (sessionManager.getBooleanData(SessionManager.LOGIN)) {
                    Const.I(mainActivity, MyOrdersActivity.class, null);
                } else {
                    Const.I(mainActivity, LoginActivity.class, null);
                }
                break;

            case R.id.nav_my_profile:
                if (sessionManager.getBooleanData(SessionManager.LOGIN)) {
                    Const.I(mainActivity, ProfileActivity.class, null);
                } else {
                    Const.I(mainActivity, LoginActivity.class, null);
                }
                break;

            // The remaining pages open with no login check.
            case R.id.nav_notification:
                Const.I(mainActivity, NotificationActivity.class, null);
                break;

            case R.id.nav_about_us:
                Const.I(mainActivity, AboutUsActivity.class, null);
                break;

            case R.id.nav_term_nd_privacy:
                Const.I(mainActivity, TermNdPrivacyActivity.class, null);

                break;

            case R.id.nav_share_app:
                Const.I(mainActivity, ShareAppActivity.class, null);
                break;

            case R.id.nav_rate_us:
                Const.I(mainActivity, Rate_us_activity.class, null);
                break;

            case R.id.nav_customer_care:
                Const.I(mainActivity, ContectUsActivity.class, null);
                break;

            case R.id.nav_powered_by:
                Toast.makeText(mainActivity, "Example Studio", Toast.LENGTH_SHORT).show();
                break;
            // Acts only when logged in: it clears the login flag, opens login through I_clear and
            // finishes this screen. When logged out, only the drawer closes.
            case R.id.nav_log_out:
                if (sessionManager.getBooleanData(SessionManager.LOGIN)) {
                    sessionManager.setBooleanData(SessionManager.LOGIN, false);
                    Const.I_clear(mainActivity, LoginActivity.class);
                    finish();
                }
                break;


        }
        // Reached for every item, including unmatched ids; returning true marks the tapped item as
        // selected.
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.nav_my_profile) {
            // The profile id is consumed without action; any other id goes to the default
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    //replace fragment and add tag
    public void callFragment(Fragment fragment, boolean addToBackStack, String tag) {
        // Same steps as addFragment: the host's content is replaced and the tag names both the
        // fragment and, with the flag, the back stack entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        if (addToBackStack) transaction.addToBackStack(tag);
        // replace removes the fragments already in the host, so until this entry is popped the new
        // fragment is the only one there.
        transaction.replace(R.id.nav_host_fragment, fragment, tag);
        transaction.commit();
    }

    //replace fragment and add tag
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        // The unconditional addToBackStack puts every transaction on the back stack whatever the
        // flag says; with the flag, the entry is named by the tag. The tag is also what
        // onBackPressed finds with findFragmentByTag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.replace(R.id.nav_host_fragment, fragment, tag);
        // commit is asynchronous, so findFragmentByTag called right after may not see the new
        // fragment yet.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {


        // A non-null lookup means the manager still holds that tag, and that is how the branches
        // below tell which flow the user is in.
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("HomeFragment");

        Fragment categoryFragment = getSupportFragmentManager().findFragmentByTag(Const.CategoryFragment);

        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(Const.SearchFragment);

        Fragment cartFragment = getSupportFragmentManager().findFragmentByTag(Const.CartFragment);

        Fragment productListFragment = getSupportFragmentManager().findFragmentByTag(Const.ProductListFragment);

        Fragment placeOrderFragment = getSupportFragmentManager().findFragmentByTag(Const.placeOrderFragment);


        Fragment OrderSummeryFragment = getSupportFragmentManager().findFragmentByTag(Const.OrderSumrryFragment);

        Fragment addressFragment = getSupportFragmentManager().findFragmentByTag(Const.AddressFragment);

        Fragment AddAddressFragment = getSupportFragmentManager().findFragmentByTag(Const.AddAddressFragment);



        // Precedence is home, then category, search, cart. When none of the four is present, the
        // default back runs.
        if (homeFragment != null) {

            if (productListFragment != null) {
                // Clearing the search text makes its watcher pop the product list opened over home.
                edSearch.setText("");
            } else {
                // On home with nothing over it, back asks before leaving. Yes calls
                // finishAffinity, which closes this activity and those below it in the task; the
                // dialog cannot be cancelled by tapping outside or pressing back.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to exit the app?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }

        } else if (categoryFragment != null) {
            // Resets the title first. With a product list open, one pop returns to the category;
            // otherwise the stack is cleared, home is added and its tab is selected.
            toolbar_Title("Category");
            if (productListFragment != null) {
                getSupportFragmentManager().popBackStack();
            } else {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(new HomeFragment(), true, "HomeFragment");
                bottom_navigationView.setSelectedItemId(R.id.navigation_home);
            }
        } else if (searchFragment != null) {
            // Works like category, except the product list closes by clearing the search text, so
            // the watcher pops it.
            if (productListFragment != null) {
                edSearch.setText("");
            } else {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(new HomeFragment(), true, "HomeFragment");
                bottom_navigationView.setSelectedItemId(R.id.navigation_home);
            }

        } else if (cartFragment != null) {
            // Checkout steps are checked in this order and the first match wins. For example, with
            // both the address and add-address tags present, the address branch runs.
            if (placeOrderFragment != null) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(new HomeFragment(), true, "HomeFragment");
            } else if (OrderSummeryFragment != null) {
                // Each checkout step pops one entry, sets the title of the step it returns to and
                // keeps the bottom bar hidden; here order summary goes back to Place Order.
                inVisibleBottomNavi();
                toolbar_Title("Place Order");
                getSupportFragmentManager().popBackStack();
                return;
            } else if (addressFragment != null) {
                inVisibleBottomNavi();
                toolbar_Title("Order Summery");
                getSupportFragmentManager().popBackStack();
                return;
            }else if (AddAddressFragment != null) {
                inVisibleBottomNavi();
                toolbar_Title("My Address");
                getSupportFragmentManager().popBackStack();
                return;
            }
            else {
                // addFragment names entries by tag, so this pops the cart's entry and every entry
                // above it.
                getSupportFragmentManager().popBackStack(Const.CartFragment, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                addFragment(new HomeFragment(), true, "HomeFragment");
                bottom_navigationView.setSelectedItemId(R.id.navigation_home);
            }
            // Runs after the two branches above that go home; the checkout branches return first.
            toolbar_Title("Cart");
            visibleNav();
            visibleBottomNavi();
        } else {
            // No tab tag is present, so the default back handling pops the stack or finishes the
            // activity.
            super.onBackPressed();
        }
    }

}
