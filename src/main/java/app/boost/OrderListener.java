/*
 * Handles one read of the user record when an order is placed, for the service at parentRef.index
 * in owner.services. For an active user (status "1"), it deducts the service's credit price from
 * the coins, saves the link as instaaccount for Instagram followers, and clears the input. It then
 * fetches a server time from the "reklink" intent URL. That time, or the device clock on error,
 * stamps two matching Order records: one under the user's userorders and one in the top-level
 * userorders list. Separately, a success dialog opens after one second, and dismissing it rebuilds
 * the service list.
 */
package app.boost;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.talbetec.likers.AppController;
import com.talbetec.likers.Order;
import com.talbetec.likers.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListener implements ValueEventListener {

    /**
     * Gives access to the owner's database, services, inputs and views, and to the index of the
     * chosen service.
     */
    public final OrderResponseListener parentRef;

    public OrderListener(OrderResponseListener callback) {
        this.parentRef = callback;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // A missing record or a status other than "1" does nothing at all: no deduction, no order
        // and no dialog.
        if (result.exists()) {
            User user = result.getValue(User.class);

            // KULLANICI EĞER DURUMU BAŞARILI İSE AÇIKSA
            if (user.getUserdurum().equals("1")) {
                DatabaseReference userref = parentRef.owner.database.getReference("users/" + AppController.getInstance().userId);
                Map<String, Object> updateMap = new HashMap<>();

                // Both strings must match exactly; only Instagram follower orders store the
                // entered text on the user node.
                if (parentRef.owner.services.get(parentRef.index).getKat_satilan().equals("Takipçi") && parentRef.owner.platform.equals("instagram")) {
                    updateMap.put("/instaaccount", parentRef.owner.linkInput.getText().toString());
                }
                long oldCoinCount = user.getCoincount();

                // KULLANICININ ESKİ KREDİSİNDEN SİPARİŞ TUTARI KADAR
                // KREDİSİNİ AZALTMASI İÇİN YENİ DEĞERİ GÜNCELLEME
                updateMap.put("/coincount", (oldCoinCount- Integer.parseInt(parentRef.owner.services.get(parentRef.index).getKat_minkredi())));
                // The deduction is written before the time request, so it stays in place even if
                // the order records below are never written.
                userref.updateChildren(updateMap);

                // INPUT DA KULLANICININ GİRDİSİNİ SİL
                parentRef.owner.linkInput.setText("");

                // A new request queue is created for each order.
                RequestQueue rq = Volley.newRequestQueue(parentRef.owner.getContext());
                String reklink = parentRef.owner.getActivity().getIntent().getStringExtra("reklink");

                // TÜM BAŞARILI KISMINDA İSE SİPARİŞ VERME İŞLEMLERİNİ REALTIME-DB DE KAYDETME
                // ÇEKİLEN SERVERTIME DEĞERİ ORDER (SİPARİŞ) NESNESİNE ATANIYOR
                final Response.Listener<String> serverTimeListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String serverTime) {
                        Log.d("SiparisResponseTime: ", serverTime);
                        try {
                            // The body must be a JSON object holding "milliseconds_since_epoch";
                            // otherwise the JSONException is logged and neither order is written.
                            JSONObject jo = new JSONObject(serverTime);
                            // Despite its name, this holds an epoch time in milliseconds and
                            // becomes the order's first field.
                            long remainingTime = (Long.parseLong(jo.getString("milliseconds_since_epoch")));

                            // Order under the user's own node
                            DatabaseReference orderRef = parentRef.owner.database.getReference("users");
                            // kat_minadet goes through Integer.parseInt and back, so "0100" is
                            // stored as "100"; the service category fills both the second and
                            // third fields.
                            Order order = new Order(
                                    remainingTime,
                                    parentRef.owner.services.get(parentRef.index).getKat_satilan(),
                                    parentRef.owner.services.get(parentRef.index).getKat_satilan(),
                                    String.valueOf(Integer.parseInt(parentRef.owner.services.get(parentRef.index).getKat_minadet())),
                                    "0",
                                    String.valueOf(Integer.parseInt(parentRef.owner.services.get(parentRef.index).getKat_minadet())),
                                    "Pending",
                                    String.valueOf(parentRef.owner.services.get(parentRef.index).getKat_minkredi()),
                                    "x",
                                    parentRef.owner.services.get(parentRef.index).getKat_url(),
                                    parentRef.owner.services.get(parentRef.index).getKat_key(),
                                    "status",
                                    parentRef.owner.orderId,
                                    AppController.getInstance().userId,
                                    parentRef.owner.prefs.getString("shareduserphone", "Unknown"),
                                    "0");
                            // push() makes a new unique key under users/<userId>/userorders, so
                            // repeated orders never overwrite each other.
                            orderRef.child(AppController.getInstance().userId).child("userorders").push().setValue(order);

                            // Order in the userorders table
                            DatabaseReference orderRef1 = parentRef.owner.database.getReference("userorders");
                            // Same field values as order, built as a separate object for the
                            // top-level list.
                            Order order1 = new Order(
                                    remainingTime,
                                    parentRef.owner.services.get(parentRef.index).getKat_satilan(),
                                    parentRef.owner.services.get(parentRef.index).getKat_satilan(),
                                    String.valueOf(Integer.parseInt(parentRef.owner.services.get(parentRef.index).getKat_minadet())),
                                    "0",
                                    String.valueOf(Integer.parseInt(parentRef.owner.services.get(parentRef.index).getKat_minadet())),
                                    "Pending",
                                    String.valueOf(parentRef.owner.services.get(parentRef.index).getKat_minkredi()),
                                    "x",
                                    parentRef.owner.services.get(parentRef.index).getKat_url(),
                                    parentRef.owner.services.get(parentRef.index).getKat_key(),
                                    "status",
                                    parentRef.owner.orderId,
                                    AppController.getInstance().userId,
                                    parentRef.owner.prefs.getString("shareduserphone", "Unknown"),
                                    "0");
                            // The two writes are separate calls, so one can succeed without the
                            // other.
                            orderRef1.push().setValue(order1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Without the server time the order is recorded with the phone's time
                rq.add(new StringRequest(Request.Method.GET, reklink, serverTimeListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Builds the same JSON shape the server returns, so the success path
                        // handles both cases, here with the device time.
                        serverTimeListener.onResponse("{\"milliseconds_since_epoch\": \"" + System.currentTimeMillis() + "\"}");
                    }
                }));

                // EKRANA UYARI PENCERESİ VERME KISMI
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        SweetAlertDialog pDialog = new SweetAlertDialog(parentRef.owner.getContext(), 2);
                        pDialog.setTitleText("Order");
                        pDialog.setContentText("Your order has been successfully received!");
                        pDialog.setConfirmText("Ok");
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                Log.d("geldimi", "geldi");
                                // Cancelling dismisses the dialog, which runs the dismiss listener
                                // below; dismissing it any other way does the same.
                                sDialog.cancel();
                            }
                        });
                        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Log.d("geldimi", "geldi2");
                                // SERVİS LİSTESİNİ - ADAPTER GÜNCELLEME
                                ServiceAdapter adapter = new ServiceAdapter(parentRef.owner.services, parentRef.owner.getActivity(), parentRef.owner);
                                parentRef.owner.recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Posting queues the runnable on the scroll view, so it runs after
                                // pending UI work.
                                parentRef.owner.scrollView.post(new HideViewRunnable(parentRef.owner));
                            }
                        });
                        pDialog.show();
                    }
                }.start();
            }
        }
    }

    /**
     * A cancelled read is ignored: no deduction, order or dialog.
     */
    @Override
    public void onCancelled(DatabaseError errorResult) {

    }
}
