/*
 * Drives the order screen inside the main menu: the announcement dialog, which panels show, the
 * service catalogue and its prices, choosing a package, placing orders through the order API, and
 * the hashtag tool. open signs in a user with a chosen balance and creation time, launches from
 * MainActivity and waits until the catalogue list has items. Later steps act on the fragment's
 * views and read the resulting records back from the server.
 */
package com.talbetec.likers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.boost.OrderFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-10: the order screen, the service catalogue, placing an order, hashtags. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenTest {
    static final String UID = "orderuser";
    anamenu menu;
    OrderFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    /** A signed-in user created before timelimit, launched from MainActivity to the main menu. */
    void open(long coins, long createdtime) throws Exception {
        AppRun.signIn(UID, "+15550009999");
        AppRun.putUser(UID, "+15550009999", "1", coins, createdtime);
        menu = (anamenu) AppRun.launch();
        fragment = (OrderFragment) menu.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        // The catalogue fills asynchronously; without this wait the adapter may be missing or
        // empty when the test reads it.
        AppRun.waitFor(() -> fragment.recyclerView.getAdapter() != null && fragment.recyclerView.getAdapter().getItemCount() > 0, 5000);
    }

    /**
     * Reads the text of a view in the latest dialog by id; used for SweetAlert titles and content.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void announcementShowsWithItsLinkButton() throws Exception {
        // duyurudurum shows the announcement, and duyurulinkdurum adds the cancel button and makes
        // confirm open the link.
        AppRun.set("others/duyurudurum", "1");
        AppRun.set("others/duyurulinkdurum", "1");
        open(0, 1600000000000L);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Welcome to the new version!", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_button).getVisibility());
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals("https://example.com/news", link.getData().toString());
    }

    @Test
    public void announcementWithoutLinkHasOnlyOk() throws Exception {
        AppRun.set("others/duyurudurum", "1");
        open(0, 1600000000000L);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
    }

    @Test
    public void panelsFollowCreationTimeAndTheTestNumberRule() throws Exception {
        open(0, 1600000000000L);
        // A user created at 1600000000000, before the 1700000000000 timelimit, sees the order
        // panel and no ad panel; one created at 1800000000000 sees the reverse.
        assertEquals(View.VISIBLE, fragment.scrollView.getVisibility());
        assertEquals(View.GONE, fragment.adLayout.getVisibility());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        open(0, 1800000000000L);
        assertEquals(View.GONE, fragment.scrollView.getVisibility());
        assertEquals(View.VISIBLE, fragment.adLayout.getVisibility());

        // Without the tracking setting, an early user still sees the order panel.
        AppRun.set("others/reklamtakibi", null);
        open(0, 1600000000000L);
        assertEquals(View.VISIBLE, fragment.scrollView.getVisibility());

        // Once a shareduserphone is stored in paylas, the next open hides the order panel even for
        // an early user.
        menu.getSharedPreferences("paylas", Context.MODE_PRIVATE).edit().putString("shareduserphone", "+915555551234").commit();
        open(0, 1600000000000L);
        assertEquals(View.GONE, fragment.scrollView.getVisibility());
    }

    @Test
    public void catalogueListsPackagesWithTheirDiscountedPrices() throws Exception {
        open(100, 1600000000000L);
        assertEquals(View.VISIBLE, fragment.servicePanel.getVisibility());
        assertEquals(5, fragment.services.size());
        // Amounts run from 100 to 500, and prices rise by 9 per package: 10 for 100, then 10 × 2 −
        // 1 = 19, up to 10 × 5 − 4 = 46.
        String[] prices = {"10", "19", "28", "37", "46"};
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(100 * (i + 1)), fragment.services.get(i).getKat_minadet());
            assertEquals(prices[i], fragment.services.get(i).getKat_minkredi());
        }
        // The RecyclerView must be measured and laid out before any view holder exists to inspect.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1000, 1000);
        TextView type = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView12);
        assertEquals("LIKES", type.getText().toString());
        // Exactly one item decoration is attached to the list.
        assertEquals(1, fragment.recyclerView.getItemDecorationCount());

        // The second option switches to followers; the amount label changes and kat_satilan reads
        // Takipçi.
        fragment.option2Button.performClick();
        AppRun.settle(500);
        assertEquals("Choose Amount of Followers:", fragment.amountLabel.getText().toString());
        assertEquals("Takipçi", fragment.services.get(0).getKat_satilan());

        // With t3 closed on the server, choosing it shows the Service Status dialog instead of the
        // packages.
        AppRun.set("api/t3/kat_durum", "0");
        fragment.twitterButton.performClick();
        fragment.option3Button.performClick();
        AppRun.settle(500);
        assertEquals("Service Status", dialogText(R.id.title_text));
    }

    @Test
    public void pickingAPackageChecksTheCoins() throws Exception {
        // 19 coins cover package 1, priced 19, but not package 2, priced 28.
        open(19, 1600000000000L);
        fragment.onItemClick(1);
        AppRun.settle(2500);
        assertEquals(View.VISIBLE, fragment.confirmPanel.getVisibility());
        assertEquals("Instagram Likes: delivered within 24 hours.", fragment.descriptionText.getText().toString());

        fragment.onItemClick(2);
        AppRun.settle(500);
        assertEquals("Not Enough Coins!", dialogText(R.id.title_text));
        // Confirming the Not Enough Coins dialog opens the shop, passing product extras such as
        // durum50 "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppRun.settle(500);
        Intent shop = shadowOf(menu).getNextStartedActivity();
        assertEquals(kredisatinal.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("durum50"));
    }

    /**
     * Picks the package at index, enters the link and confirms; the dialog asks about 100 × (index
     * + 1) likes.
     */
    void order(int index, String link) throws Exception {
        fragment.onItemClick(index);
        AppRun.settle(2500);
        fragment.linkInput.setText(link);
        fragment.placeOrderButton.performClick();
        assertEquals("Do you confirm your order of " + (100 * (index + 1)) + " likes ?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void acceptedOrderDeductsCoinsAndIsRecorded() throws Exception {
        open(100, 1600000000000L);
        order(1, "https://www.instagram.com/p/abc/");
        assertTrue(AppRun.waitFor(() -> "200 Beğeni siparişiniz alındı!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && "Order".equals(dialogText(R.id.title_text)), 5000);
        assertEquals("Your order has been successfully received!", dialogText(R.id.content_text));
        Map<?, ?> user = (Map<?, ?>) AppRun.get("users/" + UID);
        // 100 − 19 = 81. The order is stored both under the user and under userorders, with its
        // id, its time and its price of "19".
        assertEquals(81L, user.get("coincount"));
        Map<?, ?> mine = (Map<?, ?>) user.get("userorders");
        Map<?, ?> all = (Map<?, ?>) AppRun.get("userorders");
        assertEquals(1, mine.size());
        assertEquals(1, all.size());
        Map<?, ?> order = (Map<?, ?>) all.values().iterator().next();
        assertEquals(fragment.orderId, order.get("siparişid"));
        assertTrue(Math.abs((Long) order.get("siparişzamanı") - System.currentTimeMillis()) < 60000);
        assertEquals("19", order.get("siparişkredi"));
    }

    @Test
    public void confirmingWithTooFewCoinsLeftShowsNotEnoughCoins() throws Exception {
        open(100, 1600000000000L);
        fragment.onItemClick(1);
        AppRun.settle(2500);
        // The balance is lowered after the package was picked. Confirming checks the server's
        // current value, so 5 is below 19, the order is refused and 5 remains.
        AppRun.set("users/" + UID + "/coincount", 5);
        fragment.placeOrderButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppRun.settle(1000);
        assertEquals("Not Enough Coins!", dialogText(R.id.title_text));
        assertEquals(5L, ((Map<?, ?>) AppRun.get("users/" + UID)).get("coincount"));
    }

    @Test
    public void orderIsRecordedWithThePhoneTimeWhenTheServerTimeFails() throws Exception {
        // reklink points at a path that returns no time, so the order uses the phone's clock and
        // still charges 19.
        AppRun.set("others/reklink", AppRun.servers.baseUrl() + "/none");
        open(100, 1600000000000L);
        order(1, "https://www.instagram.com/p/abc/");
        AppRun.settle(3000);
        Map<?, ?> order = (Map<?, ?>) ((Map<?, ?>) AppRun.get("userorders")).values().iterator().next();
        assertTrue(Math.abs((Long) order.get("siparişzamanı") - System.currentTimeMillis()) < 60000);
        assertEquals(81L, ((Map<?, ?>) AppRun.get("users/" + UID)).get("coincount"));
    }

    @Test
    public void followerOrdersAreSentAsAProfileAndKeepTheUsername() throws Exception {
        open(100, 1600000000000L);
        fragment.option2Button.performClick();
        AppRun.settle(500);
        fragment.onItemClick(0);
        AppRun.settle(2500);
        // A follower order takes a username, which is then saved as instaaccount.
        fragment.linkInput.setText("someone");
        fragment.placeOrderButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(AppRun.waitFor(() -> "100 Takipçi siparişiniz alındı!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRun.settle(500);
        assertEquals("someone", ((Map<?, ?>) AppRun.get("users/" + UID)).get("instaaccount"));
    }

    @Test
    public void refusedOrderShowsTheErrorAndKeepsTheCoins() throws Exception {
        // A wrong key for i1 makes the API refuse the order; the balance stays 100 and nothing is
        // stored under userorders.
        AppRun.set("api/i1/kat_key", AppRun.twice("wrong-key"));
        open(100, 1600000000000L);
        order(0, "https://www.instagram.com/p/abc/");
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("There was an error with your order!"), 5000));
        assertEquals(100L, ((Map<?, ?>) AppRun.get("users/" + UID)).get("coincount"));
        assertEquals(null, AppRun.get("userorders"));
    }

    @Test
    public void hashtagGeneratorWritesAndCopiesTheTags() throws Exception {
        open(0, 1600000000000L);
        fragment.hashtagInput.setText("cat");
        fragment.hashtagButton.performClick();
        String tags = fragment.hashtagsText.getText().toString();
        // The tags start with the word itself, followed by it with fixed endings.
        assertTrue(tags.startsWith("#cat #cats #catx #catlikes"));
        assertEquals(View.VISIBLE, fragment.copyHashtagsButton.getVisibility());
        fragment.copyHashtagsButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tags, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Hashtags copied!", ShadowToast.getTextOfLatestToast());
        // The boosted hashtags button starts another activity.
        fragment.boostedHashtagsButton.performClick();
        assertNotNull(shadowOf(menu).getNextStartedActivity());
    }
}
