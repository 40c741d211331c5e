package com.talbetec.likers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.StandInServers;

/** Runs the app as a user would: the stand-in servers up, the server's content loaded. */
public final class AppRun {
    static final String SHIPPED_BASE = "http://127.0.0.1:18480";
    public static StandInServers servers;

    /** Starts the stand-in servers and loads stubs/content.json pointed at them; nobody signed in. */
    public static void start() throws Exception {
        // Built once and shared by every test in the run; later calls only reload the content and
        // sign-out.
        if (servers == null) servers = new StandInServers(0, "stand-in-key");
        String json = new String(Files.readAllBytes(Paths.get("stubs/content.json")), StandardCharsets.UTF_8);
        // The order URL is stored Base64-encoded twice, so a plain replace cannot reach it and it
        // is swapped in that encoded form.
        json = json.replace(twice(SHIPPED_BASE + "/api/v2"), twice(servers.baseUrl() + "/api/v2")).replace(SHIPPED_BASE, servers.baseUrl());
        FirebaseDatabase.loadJson(json);
        // Cleared by reflection so a user signed in by an earlier test never carries over.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
    }

    /** The phone user who signed in earlier on this device. */
    public static void signIn(String uid, String phone) throws Exception {
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), new FirebaseUser(uid, phone));
    }

    /** A user record on the server: active ("1") or not, with coins, created at createdtime. */
    public static void putUser(String uid, String phone, String userdurum, long coins, long createdtime) {
        set("users/" + uid, new User(uid, phone, userdurum, "1", 4, coins, 0, 0, 0, 0, 0, "No Order", "", 0, "Starter", 0, 0, 0, 0, 0, "0", 0, 0, createdtime));
    }

    public static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** The raw value at a path on the server, read as the app reads it. */
    public static Object get(String path) throws InterruptedException {
        // out[1] marks delivery apart from the value, because a missing path delivers null.
        Object[] out = {null, false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
                out[1] = true;
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // onCancelled never sets the flag, so a cancelled read returns null after 2 s, just like
        // an absent path.
        waitFor(() -> (Boolean) out[1], 2000);
        return out[0];
    }

    /** Launches the app from MainActivity and follows it to the screen it settles on. */
    public static Activity launch() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most five hops, each after 2.5 s of settling; the loop stops at the first screen that
        // starts nothing.
        for (int i = 0; i < 5; i++) {
            settle(2500);
            Activity next = next(activity);
            if (next == null) break;
            activity = next;
        }
        return activity;
    }

    static String twice(String s) {
        String once = Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Base64.encodeToString(once.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Lets the main thread, its clock and the network run until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Real time bounds the wait, while the looper clock moves 100 ms per pass and can run well
        // ahead of it.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            // The short real sleep gives background network threads time to deliver.
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs for a while: the main thread, its clock and the network. */
    public static void settle(long millis) throws InterruptedException {
        // The condition is never true, so this always runs the full time.
        waitFor(() -> false, millis);
    }

    /** Opens the screen that the activity started last, or returns null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Implicit intents such as store or web links have no component and count as no next
        // screen.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows: the activity, its visible texts, the last toast and dialog. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        // The latest toast outlives screens, so it may come from an earlier action.
        if (ShadowToast.getTextOfLatestToast() != null) out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden views and views with no on-screen area are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
