/*
 * Handles a read of the record at users/<AppController userId> after a 2000-coin purchase, taking
 * the activity, its database, prefs, launching intent and the purchase from owner.outer. It acts
 * only when the record exists and its userdurum is "1". If purchase.a() does not start with "GPA"
 * and the gpacontroller extra is not "1", the account is switched off and the sale recorded.
 * Otherwise the coins are added, the sale is pushed to the global satis list and then to the
 * user's own list, a toast is shown and the activity closes with RESULT_OK. Each write starts
 * inside the completion callback of the one before it, so they run in that order.
 */
package app.boost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talbetec.likers.AppController;
import com.talbetec.likers.Kredi2000ResponseListener;
import com.talbetec.likers.R;
import com.talbetec.likers.User;
import com.talbetec.likers.satis;

import java.util.HashMap;
import java.util.Map;

/**
 * Used as a Firebase value listener; it keeps no state of its own beyond the owner it was built
 * with.
 */
public class Buy2000Listener implements ValueEventListener {

    /**
     * All context comes through owner.outer: the activity (database, prefs, intent extras) and the
     * purchase whose a() and b() values are stored with each write.
     */
    public final Kredi2000ResponseListener owner;

    public Buy2000Listener(Kredi2000ResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // A missing record ends the callback with no write and no message, and the activity stays
        // open.
        if (result.exists()) {
            User userpaywall = result.getValue(User.class);
            // Only userdurum "1" is processed; any other status falls through both branches and
            // nothing happens, with no else here.
            if (userpaywall.getUserdurum().equals("1")) {
                // Order id without the GPA prefix and check not disabled: the account gets disabled
                if (!String.valueOf(owner.outer.purchase.a()).startsWith("GPA") && !owner.outer.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                    DatabaseReference mReference = owner.outer.activity.database.getReference("users/" + AppController.getInstance().userId);
                    Map<String, Object> childUpdates = new HashMap<>();
                    // coincount is set to -1 instead of being raised, and useronay and userdurum
                    // go to "0" in the same multi-path update, so a later read of this record
                    // fails the userdurum check above.
                    childUpdates.put("/coincount", -1);
                    childUpdates.put("/lastorder", String.valueOf(owner.outer.purchase.a()));
                    childUpdates.put("/lastordertime", owner.outer.purchase.b());
                    childUpdates.put("/useronay", "0");
                    childUpdates.put("/userdurum", "0");
                    // onComplete fires on success or failure, so the sale entry is pushed either
                    // way; this branch shows no toast and does not finish the activity.
                    mReference.updateChildren(childUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                            DatabaseReference satislarReference = owner.outer.activity.database.getReference("satis");
                            // The sale entry holds purchase.a(), the product key "buy2000kredi",
                            // the tutar2000 extra, the user id, the stored phone ("Unknown" if
                            // none) and purchase.b().
                            satis newPost = new satis(String.valueOf(owner.outer.purchase.a()), "buy2000kredi", owner.outer.activity.getIntent().getStringExtra("tutar2000"), AppController.getInstance().userId, owner.outer.activity.prefs.getString("shareduserphone", "Unknown"), owner.outer.purchase.b());
                            satislarReference.push().setValue(newPost);

                        }

                    });


                } else {
                    // Add the coins and record the sale
                    DatabaseReference mUserListReference = owner.outer.activity.database.getReference("users/" + AppController.getInstance().userId);

                    Map<String, Object> childUpdates = new HashMap<>();
                    // The new balance is based on the value in this snapshot: with 150 read and a
                    // kampanya2000 extra of 500 the write is 150 + 2000 + 500 = 2650; without the
                    // extra it is 2150. Any change to coincount between the read and this write is
                    // overwritten.
                    long added = userpaywall.getCoincount() + 2000;
                    childUpdates.put("/coincount", added + owner.outer.activity.getIntent().getLongExtra("kampanya2000", 0));
                    childUpdates.put("/lastorder", String.valueOf(owner.outer.purchase.a()));
                    childUpdates.put("/lastordertime", owner.outer.purchase.b());

                    // The global satis push waits for this update to complete, and the per-user
                    // copy waits for that push.
                    mUserListReference.updateChildren(childUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            DatabaseReference satislarReference = owner.outer.activity.database.getReference("satis");
                            satis newPost = new satis(String.valueOf(owner.outer.purchase.a()), "buy2000kredi", owner.outer.activity.getIntent().getStringExtra("tutar2000"), AppController.getInstance().userId, owner.outer.activity.prefs.getString("shareduserphone", "Unknown"), owner.outer.purchase.b());
                            satislarReference.push().setValue(newPost).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {

                                    // The same sale is copied under users/<id>/satis with a fresh
                                    // push key; the toast and timer below do not wait for this
                                    // write.
                                    DatabaseReference userSatislarReference = owner.outer.activity.database.getReference("users/" + AppController.getInstance().userId + "/satis");
                                    satis yeniPost = new satis(String.valueOf(owner.outer.purchase.a()), "buy2000kredi", owner.outer.activity.getIntent().getStringExtra("tutar2000"), AppController.getInstance().userId, owner.outer.activity.prefs.getString("shareduserphone", "Unknown"), owner.outer.purchase.b());
                                    userSatislarReference.push().setValue(yeniPost);

                                    try {
                                        // Styling casts the toast's view to a LinearLayout whose
                                        // first child is a TextView; if getView returns null or
                                        // the layout differs, the catch shows a plain toast with
                                        // the same text.
                                        Toast toast = Toast.makeText(owner.outer.activity, "2000 coins has been added to your balance!", Toast.LENGTH_LONG);
                                        ((TextView) ((LinearLayout) toast.getView()).getChildAt(0))
                                                .setGravity(Gravity.CENTER_HORIZONTAL);
                                        ((TextView) ((LinearLayout) toast.getView()).getChildAt(0))
                                                .setTextColor(Color.parseColor("#FFFFFF"));
                                        View view = toast.getView();

                                        // Replace the toast background
                                        view.setBackgroundResource(R.drawable.dialog_bg);

                                        int leftPadding = 20;
                                        int topPadding = 20;
                                        int rightPadding = 20;
                                        int bottomPadding = 20;
                                        // setPadding takes pixels, so this is 20 px on each side
                                        // whatever the screen density.
                                        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                                        toast.show();

                                    } catch (Exception e) {
                                        Log.d("Exception", String.valueOf(e));
                                        Toast.makeText(owner.outer.activity, "2000 coins has been added to your balance!", Toast.LENGTH_LONG).show();
                                    }

                                    // Close the activity after one second
                                    new CountDownTimer(1000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            // onFinish runs once after 1000 ms; the empty intent
                                            // with RESULT_OK reports success to the caller before
                                            // the activity closes.
                                            Intent returnIntent = new Intent();
                                            owner.outer.activity.setResult(Activity.RESULT_OK, returnIntent);
                                            owner.outer.activity.finish();
                                        }
                                    }.start();
                                }
                            });


                        }

                    });


                }
            }

        }

    }

    /**
     * A cancelled read is ignored: nothing is written, nothing is shown and the activity stays
     * open.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
