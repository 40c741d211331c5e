/*
 * Activity where the user buys credit packs through the Play billing client. onCreate sets up the
 * toolbar and six pack buttons, keeps the coin count in step with the user's record under users,
 * and connects the billing client. A successful setup queries the six product ids; the callback
 * stores the results in skuDetails and sets billingReady to "1", after which a button click may
 * call launchBuyFlow. The i_2 callback a(e_2, List) hands each returned purchase to
 * consumePurchase, and the PurchaseVerifier it creates then reports the purchase to the server.
 * clickCount and billingReady are shared by the click handlers, the billing callbacks and the
 * purchase callback.
 */
package com.talbetec.likers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.a0;
import c.a.a.a.b_2;
import c.a.a.a.e_2;
import c.a.a.a.f_2;
import c.a.a.a.h_2;
import c.a.a.a.i_2;
import c.a.a.a.k;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.r;
import c.a.a.a.s;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.x;
import c.a.a.a.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import maes.tech.intentanim.CustomIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class kredisatinal extends AppCompatActivity implements i_2 {
    /**
     * Loaded from assets in onCreate and applied to the toolbar title and the coin count.
     */
    public Typeface typeface;
    /**
     * Always assigned a b_2 in onCreate, which is why the rest of the class casts it to b_2.
     */
    public c.a.a.a.a_2 billingClient;
    public SharedPreferences prefs;
    /**
     * Updated by the Firebase listener each time the user's record changes.
     */
    public TextView coinCountView;
    public Toolbar toolbar;
    public FirebaseDatabase database;
    public ImageButton button50, button100, button250, button500, button1000, button2000;
    /**
     * Stays null until the SKU query callback stores the list it receives; launchBuyFlow loops
     * over it.
     */
    public List<c.a.a.a.j_2> skuDetails;
    /**
     * A string flag, "0" or "1", set to "1" only by the SKU query callback and checked with
     * contentEquals in every click handler.
     */
    public String billingReady = "0";
    /**
     * Counts clicks on enabled packs; a buy flow starts only while it is 0. The only reset to 0 is
     * in the purchase callback, when the result is neither the success case nor code 7 with a
     * list.
     */
    public int clickCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps below depend on order: the buttons are looked up before the billing connect
        // block, because the state listener can run synchronously at the end of that block and
        // calls setButtonsEnabled on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kredisatinal);
        // Applies a left-to-right transition animation to this activity.
        CustomIntent.customType(kredisatinal.this,"left-to-right");
        // Log.d rejects a null message, so the launching intent must include a gpacontroller
        // extra.
        Log.d("gelengpacontroller",getIntent().getStringExtra("gpacontroller"));
        database = FirebaseDatabase.getInstance();
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        // The system title is cleared so only the custom toolbar_title view shows text.
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.parseColor("#66679b"));
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTypeface(typeface);
        coinCountView = (TextView) toolbar.findViewById(R.id.toolbar_kredi);
        coinCountView.setTypeface(typeface);
        setSupportActionBar(toolbar);
        // Cannot be null here, since setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow returns RESULT_OK with an empty intent, the same as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        button50 = findViewById(R.id.imageButton10);
        button100 = findViewById(R.id.imageButton11);
        button250 = findViewById(R.id.imageButton5);
        button500 = findViewById(R.id.imageButton6);
        button1000 = findViewById(R.id.imageButton12);
        button2000 = findViewById(R.id.imageButton13);
        // Buttons check this flag, so it starts at "0" until the SKU query completes.
        billingReady = "0";
        // addValueEventListener keeps listening, so this runs at once with the current data and
        // again on every later change to users/<userId>.
        database.getReference("users").child(AppController.getInstance().userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                // A missing record changes nothing on screen.
                if (result.exists()){
                    User user = result.getValue(User.class);
                    // getUserdurum must be non-null; any value other than "1" is treated as a
                    // suspended account.
                    if (user.getUserdurum().equals("1")){
                        coinCountView.setText(String.valueOf(user.getCoincount()));
                    }else {
                        try {
                            Toast toastKullanıcıBan = Toast.makeText(kredisatinal.this,"Your " +
                                    "account has been suspended for security reasons!\n\n" +
                                    "It will be reviewed by system administrators and your account " +
                                    "will be opened if there is no negative situation...!", Toast.LENGTH_LONG);
                            ((TextView) ((LinearLayout) toastKullanıcıBan.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                            ((TextView) ((LinearLayout) toastKullanıcıBan.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                            View toastViewKullanıcıBan = toastKullanıcıBan.getView();
                            toastViewKullanıcıBan.setBackgroundResource(R.drawable.dialog_bg);
                            toastViewKullanıcıBan.setPadding(20, 20, 20, 20);
                            toastKullanıcıBan.show();


                        }catch (Exception e){
                            Log.d("Exception", String.valueOf(e));
                            Toast.makeText(kredisatinal.this,"Your " +
                                    "account has been suspended for security reasons!\n\n" +
                                    "It will be reviewed by system administrators and your account " +
                                    "will be opened if there is no negative situation...!", Toast.LENGTH_LONG).show();
                        }
                        // Thrown after the toast is queued; being inside a Firebase callback, the
                        // exception is not caught here and ends the app process.
                        throw new RuntimeException("This is a crash");

                    }
                    Log.d("verideneme","verideğişti");

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

        });

        // The activity is passed twice; it implements i_2, whose a(e_2, List) override near the
        // end of the class consumes the purchases it receives.
        billingClient = new b_2(null, true, this, this);
        final c.a.a.a.a_2 finalBillingClient = billingClient;
        // Receives the setup outcome: a(e_2) is called either directly at the end of the connect
        // block or later through the o object created there; a() disables the buttons and reports
        // that payment is unavailable.
        c.a.a.a.c_2 mBillingClientStateListener = new c.a.a.a.c_2() {

            @Override
            public void a(e_2 result) {
                // Result code 0 is taken as a working billing connection; any other code disables
                // the buttons and shows a toast asking the user to check their Play account.
                if (result.a == 0) {
                    setButtonsEnabled(true);
                    // These ids must match the strings passed by the buttons to launchBuyFlow and
                    // the ids PurchaseVerifier searches for.
                    List<String> skuList = new ArrayList<>();
                    skuList.clear();
                    skuList.add("buy50kredi");
                    skuList.add("buy100kredi");
                    skuList.add("buy250kredi");
                    skuList.add("buy500kredi");
                    skuList.add("buy1000kredi");
                    skuList.add("buy2000kredi");
                    List<Object> list = new ArrayList(skuList);
                    c.a.a.a.a_2 bl = billingClient;
                    k k = new k() {
                        @Override
                        public void a(e_2 result, List<c.a.a.a.j_2> list) {
                            skuDetails = list;
                            billingReady = "1";
                            try {
                                Toast toastÖdemesistemi = Toast.makeText(kredisatinal.this,"Payment system active...", Toast.LENGTH_LONG);
                                ((TextView) ((LinearLayout) toastÖdemesistemi.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                                ((TextView) ((LinearLayout) toastÖdemesistemi.getView()).getChildAt(0)).setTextColor(Color.parseColor("#353b47"));
                                View toastViewÖdemesistemi = toastÖdemesistemi.getView();
                                toastViewÖdemesistemi.setBackgroundResource(R.drawable.dialog_bg);
                                toastViewÖdemesistemi.setPadding(20, 20, 20, 20);
                                toastÖdemesistemi.show();
                            }catch (Exception e){
                                Log.d("Exception", String.valueOf(e));
                                Toast.makeText(kredisatinal.this,"Payment system active...", Toast.LENGTH_LONG).show();
                            }
                        }
                    };
                    b_2 billingImpl = (b_2)bl;
                    e_2 a;
                    // If a() is false the query is not sent and k receives p.j with a null list.
                    if(!billingImpl.a()) {
                        a = p.j;
                    } else if(TextUtils.isEmpty("inapp")) {
                        c.c.a.b.g.g.a_2.b("BillingClient", "Please fix the input params. SKU type can\'t be empty.");
                        a = p.e;
                    } else {
                        // Each id becomes a c.a.a.a.q; an empty id throws IllegalArgumentException
                        // before anything is sent.
                        ArrayList qList = new ArrayList();
                        Iterator skuIterator = list.iterator();

                        while(skuIterator.hasNext()) {
                            String resultList = (String)skuIterator.next();
                            if(TextUtils.isEmpty(resultList)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }

                            qList.add(new c.a.a.a.q(resultList));
                        }

                        // Submits the query with a 30000 ms timeout and a y(k) object that also
                        // receives k. A non-null future means k will be called later, so the
                        // method returns here.
                        Future future = billingImpl.a(new v(billingImpl, "inapp", qList, k), 30000L, new y(k), billingImpl.b());
                        if(future != null) {
                            return;
                        }
                        // If no future was returned, the result from billingImpl.c() goes straight
                        // to k with a null list.
                        a = billingImpl.c();
                    }
                    k.a(a, null);
                }else {
                    // Setup failed, so all six buttons are disabled and stay so until a later
                    // setup call succeeds.
                    setButtonsEnabled(false);
                    try{
                        Toast toastÖdemesistemihatalı = Toast.makeText(kredisatinal.this,"Check your google play account for the payment system!",Toast.LENGTH_LONG);
                        ((TextView) ((LinearLayout) toastÖdemesistemihatalı.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                        ((TextView) ((LinearLayout) toastÖdemesistemihatalı.getView()).getChildAt(0)).setTextColor(Color.parseColor("#353b47"));
                        View toastViewÖdemesistemihatalı = toastÖdemesistemihatalı.getView();
                        toastViewÖdemesistemihatalı.setBackgroundResource(R.drawable.dialog_bg);
                        toastViewÖdemesistemihatalı.setPadding(20, 20, 20, 20);
                        toastÖdemesistemihatalı.show();
                    }catch (Exception e){
                        Log.d("Exception", String.valueOf(e));
                        Toast.makeText(kredisatinal.this,"Check your google play account for the payment system!", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void a() {
                // Also disables the buttons, so none can start a purchase while the billing
                // connection is not valid.
                setButtonsEnabled(false);
                try{
                    Toast toastÖdemesistemigeçersiz = Toast.makeText(kredisatinal.this,"The payment system is not currently valid!",Toast.LENGTH_LONG);
                    ((TextView) ((LinearLayout) toastÖdemesistemigeçersiz.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                    ((TextView) ((LinearLayout) toastÖdemesistemigeçersiz.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                    View toastViewÖdemesistemigeçersiz = toastÖdemesistemigeçersiz.getView();
                    toastViewÖdemesistemigeçersiz.setBackgroundResource(R.drawable.dialog_bg);
                    toastViewÖdemesistemigeçersiz.setPadding(20, 20, 20, 20);
                    toastÖdemesistemigeçersiz.show();

            }catch (Exception e){
                    Log.d("Exception", String.valueOf(e));
                    Toast.makeText(kredisatinal.this,"The payment system is not currently valid!", Toast.LENGTH_LONG).show();
                }

            }
        };
        // Connects the billing client to the Play Store billing service
        b_2 connectingClient = (b_2)finalBillingClient;
        connect:
        {
            e_2 setupResult;
            // The state field a: the log messages tie 1 to "connecting" and 3 to "closed". A
            // client that is already connected reports p.i at once.
            if (connectingClient.a()) {
                c.c.a.b.g.g.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = p.i;
            } else if (connectingClient.a == 1) {
                c.c.a.b.g.g.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = p.c;
            } else if (connectingClient.a == 3) {
                c.c.a.b.g.g.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                setupResult = p.j;
            } else {
                connectingClient.a = 1;
                s broadcastManager = connectingClient.d;
                r purchasesReceiver = broadcastManager.b;
                Context receiverContext = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The flag b stops the receiver for PURCHASES_UPDATED from being registered twice.
                if (!purchasesReceiver.b) {
                    receiverContext.registerReceiver(purchasesReceiver.c_4.b, filter);
                    purchasesReceiver.b = true;
                }
                c.c.a.b.g.g.a_2.a("BillingClient", "Starting in-app billing setup.");
                connectingClient.g = new o(connectingClient, mBillingClientStateListener);
                // The bind intent is restricted to the com.android.vending package, and the first
                // matching service is used.
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                List<ResolveInfo> services = connectingClient.e.getPackageManager().queryIntentServices(serviceIntent, 0);
                if (services != null && !services.isEmpty()) {
                    ResolveInfo info = services.get(0);
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = info.serviceInfo.name;
                        String errorMessage;
                        // Binding goes ahead only when the resolved service belongs to
                        // com.android.vending and has a class name.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitIntent = new Intent(serviceIntent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", connectingClient.b);
                            // The flag value 1 is Context.BIND_AUTO_CREATE; true means the bind
                            // request was accepted, and the result comes back through g.
                            if (connectingClient.e.bindService(explicitIntent, connectingClient.g, 1)) {
                                c.c.a.b.g.g.a_2.a("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            errorMessage = "Connection to Billing service is blocked.";
                        } else {
                            errorMessage = "The device doesn't have valid Play Store.";
                        }
                        c.c.a.b.g.g.a_2.b("BillingClient", errorMessage);
                    }
                }
                // Reached when no service resolves, serviceInfo is null, the package does not
                // match, or bindService returns false; the state goes back to 0 and p.b is
                // reported.
                connectingClient.a = 0;
                c.c.a.b.g.g.a_2.a("BillingClient", "Billing service unavailable on device.");
                setupResult = p.b;
            }
            mBillingClientStateListener.a(setupResult);
        }
        // Each pack button works the same way: its durumNN extra must exist and equal "1",
        // otherwise showDisabledToast runs. A missing extra makes equals throw.
        button50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum50").equals("1")){
                    // Example: with billingReady "1", the first click sees clickCount 0 and starts
                    // the flow, then clickCount becomes 1; a second click sees 1, starts nothing
                    // and makes it 2. A click before billingReady is "1" also increments it, so
                    // later clicks start nothing until the purchase callback resets it.
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy50kredi");
                        Log.d("tıklama","tıklandı");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }

            }
        });
        // Same rule as button50, for buy100kredi and its durum100 extra.
        button100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum100").equals("1")){
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy100kredi");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }
            }
        });
        // Same rule as button50, for buy250kredi and its durum250 extra.
        button250.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum250").equals("1")){
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy250kredi");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }
            }
        });
        // Same rule as button50, for buy500kredi and its durum500 extra.
        button500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum500").equals("1")){
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy500kredi");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }
            }
        });
        // Same rule as button50, for buy1000kredi and its durum1000 extra.
        button1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum1000").equals("1")){
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy1000kredi");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }
            }
        });
        // Same rule as button50, for buy2000kredi and its durum2000 extra.
        button2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getStringExtra("durum2000").equals("1")){
                    if (clickCount == 0 && billingReady.contentEquals("1")){
                        launchBuyFlow(kredisatinal.this,"buy2000kredi");
                    }
                    clickCount++;
                }else{
                    showDisabledToast();
                }
            }
        });


    }
    // Starts the Play billing flow for every loaded SKU whose id matches productID
    public static void launchBuyFlow(kredisatinal activity, String productID) {
        // Requires skuDetails to be non-null; the bound size() - 1 with <= visits every index, and
        // an empty list runs no iterations.
        for (int i =0; i <= activity.skuDetails.size() -1; i++){
            // a() of each stored entry is compared with the requested id; entries that do not
            // match are skipped.
            if(!activity.skuDetails.get(i).a().equals(productID)) {
                continue;
            }
            c.a.a.a.j_2 skuDetailsParam = activity.skuDetails.get(i);
            // The flow is given a one-item list, so the size > 1 checks here and the
            // additionalSkus block further down see a size of 1.
            ArrayList<c.a.a.a.j_2> list = new ArrayList<>();
            list.add(skuDetailsParam);
            if(list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (c.a.a.a.j_2 params : list) {
                if(params == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            if(list.size() > 1) {
                c.a.a.a.j_2 params = list.get(0);
                String e = params.b();

                for (c.a.a.a.j_2 bl : list) {
                    if (!e.equals("play_pass_subs") && !bl.b().equals("play_pass_subs") && !e.equals(bl.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String e2 = params.c();

                for (c.a.a.a.j_2 bl : list) {
                    if (!e.equals("play_pass_subs") && !bl.b().equals("play_pass_subs") && !e2.equals(bl.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            c.a.a.a.d_2 flowParams = new c.a.a.a.d_2();
            flowParams.a = !list.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.f = list;
            flowParams.g = false;
            b_2 billingImpl = (b_2)activity.billingClient;
            e_2 billingResult;
            launch:
            if(!billingImpl.a()) {
                billingResult = p.j;
            } else {
                ArrayList<c.a.a.a.j_2> skuList = flowParams.f();
                c.a.a.a.j_2 firstSku = skuList.get(0);
                String skuType = firstSku.b();
                String fromAppPackageName;
                // A "subs" SKU on a client whose h flag is false gets p.l and no buy intent.
                if(skuType.equals("subs") && !billingImpl.h) {
                    c.c.a.b.g.g.a_2.b("BillingClient", "Current client doesn\'t support subscriptions.");
                    billingResult = p.l;
                } else {
                    // Example: with g false, b and d null and e 0, this equals flowParams.a, so a
                    // SKU with a non-empty c() needs billingImpl.k, or the result is p.f.
                    boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a;
                    if(hasExtraParams && !billingImpl.k) {
                        c.c.a.b.g.g.a_2.b("BillingClient", "Current client doesn\'t support extra params for buy intent.");
                        billingResult = p.f;
                    } else if(skuList.size() > 1 && !billingImpl.r) {
                        c.c.a.b.g.g.a_2.b("BillingClient", "Current client doesn\'t support multi-item purchases.");
                        billingResult = p.m;
                    } else {
                        // fromAppPackageName collects the string form of each SKU, joined by ", "
                        // (two SKUs give "A, B"); it is used only in log messages.
                        fromAppPackageName = "";

                        for(int index = 0; index < skuList.size(); ++index) {
                            fromAppPackageName = String.valueOf(fromAppPackageName);
                            String skuString = String.valueOf(skuList.get(index));
                            fromAppPackageName = (new StringBuilder(fromAppPackageName.length() + skuString.length())).append(fromAppPackageName).append(skuString).toString();
                            if(index < skuList.size() - 1) {
                                fromAppPackageName = String.valueOf(fromAppPackageName).concat(", ");
                            }
                        }

                        // The capacity 41 is the length of the two fixed pieces, "Constructing buy
                        // intent for " (28) and ", item type: " (13); it only sizes the builder.
                        c.c.a.b.g.g.a_2.a("BillingClient", (new StringBuilder(41 + String.valueOf(fromAppPackageName).length() + skuType.length())).append("Constructing buy intent for ").append(fromAppPackageName).append(", item type: ").append(skuType).toString());
                        Callable buyIntentCall;
                        // With k set, a Bundle of extra parameters is built and sent through an a0
                        // task; without it, a plain u task is used.
                        if(billingImpl.k) {
                            boolean pendingPurchasesSupported = billingImpl.m;
                            boolean pendingPurchasesEnabled = billingImpl.s;
                            String libraryVersion = billingImpl.b;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            // flowParams.e was set to 0, and only a non-zero value adds
                            // prorationMode.
                            if(flowParams.b() != 0) {
                                extraParams.putInt("prorationMode", flowParams.b());
                            }

                            if(!TextUtils.isEmpty(flowParams.c())) {
                                extraParams.putString("accountId", flowParams.c());
                            }

                            if(!TextUtils.isEmpty(flowParams.d())) {
                                extraParams.putString("obfuscatedProfileId", flowParams.d());
                            }

                            if(flowParams.a()) {
                                extraParams.putBoolean("vr", true);
                            }

                            // TextUtils.isEmpty(null) returns true, so none of the keys guarded by
                            // a literal null check are added.
                            if(!TextUtils.isEmpty((CharSequence)null)) {
                                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }

                            if(!TextUtils.isEmpty(flowParams.e())) {
                                extraParams.putString("oldSkuPurchaseToken", flowParams.e());
                            }

                            if(!TextUtils.isEmpty((CharSequence)null)) {
                                extraParams.putString("oldSkuPurchaseId", (String)null);
                            }

                            if(!TextUtils.isEmpty((CharSequence)null)) {
                                extraParams.putString("paymentsPurchaseParams", (String)null);
                            }

                            // enablePendingPurchases is sent only when both the m and s flags of
                            // the client are true.
                            if(pendingPurchasesSupported && pendingPurchasesEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }

                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> skuSerializedDocidsList = new ArrayList<>();
                            ArrayList<String> offerIdsList = new ArrayList<>();
                            ArrayList<Integer> offerTypesList = new ArrayList<>();
                            ArrayList<String> docidsList = new ArrayList<>();
                            int skuCount = skuList.size();
                            boolean hasOfferTokens = false;
                            boolean hasAnyOfferIds = false;
                            boolean hasOfferTypes = false;
                            boolean hasSkuSerializedDocids = false;

                            // For each SKU, parallel lists collect its offer token, offer_id,
                            // offer_type and serializedDocid, and each boolean records whether any
                            // SKU had a non-empty or non-zero value.
                            for(int index = 0; index < skuCount; ++index) {
                                c.a.a.a.j_2 currentSku = skuList.get(index);
                                String skuOfferToken;
                                if(!currentSku.d().isEmpty()) {
                                    skuDetailsTokens.add(currentSku.d());
                                }

                                try {
                                    // The offer token is parsed from the SKU's JSON string a;
                                    // invalid JSON gives an empty token.
                                    skuOfferToken = (new JSONObject(currentSku.a)).optString("offer_id_token");
                                } catch (JSONException ex) {
                                    skuOfferToken = "";
                                }

                                String skuOfferId = currentSku.b.optString("offer_id");
                                int skuOfferType = currentSku.b.optInt("offer_type");
                                String skuSerializedDocid = currentSku.b.optString("serializedDocid");
                                // This list receives the offer token, not the docid, and it is
                                // what gets sent as SKU_OFFER_ID_TOKEN_LIST.
                                skuSerializedDocidsList.add(skuOfferToken);
                                hasOfferTokens |= !TextUtils.isEmpty(skuOfferToken);
                                offerIdsList.add(skuOfferId);
                                hasAnyOfferIds |= !TextUtils.isEmpty(skuOfferId);
                                offerTypesList.add(Integer.valueOf(skuOfferType));
                                hasOfferTypes |= skuOfferType != 0;
                                hasSkuSerializedDocids |= !TextUtils.isEmpty(skuSerializedDocid);
                                docidsList.add(skuSerializedDocid);
                            }

                            if(!skuDetailsTokens.isEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }

                            if(hasOfferTokens) {
                                // Offer tokens on a client whose p_2 flag is false end the launch
                                // with p.g, before any intent is requested.
                                if(!billingImpl.p_2) {
                                    billingResult = p.g;
                                    break launch;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuSerializedDocidsList);
                            }

                            if(hasAnyOfferIds) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdsList);
                            }

                            if(hasOfferTypes) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypesList);
                            }

                            if(hasSkuSerializedDocids) {
                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docidsList);
                            }

                            boolean hasSkuPackageName = false;
                            if(!TextUtils.isEmpty(firstSku.c())) {
                                extraParams.putString("skuPackageName", firstSku.c());
                                hasSkuPackageName = true;
                            }

                            if(!TextUtils.isEmpty((CharSequence)null)) {
                                extraParams.putString("accountName", (String)null);
                            }

                            if(skuList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);

                                for(int skuIndex = 1; skuIndex < skuList.size(); ++skuIndex) {
                                    additionalSkus.add(skuList.get(skuIndex).a());
                                    additionalSkuTypes.add(skuList.get(skuIndex).b());
                                }

                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }

                            // PROXY_PACKAGE is read from the activity's launching intent; when
                            // present, its installed version name is sent too, or "package not
                            // found" if the package manager cannot find it.
                            if(!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);

                                try {
                                    String versionName = billingImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName;
                                    extraParams.putString("proxyPackageVersion", versionName);
                                } catch (PackageManager.NameNotFoundException ex) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            // Example: q true and a SKU package name give 15; otherwise m true
                            // gives 9; otherwise flowParams.a() true gives 7; otherwise 6.
                            int apiVersion = billingImpl.q && hasSkuPackageName ? 15 : (billingImpl.m ? 9 : (flowParams.a() ? 7 : 6));
                            buyIntentCall = new a0(billingImpl, apiVersion, firstSku, skuType, flowParams, extraParams);
                        } else {
                            buyIntentCall = new u(billingImpl, firstSku, skuType);
                        }


                        // The task is submitted with a 5000 ms timeout, and get then waits up to
                        // 5000 ms on the calling thread, which for a button click is the UI
                        // thread.
                        Future future = billingImpl.a(buyIntentCall, 5000L, null, billingImpl.c_4);

                        try {
                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = c.c.a.b.g.g.a_2.a(buyIntentBundle, "BillingClient");
                            c.c.a.b.g.g.a_2.b(buyIntentBundle, "BillingClient");
                            if (responseCode != 0) {
                                c.c.a.b.g.g.a_2.b("BillingClient", (new StringBuilder(52)).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                e_2 toCancel = new e_2();
                                toCancel.a = responseCode;
                                billingImpl.a(toCancel);
                                continue;
                            }

                            // The PendingIntent from BUY_INTENT goes to ProxyBillingActivity,
                            // which shows the purchase screen.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                            intent.putExtra("BUY_INTENT", pendingIntent);
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException ex) {
                            fromAppPackageName = String.valueOf(fromAppPackageName);
                            // The capacity 68 is the length of the fixed text (39 + 11 + 18
                            // characters); it only sizes the builder.
                            String logMsg = (new StringBuilder( 68+fromAppPackageName.length())).append("Time out while launching billing flow: ; for sku: ").append(fromAppPackageName).append("; try to reconnect").toString();
                            c.c.a.b.g.g.a_2.b("BillingClient", logMsg);
                            billingResult = p.k;
                            break launch;
                        } catch (Exception ex) {
                            String skuId = String.valueOf(fromAppPackageName);
                            // The capacity 69 is the length of this message's fixed text (40 + 11
                            // + 18 characters).
                            fromAppPackageName = (new StringBuilder( 69+skuId.length())).append("Exception while launching billing flow: ; for sku: ").append(skuId).append("; try to reconnect").toString();
                            c.c.a.b.g.g.a_2.b("BillingClient", fromAppPackageName);
                            billingResult = p.j;
                            break launch;
                        }

                        // The success path ends with continue, so p.i is never passed to
                        // billingImpl.a here.
                        billingResult = p.i;
                        continue;
                    }
                }
            }
            billingImpl.a(billingResult);

        }
    }
    /**
     * Consumes one purchase and uses a new PurchaseVerifier as the completion callback, so the
     * server is told about the purchase only after a consume result with code 0.
     */
    public void consumePurchase(h_2 purchase) {
        // The value from c() is checked for null and then sent as the consume parameter a; the
        // same value is the token the request classes post.
        String token = purchase.c();
        if(token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            f_2 consumeParams = new f_2();
            consumeParams.a = token;
            PurchaseVerifier verifier = new PurchaseVerifier(this, purchase);
            e_2 a;
            b_2 bl = (b_2) billingClient;
            if (!bl.a()) {
                a = p.j;
            } else {
                // The consume task runs with a 30000 ms timeout and an x object holding the
                // verifier; a non-null future means the verifier will be called later.
                Future future = bl.a(new t(bl, consumeParams, verifier), 30000L, new x(verifier, consumeParams), bl.b());
                if (future != null) {
                    return;
                } else {
                    a = bl.c();
                }
            }
            // On the early-result paths (client not ready, or no future), the verifier gets the
            // result now with the same consume parameter.
            verifier.a(a,consumeParams.a);
        }
    }
    @Override
    public void a(e_2 billingResult, List<h_2> purchases) {
            // && binds tighter than ||, so this reads code 0 OR (code 7 AND list non-null); the
            // null check applies only to code 7.
            if (billingResult.a == 0 || billingResult.a == 7 && purchases != null) {
                for (h_2 purchase : purchases) {
                    consumePurchase(purchase);
                }
            }else {
            // Any other result allows the next click to start a buy flow.
            clickCount = 0;
        }
    }
    /**
     * isEnable is unboxed, so a null Boolean would throw; the same state is applied to all six
     * buttons.
     */
    public void setButtonsEnabled(Boolean isEnable){
        button50.setEnabled(isEnable ? true : false);
        button100.setEnabled(isEnable ? true : false);
        button250.setEnabled(isEnable ? true : false);
        button500.setEnabled(isEnable ? true : false);
        button1000.setEnabled(isEnable ? true : false);
        button2000.setEnabled(isEnable ? true : false);
    }
    /**
     * Shared by every pack button whose durumNN extra is not "1"; if the styling casts fail, the
     * catch shows the same text as a plain toast.
     */
    public void showDisabledToast(){
        try{
            Toast toastDisabled = Toast.makeText(kredisatinal.this,"This product is temporarily disabled!\nTry again later...",Toast.LENGTH_LONG);
            ((TextView) ((LinearLayout) toastDisabled.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
            ((TextView) ((LinearLayout) toastDisabled.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
            View toastViewDisabled = toastDisabled.getView();
            toastViewDisabled.setBackgroundResource(R.drawable.dialog_bg);
            toastViewDisabled.setPadding(20, 20, 20, 20);
            toastDisabled.show();

        }catch (Exception e){
            Log.d("Exception", String.valueOf(e));
            Toast.makeText(kredisatinal.this,"This product is temporarily disabled!\nTry again later...", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Finishes with RESULT_OK and an empty intent instead of calling super, matching the toolbar's
     * up arrow.
     */
    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
