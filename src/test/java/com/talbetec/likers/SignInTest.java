/*
 * Walks a new user through the onboarding slides and the phone sign-in screen, using codes that
 * the sign-in layer writes to the FirebaseAuth log tag. Helpers open the activation screen by
 * skipping the slides, fill in the number and agreement, and read back the last logged code. Tests
 * cover a successful sign-in that creates the user record, the country list, each refusal path,
 * instant verification, a failed server time lookup with a retry, and an existing user who is
 * suspended and later let in. Each test starts from the fresh state AppRun.start prepares.
 */
package com.talbetec.likers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-6: onboarding slides and phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void onboardingSlidesEndInActivationWithTheExtras() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) AppRun.launch();
        // Four slides, each with a matching dot.
        assertEquals(4, welcome.pagerAdapter.getCount());
        assertEquals(4, welcome.dotsLayout.getChildCount());
        welcome.nextButton.performClick();
        assertEquals(1, welcome.viewPager.getCurrentItem());
        // Two more clicks reach the last slide at index 3, where the button turns to START, skip
        // hides and the fourth dot takes its active colour.
        welcome.nextButton.performClick();
        welcome.nextButton.performClick();
        assertEquals("START", welcome.nextButton.getText().toString());
        assertEquals(View.GONE, welcome.skipButton.getVisibility());
        assertEquals(welcome.getResources().getIntArray(R.array.array_dot_active)[3], ((TextView) welcome.dotsLayout.getChildAt(3)).getCurrentTextColor());
        // A fourth click leaves the slides for activation, passing a 1000 reklimit and the removed
        // country codes, and finishes the welcome screen.
        welcome.nextButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(activation.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, next.getLongExtra("reklimit", 0));
        assertEquals("kp,ir", next.getStringExtra("removedcountries"));
        assertTrue(welcome.isFinishing());

        // Reopening with the same intent goes straight on to activation, so having seen the slides
        // is remembered across screens.
        Activity later = Robolectric.buildActivity(WelcomeActivity.class, welcome.getIntent()).setup().get();
        assertEquals(activation.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    private activation openActivation() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) AppRun.launch();
        welcome.skipButton.performClick();
        // Skip jumps from any slide straight to activation; AppRun.next hands back the screen that
        // was started.
        return (activation) AppRun.next(welcome);
    }

    /** Types the number, ticks the agreement and sends for a code. */
    private void sendCode(activation screen, String number) throws InterruptedException {
        screen.phoneNumberField.setText(number);
        screen.agreementSwitch.setChecked(true);
        screen.sendButton.performClick();
        AppRun.settle(300);
    }

    private String sentCode() {
        // The sign-in layer's most recent log line for this tag ends in the six-digit code just
        // sent, so only its last six characters are kept.
        String log = ShadowLog.getLogsForTag("FirebaseAuth").get(ShadowLog.getLogsForTag("FirebaseAuth").size() - 1).msg;
        return log.substring(log.length() - 6);
    }

    @Test
    public void newUserSignsInWithTheSentCodeAndIsCreated() throws Exception {
        activation screen = openActivation();
        assertEquals("+1", screen.countryPicker.getSelectedCountryCodeWithPlus());
        sendCode(screen, "5551234567");
        assertEquals(View.VISIBLE, screen.codeField.getVisibility());
        // Sending is disabled while a code is pending, so a second request cannot start.
        assertFalse(screen.sendButton.isEnabled());
        screen.codeField.setText(sentCode());
        screen.verifyButton.performClick();
        // The creation time is stamped after the verify click, so the check below allows up to
        // 60000 ms either way.
        long before = System.currentTimeMillis();
        assertTrue(AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 8000));
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(anamenu.class.getName(), menu.getComponent().getClassName());
        String uid = AppController.getInstance().userId;
        Map<?, ?> user = (Map<?, ?>) AppRun.get("users/" + uid);
        // A new account starts with 1 coin, the full number with its country prefix and status
        // "1".
        assertEquals(1L, user.get("coincount"));
        assertEquals("+15551234567", user.get("phonenumber"));
        assertEquals("1", user.get("userdurum"));
        assertTrue(Math.abs((Long) user.get("createdtime") - before) < 60000);
        assertEquals(user.get("createdtime"), menu.getLongExtra("createdtime", 0));
    }

    @Test
    public void countryListLeavesOutTheRemovedCountries() throws Exception {
        activation screen = openActivation();
        screen.countryPicker.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        StringBuilder names = new StringBuilder();
        // Every entry is joined into one string with a '|' separator so the checks below can look
        // for names by substring.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.append(list.getAdapter().getItem(i)).append('|');
        assertTrue(names.toString().contains("Canada (+1)"));
        // The picker may name this country either way, so either spelling is accepted.
        assertTrue(names.toString().contains("Turkey (+90)") || names.toString().contains("Türkiye (+90)"));
        assertFalse(names.toString().contains("North Korea"));
        assertFalse(names.toString().contains("Iran"));
    }

    @Test
    public void blankNumberUntickedAgreementAndBadCodesAreRefused() throws Exception {
        activation screen = openActivation();
        // The blank number is checked before the agreement, and neither refusal requests a code,
        // since nothing reaches the FirebaseAuth log.
        screen.sendButton.performClick();
        assertEquals("Phone number cannot be blank", ShadowToast.getTextOfLatestToast());
        screen.phoneNumberField.setText("5551234567");
        screen.sendButton.performClick();
        assertEquals("Read and confirm the user agreement!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").isEmpty());

        screen.agreementSwitch.setChecked(true);
        screen.sendButton.performClick();
        AppRun.settle(300);
        // Verifying with an empty code field is refused before any check against the sent code.
        screen.verifyButton.performClick();
        assertEquals("Not Null!", screen.codeField.getError().toString());
        String code = sentCode();
        // Picks a code that can never match: if the sent code is 000000 it enters 111111,
        // otherwise 000000.
        screen.codeField.setText(code.equals("000000") ? "111111" : "000000");
        screen.verifyButton.performClick();
        AppRun.settle(300);
        assertEquals("Hatalı kod!", screen.codeField.getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void malformedNumberMarksTheField() throws Exception {
        activation screen = openActivation();
        // A two-digit number is rejected by the sign-in layer, and the send button is enabled
        // again so the user can correct it.
        sendCode(screen, "12");
        assertEquals("Invalid phone number.", screen.phoneNumberField.getError().toString());
        assertTrue(screen.sendButton.isEnabled());
    }

    @Test
    public void instantVerificationSignsIn() throws Exception {
        activation screen = openActivation();
        sendCode(screen, "5551112222");
        // Calls the callback directly with a credential built from the pending verification id and
        // the sent code, as if the device had verified it without typing.
        screen.verificationCallbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(screen.verificationId, sentCode()));
        assertTrue(AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 8000));
        assertEquals(anamenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserIsToldWhenTheServerTimeFailsAndCanSendAgain() throws Exception {
        String reklink = AppRun.servers.baseUrl() + "/time";
        // The stored time link points at a path the test server does not serve, so the time lookup
        // during sign-in fails.
        AppRun.set("others/reklink", AppRun.servers.baseUrl() + "/none");
        activation screen = openActivation();
        sendCode(screen, "5553334444");
        screen.codeField.setText(sentCode());
        screen.verifyButton.performClick();
        assertTrue(AppRun.waitFor(() -> "Connection error! Try again later...".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A failed lookup leaves no user record behind and re-enables sending.
        assertNull(AppRun.get("users/" + AppController.getInstance().userId));
        assertTrue(screen.sendButton.isEnabled());

        // The retry reads the working time link from the screen's intent extra.
        screen.getIntent().putExtra("reklink", reklink);
        screen.sendButton.performClick();
        AppRun.settle(300);
        screen.codeField.setText(sentCode());
        screen.verifyButton.performClick();
        assertTrue(AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 8000));
        assertEquals(anamenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void existingUsersAreTakenOnOrToldOfTheSuspension() throws Exception {
        activation screen = openActivation();
        // Builds the uid this test expects sign-in for this number to produce: a name-based UUID
        // of the number, hyphens removed, first 28 characters.
        String uid = java.util.UUID.nameUUIDFromBytes("+15557654321".getBytes()).toString().replace("-", "").substring(0, 28);
        // Status "0" marks the account suspended; its 7 coins are checked once it is let in.
        AppRun.putUser(uid, "+15557654321", "0", 7, 0);
        sendCode(screen, "5557654321");
        screen.codeField.setText(sentCode());
        screen.verifyButton.performClick();
        AppRun.settle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your account has been suspended"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppRun.set("users/" + uid + "/userdurum", "1");
        // With status back at "1", a fresh screen on the same intent signs in by itself: it shows
        // the first image, hides sending and opens the menu with the stored 7 coins.
        Activity again = Robolectric.buildActivity(activation.class, screen.getIntent()).setup().get();
        AppRun.settle(500);
        assertEquals(View.VISIBLE, ((activation) again).firstImage.getVisibility());
        assertEquals(View.INVISIBLE, ((activation) again).sendButton.getVisibility());
        Intent menu = shadowOf(again).getNextStartedActivity();
        assertEquals(anamenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(7, menu.getLongExtra("coincount", 0));
    }
}
