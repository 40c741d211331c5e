/*
 * Exercises earning coins from ads, the coin shop and the handling of purchases. Each test loads
 * the content, places a signed-in user with 3 coins on the server and launches through
 * MainActivity to the main menu. The tests then check toasts, view state and started activities,
 * and read server values back as Long through AppRun.get. The purchase tests pass one purchase
 * straight to the shop after setting a field on its billing client.
 */
package com.talbetec.likers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.boost.OrderFragment;
import c.a.a.a.b_2;
import c.a.a.a.e_2;
import c.a.a.a.h_2;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-14: coins for ads, the coin shop and purchase completion. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    static final String UID = "coinuser";
    anamenu menu;
    OrderFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    /**
     * Sets the hourly and total click counters and the last click time before launch, so each test
     * chooses where the user stands against the limits; the settle gives the fragment time to read
     * them.
     */
    void open(long clickcount, long totalclickcount, long lastclicktime) throws Exception {
        AppRun.signIn(UID, "+15550008888");
        AppRun.putUser(UID, "+15550008888", "1", 3, 1800000000000L);
        AppRun.set("users/" + UID + "/clickcount", clickcount);
        AppRun.set("users/" + UID + "/totalclickcount", totalclickcount);
        AppRun.set("users/" + UID + "/lastclicktime", lastclicktime);
        menu = (anamenu) AppRun.launch();
        fragment = (OrderFragment) menu.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        AppRun.settle(500);
    }

    Map<?, ?> user() throws InterruptedException {
        return (Map<?, ?>) AppRun.get("users/" + UID);
    }

    @Test
    public void watchingAnAdAddsACoin() throws Exception {
        AppRun.set("others/reklamtakibi", "1");
        // With tracking set to "1", the ad panel shows for a user created at 1800000000000, which
        // is later than the 1700000000000 timelimit passed at launch.
        open(0, 0, 0);
        assertEquals(View.VISIBLE, fragment.adLayout.getVisibility());
        fragment.watchAdButton.performClick();
        assertEquals(View.VISIBLE, fragment.loadingIndicator.getVisibility());
        assertTrue(AppRun.waitFor(() -> "1 coin has been added to your balance!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRun.settle(500);
        Map<?, ?> user = user();
        // One ad pays one coin, so 3 becomes 4, and both click counters go from 0 to 1.
        assertEquals(4L, user.get("coincount"));
        assertEquals(1L, user.get("clickcount"));
        assertEquals(1L, user.get("totalclickcount"));
        assertTrue(Math.abs((Long) user.get("now") - System.currentTimeMillis()) < 60000);
        assertEquals(View.GONE, fragment.loadingIndicator.getVisibility());
        // Each rewarded click is also logged under clicks with the user's id.
        Map<?, ?> clicks = (Map<?, ?>) AppRun.get("clicks");
        assertEquals(UID, ((Map<?, ?>) clicks.values().iterator().next()).get("userid"));
    }

    @Test
    public void coinRewardSurvivesAMissingTrackingSettingAndAClosedScreen() throws Exception {
        // The reward must still be paid when the tracking setting is absent.
        AppRun.set("others/reklamtakibi", null);
        open(0, 0, 0);
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> "1 coin has been added to your balance!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRun.settle(500);
        assertEquals(4L, user().get("coincount"));

        // A second reward request, followed at once by removing the fragment, must leave the
        // balance at 4, so no reward arrives after the screen is gone.
        fragment.requestCoinReward();
        menu.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        AppRun.settle(1500);
        assertEquals(4L, user().get("coincount"));
    }

    @Test
    public void suspendedUserIsToldAndEarnsNothing() throws Exception {
        open(0, 0, 0);
        // The suspension is set after launch, so the click is checked against the server record as
        // it is now.
        AppRun.set("users/" + UID + "/userdurum", "0");
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your account has been suspended"), 5000));
        AppRun.settle(500);
        assertEquals(3L, user().get("coincount"));
        assertEquals(0L, user().get("clickcount"));
    }

    @Test
    public void lastClickOfTheHourResetsTheCounter() throws Exception {
        // With a clickcount of 4, this click still pays (3 to 4) and raises the total (10 to 11).
        // It also resets the hourly count to 0, stamps lastclicktime with the current time,
        // disables the button and logs no click.
        open(4, 10, 0);
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your hourly limit expired!"), 5000));
        AppRun.settle(500);
        Map<?, ?> user = user();
        assertEquals(0L, user.get("clickcount"));
        assertEquals(11L, user.get("totalclickcount"));
        assertEquals(4L, user.get("coincount"));
        assertTrue(System.currentTimeMillis() - (Long) user.get("lastclicktime") < 60000);
        assertFalse(fragment.watchAdButton.isEnabled());
        assertNull(AppRun.get("clicks"));
    }

    @Test
    public void withinTheHourTheLimitToastTellsTheRemainingTime() throws Exception {
        // A last click one hour less 20 seconds ago leaves about 20 seconds, so only seconds are
        // shown; the range 0-29 allows for the time the run takes.
        open(0, 10, System.currentTimeMillis() - 3600000 + 20000);
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your hourly limit has been reached!"), 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().matches("(?s).*Remaining Time: [0-2][0-9] sec"));
        assertEquals(3L, user().get("coincount"));

        // A last click ten minutes ago leaves about 50 minutes, shown as minutes and seconds; it
        // reads 49 or 50 depending on how long the run takes.
        open(0, 10, System.currentTimeMillis() - 600000);
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(" min "), 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().matches("(?s).*Remaining Time: (49|50) min [0-5][0-9] sec"));
    }

    @Test
    public void pastTheTotalLimitTheShopOpens() throws Exception {
        // A total of 1000 clicks reaches the reklimit of 1000 passed at launch, so the shop opens
        // and no coin is added.
        open(0, 1000, 0);
        fragment.watchAdButton.performClick();
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your Ad Click Limit is reached!"), 5000));
        AppRun.settle(500);
        assertEquals(kredisatinal.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3L, user().get("coincount"));
    }

    @Test
    public void watchIsRefusedWhenCoinEarningIsOff() throws Exception {
        // With kredikazanimi at "0", the click only shows a toast.
        AppRun.set("others/kredikazanimi", "0");
        open(0, 0, 0);
        fragment.watchAdButton.performClick();
        AppRun.settle(1000);
        assertEquals("This Service is temporarily disabled!\n  Try again later...", ShadowToast.getTextOfLatestToast());
        assertEquals(3L, user().get("coincount"));
    }

    /**
     * Builds the shop from the exact intent the menu started, so it sees the same extras.
     */
    kredisatinal openShop() throws Exception {
        open(0, 0, 0);
        fragment.buyCoinsButton.performClick();
        AppRun.settle(500);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        kredisatinal shop = Robolectric.buildActivity(kredisatinal.class, intent).setup().get();
        AppRun.settle(500);
        return shop;
    }

    @Test
    public void shopShowsTheBalanceAndReportsBillingUnavailable() throws Exception {
        kredisatinal shop = openShop();
        // With no ready billing connection the shop shows the Play account toast and keeps its
        // buttons disabled, and the menu's buy button stays disabled while the shop is open.
        assertEquals("3", shop.coinCountView.getText().toString());
        assertEquals("Check your google play account for the payment system!", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.button50.isEnabled());
        assertFalse(fragment.buyCoinsButton.isEnabled());

        // durum100 is read from the intent at click time, so setting it to "0" after launch
        // disables that product.
        shop.getIntent().putExtra("durum100", "0");
        shop.button100.performClick();
        assertEquals("This product is temporarily disabled!\nTry again later...", ShadowToast.getTextOfLatestToast());

        // Back finishes the shop with RESULT_OK, and handing that result to the menu enables its
        // buy button again.
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        Intent request = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertTrue(fragment.buyCoinsButton.isEnabled());
    }

    /**
     * Sets field a of the shop's billingClient to 2, then passes the shop's a method a new e_2 and
     * a single h_2 built from purchase JSON for buy250kredi with the given order id and token.
     */
    void buy(kredisatinal shop, String orderId, String token) throws Exception {
        ((b_2) shop.billingClient).a = 2;
        e_2 ok = new e_2();
        shop.a(ok, Collections.singletonList(new h_2("{\"orderId\":\"" + orderId + "\",\"purchaseTime\":1750000000000,\"purchaseToken\":\"" + token + "\",\"productId\":\"buy250kredi\"}")));
    }

    @Test
    public void approvedPurchaseAddsPackAndCampaignCoins() throws Exception {
        // A campaign value of 25 for the 250-coin pack.
        AppRun.set("others/kampanya250", "25");
        kredisatinal shop = openShop();
        // This token is registered as approved with the servers; the refused-purchase test uses a
        // token that never is.
        AppRun.servers.approve("token-1");
        buy(shop, "GPA.1111-2222", "token-1");
        assertTrue(AppRun.waitFor(() -> "250 coins has been added to your balance!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRun.waitFor(shop::isFinishing, 3000);
        assertTrue(shop.isFinishing());
        Map<?, ?> user = user();
        // 3 starting coins, plus 250 from the pack, plus 25 from the campaign, give 278. The order
        // id is kept as lastorder, and the sale is recorded both under satis and under the user.
        assertEquals(278L, user.get("coincount"));
        assertEquals("GPA.1111-2222", user.get("lastorder"));
        Map<?, ?> sale = (Map<?, ?>) ((Map<?, ?>) AppRun.get("satis")).values().iterator().next();
        assertEquals("buy250kredi", sale.get("ordername"));
        assertEquals(1, ((Map<?, ?>) user.get("satis")).size());
    }

    @Test
    public void refusedPurchaseShowsTheError() throws Exception {
        kredisatinal shop = openShop();
        // token-unknown was never approved, so the purchase fails: no coins are added and no sale
        // is recorded.
        buy(shop, "GPA.1111-3333", "token-unknown");
        assertTrue(AppRun.waitFor(() -> "An error has occurred in your order! Please contact us ...".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(3L, user().get("coincount"));
        assertNull(AppRun.get("satis"));
    }

    @Test
    public void orderIdNotFromTheStoreDisablesTheAccount() throws Exception {
        kredisatinal shop = openShop();
        AppRun.servers.approve("token-2");
        // The token is approved and only the order id differs from the approved case, so the order
        // id alone leads to the penalty below.
        buy(shop, "FAKE-1", "token-2");
        RuntimeException crash = null;
        // The app throws a RuntimeException on the main looper; it comes out of waitFor and is
        // caught here so its message can be checked.
        try {
            AppRun.waitFor(() -> false, 3000);
        } catch (RuntimeException e) {
            crash = e;
        }
        assertEquals("This is a crash", crash.getMessage());
        Map<?, ?> user = user();
        // The penalty sets coins to -1, sets userdurum and useronay to "0", stores the order id
        // and still records the sale.
        assertEquals(-1L, user.get("coincount"));
        assertEquals("0", user.get("userdurum"));
        assertEquals("0", user.get("useronay"));
        assertEquals("FAKE-1", user.get("lastorder"));
        assertEquals(1, ((Map<?, ?>) AppRun.get("satis")).size());
    }
}
