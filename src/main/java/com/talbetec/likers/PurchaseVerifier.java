package com.talbetec.likers;

import a.a.a.a.a_2;

import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.h_2;
import c.a.c.o;
import c.a.c.p;
import c.a.c.t;
import c.a.c.w.k;

public class PurchaseVerifier implements g_2 {
    public final h_2 purchase;

    public final kredisatinal activity;
    private void verifyProductOnBackendClient(h_2 purchase) {
        if (purchase.d().contains("buy50kredi")) {
            o queue50 = a_2.b(activity);
            String URL50 = activity.getIntent().getStringExtra("satlink");
            k request50 = new Kredi50Request(PurchaseVerifier.this, 1, URL50,
                    new Kredi50ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue50.a(request50);

        } else if (purchase.d().contains("buy100kredi")) {
            o queue100 = a_2.b(activity);
            String URL100 = activity.getIntent().getStringExtra("satlink");
            k request100 = new Kredi100Request(PurchaseVerifier.this, 1, URL100,
                    new Kredi100ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue100.a(request100);
        }else if (purchase.d().contains("buy250kredi")) {
            o queue250 = a_2.b(activity);
            String URL250 = activity.getIntent().getStringExtra("satlink");
            k request250 = new Kredi250Request(PurchaseVerifier.this, 1, URL250,
                    new Kredi250ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue250.a(request250);
        }else if (purchase.d().contains("buy500kredi")) {
            o queue500 = a_2.b(activity);
            String URL500 = activity.getIntent().getStringExtra("satlink");
            k request500 = new Kredi500Request(PurchaseVerifier.this, 1, URL500,
                    new Kredi500ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue500.a(request500);
        }else if (purchase.d().contains("buy1000kredi")) {
            o queue1000 = a_2.b(activity);
            String URL1000 = activity.getIntent().getStringExtra("satlink");
            k request1000 = new Kredi1000Request(PurchaseVerifier.this, 1, URL1000,
                    new Kredi1000ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue1000.a(request1000);
        }else if (purchase.d().contains("buy2000kredi")) {
            o queue2000 = a_2.b(activity);
            String URL2000 = activity.getIntent().getStringExtra("satlink");
            k request2000 = new Kredi2000Request(PurchaseVerifier.this, 1, URL2000,
                    new Kredi2000ResponseListener(PurchaseVerifier.this), new p.a_2() {
                @Override
                public void a(t error) {
                }
            });
            queue2000.a(request2000);
        }
    }

    public PurchaseVerifier(kredisatinal activity,h_2 purchase){
        this.activity = activity;
        this.purchase = purchase;

    }



    @Override
    public void a(e_2 billingResult, String purchaseToken) {
        if (billingResult.a == 0) {
            verifyProductOnBackendClient(purchase);
        }
    }
}
