/*
 * Finishes phone-number sign-in for the activation screen and sends the user on to anamenu. On
 * success it stores the uid and phone in AppController and in SharedPreferences, creates the
 * database handle and reads users/<uid> once. An existing record gets appversion set to 4; if its
 * userdurum is "1" its fields plus settings forwarded from the activation intent go to anamenu,
 * otherwise the suspended message is shown. A missing record starts a GET to the reklink URL,
 * whose milliseconds_since_epoch value becomes the creation time of a new record before anamenu
 * opens. A failed sign-in only marks the code field, and only when the code was invalid.
 */
package app.boost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.talbetec.likers.AppController;
import com.talbetec.likers.R;
import com.talbetec.likers.User;
import com.talbetec.likers.activation;
import com.talbetec.likers.anamenu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completion listener for the sign-in task; the activation activity it holds provides auth, prefs,
 * database, intent extras, views and the suspended message.
 */
public class PhoneSignInListener implements OnCompleteListener<AuthResult> {

    /**
     * The activity that this listener reads from and writes to; database is assigned on it below.
     */
    public final activation activation;

    public PhoneSignInListener(activation activation) {
        this.activation = activation;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // isSuccessful covers only the credential sign-in; the database read and HTTP request that
        // follow report their failures through their own callbacks.
        if (task.isSuccessful()) {
            Log.d("PhoneAuthActivity", "signInWithCredential:success");


            Log.d("PhoneAuthAcaba", task.getResult().getUser().getUid());


            Log.d("PhoneAuthUser2", activation.auth.getCurrentUser().getPhoneNumber() + "   " + activation.auth.getCurrentUser().getUid());

            // userId must be set before the read below, since the read path and every later write
            // path are built from it.
            AppController.getInstance().userId = activation.auth.getCurrentUser().getUid();
            AppController.getInstance().sessionKey = activation.auth.getCurrentUser().getPhoneNumber();

            SharedPreferences.Editor editor = activation.prefs.edit();
            editor.putString("shareduserphone", activation.auth.getCurrentUser().getPhoneNumber());
            editor.putString("shareduserid", String.valueOf(activation.auth.getCurrentUser().getUid()));
            // commit writes synchronously, so phone and uid are stored before the read starts; the
            // same shareduserphone key is read when sales are recorded.
            editor.commit();

            // activation.database is assigned only here, so it is usable only after a successful
            // sign-in reaches this line.
            activation.database = FirebaseDatabase.getInstance();
            DatabaseReference usersRef = activation.database.getReference("users");

            // Attach a listener to read the data at the signed-in user's entry
            ValueEventListener valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // exists() separates returning users, who are routed by status, from first
                    // sign-ins, which get a new record.
                    if (dataSnapshot.exists()) {
                        User post = dataSnapshot.getValue(User.class);
                        DatabaseReference mReference = activation.database.getReference("users/" + AppController.getInstance().userId);
                        Map<String, Object> childUpdates = new HashMap<>();
                        // appversion 4 is written for every existing record, whatever its status,
                        // and the update is not awaited.
                        childUpdates.put("/appversion", 4);
                        mReference.updateChildren(childUpdates);
                        // Only status "1" opens the main menu; any other status stays on this
                        // screen with the suspended message.
                        if (post.getUserdurum().equals("1")) {


                            // Account extras come from the stored record; the links, limits and
                            // flags are forwarded from the intent that started activation, with
                            // reklimit 1000, hourlimit 5 and timelimit 0 when those extras are
                            // absent.
                            Intent intent = new Intent(activation.getApplicationContext(), anamenu.class);
                            intent.putExtra("useruid", post.getUseruid());
                            intent.putExtra("phonenumber", post.getPhonenumber());
                            intent.putExtra("userdurum", post.getUserdurum());
                            intent.putExtra("now", post.getNow());
                            intent.putExtra("lastclicktime", post.getLastclicktime());
                            intent.putExtra("clickcount", post.getClickcount());
                            intent.putExtra("totalclickcount", post.getTotalclickcount());
                            intent.putExtra("coincount", post.getCoincount());
                            intent.putExtra("totalordervalue", post.getTotalordervalue());
                            intent.putExtra("userderece", post.getUserderece());
                            intent.putExtra("gift50", post.getGift50());
                            intent.putExtra("gift100", post.getGift100());
                            intent.putExtra("gift250", post.getGift250());
                            intent.putExtra("gift500", post.getGift500());
                            intent.putExtra("gift1000", post.getGift1000());
                            intent.putExtra("createdtime", post.getCreatedtime());
                            intent.putExtra("satlink", activation.getIntent().getStringExtra("satlink"));
                            intent.putExtra("reklink", activation.getIntent().getStringExtra("reklink"));
                            intent.putExtra("reklimit", activation.getIntent().getLongExtra("reklimit", 1000));
                            intent.putExtra("useragreementlink", activation.getIntent().getStringExtra("useragreementlink"));
                            intent.putExtra("reklamtakibi", activation.getIntent().getStringExtra("reklamtakibi"));
                            intent.putExtra("policylink", activation.getIntent().getStringExtra("policylink"));
                            intent.putExtra("responsestr", activation.getIntent().getStringExtra("responsestr"));
                            intent.putExtra("hourlimit", activation.getIntent().getLongExtra("hourlimit", 5));
                            intent.putExtra("oduldurum", activation.getIntent().getStringExtra("oduldurum"));
                            intent.putExtra("gorevverme", activation.getIntent().getStringExtra("gorevverme"));
                            intent.putExtra("gorevvermelink", activation.getIntent().getStringExtra("gorevvermelink"));
                            intent.putExtra("timelimit", activation.getIntent().getLongExtra("timelimit", 0));

                            // The activation activity is not finished here, so it stays beneath
                            // anamenu.
                            activation.startActivity(intent);
                        } else {
                            try {
                                // Casting the toast view to a LinearLayout with a TextView first
                                // throws if the view is null or laid out differently; the catch
                                // then shows a plain toast with the same message.
                                Toast toast = Toast.makeText(activation, activation.suspendedMessage, Toast.LENGTH_LONG);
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
                                view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                                toast.show();

                            } catch (Exception e) {
                                Log.d("Exception", String.valueOf(e));
                                Toast.makeText(activation, activation.suspendedMessage, Toast.LENGTH_LONG).show();
                            }
                        }


                    } else {

                        Log.d("Dataaa", "hayır yok");

                        // A new request queue is made for this call; the GET runs asynchronously
                        // and its outcome arrives in exactly one of the two listeners below.
                        RequestQueue queue = Volley.newRequestQueue(activation);
                        // The reklink extra serves here as the time source and is also forwarded
                        // to anamenu.
                        String url = activation.getIntent().getStringExtra("reklink");
                        // Request a string response from the provided URL.
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("Response is: ", response);
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            // A response without milliseconds_since_epoch throws
                                            // JSONException, caught at the end with no record
                                            // created and no navigation.
                                            String receivedtime = obj.getString("milliseconds_since_epoch");

                                            long received = Long.parseLong(receivedtime);
                                            Log.d("Response is: ", String.valueOf(received));
                                            DatabaseReference usersReference = activation.database.getReference("users");
                                            // New account, created with the server time
                                            User users = new User(AppController.getInstance().userId, activation.auth.getCurrentUser().getPhoneNumber(), "1", "0", 4, 1, 0, 0, 0, 0, 0, "No Order", "", 0, "Starter", 0, 0, 0, 0, 0, "0", 0, 0, received);
                                            usersReference.child(AppController.getInstance().userId).setValue(users);
                                            // Prefs are written again here, through
                                            // String.valueOf, so a null phone would be stored as
                                            // the text "null".
                                            SharedPreferences.Editor editor = activation.prefs.edit();
                                            editor.putString("shareduserid", String.valueOf(activation.auth.getCurrentUser().getUid()));
                                            editor.putString("shareduserphone", String.valueOf(activation.auth.getCurrentUser().getPhoneNumber()));
                                            editor.commit();
                                            Intent intent = new Intent(activation.getApplicationContext(), anamenu.class);
                                            intent.putExtra("useruid", AppController.getInstance().userId);
                                            intent.putExtra("phonenumber", String.valueOf(activation.auth.getCurrentUser().getPhoneNumber()));
                                            intent.putExtra("userdurum", "1");
                                            intent.putExtra("now", 0);
                                            intent.putExtra("lastclicktime", 0);
                                            intent.putExtra("clickcount", 0);
                                            intent.putExtra("totalclickcount", 0);
                                            // The new account enters anamenu with status "1", a
                                            // coincount extra of 1 and rank "Starter", with the
                                            // counters and gift extras at 0.
                                            intent.putExtra("coincount", 1);
                                            intent.putExtra("totalordervalue", 0);
                                            intent.putExtra("userderece", "Starter");
                                            intent.putExtra("gift50", 0);
                                            intent.putExtra("gift100", 0);
                                            intent.putExtra("gift250", 0);
                                            intent.putExtra("gift500", 0);
                                            intent.putExtra("gift1000", 0);
                                            // createdtime is the server value parsed above, the
                                            // same one passed into the new record.
                                            intent.putExtra("createdtime", received);
                                            intent.putExtra("satlink", activation.getIntent().getStringExtra("satlink"));
                                            intent.putExtra("reklink", activation.getIntent().getStringExtra("reklink"));
                                            intent.putExtra("reklimit", activation.getIntent().getLongExtra("reklimit", 1000));
                                            intent.putExtra("useragreementlink", activation.getIntent().getStringExtra("useragreementlink"));
                                            intent.putExtra("reklamtakibi", activation.getIntent().getStringExtra("reklamtakibi"));
                                            intent.putExtra("policylink", activation.getIntent().getStringExtra("policylink"));
                                            intent.putExtra("responsestr", activation.getIntent().getStringExtra("responsestr"));
                                            intent.putExtra("hourlimit", activation.getIntent().getLongExtra("hourlimit", 5));
                                            intent.putExtra("oduldurum", activation.getIntent().getStringExtra("oduldurum"));
                                            intent.putExtra("gorevverme", activation.getIntent().getStringExtra("gorevverme"));
                                            intent.putExtra("gorevvermelink", activation.getIntent().getStringExtra("gorevvermelink"));
                                            // Same forwarded settings and defaults as the
                                            // returning-user path, so anamenu gets the same set of
                                            // keys on both paths.
                                            intent.putExtra("timelimit", activation.getIntent().getLongExtra("timelimit", 0));

                                            activation.startActivity(intent);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or HTTP error no record is created; the send button
                                // is enabled again so the user can submit again.
                                activation.showToast("Connection error! Try again later...");
                                activation.sendButton.setEnabled(true);
                            }
                        });
// Add the request to the RequestQueue.
                        queue.add(stringRequest);


                    }

                }

                // A cancelled read leaves the user on the activation screen with nothing shown.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            };


            // A single-value read fires once with the current record and then detaches, so later
            // changes to users/<uid> do not run this routing again.
            usersRef.child(AppController.getInstance().userId).addListenerForSingleValueEvent(valueEventListener);


        } else {
            // Sign in failed
            Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
            // Only an invalid-code failure reaches the user, as an error on codeField; every other
            // failure is only logged.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // The verification code entered was invalid
                activation.codeField.setError("Hatalı kod!");
            }
        }
    }


}
