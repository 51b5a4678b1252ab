/*
 * Shows one catalogue product, found by the int extra "pid", with a spinner of its variants' units
 * whose selection sets the price shown. The spinner's positions line up with the product's
 * "variants" array, so one index serves both the price label and SessionManager.addToCart. The
 * cart badge shows the summed quantity from SessionManager, read at start and after each add.
 */
package com.fenvonix.thewonderland.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.utils.Catalogue;
import com.fenvonix.thewonderland.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The product of extra "pid"; add to cart adds the variant chosen in the spinner.
 */
public class ItemDetailsActivity extends AppCompatActivity {
    ImageView imgBack;
    ImageView imgCart;
    TextView txtTcount;
    RelativeLayout lvlCart;
    TextView txtTitle;
    TextView txtDesc;
    LinearLayout lvlPricelist;
    TextView btnAddtocart;
    Spinner spinner;
    TextView txtPrice;
    TextView txtItemOffer;
    TextView txtSeler;
    ViewPager viewPager;
    TabLayout tabview;

    /**
     * Set once in onCreate and reused by onClick when adding to the cart.
     */
    JSONObject product;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // An absent extra reads as 0; the id must match a catalogue product, since
        // Catalogue.product returns null otherwise and the calls below would throw.
        product = Catalogue.product(this, getIntent().getIntExtra("pid", 0));
        txtTitle.setText(product.optString("title"));
        txtDesc.setText(product.optString("description"));
        txtSeler.setText("Seller: " + product.optString("seller"));
        txtItemOffer.setText(product.optString("offer"));
        JSONArray variants = product.optJSONArray("variants");
        List<String> units = new ArrayList<>();
        // Units keep the array order, so spinner position i is variant i.
        for (int i = 0; i < variants.length(); i++) units.add(variants.optJSONObject(i).optString("unit"));
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, units));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: variants [{unit 500g, price 40}, {unit 1kg, price 75}] with position 1
                // selected show ₹75.
                txtPrice.setText("₹" + variants.optJSONObject(position).optInt("price"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        txtTcount.setText(String.valueOf(sessionManager.getCartCount()));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_addtocart) {
            // The selected position is the variant index; adding the same product and unit again
            // raises that line's qty instead of adding a line.
            sessionManager.addToCart(product, spinner.getSelectedItemPosition());
            txtTcount.setText(String.valueOf(sessionManager.getCartCount()));
        } else {
            // Every other click closes this screen; the cart view first switches MainActivity's
            // bottom bar to the cart tab, so the cart shows on return.
            if (view.getId() == R.id.lvl_cart) {
                MainActivity.getInstance().bottom_navigationView.setSelectedItemId(R.id.navigation_cart);
            }
            finish();
        }
    }
}
