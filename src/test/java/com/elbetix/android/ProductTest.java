/*
 * Robolectric tests of the product gallery screens, each fed by the server from ServerTest without
 * logging in. The category list is awaited until it becomes visible, the product list until it
 * gets an adapter, and the detail screen until its name text arrives. Taps on list rows are
 * checked through the extras of the intent they start, which carry the chosen id and name on to
 * the next screen, and search is driven by calling onQueryTextChange directly.
 */
package com.elbetix.android;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.elbetix.android.Product.ProductActivity;
import com.elbetix.android.Product.ProductCatActivity;
import com.elbetix.android.Product.ProductDetailActivity;
import com.elbetix.android.Utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The product gallery, reached before login, so no session is sent. */
public class ProductTest extends ServerTest {

    private static ProductCatActivity categories() throws Exception {
        // Waiting on the list's visibility is what shows the categories have arrived, since the
        // list is shown only once they are loaded.
        final ProductCatActivity categories = Robolectric.buildActivity(ProductCatActivity.class).setup().get();
        waitFor(() -> categories.findViewById(R.id.product_list).getVisibility() == View.VISIBLE);
        return categories;
    }

    @Test
    public void categoriesOpenTheirProducts() throws Exception {
        ProductCatActivity categories = categories();
        ListView list = (ListView) categories.findViewById(R.id.product_list);
        // The server offers three categories in all.
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 carries category id "2", passed on as the prodcat extra together with its name.
        list.performItemClick(null, 1, 1);
        Intent intent = Shadows.shadowOf(categories).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("prodcat"));
        assertEquals("Personal Care", intent.getStringExtra("prodcatname"));
    }

    @Test
    public void searchFiltersByNameAndATapOpensTheFilteredCategory() throws Exception {
        // The member may type before the categories arrive.
        AppController.getInstance().getRequestQueue().stop();
        // The request queue is stopped before the screen is built, so the search text below is
        // typed while no categories are loaded yet.
        final ProductCatActivity categories = Robolectric.buildActivity(ProductCatActivity.class).setup().get();
        categories.onQueryTextChange("care");
        // Restarting the queue lets the held category request go out, so the wait below ends only
        // once it has been answered.
        AppController.getInstance().getRequestQueue().start();
        waitFor(() -> categories.findViewById(R.id.product_list).getVisibility() == View.VISIBLE);
        // Upper-case "AGRI" still matches one category, so the filter ignores case.
        categories.onQueryTextChange("AGRI");
        ListView list = (ListView) categories.findViewById(R.id.product_list);
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 of the filtered list opens the filtered category, not row 0 of the full list.
        list.performItemClick(null, 0, 0);
        assertEquals("Agriculture", Shadows.shadowOf(categories).getNextStartedActivity().getStringExtra("prodcatname"));
        categories.onQueryTextChange("care");
        // "care" matches two names, and an empty query brings back all three.
        assertEquals(2, list.getAdapter().getCount());
        categories.onQueryTextChange("");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void productsOfACategoryOpenTheirDetails() throws Exception {
        // These two extras are what a category tap passes on: the id to load and the name for the
        // title.
        Intent intent = new Intent().putExtra("prodcat", "1").putExtra("prodcatname", "Health Care");
        final ProductActivity products = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        final ListView list = (ListView) products.findViewById(R.id.list_view);
        // The adapter is set only once products arrive, so a null adapter means the load is still
        // running.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Health Care", text(products, R.id.App_Title));
        list.performItemClick(null, 1, 1);
        Intent detail = Shadows.shadowOf(products).getNextStartedActivity();
        assertEquals("12", detail.getStringExtra("product"));
        assertEquals("Joint Care Oil", detail.getStringExtra("productname"));
    }

    @Test
    public void detailsShowTheProductInTheChosenLanguage() throws Exception {
        Intent intent = new Intent().putExtra("product", "11").putExtra("productname", "Herbal Tonic");
        final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The name text changes to the product's name once the detail request is answered.
        waitFor(() -> text(detail, R.id.product_name).equals("Herbal Tonic"));
        assertEquals("450", text(detail, R.id.productd_amount));
        assertEquals("500 ml", text(detail, R.id.productd_size));
        assertEquals("A tonic of herbs.", text(detail, R.id.product_introduction));
        Spinner languages = (Spinner) detail.findViewById(R.id.language_spinner);
        assertEquals(2, languages.getCount());
        // Entry 1 of the two languages is HINDI; pressing go fetches the introduction again in
        // that language.
        languages.setSelection(1);
        assertEquals("HINDI", languages.getSelectedItem().toString());
        click(detail, R.id.lang_go_btn);
        waitFor(() -> text(detail, R.id.product_introduction).equals("Jadi-booti ka tonic."));
    }
}
