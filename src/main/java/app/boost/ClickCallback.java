/*
 * Handles a one-time read of a user record and decides whether a coin reward may be requested,
 * using the epoch time carried in the JSON as "now". It first writes a formatted countdown of the
 * remaining one-hour window into the fragment's remainingTime field, which the limit toasts then
 * append to their text. Within the total cap (reklimit) and with the hourly count under hourlimit
 * after a full hour, it hides the loading indicator and requests the reward. Otherwise it shows a
 * styled limit toast. At the total cap it also reads the "others" node and may open the purchase
 * screen with its price extras.
 */
package app.boost;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.talbetec.likers.R;
import com.talbetec.likers.User;
import com.talbetec.likers.kredisatinal;
import com.talbetec.likers.others;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickCallback implements ValueEventListener {
    public final AdRewardResponseListener outer;
    public final JSONObject json;

    /**
     * outer gives access to the fragment through outer.reward.fragment, and json must hold
     * milliseconds_since_epoch as a numeric string.
     */
    public ClickCallback(AdRewardResponseListener outer, JSONObject json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // A missing user record does nothing at all, so the loading indicator is not hidden on
        // that path.
        if (result.exists()) {
            User user = result.getValue(User.class);
            long lastclicktime = user.getLastclicktime();

            try {
                // milliseconds left until the hourly window resets
                long remainingRightNow = (60 * 1000 * 60) - (Long.parseLong(json.getString("milliseconds_since_epoch")) - lastclicktime);
                // Under one minute left, only seconds are shown, so 45,000 ms gives "Remaining
                // Time: 45 sec"; negative remainders also take this branch, so -5,000 ms gives "-5
                // sec".
                if (60L * 60 * 1000 - (Long.parseLong(json.getString("milliseconds_since_epoch")) - lastclicktime) < 60 * 1000) {
                    outer.reward.fragment.remainingTime = String.format("Remaining Time: %02d sec", TimeUnit.MILLISECONDS.toSeconds(remainingRightNow) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingRightNow)));
                } else {
                    // For 2,600,000 ms, toMinutes gives 43 and the seconds are 2600 - 43*60 = 20,
                    // producing "Remaining Time: 43 min 20 sec".
                    outer.reward.fragment.remainingTime = String.format("Remaining Time: %02d min %02d sec", TimeUnit.MILLISECONDS.toMinutes(remainingRightNow), TimeUnit.MILLISECONDS.toSeconds(remainingRightNow) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingRightNow)));
                }

                // reklimit from the launching intent is the lifetime click cap, defaulting to 1000
                // when the extra is absent.
                if (user.getTotalclickcount() < outer.reward.fragment.getActivity().getIntent().getLongExtra("reklimit", 1000)) {

                    // Both must hold: the hourly count is below hourlimit (default 5) and the
                    // remainder is strictly negative, so exactly 3,600,000 ms elapsed still counts
                    // as inside the window.
                    if (user.getClickcount() < outer.reward.fragment.getActivity().getIntent().getLongExtra("hourlimit", 5) && 60 * 60 * 1000 - (Long.parseLong(json.getString("milliseconds_since_epoch")) - lastclicktime) < 0) {
                        outer.reward.fragment.loadingIndicator.hide();
                        outer.reward.fragment.requestCoinReward();
                    } else {
                        outer.reward.fragment.loadingIndicator.hide();
                        try {
                            Toast toast = Toast.makeText(outer.reward.fragment.getContext(), "Your hourly limit has been reached!\n" + "You can earn up to " + outer.reward.fragment.getActivity().getIntent().getLongExtra("hourlimit", 5) + " Coins per hour..." + outer.reward.fragment.remainingTime, Toast.LENGTH_LONG);
                            // If the toast view is not a LinearLayout whose first child is a
                            // TextView, the cast throws and the catch below shows a plain toast
                            // with the same text.
                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                            v.setGravity(Gravity.CENTER_HORIZONTAL);
                            v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                            v.setTextColor(Color.parseColor("#FFFFFF"));
                            View toastView = toast.getView();
                            toastView.setBackgroundResource(R.drawable.dialog_bg);
                            // Padding values are raw pixels, not density-independent units.
                            toastView.setPadding(20, 20, 20, 20);
                            toast.show();
                        } catch (Exception e) {
                            Log.d("Exception", String.valueOf(e));
                            Toast.makeText(outer.reward.fragment.getContext(), "Your hourly limit has been reached!\n" + "You can earn up to " + outer.reward.fragment.getActivity().getIntent().getLongExtra("hourlimit", 5) + " Coins per hour..." + outer.reward.fragment.remainingTime, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    try {
                        // Same styling and plain-toast fallback as the hourly-limit case, but with
                        // the total-limit message.
                        Toast toast = Toast.makeText(outer.reward.fragment.getContext(), "Your Ad Click Limit is reached!\n" + "You can continue to use the application by purchasing coins..." + outer.reward.fragment.remainingTime, Toast.LENGTH_LONG);
                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                        v.setGravity(Gravity.CENTER_HORIZONTAL);
                        v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                        v.setTextColor(Color.parseColor("#FFFFFF"));
                        View toastView = toast.getView();
                        toastView.setBackgroundResource(R.drawable.dialog_bg);
                        toastView.setPadding(20, 20, 20, 20);
                        toast.show();
                    } catch (Exception e) {
                        Log.d("Exception", String.valueOf(e));
                        Toast.makeText(outer.reward.fragment.getContext(), "Your Ad Click Limit is reached!\n" + "You can continue to use the application by purchasing coins..." + outer.reward.fragment.remainingTime, Toast.LENGTH_LONG).show();
                    }

                    // A one-shot read of the "others" node, started after the toast, supplies the
                    // purchase settings.
                    outer.reward.fragment.database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot result) {
                            others satinalinki = result.getValue(others.class);
                            // The purchase screen opens only when kredisatisi is exactly the
                            // string "1"; any other value leaves the user on the current screen.
                            if (satinalinki.getKredisatisi().equals("1")) {
                                Intent add = new Intent(outer.reward.fragment.getContext(), kredisatinal.class);
                                add.putExtra("satlink", satinalinki.getSatlink());
                                add.putExtra("nerden", "anamenü");
                                // The campaign values are stored as strings and parsed to long, so
                                // a non-numeric value throws NumberFormatException here.
                                add.putExtra("kampanya50", Long.parseLong(satinalinki.getKampanya50()));
                                add.putExtra("kampanya100", Long.parseLong(satinalinki.getKampanya100()));
                                add.putExtra("kampanya250", Long.parseLong(satinalinki.getKampanya250()));
                                add.putExtra("kampanya500", Long.parseLong(satinalinki.getKampanya500()));
                                add.putExtra("kampanya1000", Long.parseLong(satinalinki.getKampanya1000()));
                                add.putExtra("kampanya2000", Long.parseLong(satinalinki.getKampanya2000()));
                                add.putExtra("tutar50", satinalinki.getTutar50());
                                add.putExtra("tutar100", satinalinki.getTutar100());
                                add.putExtra("tutar250", satinalinki.getTutar250());
                                add.putExtra("tutar500", satinalinki.getTutar500());
                                add.putExtra("tutar1000", satinalinki.getTutar1000());
                                add.putExtra("tutar2000", satinalinki.getTutar2000());
                                add.putExtra("durum50", satinalinki.getDurum50());
                                add.putExtra("durum100", satinalinki.getDurum100());
                                add.putExtra("durum250", satinalinki.getDurum250());
                                add.putExtra("durum500", satinalinki.getDurum500());
                                add.putExtra("durum1000", satinalinki.getDurum1000());
                                add.putExtra("durum2000", satinalinki.getDurum2000());
                                add.putExtra("gpacontroller", satinalinki.getGpacontroller());
                                // The intent is launched through the fragment's intentLauncher
                                // with null as the second argument.
                                outer.reward.fragment.intentLauncher.launch(add, null);
                            }
                        }

                        // A cancelled read of "others" is ignored, so nothing is shown or
                        // launched.
                        @Override
                        public void onCancelled(DatabaseError errorResult) {

                        }
                    });
                }
            } catch (JSONException e) {
                // A missing milliseconds_since_epoch key lands here before any hide call, so the
                // loading indicator stays as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * A cancelled user read is ignored and leaves the UI unchanged.
     */
    @Override
    public void onCancelled(DatabaseError errorResult) {

    }
}
