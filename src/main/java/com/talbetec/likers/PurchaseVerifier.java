/*
 * Sends a finished purchase to the server for checking, once the consume step reports success.
 * a(e_2, String) runs verifyProductOnBackendClient only when the result code is 0. That method
 * matches purchase.d() against the six product ids and queues the matching KrediNNRequest, with
 * its KrediNNResponseListener, to the URL in the activity's satlink extra. Both request and
 * listener get this verifier, and through it they read the purchase and the activity.
 */
package com.talbetec.likers;

import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.h_2;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class PurchaseVerifier implements g_2 {
    /**
     * Read by the request classes in getParams to fill the token parameter.
     */
    public final h_2 purchase;

    /**
     * Provides the Volley context, the satlink URL from its intent, and the database the response
     * listeners use.
     */
    public final kredisatinal activity;
    /**
     * Checks for each id in turn with contains; none of the six ids occurs inside another (for
     * example, "buy500kredi" does not contain "buy50kredi"), so at most one branch runs. A string
     * matching none of them sends nothing.
     */
    private void verifyProductOnBackendClient(h_2 purchase) {
        if (purchase.d().contains("buy50kredi")) {
            // A new RequestQueue is created for every verification rather than reused.
            RequestQueue queue50 = Volley.newRequestQueue(activity);
            // getStringExtra returns null if the activity was started without a satlink extra.
            String URL50 = activity.getIntent().getStringExtra("satlink");
            // Method 1 is Volley's POST, so the request's getParams map becomes the form body.
            StringRequest request50 = new Kredi50Request(PurchaseVerifier.this, 1, URL50,
                    new Kredi50ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                // This handler is empty, so a network or HTTP error reaches neither the user nor
                // the server.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue50.add(request50);

        } else if (purchase.d().contains("buy100kredi")) {
            RequestQueue queue100 = Volley.newRequestQueue(activity);
            String URL100 = activity.getIntent().getStringExtra("satlink");
            StringRequest request100 = new Kredi100Request(PurchaseVerifier.this, 1, URL100,
                    new Kredi100ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue100.add(request100);
        }else if (purchase.d().contains("buy250kredi")) {
            RequestQueue queue250 = Volley.newRequestQueue(activity);
            String URL250 = activity.getIntent().getStringExtra("satlink");
            StringRequest request250 = new Kredi250Request(PurchaseVerifier.this, 1, URL250,
                    new Kredi250ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue250.add(request250);
        }else if (purchase.d().contains("buy500kredi")) {
            RequestQueue queue500 = Volley.newRequestQueue(activity);
            String URL500 = activity.getIntent().getStringExtra("satlink");
            StringRequest request500 = new Kredi500Request(PurchaseVerifier.this, 1, URL500,
                    new Kredi500ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue500.add(request500);
        }else if (purchase.d().contains("buy1000kredi")) {
            RequestQueue queue1000 = Volley.newRequestQueue(activity);
            String URL1000 = activity.getIntent().getStringExtra("satlink");
            StringRequest request1000 = new Kredi1000Request(PurchaseVerifier.this, 1, URL1000,
                    new Kredi1000ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue1000.add(request1000);
        }else if (purchase.d().contains("buy2000kredi")) {
            RequestQueue queue2000 = Volley.newRequestQueue(activity);
            String URL2000 = activity.getIntent().getStringExtra("satlink");
            StringRequest request2000 = new Kredi2000Request(PurchaseVerifier.this, 1, URL2000,
                    new Kredi2000ResponseListener(PurchaseVerifier.this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue2000.add(request2000);
        }
    }

    /**
     * Holds one purchase; kredisatinal.consumePurchase creates a new verifier for each purchase it
     * consumes.
     */
    public PurchaseVerifier(kredisatinal activity,h_2 purchase){
        this.activity = activity;
        this.purchase = purchase;

    }



    /**
     * consumePurchase calls this when the consume result is known; only result code 0 moves on to
     * the server call.
     */
    @Override
    public void a(e_2 billingResult, String purchaseToken) {
        if (billingResult.a == 0) {
            verifyProductOnBackendClient(purchase);
        }
    }
}
