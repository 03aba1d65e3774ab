/*
 * Covers the shop flow from the shopping fragment's button to the shop web screen, and the wrapper
 * for Alipay's result map. The first test hosts ShoppingFragment in a bare FragmentActivity and
 * follows the intent it starts. It checks the loaded URL, that the back key is consumed without
 * finishing, the pay bridge's JavaScript answer, and closing through onMessage("back"). The second
 * test feeds PayResult maps with different status codes and a null map.
 */
package com.quaterio.ynyn.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.shop.JDCShopWepViewActivity;
import com.quaterio.ynyn.module.shop.PayResult;
import com.quaterio.ynyn.module.shop.ShoppingFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop web page: opened from the shop fragment, its pay bridge and the Alipay result it parses. */
public class ShopPageJobsTest extends AppTest {

    @Test
    public void shopButtonOpensTheShopPageWhosePayCallReportsBack() {
        loginAs("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its button exists for the click on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingFragment()).commitNow();
        host.findViewById(R.id.bt_shop).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(JDCShopWepViewActivity.class.getName(), intent.getComponent().getClassName());

        JDCShopWepViewActivity shop = Robolectric.buildActivity(JDCShopWepViewActivity.class, intent).setup().get();
        WebView web = shop.findViewById(R.id.web_view);
        assertEquals("https://www.shop.example?origin=app", shadowOf(web).getLastLoadedUrl());
        // The back key stays with the page; the page closes the screen through onMessage("back").
        assertTrue(shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(shop.isFinishing());
        // The answer to the pay call arrives asynchronously, so the test first waits for any
        // javascript:pay_ callback and then requires exactly pay_fail().
        shop.toAppPay("app_id=2021000000000000&method=alipay.trade.app.pay");
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:pay_"));
        assertEquals("javascript:pay_fail()", shadowOf(web).getLastLoadedUrl());
        shop.onMessage("back");
        assertTrue(shop.isFinishing());
    }

    @Test
    public void payResultReadsStatusAndResultAndOnly9000IsPaid() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"code\":\"10000\"}");
        raw.put("memo", "");
        // PayResult reads resultStatus and result from the map; success() holds only for status
        // 9000, so 6001 on the same map is not paid.
        PayResult paid = new PayResult(raw);
        assertTrue(paid.success());
        assertEquals("{\"code\":\"10000\"}", paid.getResult());
        raw.put("resultStatus", "6001");
        assertFalse(new PayResult(raw).success());
        // A null map gives a null status instead of throwing, and success() is then false.
        PayResult none = new PayResult(null);
        assertNull(none.getResultStatus());
        assertFalse(none.success());
    }
}
