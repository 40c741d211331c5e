/*
 * Credits 50 coins plus an optional intent bonus to the signed-in user's Firebase Realtime
 * Database record when a User snapshot is delivered, using owner.parent for the activity,
 * database, prefs and purchase. The stored userdurum must be "1", and the purchase.a() prefix
 * "GPA" or a "gpacontroller" extra of "1" chooses crediting. Crediting nests three writes in
 * completion callbacks (user fields, shared "satis" list, then the per-user satis list), then
 * shows a toast and finishes the activity with RESULT_OK after one second. The fallback branch
 * sets coincount to -1, sets useronay and userdurum to "0", and pushes only the shared sale
 * record.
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.talbetec.likers.AppController;
import com.talbetec.likers.Kredi50ResponseListener;
import com.talbetec.likers.R;
import com.talbetec.likers.User;
import com.talbetec.likers.satis;

import java.util.HashMap;
import java.util.Map;

/**
 * Each onDataChange call is independent, and the balance is taken from the snapshot passed in.
 */
public class Buy50Listener implements ValueEventListener {

    /**
     * Reached from the nested callbacks as well, so it must stay valid until the activity
     * finishes.
     */
    public final Kredi50ResponseListener owner;
    public Buy50Listener (final Kredi50ResponseListener owner) {this.owner = owner;}


    /**
     * Nothing is written or returned when the read is cancelled.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }


    @Override
    public void onDataChange(DataSnapshot result) {
        // An absent snapshot ends the call with no writes.
        if (result.exists()) {
            User user = result.getValue(User.class);
            // Read here because only "1" lets execution continue; any other value throws below.
            String userdurum = user.getUserdurum();

            if (!userdurum.equals("1")) {
                throw new RuntimeException("This is a crash");
            }

            // If the a() text begins with "GPA", the extra is never read; otherwise the
            // "gpacontroller" extra must equal "1".
            if (String.valueOf(owner.parent.purchase.a()).startsWith("GPA") || owner.parent.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                //buy from market

                final Long coincount = user.getCoincount();
                // A stored 250 becomes 300.
                final Long coincountnew = coincount + 50;
                // Reads the "kampanya50" extra, using 0 when it is absent.
                final Long kampanya50 = owner.parent.activity.getIntent().getLongExtra("kampanya50",0);

                FirebaseDatabase database = owner.parent.activity.database;

                // This path is built from AppController's userId.
                DatabaseReference mDatabase = database.getReference("users/" + AppController.getInstance().userId);

                Map<String, Object> childUpdates = new HashMap<>();

                // Stored 250 plus 50 plus a bonus of 10 writes 310.
                childUpdates.put("/coincount",coincountnew+kampanya50);
                // Changes together with the balance in a single updateChildren call.
                childUpdates.put("/lastorder", String.valueOf(owner.parent.purchase.a()));
                childUpdates.put("/lastordertime",owner.parent.purchase.b());
                mDatabase.updateChildren(childUpdates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            // Fires once the user update finishes, ordering the sale record after
                            // the balance.
                            @Override
                            public void onComplete(Task<Void> task) {
                                // record the sale in the shared list first, then under the user
                                DatabaseReference satisliste = owner.parent.activity.database.getReference("satis");
                                // Holds the a() text, "buy50kredi", the "tutar50" extra, the user
                                // id, the prefs phone or "Unknown", and purchase.b().
                                satis satisyeni = new satis(String.valueOf(owner.parent.purchase.a()), "buy50kredi", owner.parent.activity.getIntent().getStringExtra("tutar50"), AppController.getInstance().userId, owner.parent.activity.prefs.getString("shareduserphone","Unknown"), owner.parent.purchase.b());

                                satisliste.push().setValue(satisyeni)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            // Fires after the shared record is written, so the
                                            // last three steps come after both earlier writes.
                                            @Override
                                            public void onComplete(Task<Void> task) {

                                                String usersatisliste2 = "users/" + AppController.getInstance().userId + "/satis";

                                                DatabaseReference usersatisliste = owner.parent.activity.database.getReference(usersatisliste2);
                                                // Same values as the shared record, pushed under the
                                                // user's own satis list.
                                                satis satisduplicate = new satis(String.valueOf(owner.parent.purchase.a()), "buy50kredi", owner.parent.activity.getIntent().getStringExtra("tutar50"), AppController.getInstance().userId, owner.parent.activity.prefs.getString("shareduserphone","Unknown"), owner.parent.purchase.b());

                                                // Its completion is not awaited before the toast and
                                                // timer.
                                                usersatisliste.push().setValue(satisduplicate);

                                                // Depends on the default toast view being a
                                                // LinearLayout with a TextView first. Anything else,
                                                // including a null view, throws into the catch.
                                                try{
                                                    Toast toast = Toast.makeText(owner.parent.activity,
                                                            "50 coins has been added to your balance!",
                                                            Toast.LENGTH_LONG);

                                                    LinearLayout toastLayout = (LinearLayout) toast.getView();
                                                    TextView toastTV = (TextView) toastLayout.getChildAt(0);
                                                    toastTV.setGravity(Gravity.CENTER_HORIZONTAL);
                                                    toastTV.setTextColor(Color.parseColor("#FFFFFF"));

                                                    View toastView = toast.getView();
                                                    toastView.setBackgroundResource(R.drawable.dialog_bg);
                                                    toastView.setPadding(20, 20, 20, 20);

                                                    toast.show();
                                                } catch (Exception e) {
                                                    // Logs the error, then shows the same text without
                                                    // styling.
                                                    Log.d("Exception", String.valueOf(e));
                                                    Toast.makeText(owner.parent.activity,"50 coins has been added to your balance!",Toast.LENGTH_LONG).show();}

                                                // One 1000 ms interval elapses before the activity
                                                // is closed.
                                                new CountDownTimer(1000, 1000){

                                                    @Override
                                                    public void onTick(long millisUntilFinished) {

                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        Intent intent = new Intent();
                                                        // The caller sees RESULT_OK with an empty intent.
                                                        owner.parent.activity.setResult(Activity.RESULT_OK, intent);
                                                        owner.parent.activity.finish();

                                                    }
                                                }.start();

                                            }
                                        });
                            }
                        });


            } else {
                // order id is not from the store: reset the balance and clear the user's status flags

                FirebaseDatabase database = owner.parent.activity.database;

                DatabaseReference mDatabase = database.getReference("users/" + AppController.getInstance().userId);
                Map<String, Object> childUpdates = new HashMap<>();

                // Writes -1 as the balance whatever was stored, and clears both status fields to
                // "0". Any later pass over this record then throws at the userdurum check.
                childUpdates.put("/coincount",-1);
                childUpdates.put("/lastorder", String.valueOf(owner.parent.purchase.a()));
                childUpdates.put("/lastordertime",owner.parent.purchase.b());
                childUpdates.put("/useronay","0");
                childUpdates.put("/userdurum","0");

                mDatabase.updateChildren(childUpdates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            // Only a shared-list sale record is written here; the activity is left
                            // open with no result set.
                            @Override
                            public void onComplete(Task<Void> task) {
                                DatabaseReference satisliste = owner.parent.activity.database.getReference("satis");
                                satis satisyeni = new satis(String.valueOf(owner.parent.purchase.a()), "buy50kredi", owner.parent.activity.getIntent().getStringExtra("tutar50"), AppController.getInstance().userId, owner.parent.activity.prefs.getString("shareduserphone","Unknown"), owner.parent.purchase.b());

                                satisliste.push().setValue(satisyeni);
                            }
                        });

            }

        }
    }
}
