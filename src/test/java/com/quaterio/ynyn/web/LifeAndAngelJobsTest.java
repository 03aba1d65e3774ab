/*
 * Drives the main screen's shop tab for two accounts. A plain user gets the life-service fragment,
 * whose bridge methods are called directly and checked through the WebView's last loaded URL and
 * toasts. The test then opens the life-service screen through its jumpTo. A user whose server
 * profile has is_angel set to 1 gets the angel commune fragment instead, checked for its URL, raw
 * token, task launch and share link; the link is read reflectively from umUrl with
 * WebPageJobsTest.field.
 */
package com.quaterio.ynyn.web;

import static com.quaterio.ynyn.web.WebPageJobsTest.field;
import static com.quaterio.ynyn.web.WebPageJobsTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.module.angelCommune.AngelCommuneFragment;
import com.quaterio.ynyn.module.life.LifeFragment;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.task.JDCEveryDayTaskActivity;
import com.quaterio.ynyn.module.webview.JDCLifeServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop tab: life services (IBX game wall) or, for an angel member, the angel commune page. */
public class LifeAndAngelJobsTest extends AppTest {

    /**
     * Checks the shop button's label first, because the label is what tells the two account kinds
     * apart. It then clicks the button and waits until a fragment of the wanted type is attached.
     * The isInstance filter covers the unchecked cast, and the wait has already seen a match, so
     * findFirst().get() has one to return.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shopTab(JDCMainBottomActivity main, String label, Class<T> type) {
        RadioButton shop = main.findViewById(R.id.shop_btn);
        assertEquals(label, shop.getText().toString());
        shop.performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (T) main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void shopTabOpensLifeServicesOrTheAngelCommuneByIsAngel() throws Exception {
        loginAs("13800000002");
        JDCMainBottomActivity main = Robolectric.buildActivity(JDCMainBottomActivity.class).setup().get();
        LifeFragment life = shopTab(main, "生活服务", LifeFragment.class);
        // The IBX stand-in has no game wall: its failed callback puts up the page's failed state.
        waitFor(() -> life.getView().findViewById(R.id.page_status_error).getVisibility() == View.VISIBLE);
        WebView lifeWeb = life.getView().findViewById(R.id.life_web);
        // A package that is not installed must make the fragment answer the page with
        // appInstalled(0).
        life.ibx_CheckInstall("com.example.none");
        waitFor(() -> "javascript:appInstalled(0)".equals(shadowOf(lifeWeb).getLastLoadedUrl()));
        life.ibx_close();
        waitFor(() -> "无法关闭".equals(toast()));
        // The life-service page screen loads the provider's login page.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        // The loop above drains the activities the main screen started during setup, so the next
        // started intent read here is the one jumpTo produced.
        JDCLifeServiceActivity.jumpTo(main);
        JDCLifeServiceActivity service = Robolectric.buildActivity(JDCLifeServiceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(String.valueOf(shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl())
                .startsWith("http://lifeservice.example/Shopping/User/AppLogin?"));

        // Marks the second account as an angel before it logs in; the same helper then has to find
        // the other label and fragment type.
        server.userByMobile("13800000001").profile().addProperty("is_angel", 1);
        loginAs("13800000001");
        JDCMainBottomActivity angelMain = Robolectric.buildActivity(JDCMainBottomActivity.class).setup().get();
        AngelCommuneFragment angel = shopTab(angelMain, "天使公社", AngelCommuneFragment.class);
        WebView web = angel.getView().findViewById(R.id.web_view);
        String url = Constants.HTTP + "angel";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(get(url).contains("Android.toShareV2("));
        // onPageStarted is called by hand because Robolectric's WebView loads no page; the token
        // is read only after it, as in WebPageJobsTest, where getJwt is null before the page
        // starts.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // This page gets the raw token (JDCWebViewActivity adds "Bearer ").
        assertTrue(server.tokenValid(angel.getJwt()));
        while (shadowOf(angelMain).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        // Earlier launches were drained just above, so the next started intent must be the
        // daily-task screen.
        angel.strTaskAty();
        assertEquals(JDCEveryDayTaskActivity.class.getName(),
                shadowOf(angelMain).getNextStartedActivity().getComponent().getClassName());
        // umUrl is filled later, so the test waits for it before sharing; after the cancel toast,
        // the link is fetched to check it opens this user's invite page.
        waitFor(() -> field(angel, AngelCommuneFragment.class, "umUrl") != null);
        angel.toShareV2("1");
        waitFor(() -> "分享取消".equals(toast()));
        String link = (String) field(angel, AngelCommuneFragment.class, "umUrl");
        assertTrue(get(link).contains("小鱼 邀请你加入"));
    }
}
