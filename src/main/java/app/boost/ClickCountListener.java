/*
 * Handles one read of the signed-in user's record. A status other than "1" shows a suspension
 * toast and stops. Otherwise the listener raises the click, total click and coin counts. When the
 * new click count equals the "hourlimit" intent extra (default 5), it disables the button, resets
 * clickcount to 0 and stores the server time from the response as lastclicktime. Below the limit,
 * it re-enables the button after five seconds. Database, context, activity and button all come
 * from parentRef.owner.
 */
package app.boost;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talbetec.likers.AppController;
import com.talbetec.likers.R;
import com.talbetec.likers.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickCountListener implements ValueEventListener {

    public final CoinRewardResponseListener parentRef;
    /**
     * JSON whose "milliseconds_since_epoch" string becomes lastclicktime when the limit is
     * reached.
     */
    public final JSONObject response;

    public ClickCountListener(CoinRewardResponseListener callback, JSONObject response) {
        this.parentRef = callback;
        this.response = response;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // A missing record writes nothing and leaves the button as it is.
        if (result.exists()) {
            User user = result.getValue(User.class);
            // Any status other than "1" counts as suspended, and no counts change.
            if (!user.getUserdurum().equals("1")) {
                try {
                    // The styling assumes the toast view is a LinearLayout whose first child is a
                    // TextView; when that cast or lookup fails, the catch shows a plain toast with
                    // the same text.
                    Toast toast= Toast.makeText(parentRef.owner.getContext(),"Your account has been suspended for security reasons!\n\nIt will be reviewed by system administrators and your account will be opened if there is no negative situation...!" ,Toast.LENGTH_LONG);
                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                    View view = toast.getView();
                    view.setBackgroundResource(R.drawable.dialog_bg);
                    view.setPadding(20,20,20,20);
                    toast.show();
                } catch (Exception e) {
                    Log.d("Exception", String.valueOf(e));
                    Toast.makeText(parentRef.owner.getContext(),"Your account has been suspended for security reasons!\n\nIt will be reviewed by system administrators and your account will be opened if there is no negative situation...!", Toast.LENGTH_LONG).show();
                }
                return;
            }
            Log.d("clickkonce", String.valueOf(user.getClickcount()));
            // Both branches below write again from the same snapshot values, so this write is
            // followed by a second update to the same node.
            DatabaseReference userref = parentRef.owner.database.getReference("users/" + AppController.getInstance().userId);
            Map<String, Object> updateMap1 = new HashMap<>();
            updateMap1.put("/clickcount", (user.getClickcount() + 1));
            userref.updateChildren(updateMap1);
            // The snapshot object is unchanged by the write, so this logs the same value as
            // before.
            Log.d("clickksonra", String.valueOf(user.getClickcount()));
            // Only an exact match counts: with limit 5, clickcount 4 gives 4+1 == 5 and takes this
            // branch, while clickcount 2 takes the else branch.
            if ((user.getClickcount() + 1) == parentRef.owner.getActivity().getIntent().getLongExtra("hourlimit", 5)) {
                // This branch never re-enables the button.
                parentRef.owner.watchAdButton.setEnabled(false);
                try {
                    Toast toast= Toast.makeText(parentRef.owner.getContext(),"Your hourly limit expired!\nRemaining Time: 60 min 00 sec" ,Toast.LENGTH_LONG);
                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                    View view = toast.getView();

                    // replaces the toast background
                    view.setBackgroundResource(R.drawable.dialog_bg);
                    view.setPadding(20,20,20,20);

                    //Shows the toast
                    toast.show();
                } catch (Exception e) {
                    Log.d("Exception", String.valueOf(e));
                    // catch the exception without crashing the app
                    Toast.makeText(parentRef.owner.getContext(),"Your hourly limit expired!\nRemaining Time: 60 min 00 sec", Toast.LENGTH_LONG).show();
                }
                // If "milliseconds_since_epoch" is absent, the whole update is skipped, including
                // the reset, total count and coin.
                try {

                    DatabaseReference newUserRef = parentRef.owner.database.getReference("users/" + AppController.getInstance().userId);
                    Map<String, Object> updateMap3 = new HashMap<>();
                    // The counter goes back to 0, overriding the count+1 written just above.
                    updateMap3.put("/clickcount", 0);
                    updateMap3.put("/totalclickcount", (user.getTotalclickcount() + 1));
                    // The stored time comes from the response, not from the device clock.
                    updateMap3.put("/lastclicktime", (Long.parseLong(response.getString("milliseconds_since_epoch"))));
                    updateMap3.put("/coincount", (user.getCoincount() + 1));
                    newUserRef.updateChildren(updateMap3);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Below the limit, clickcount, totalclickcount and coincount each rise by one in a
                // single update.
                userref = parentRef.owner.database.getReference("users/" + AppController.getInstance().userId);
                Map<String, Object> updateMap2 = new HashMap<>();
                updateMap2.put("/clickcount", (user.getClickcount() + 1));
                updateMap2.put("/totalclickcount", (user.getTotalclickcount() + 1));
                updateMap2.put("/coincount", (user.getCoincount() + 1));
                userref.updateChildren(updateMap2);
                // re-enable the button after the timer ends
                new CountDownTimer(5000, 1000) { //Set Timer for 5 seconds
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        parentRef.owner.watchAdButton.setEnabled(true);
                    }
                }.start();
            }
        }
    }

    /**
     * A cancelled read changes nothing and leaves the button's state alone.
     */
    @Override
    public void onCancelled(DatabaseError errorResult) {

    }

}
