/*
 * Runs the launch screen: it reads the shared "others" node from Firebase Realtime Database,
 * decides whether the user may continue, and then opens either WelcomeActivity or anamenu. Control
 * starts in onCreate, which calls checkAppState. That method blocks entry when the stored
 * appversion is above 4. Otherwise it either starts RootCheckTask, whose onPostExecute continues
 * the routing, or goes straight to openMainMenu for a signed-in Firebase user and openWelcome for
 * everyone else. Navigation happens only in the progress bar's animation-end listener. The
 * background scan and onPostExecute communicate only through the detectionCount field.
 */
package com.talbetec.likers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.h.a.Const;
import c.h.a.RootBeer;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * All Firebase ValueEventListener callbacks here are delivered on the main thread, so they run
 * only after onCreate has returned and can touch views and fields directly.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each routing method animates this bar to 100 and starts the next activity from its
     * animation-end listener, so the bar filling up is what triggers navigation.
     */
    public AnimateHorizontalProgressBar progressBar;
    public Button button;
    /**
     * Backed by the private preferences file "paylas", opened in onCreate; the spark button reads
     * the "shareduserid" key from it to get the reference code it copies.
     */
    public SharedPreferences prefs;
    /**
     * Built non-cancelable in onCreate; RootCheckTask shows it before scanning and dismisses it in
     * onPostExecute.
     */
    public AlertDialog loadingDialog;
    /**
     * Reassigned to the same FirebaseDatabase singleton by checkAppState, openWelcome and
     * openMainMenu; the update button's click handler relies on checkAppState having set it during
     * onCreate.
     */
    public FirebaseDatabase database;
    /**
     * Assigned in onCreate; the code reads the current user through auth.getInstance(), a static
     * call, so the result does not depend on this field's value.
     */
    public FirebaseAuth auth;

    /**
     * Path for users with no Firebase session: reads "others" once, fills the bar, and when the
     * animation ends either forwards the config to WelcomeActivity or shows the maintenance toast.
     */
    public void openWelcome() {
        database= FirebaseDatabase.getInstance();
        database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue maps the node onto the others bean; Firebase returns null when the node
                // holds no data, so this path requires "others" to exist with a shutdown field.
                final others others= snapshot.getValue(others.class);

                Log.d("likecandydene","burayageldi");

                // The shutdown decision below uses the snapshot read before the animation started,
                // so a change to the node during the 1500 ms fill is not seen.
                progressBar.setMax(100);
                progressBar.setProgressWithAnim(100);
                progressBar.setAnimDuration(1500);
                progressBar.setAnimateProgressListener(new AnimateHorizontalProgressBar.AnimateProgressListener() {
                    @Override
                    public void onAnimationEnd(int currentProgress, int maxProgress) {
                        // Exact string comparison: only "0" lets the user through; "1", "" or any
                        // other value shows the toast and leaves the user on this screen with a
                        // full bar.
                        if(others.getShutdown().equals("0")) {
                            Intent intent = new Intent(MainActivity.this, WelcomeActivity.class);
                            // The config values are passed as extras so WelcomeActivity receives
                            // them without reading "others" again; "removedcountries" is forwarded
                            // here but not by openMainMenu.
                            intent.putExtra("satlink", others.getSatlink());
                            intent.putExtra("reklink", others.getReklink());
                            intent.putExtra("reklimit", others.getReklimit());
                            intent.putExtra("useragreementlink", others.getUseragreementlink());
                            intent.putExtra("reklamtakibi", others.getReklamtakibi());
                            intent.putExtra("policylink", others.getPolicylink());
                            intent.putExtra("responsestr", others.getResponsestr());
                            intent.putExtra("hourlimit", others.getHourlimit());
                            intent.putExtra("oduldurum", others.getOduldurum());
                            intent.putExtra("gorevverme", others.getGorevverme());
                            intent.putExtra("gorevvermelink", others.getGorevvermelink());
                            intent.putExtra("removedcountries", others.getRemovedcountries());
                            intent.putExtra("timelimit", others.getTimelimit());
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "We are temporarily unable to provide service due to infrastructure work. Thank you for your patience.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAnimationStart(int currentProgress, int maxProgress) {

                    }
                });

            }

            // An empty cancel handler means a failed or denied read leaves the screen as it is,
            // with no navigation and no message.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }



    /**
     * Path for signed-in users: reads "others", then "users/<userId>", stamps the user record, and
     * opens anamenu only for records whose userdurum is "1". Both callers set
     * AppController.getInstance().userId before calling this, and the nested read depends on that.
     * A missing record or any other userdurum value produces no navigation, and the bar never
     * animates.
     */
    public void openMainMenu() {
        database= FirebaseDatabase.getInstance();
        database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                final others others= snapshot.getValue(others.class);

                Log.d("likecandydene","burayageldi");


                // The shutdown gate is checked before the user record is read, so during
                // maintenance no write to "users" happens.
                if(others.getShutdown().equals("0")) {
                    // The second read is nested inside the first so that both the config object
                    // and the user record are in scope when the intent is built.
                    database.getReference("users").child(AppController.getInstance().userId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot userSnapshot) {
                            if (userSnapshot.exists()) {
                                // parse snapshot & start next activity
                                final User user= userSnapshot.getValue(User.class);
                                // updateChildren with the "/appversion" key writes only that
                                // child, leaving the rest of the user record untouched. The value
                                // 4 is the same constant checkAppState compares against. The write
                                // happens before the userdurum check, so every existing record is
                                // stamped, including those that are not let in.
                                DatabaseReference updateReference = database.getReference("users/" + AppController.getInstance().userId);
                                Map<String,Object> updates = new HashMap<>(); updates.put("/appversion", 4); updateReference.updateChildren(updates);
                                // Only userdurum "1" continues; any other value returns silently
                                // with the bar unanimated.
                                if (user.getUserdurum().equals("1")) {
                                    // The intent is built before the animation starts and is
                                    // declared final so the animation-end listener can capture it
                                    // and start it unchanged.
                                    final Intent intent = new Intent(MainActivity.this, anamenu.class);
                                    intent.putExtra("useruid",user.getUseruid());
                                    intent.putExtra("phonenumber",user.getPhonenumber());
                                    intent.putExtra("userdurum",user.getUserdurum());
                                    intent.putExtra("now",user.getNow());
                                    intent.putExtra("lastclicktime",user.getLastclicktime());
                                    intent.putExtra("clickcount",user.getClickcount());
                                    intent.putExtra("totalclickcount",user.getTotalclickcount());
                                    intent.putExtra("coincount",user.getCoincount());
                                    intent.putExtra("gift50",user.getGift50());
                                    intent.putExtra("gift100",user.getGift100());
                                    intent.putExtra("gift250",user.getGift250());
                                    intent.putExtra("gift500",user.getGift500());
                                    intent.putExtra("gift1000",user.getGift1000());
                                    intent.putExtra("userderece",user.getUserderece());
                                    intent.putExtra("totalordervalue",user.getTotalordervalue());
                                    intent.putExtra("createdtime",user.getCreatedtime());
                                    intent.putExtra("satlink", others.getSatlink());
                                    intent.putExtra("reklink", others.getReklink());
                                    intent.putExtra("reklimit", others.getReklimit());
                                    intent.putExtra("useragreementlink", others.getUseragreementlink());
                                    intent.putExtra("reklamtakibi", others.getReklamtakibi());
                                    intent.putExtra("policylink", others.getPolicylink());
                                    intent.putExtra("responsestr", others.getResponsestr());
                                    intent.putExtra("hourlimit", others.getHourlimit());
                                    intent.putExtra("oduldurum", others.getOduldurum());
                                    intent.putExtra("gorevverme", others.getGorevverme());
                                    intent.putExtra("gorevvermelink", others.getGorevvermelink());
                                    intent.putExtra("timelimit", others.getTimelimit());
                                    // Fill to the maximum over 1500 ms; startActivity in the
                                    // listener runs only once the animation reports its end.
                                    progressBar.setMax(100);
                                    progressBar.setProgressWithAnim(100);
                                    progressBar.setAnimDuration(1500);
                                    progressBar.setAnimateProgressListener(new AnimateHorizontalProgressBar.AnimateProgressListener() {
                                        @Override
                                        public void onAnimationEnd(int currentProgress, int maxProgress) {
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAnimationStart(int currentProgress, int maxProgress) {

                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                } else {
                    Toast.makeText(MainActivity.this, "We are temporarily unable to provide service due to infrastructure work. Thank you for your patience.", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Background device check: onPreExecute shows the loading UI on the main thread,
     * doInBackground runs the root checks and, when those find nothing, scans installed packages,
     * adding to detectionCount. onPostExecute then either blocks and finishes or routes the user.
     * The String result is always null; the outcome is carried only in detectionCount.
     */
    public class RootCheckTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            // Styled toast: toast.getView() is cast to a LinearLayout and its first child to a
            // TextView. A null view or a different layout throws, and the catch shows a plain
            // toast with the same text instead.
            try {
                Toast toast = Toast.makeText(MainActivity.this,"Loading data, please wait...", Toast.LENGTH_LONG);
                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                v.setGravity(Gravity.CENTER_HORIZONTAL);
                v.setTextColor(Color.parseColor("#FFFFFF"));
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.dialog_bg);
                view.setPadding(20,20,20,20);
                toast.show();
            }
            catch (Exception e) {
                Log.d("Exception", String.valueOf(e));
                Toast.makeText(MainActivity.this, "Loading data, please wait...", Toast.LENGTH_LONG).show();
            }
            // The dialog is shown after the toast and stays up until onPostExecute dismisses it.
            loadingDialog.show();

        }


        @Override
        public String doInBackground(String... strings) {

                // Each check below runs only if every earlier one found nothing; the first
                // positive check skips the rest and falls through to b = true.
                RootBeer rootBeer = new RootBeer(MainActivity.this);
                boolean b;
                // Labeled block: the only assignment of false is just before "break rootCheck",
                // reached when every check reports nothing. Any other path leaves the block at b =
                // true. For example, if checkForBinary("su") returns true, the condition on the
                // dangerous-apps line fails, every nested step is skipped, and b becomes true.
                rootCheck:
                {
                    ArrayList<String> rootApps = new ArrayList<>();
                    rootApps.addAll(Arrays.asList(Const.knownRootAppsPackages));
                    if (!rootBeer.isAnyPackageFromListInstalled(rootApps)) {
                        ArrayList<String> dangerousApps = new ArrayList<>();
                        dangerousApps.addAll(Arrays.asList(Const.knownDangerousAppsPackages));
                        // The && chain short-circuits in order (dangerous-app list, then "su",
                        // then "busybox"), so later checks are skipped once one reports.
                        if (!rootBeer.isAnyPackageFromListInstalled(dangerousApps) && !rootBeer.checkForBinary("su") && !rootBeer.checkForBinary("busybox")) {
                            // Map from property key to the value that counts as positive; matching
                            // uses the bracketed value form that getprop prints.
                            Map<String, String> dangerousProps = new HashMap<>();
                            dangerousProps.put("ro.debuggable", "1");
                            dangerousProps.put("ro.secure", "0");
                            String[] props;
                            try {
                                // The "\\A" delimiter matches only at the start of input, so
                                // next() returns the whole output as one token before it is split
                                // into lines. Empty output throws NoSuchElementException, which is
                                // caught, leaving props null so that no property is flagged.
                                InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                                if (inputStream != null) {
                                    props = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                                } else {
                                    props = null;
                                }
                            } catch (IOException | NoSuchElementException e) {
                                e.printStackTrace();
                                props = null;
                            }
                            boolean dangerousPropFound = false;
                            if (props != null) {
                                // Substring matching: a getprop line such as "[ro.secure]: [0]"
                                // contains the key "ro.secure" and the text "[0]", so the flag is
                                // set. "[ro.secure]: [1]" does not contain "[0]" and is not
                                // flagged. The flag never resets once set.
                                for (String line : props) {
                                    for (String key : dangerousProps.keySet()) {
                                        if (line.contains(key)) {
                                            String badValue = "[" + dangerousProps.get(key) + "]";
                                            if (line.contains(badValue)) {
                                                QLog.v(key + " = " + badValue + " detected!");
                                                dangerousPropFound = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // The mount check runs only when no property matched; a property hit
                            // skips it and everything after it, ending with b = true.
                            if (!dangerousPropFound) {
                                String[] mountLines;
                                try {
                                    // Same whole-output read as for getprop; a read failure or
                                    // empty output leaves mountLines null, so no path is flagged.
                                    InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                                    if (inputStream != null) {
                                        mountLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                                    } else {
                                        mountLines = null;
                                    }
                                } catch (IOException | NoSuchElementException e) {
                                    e.printStackTrace();
                                    mountLines = null;
                                }
                                boolean writablePathFound = false;
                                if (mountLines != null) {
                                    for (String line : mountLines) {
                                        // The line is split on single spaces, and a line with
                                        // fewer than four fields is logged and skipped rather than
                                        // indexed, which avoids an ArrayIndexOutOfBoundsException.
                                        String[] parts = line.split(" ");
                                        if (parts.length < 4) {
                                            QLog.e("Error formatting mount line: " + line);
                                        } else {
                                            String mountPoint = parts[1];
                                            String mountOptions = parts[3];
                                            // For example, "dev /p ext4 rw,seclabel 0 0" sets the
                                            // flag only if "/p" is listed in Const.pathsThatShouldNotBeWritable; path
                                            // matching ignores case. The break below leaves only
                                            // the options loop, so scanning continues, but the
                                            // flag stays true.
                                            for (String path : Const.pathsThatShouldNotBeWritable) {
                                                if (mountPoint.equalsIgnoreCase(path)) {
                                                    for (String option : mountOptions.split(",")) {
                                                        if (option.equalsIgnoreCase("rw")) {
                                                            QLog.v(path + " path is mounted with rw permissions! " + line);
                                                            writablePathFound = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!writablePathFound) {
                                    // A null Build.TAGS counts as not containing "test-keys", so
                                    // the scan continues; tags containing "test-keys" end the
                                    // block with b = true.
                                    String tags = Build.TAGS;
                                    if (!(tags != null && tags.contains("test-keys"))) {
                                        Process process = null;
                                        boolean suFound;
                                        try {
                                            // Runs "which su"; any first line of output counts as
                                            // found. Any Throwable, for example when the command
                                            // cannot be run, counts as not found. The process is
                                            // destroyed in finally on every path where it was
                                            // started.
                                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                            suFound = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                                        } catch (Throwable e) {
                                            suFound = false;
                                        } finally {
                                            if (process != null) {
                                                process.destroy();
                                            }
                                        }
                                        if (!suFound) {
                                            // If the native library did not load, the native check
                                            // is treated as finding nothing, and control still
                                            // reaches the "magisk" check.
                                            boolean nativeLoaded = new RootBeerNative().wasNativeLibraryLoaded();
                                            boolean nativeRootFound;
                                            if (!nativeLoaded) {
                                                QLog.e("We could not load the native library to test for root");
                                                nativeRootFound = false;
                                            } else {
                                                // Builds one candidate path per Const.getPaths() entry by
                                                // appending "su". For example, an entry "/x/bin/"
                                                // becomes "/x/bin/su", so entries must already end
                                                // with a separator.
                                                String[] suPaths = new String[Const.getPaths().length];
                                                for (int i = 0; i < suPaths.length; i++) {
                                                    suPaths[i] = Const.getPaths()[i] + "su";
                                                }
                                                // checkForRoot returns a count-like int, and only a
                                                // value above 0 is positive. An UnsatisfiedLinkError
                                                // from the native call is caught and treated as
                                                // negative.
                                                RootBeerNative rootBeerNative = new RootBeerNative();
                                                try {
                                                    rootBeerNative.setLogDebugMessages(rootBeer.loggingEnabled);
                                                    nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
                                                } catch (UnsatisfiedLinkError e) {
                                                    nativeRootFound = false;
                                                }
                                            }
                                            // Last gate: b becomes false only when the native
                                            // check and checkForBinary("magisk") both report
                                            // nothing.
                                            if (!nativeRootFound && !rootBeer.checkForBinary("magisk")) {
                                                b = false;
                                                break rootCheck;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    b = true;
                }
                // A root hit adds exactly 1 and skips the package scan. Without a hit, every
                // installed app whose entry matches adds 1. For example, a device without root
                // that has two matching apps ends with detectionCount 2.
                if (b) {
                    detectionCount++;
                } else {
                    // The returned list holds only the packages the system lets this app see, so
                    // apps hidden by package visibility rules are not scanned.
                    PackageManager pm = getPackageManager();
                    List<ApplicationInfo> packages =
                            pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    // c advances once per loop pass at the end of the body, so packages.get(c) is
                    // always the same element as packageInfo.
                    int c=0;

                    for (ApplicationInfo packageInfo : packages) {
                        CharSequence appName ="";

                            appName=pm.getApplicationLabel(packageInfo);
                            // ApplicationInfo.toString() includes the package name, and each term
                            // is a substring test. Broad terms such as "multiple" or "parallel"
                            // therefore match any package containing them, for example
                            // "com.example.parallel.tool". Repeated terms cannot double-count,
                            // because the whole condition adds at most 1 per app. The last term
                            // compares the label with the literal characters "${appName}", since
                            // Java does not interpolate strings.
                            if(packages.get(c).toString().contains("com.lbe.parallel.intl")
                                    ||packages.get(c).toString().contains("io.va.vxposed")
                                    ||packages.get(c).toString().contains("com.excelliance.multiaccounts")
                                    ||packages.get(c).toString().contains("appoquinn.multiple.account.multispace.dualapp.parellelapp")
                                    ||packages.get(c).toString().contains("com.Multiple.space")
                                    ||packages.get(c).toString().contains("com.xiangyou.multispace")
                                    ||packages.get(c).toString().contains("com.app.hider.master.pro")
                                    ||packages.get(c).toString().contains("com.ppn.appclone")
                                    ||packages.get(c).toString().contains("app.cloner.clone.parallel.multiple.account")
                                    ||packages.get(c).toString().contains("com.polestar.superclone")
                                    ||packages.get(c).toString().contains("cloner.parallel.space.multiple.accounts.twoface")
                                    ||packages.get(c).toString().contains("cloner.parallel.space.multiple.accounts.twoface")
                                    ||packages.get(c).toString().contains("romantic.love.multiaccount.parallelapp.parrallelspace.mochat.dualspace")
                                    ||packages.get(c).toString().contains("com.towspace.dualsmart")
                                    ||packages.get(c).toString().contains("com.karaminfo.multiaccount.dualspace.parrallelspace.mochat.parallelapp")
                                    ||packages.get(c).toString().contains("com.fotolable.multiaccount.dualspace.parrallelspace.mochat.parallelapp")
                                    ||packages.get(c).toString().contains("com.ludashi.superboost")
                                    ||packages.get(c).toString().contains("facenger.parallelspace.cloneapp.multipleaccounts")
                                    ||packages.get(c).toString().contains("com.parallelspace.multipleaccounts.appclone")
                                    ||packages.get(c).toString().contains("com.in.parallel.accounts")
                                    ||packages.get(c).toString().contains("com.lenovo.anyshare.cloneit")
                                    ||packages.get(c).toString().contains("com.nox.mopen.app")
                                    ||packages.get(c).toString().contains("com.yy.multi")
                                    ||packages.get(c).toString().contains("com.trendmicro.tmas")
                                    ||packages.get(c).toString().contains("com.towspace.dualsmart")
                                    ||packages.get(c).toString().contains("app.cloner.clone.parallel.multiple.account")
                                    ||packages.get(c).toString().contains("com.polestar.superclone")
                                    ||packages.get(c).toString().contains("lbe.parallel.intl.excelliance.multiaccount")
                                    ||packages.get(c).toString().contains("com.excelliance.multiaccounts.b64")
                                    ||packages.get(c).toString().contains("com.excelliance.multiaccounts")
                                    ||packages.get(c).toString().contains("com.cb.cloner.multiple.parallel")
                                    ||packages.get(c).toString().contains("com.lenovo.anyshare.cloneit")
                                    ||packages.get(c).toString().contains("com.jumobile.multiapp")
                                    ||packages.get(c).toString().contains("com.excean.parallelspace")
                                    ||packages.get(c).toString().contains("com.jumobile.smartapp")
                                    ||packages.get(c).toString().contains("com.polestar.domultiple")
                                    ||packages.get(c).toString().contains("com.excelliance.multiaccount")
                                    ||packages.get(c).toString().contains("multiple.multiple.parallel.accounts.cloner.mochat")
                                    ||packages.get(c).toString().contains("jp.clonespace.plum")
                                    ||packages.get(c).toString().contains("com.ludashi.dualspace")
                                    ||packages.get(c).toString().contains("adv.qwertyuiop.asdfghjkl")
                                    ||packages.get(c).toString().contains("catch_.me_.if_.you_.can_")
                                    ||packages.get(c).toString().contains("com.parallel.space.lite")
                                    ||packages.get(c).toString().contains("multiaccount")
                                    ||packages.get(c).toString().contains("multiple.account")
                                    ||packages.get(c).toString().contains("account.multiple")
                                    ||packages.get(c).toString().contains("multispace")
                                    ||packages.get(c).toString().contains("spacemultiple")
                                    ||packages.get(c).toString().contains("app.hider")
                                    ||packages.get(c).toString().contains("hider.app")
                                    ||packages.get(c).toString().contains("appclone")
                                    ||packages.get(c).toString().contains("cloneapp")
                                    ||packages.get(c).toString().contains("app.clone")
                                    ||packages.get(c).toString().contains("clone.app")
                                    ||packages.get(c).toString().contains("twoface")
                                    ||packages.get(c).toString().contains("2face")
                                    ||packages.get(c).toString().contains("parallel")
                                    ||packages.get(c).toString().contains("parallel.space")
                                    ||packages.get(c).toString().contains("space.parallel")
                                    ||packages.get(c).toString().contains("mopen")
                                    ||packages.get(c).toString().contains("cloneit")
                                    ||packages.get(c).toString().contains("cloner")
                                    ||packages.get(c).toString().contains("multiple.parallel")
                                    ||packages.get(c).toString().contains("parallel.multiple")
                                    ||packages.get(c).toString().contains("multiple")
                                    ||packages.get(c).toString().contains("dualspace")
                                    ||packages.get(c).toString().contains("2space")
                                    ||packages.get(c).toString().contains("dual.space")
                                    ||packages.get(c).toString().contains("space.dual")
                                    ||packages.get(c).toString().contains("multispace")
                                    ||packages.get(c).toString().contains("spacemulti")
                                    ||packages.get(c).toString().contains("parallelspace")
                                    ||packages.get(c).toString().contains("spaceparallel")
                                    ||packages.get(c).toString().contains("towspace")
                                    ||packages.get(c).toString().contains("excelliance")
                                    ||packages.get(c).toString().contains("ludashi")
                                    ||packages.get(c).toString().contains("io.va")
                                    ||packages.get(c).toString().contains("vxposed")
                                    ||packages.get(c).toString().contains("net.sweetapps.pacth")
                                    ||packages.get(c).toString().contains("sweetapps")
                                    ||packages.get(c).toString().contains("luckypatcher")
                                    ||packages.get(c).toString().contains("sbtools")
                                    ||appName.toString().contains("${appName}")) {
                                // One increment per matching app, however many terms it matches.
                                detectionCount++;
                            }
                            c++;


                    }

                }

            // Null is returned because onPostExecute reads detectionCount instead of the result.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The dismiss is guarded so that a dialog that is not showing, or an activity already
            // finishing, is left alone.
            super.onPostExecute(result);

            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
                // Any detection (1 or more) blocks entry: the user sees the message and the
                // activity finishes. A count of 0 continues with the same routing checkAappState
                // uses when the check is turned off.
                if(detectionCount>=1) {
                    try{
                        Toast toast = Toast.makeText(MainActivity.this,"You can't login because your phone is rooted or 3rd party unsafe apps!", Toast.LENGTH_LONG);
                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                        v.setGravity(Gravity.CENTER_HORIZONTAL);
                        v.setTextColor(Color.parseColor("#FFFFFF"));
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.dialog_bg);
                        view.setPadding(20,20,20,20);
                        toast.show();
                    }
                    catch (Exception e) {
                        Log.d("Exception", String.valueOf(e));
                        Toast.makeText(MainActivity.this, "You can't login because your phone is rooted or 3rd party unsafe apps!", Toast.LENGTH_LONG).show();
                    }
                    finish();
                } else {
                    // The current user comes from the session Firebase Auth keeps on the device;
                    // null means nobody is signed in, which leads to openWelcome.
                    FirebaseUser user = auth.getInstance().getCurrentUser();

                    if (user != null) {
                        // Çıkış yapılmamış
                        String phoneNumber = user.getPhoneNumber();
                        String name = user.getDisplayName();
                        String id = user.getUid();

                        // Diagnostic line only; a missing phone number or display name appears as
                        // "null" in the text.
                        String disp = phoneNumber + " - " + name + " - " + id + " - " + user.isAnonymous();
                        Log.d("PhoneAuthGelen",disp);
                        // openMainMenu reads this id to locate "users/<id>", so it must be set
                        // before that call.
                        AppController.getInstance().userId = id;

                        openMainMenu();

                    } else {
                        openWelcome();
                    }
                }
        }



    }

    /**
     * Starts at 0 for each activity instance and is only ever incremented; RootCheckTask writes it
     * in the background and reads it in onPostExecute.
     */
    public int detectionCount = 0;
    public SparkButton sparkButton;
    /**
     * Tap countdown for copying the reference code. Taps 1 and 2 bring it to 6 and 5 without a
     * toast. Taps 3 to 6 show "Only 4" down to "Only 1". Tap 7 reaches 0 and copies. Later taps go
     * negative and do nothing, so the copy happens once per activity instance.
     */
    public int copyStusLeft = 7;
    public String referenceCode = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing below may touch views before this call, because findViewById resolves against
        // the layout set here.
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("paylas", MODE_PRIVATE);

        String uyelikdurum = prefs.getString("sharedlogindurum", "hayır");

        // The bar stays at its initial state until a routing method animates it.
        progressBar = findViewById(R.id.animate_progress_bar);

        // setCancelable(false) keeps back presses and outside taps from closing the dialog while
        // RootCheckTask runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        loadingDialog = builder.create();

        // initialize the button...........
        button = findViewById(R.id.button);
        // Hidden until checkAppState finds that a newer version is required; only then does it
        // appear as the update link.
        button.setVisibility(View.INVISIBLE);
        sparkButton= findViewById(R.id.spark_button);
        sparkButton.setAnimationSpeed(0.5f);
        // performClick runs before the click listener is attached below, so this call does not
        // decrement copyStusLeft.
        sparkButton.performClick();
        sparkButton.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean buttonState) {

            }
        });
        // Firebase is initialized here, before checkAppState makes the first database read.
        FirebaseApp.initializeApp(MainActivity.this);
        // Starts the asynchronous config read; its callback runs after onCreate returns, by which
        // time auth below has been assigned.
        checkAppState();

        auth = FirebaseAuth.getInstance();

        sparkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The decrement happens on every tap, before the range checks, so the first toast
                // appears on the third tap (value 4).
                copyStusLeft--;
                // The toast shows only for values 1 to 4; 5 and 6 stay silent, and 0 is handled by
                // the copy branch.
                if(copyStusLeft>0 && copyStusLeft<5) {
                    try{

                        Toast toast = Toast.makeText(MainActivity.this,"Only " + copyStusLeft + " steps left to copy your reference code!",  Toast.LENGTH_SHORT);
                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                        v.setGravity(Gravity.CENTER_HORIZONTAL);
                        v.setTextColor(Color.parseColor("#FFFFFF"));
                        View toastView = toast.getView();
                        toastView.setBackgroundResource(R.drawable.dialog_bg);
                        toastView.setPadding(20,20,20,20);
                        toast.show();
                    }
                    catch (Exception e) {
                        Log.d("Exception", String.valueOf(e));
                        Toast  .makeText(MainActivity.this,"Only " + copyStusLeft + " steps left to copy your reference code!",  Toast.LENGTH_SHORT).show();
                    }
                }
                if(copyStusLeft==0) {
                    // The value is read at copy time, not cached, and defaults to an empty string
                    // when the key is missing.
                    referenceCode = prefs.getString("shareduserid", "");

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // "RefKodu:" is only the clip's label; the clipboard text is referenceCode
                    // itself.
                    ClipData clip = ClipData.newPlainText("RefKodu:", referenceCode);
                    clipboard.setPrimaryClip(clip);

                    try{
                        Toast toast = Toast.makeText(MainActivity.this,"Reference code copied!",  Toast.LENGTH_LONG);
                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                        v.setGravity(Gravity.CENTER_HORIZONTAL);
                        v.setTextColor(Color.parseColor("#FFFFFF"));
                        View toastView = toast.getView();
                        toastView.setBackgroundResource(R.drawable.dialog_bg);
                        toastView.setPadding(20,20,20,20);
                        toast.show();
                    }
                    catch (Exception e) {
                        Log.d("Exception", String.valueOf(e));
                        Toast.makeText(MainActivity.this, "Reference code copied!",  Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // set a click listener on the button with the variable button
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads "others" again on each tap to get paketstr. An empty paketstr opens this
                // app's own store listing; any other value opens the listing for that package id.
                database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        final others others= snapshot.getValue(others.class);
                        if(others.getPaketstr().equals(""))
                        {
                            Uri google = Uri.parse("market://details?id="+getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, google);
                            // The store opens in its own task and is kept out of this task's
                            // history, so returning from it lands back on this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                            }
                        }
                        else
                        {
                            Uri google = Uri.parse("market://details?id="+others.getPaketstr());
                            Intent intent = new Intent(Intent.ACTION_VIEW, google);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="+others.getPaketstr())));
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });
    }




    /**
     * Gate run once from onCreate: parses the appversion from "others" and compares it with this
     * build's number 4, the same value openMainMenu writes. For example, "5" gives 4 < 5, so the
     * update message appears and routing stops. "4" or lower continues. A non-numeric appversion
     * makes parseInt throw NumberFormatException. After the version gate, a rootcontrol of "1"
     * runs RootCheckTask; any other value skips the scan and routes straight away.
     */
    public void checkAppState() {
        database= FirebaseDatabase.getInstance();
        database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                    final others others= snapshot.getValue(others.class);
                    Log.d("burayageldimi","geldi");

                    if(4<Integer.parseInt(others.getAppversion())) {
                        try{
                            Toast toast = Toast.makeText(MainActivity.this,"You cannot login to the application without installing the latest version!", Toast.LENGTH_LONG);
                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                            v.setGravity(Gravity.CENTER_HORIZONTAL);
                            v.setTextColor(Color.parseColor("#FFFFFF"));
                            View view = toast.getView();
                            view.setBackgroundResource(R.drawable.dialog_bg);
                            view.setPadding(20,20,20,20);
                            toast.show();
                        }
                        catch (Exception e) {
                            Log.d("Exception", String.valueOf(e));
                            Toast.makeText(MainActivity.this, "You cannot login to the application without installing the latest version!", Toast.LENGTH_LONG).show();
                        }
                        // Only this branch makes the update button visible; it is the user's only
                        // way forward from here.
                        button.setVisibility(View.VISIBLE);
                    } else {
                        if(others.getRootcontrol().equals("1")) {
                            // A new task is started per call; because checkAppState runs once per
                            // onCreate, each activity instance scans once.
                            new RootCheckTask().execute();
                        } else {
                                    // Same routing as RootCheckTask.onPostExecute's clean branch,
                                    // used when the device check is switched off in the config.
                                    FirebaseUser user = auth.getInstance().getCurrentUser();

                                    if (user != null) {
                                        // Çıkış yapılmamış
                                        String phoneNumber = user.getPhoneNumber();
                                        String name = user.getDisplayName();
                                        String id = user.getUid();

                                        String disp = phoneNumber + " - " + name + " - " + id + " - " + user.isAnonymous();
                                        Log.d("PhoneAuthGelen111",disp);
                                        // Set before openMainMenu because its user read is keyed
                                        // by this id.
                                        AppController.getInstance().userId = id;

                                        openMainMenu();

                                    } else {
                                        openWelcome();
                                    }
                        }

                    }

            }

            // A failed config read leaves the bar idle and the update button hidden, with no
            // navigation.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
