/*
 * Robolectric tests that drive the shop's catalogue, category browsing, item details page and
 * cart. Product lists come straight from Catalogue.products, while the UI tests build real
 * activities and reach fragments through helpers statically imported from MainActivityTest. Each
 * UI step idles the main looper afterwards so that posted work has run before anything is
 * asserted.
 */
package com.fenvonix.thewonderland.activity;

import static android.os.Looper.getMainLooper;
import static com.fenvonix.thewonderland.activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.activity.ui.category.CategoryFragment;
import com.fenvonix.thewonderland.utils.Catalogue;
import com.fenvonix.thewonderland.utils.Const;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    /**
     * Collects the titles of the products Catalogue returns for a category id and search text, in
     * the order returned; optString yields an empty string for a product without a title.
     */
    private static List<String> titles(int id, String search) {
        List<String> titles = new ArrayList<>();
        for (JSONObject product : Catalogue.products(RuntimeEnvironment.getApplication(), id, search)) titles.add(product.optString("title"));
        return titles;
    }

    /**
     * Starts ItemDetailsActivity with the product id in the "pid" extra, and setup() takes it
     * through create, start and resume before it is returned.
     */
    private static ItemDetailsActivity details(int pid) {
        ItemDetailsActivity page = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("pid", pid)).setup().get();
        shadowOf(getMainLooper()).idle();
        return page;
    }

    private static void tap(Fragment fragment, int position) {
        ListView list = fragment.getView().findViewById(R.id.list);
        // The row view is looked up by child index, so position must be among the rows currently
        // laid out; the position is also passed as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void catalogueFiltersByCategoryAndByTitleIgnoringCase() {
        // Category 0 with no search returns all six products, and "AN" matches "Banana" and
        // "Paneer" although the case differs.
        assertEquals(6, titles(0, null).size());
        assertEquals(List.of("Apple", "Banana"), titles(1, null));
        assertEquals(List.of("Banana", "Paneer"), titles(0, "AN"));
        assertEquals(List.of("Tomato", "Potato"), titles(2, "to"));
        assertEquals(List.of(), titles(3, "to"));
    }

    @Test
    public void categoryTapListsItsProductsAndProductTapOpensItsPage() {
        MainActivity main = start();
        tab(main, R.id.navigation_category);
        tap(current(main), 1);
        Fragment products = tagged(main, Const.ProductListFragment);
        assertEquals(2, listed(products));
        tap(products, 1);
        // peekNextStartedActivity leaves the intent queued, so opened can still inspect it
        // afterwards.
        assertEquals(4, shadowOf(main).peekNextStartedActivity().getIntExtra("pid", 0));
        assertTrue(opened(main, ItemDetailsActivity.class));
        back(main);
        assertTrue(current(main) instanceof CategoryFragment);
    }

    @Test
    public void itemDetailsShowsTheProductAndTheChosenVariantsPrice() {
        ItemDetailsActivity page = details(1);
        assertEquals("Apple", text(page.txtTitle));
        assertEquals("Crisp red apples.", text(page.txtDesc));
        assertEquals("Seller: Green Farms", text(page.txtSeler));
        assertEquals("10% off", text(page.txtItemOffer));
        assertEquals("₹60", text(page.txtPrice));
        // Choosing the second variant moves the price from ₹60 to ₹110.
        page.spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("₹110", text(page.txtPrice));
        click(page.imgBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void cartCountsAndTotalsWhatIsAddedAndKeepsItAfterRestart() {
        signIn();
        ItemDetailsActivity apple = details(1);
        click(apple.btnAddtocart);
        click(apple.btnAddtocart);
        assertEquals("2", text(apple.txtTcount));
        ItemDetailsActivity banana = details(2);
        banana.spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        click(banana.btnAddtocart);
        assertEquals("3", text(banana.txtTcount));

        MainActivity main = start();
        // A fresh details page after a fresh MainActivity still shows 3, so the count outlives the
        // activities that set it.
        assertEquals("3", text(details(1).txtTcount));
        click(details(1).lvlCart);
        Fragment cart = tagged(main, Const.CartFragment);
        ListView lines = cart.getView().findViewById(R.id.list);
        assertEquals(3, lines.getCount());
        // Two apples at ₹60 give ₹120, so the banana variant line makes up the rest of the ₹195
        // total at ₹75; the list holds two item lines, then the total.
        assertEquals("Apple (500 g) x 2 = ₹120", lines.getItemAtPosition(0));
        assertEquals("Total: ₹195", lines.getItemAtPosition(2));
    }
}
