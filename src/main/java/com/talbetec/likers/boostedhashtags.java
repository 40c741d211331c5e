/*
 * Shows 25 hashtag groups that the user can buy with coins, and copies a bought group to the
 * clipboard when its row is tapped. onCreate reads one "0"/"1" flag per group from the "paylas"
 * preferences, fills four parallel lists that share one index (title, hashtag text, price,
 * purchased flag) and hands them to the list adapter. Tapping an unbought row asks for
 * confirmation and then calls purchaseGroup. That method reads the user's record once from the
 * Firebase database, deducts the price from coincount, marks the row bought in memory and saves
 * its flag. Row p always pairs with preference key shared(p+1), so the list order and the key
 * numbering must change together.
 */
package com.talbetec.likers;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.boost.BoostedHashtagAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity screen; all of its state lives in the public fields below and is filled in onCreate
 * before any click can reach purchaseGroup.
 */
public class boostedhashtags extends AppCompatActivity {
    public ListView listView;
    /**
     * Set in onCreate and reused by purchaseGroup for both the read and the write of the user
     * record.
     */
    public FirebaseDatabase database;
    /**
     * The same preferences object is read in onCreate and written in purchaseGroup, so a purchase
     * is still shown as bought after the screen is recreated.
     */
    public SharedPreferences prefs;
    /**
     * sharedFlagN caches preference key sharedN as read once in onCreate; later purchases update
     * purchased and the preferences but never these fields.
     */
    public String sharedFlag1, sharedFlag2, sharedFlag3, sharedFlag4, sharedFlag5, sharedFlag6, sharedFlag7, sharedFlag8, sharedFlag9, sharedFlag10,
            sharedFlag11, sharedFlag12, sharedFlag13, sharedFlag14, sharedFlag15, sharedFlag16, sharedFlag17, sharedFlag18, sharedFlag19, sharedFlag20,
            sharedFlag21, sharedFlag22, sharedFlag23, sharedFlag24, sharedFlag25;

    /**
     * Kept as a field so purchaseGroup can call notifyDataSetChanged after it changes purchased.
     */
    public BoostedHashtagAdapter boostedHashtagAdapter;
    /**
     * The four lists are parallel: index i in each one describes the same row, and the click
     * handler and adapter expect all four to hold 25 entries after onCreate.
     */
    public ArrayList<String> titles = new ArrayList<String>();
    /**
     * Each entry is the full text that gets copied to the clipboard, including its trailing space.
     */
    public ArrayList<String> hashtagGroups = new ArrayList<String>();
    /**
     * Prices are stored as text and later parsed with Integer.parseInt in purchaseGroup, so each
     * entry must stay a plain integer string.
     */
    public ArrayList<String> prices = new ArrayList<String>();
    /**
     * Holds "0" for unbought and "1" after a purchase; the click handler treats only the exact
     * string "0" as unbought, so any other stored value counts as bought.
     */
    public ArrayList<String> purchased = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boostedhashtags);

        database = FirebaseDatabase.getInstance();

        // MODE_PRIVATE keeps the flag file readable only by this app; the same file name must be
        // used when purchaseGroup writes the flags.
        prefs = getSharedPreferences("paylas", Context.MODE_PRIVATE);
        // A key that was never written reads as "0", so on a fresh install every group starts
        // unbought.
        sharedFlag1 = prefs.getString("shared1", "0");
        sharedFlag2 = prefs.getString("shared2", "0");
        sharedFlag3 = prefs.getString("shared3", "0");
        sharedFlag4 = prefs.getString("shared4", "0");
        sharedFlag5 = prefs.getString("shared5", "0");
        sharedFlag6 = prefs.getString("shared6", "0");
        sharedFlag7 = prefs.getString("shared7", "0");
        sharedFlag8 = prefs.getString("shared8", "0");
        sharedFlag9 = prefs.getString("shared9", "0");
        sharedFlag10 = prefs.getString("shared10", "0");
        sharedFlag11 = prefs.getString("shared11", "0");
        sharedFlag12 = prefs.getString("shared12", "0");
        sharedFlag13 = prefs.getString("shared13", "0");
        sharedFlag14 = prefs.getString("shared14", "0");
        sharedFlag15 = prefs.getString("shared15", "0");
        sharedFlag16 = prefs.getString("shared16", "0");
        sharedFlag17 = prefs.getString("shared17", "0");
        sharedFlag18 = prefs.getString("shared18", "0");
        sharedFlag19 = prefs.getString("shared19", "0");
        sharedFlag20 = prefs.getString("shared20", "0");
        sharedFlag21 = prefs.getString("shared21", "0");
        sharedFlag22 = prefs.getString("shared22", "0");
        sharedFlag23 = prefs.getString("shared23", "0");
        sharedFlag24 = prefs.getString("shared24", "0");
        sharedFlag25 = prefs.getString("shared25", "0");

        // The list must exist before the adapter and click listener are attached further down.
        this.listView = findViewById(R.id.listview12);

        // Each block appends one row to all four lists in the same order; for example #instalike
        // becomes row 0 and takes its flag from shared1.
        titles.add("#instalike");
        hashtagGroups.add("#instalike #like #instagood #follow #instagram #instadaily #love #photooftheday #picoftheday #likes #likeforlikes #followme #photography #smile #me #beautiful #fashion #l #myself #followforfollowback #likeforfollow  #likeforlike #f #followback #followers #followforfollow #style #comment ");
        // Prices come in three tiers across the rows: 500, 250 and 100 coins.
        prices.add("500");
        // The flag read from preferences decides whether this row opens the buy dialog or copies
        // its hashtags.
        purchased.add(sharedFlag1);

        titles.add("#follow4follow");
        hashtagGroups.add("#follow #like #f #followme #followforfollow #love #likes #instagood #likeforlike #followback #instalike #photooftheday #l #instadaily #picoftheday #amazing #smile #instafollow #bestoftheday #igers #style #instagram #girl #look #followers #follower #follows #me #food ");
        prices.add("500");
        purchased.add(sharedFlag2);

        titles.add("#like4likes");
        hashtagGroups.add("#likeforlikes #like #follow #likes #followforfollowback #likeforfollow #instagram #instagood #love #photography #photooftheday #instalike #instadaily #picoftheday #fashion #l #followme #beautiful #followback #me  #smile #myself #followers #f #likeforlike #comment #followforfollow #lfl ");
        prices.add("500");
        purchased.add(sharedFlag3);

        titles.add("#girl");
        hashtagGroups.add("#girl #love #like #follow #instagood #cute #photooftheday #style #beautiful #fashion #smile #happy #me #beauty #picoftheday #model #photography #selfie #instagram #art #photo #myself #followme #instadaily #instalike #makeup #life #fun #likeforlikes ");
        prices.add("500");
        purchased.add(sharedFlag4);

        titles.add("#friends");
        hashtagGroups.add("#friends #love #like #instagood #follow #happy #fun #photooftheday #smile #family #picoftheday #cute #instagram #beautiful #life #me #photography #fashion #nature #friendship #instadaily #followme #summer #art #girl #selfie #instalike #style #music ");
        prices.add("500");
        purchased.add(sharedFlag5);

        titles.add("#smile");
        hashtagGroups.add("#smile #love #like #follow #instagood #photooftheday #beautiful #me #picoftheday #instagram #photography #instadaily #myself #fashion #happy #followme #instalike  #likeforlikes #style #likes #l #cute #life #followforfollowback #art #girl #photo #selfie ");
        // Rows 5 to 9 cost 250 coins each.
        prices.add("250");
        purchased.add(sharedFlag6);

        titles.add("#photo");
        hashtagGroups.add("#photo #photography #photooftheday #love #instagood #instagram #like #picoftheday #art #follow #beautiful #nature #photographer #style #fashion #me #myself #model #happy #smile  #photoshoot #likeforlikes #instadaily #travel #beauty #cute #life #selfie ");
        prices.add("250");
        purchased.add(sharedFlag7);

        titles.add("#music");
        hashtagGroups.add("#music #love #hiphop #art #rap #musician #artist #instagood #instagram #singer #musica #follow #like #dj #rock #dance #photography #s #song #guitar  #life #happy #newmusic #producer #viral #fashion #style #nature ");
        prices.add("250");
        purchased.add(sharedFlag8);

        titles.add("#makeup");
        hashtagGroups.add("#makeup #beauty #makeupartist #fashion #love #mua #photography #like #beautiful #instagood #makeuptutorial #model #follow #style #instagram #girl #photooftheday #art #cute #skincare #selfie #makeuplover #photo #myself #me #smile #picoftheday  #makeupaddict ");
        prices.add("250");
        purchased.add(sharedFlag9);

        titles.add("#model");
        hashtagGroups.add("#model #fashion #photography #love #style #instagood #photooftheday #beauty #like #instagram #beautiful #follow #photo #art #picoftheday #cute #myself #photoshoot #girl #smile #portrait #me #happy #likeforlikes  #photographer #modeling #selfie #nature ");
        prices.add("250");
        purchased.add(sharedFlag10);

        titles.add("#amazing");
        hashtagGroups.add("#amazing #follow #like #love #instagood #photooftheday #beautiful #picoftheday #instalike #instadaily #smile #nature #followme #style #bestoftheday #food #likes #photography #girl #igers #instagram #look #travel #instafollow #happy #beauty #instacool #cute #fashion ");
        // Rows 10 to 22 cost 100 coins each.
        prices.add("100");
        purchased.add(sharedFlag11);

        titles.add("#design");
        hashtagGroups.add("#design #art #interiordesign #architecture #designer #fashion #interior #love #graphicdesign #homedecor #style #home #handmade #illustration #decor #artist #instagood #photography #artwork #o #drawing #d #creative #instagram #inspiration #logo #luxury #dise #furniture ");
        prices.add("100");
        purchased.add(sharedFlag12);

        titles.add("#sunset");
        hashtagGroups.add("#sunset #nature #photography #sky #travel #love #photooftheday #landscape #ig #sunsetphotography #beach #naturephotography #instagood #summer #sun #beautiful #sunrise #picoftheday #clouds #photo #sea #travelphotography #instagram #sunsets #landscapephotography #like #art #sunsetlover #photographer ");
        prices.add("100");
        purchased.add(sharedFlag13);

        titles.add("#nofilter");
        hashtagGroups.add("#nofilter #instagood #love #nature #photooftheday #picoftheday #photography #follow #like #instadaily #sunset #beautiful #instagram #nofilterneeded #igers #tbt #happy #instamood #summer #travel #f #bestoftheday #sky #selfie #followme #naturephotography #photo #me #fashion ");
        prices.add("100");
        purchased.add(sharedFlag14);

        titles.add("#lifestyle");
        hashtagGroups.add("#lifestyle #love #life #instagood #motivation #fitness #instagram #fashion #happy #like #photography #follow #style #inspiration #photooftheday #loveyourself #quotes #happiness #beauty #travel #success  #positivevibes #goals #nature #believe #mindset #selflove #model ");
        prices.add("100");
        purchased.add(sharedFlag15);

        titles.add("#motivation");
        hashtagGroups.add("#motivation #love #inspiration #fitness #life #quotes #lifestyle #instagood #success #motivationalquotes #instagram #workout #goals #believe #positivevibes #mindset #happy #happiness #gym #selflove  #follow #like #loveyourself #fitnessmotivation #fit #training #inspirationalquotes #entrepreneur ");
        prices.add("100");
        purchased.add(sharedFlag16);

        titles.add("#handmade");
        hashtagGroups.add("#handmade #art #fashion #love #design #handmadewithlove #handcrafted #homedecor #diy #jewelry #smallbusiness #handmadejewelry #hechoamano #style #craft #crochet #shopsmall #etsy #n #instagood #accessories #madewithlove  #gift #supportsmallbusiness #shoplocal #artist #interiordesign #homemade ");
        prices.add("100");
        purchased.add(sharedFlag17);

        titles.add("#instamood");
        hashtagGroups.add("#instamood #instagood #instadaily #instagram #follow #like #love #photooftheday #instalike #picoftheday #igers #photography #me #followme #insta #l #instapic #life #selfie #smile #likeforlikes #myself #style #fashion #beautiful #fun #likes #happy #nature ");
        prices.add("100");
        purchased.add(sharedFlag18);

        titles.add("#artist");
        hashtagGroups.add("#artist #art #artwork #drawing #artistsoninstagram #painting #love #music #illustration #sketch #digitalart #photography #artoftheday #draw #instagood #instaart #instagram #design #arte #portrait #photooftheday #like #follow #contemporaryart #creative #beautiful #fashion #photo #nature ");
        prices.add("100");
        purchased.add(sharedFlag19);

        titles.add("#explore");
        hashtagGroups.add("#explore #explorepage #viral #love #travel #follow #instagram #exploremore #photography #nature #like #instagood #adventure #trending #likeforlikes #tiktok #photooftheday #followforfollowback #music #memes #travelphotography #edits #wanderlust #art #fashion #beautiful #travelgram #likes #instadaily ");
        prices.add("100");
        purchased.add(sharedFlag20);

        titles.add("#drawing");
        hashtagGroups.add("#drawing #art #artist #sketch #illustration #draw #artwork #digitalart #painting #artistsoninstagram #fanart #sketchbook #drawings #instaart #anime #love #arte #artoftheday #portrait #design #sketching #ink #doodle #digitaldrawing #inktober #photography #pencildrawing #pencil #instagram ");
        prices.add("100");
        purchased.add(sharedFlag21);

        titles.add("#funny");
        hashtagGroups.add("#funny #memes #meme #funnymemes #lol #dankmemes #love #fun #comedy #follow #memesdaily #like #instagram #humor #instagood #tiktok #funnyvideos #lmao #dank #cute #dailymemes  #edgymemes #jokes #laugh #offensivememes #memepage #explorepage #happy ");
        prices.add("100");
        purchased.add(sharedFlag22);

        titles.add("#tagsforlikes");
        hashtagGroups.add("#tagsforlikes #like #follow #instagood #photooftheday #love #followme #likes #instalike #picoftheday #instadaily #likeforlike #beautiful #f #smile #me #fashion #l #girl #instagram #cute #amazing #style #happy #followforfollow #tflers #bestoftheday #igers #food ");
        prices.add("100");
        purchased.add(sharedFlag23);

        // Row 23 goes back to the 500 tier and is paired with shared24.
        titles.add("#photooftheday");
        hashtagGroups.add("#photooftheday #photography #instagood #love #picoftheday #like #follow #instagram #beautiful #fashion #instadaily #photo #nature #me #smile #followme #likeforlikes  #art #instalike #happy #likes #style #myself #photographer #travel #cute #followforfollowback #l ");
        prices.add("500");
        purchased.add(sharedFlag24);

        // Row 24 is the last row and uses shared25, the highest key that purchaseGroup's branch
        // chain handles.
        titles.add("#photography");
        hashtagGroups.add("#photography #photooftheday #love #instagood #instagram #like #photo #picoftheday #follow #nature #beautiful #fashion #art  #photographer #likeforlikes #instadaily #me #smile #myself #travel #instalike #model #photoshoot #followme #style #likes #followforfollowback #happy ");
        prices.add("500");
        purchased.add(sharedFlag25);

        // The adapter gets the same list objects, not copies made here, so purchased.set in
        // purchaseGroup shows up once notifyDataSetChanged runs.
        boostedHashtagAdapter = new BoostedHashtagAdapter(getBaseContext(), this, titles, hashtagGroups, prices, purchased);
        listView.setAdapter(boostedHashtagAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                                // Only an unbought row opens the dialog; a bought
                                                // row goes to the else branch and copies its group.
                                                if (purchased.get(position).equals("0")) {
                                                    // create and show the dialog
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(boostedhashtags.this);
                                                    // Builds the confirmation with the row's price; for
                                                    // example row 5 reads "Want to buy this hashtag
                                                    // group for 250 coins?".
                                                    builder.setTitle("Buy ");
                                                    builder.setMessage("Want to buy this hashtag group for " + prices.get(position) + " coins?");
                                                    // A null listener just closes the dialog, so
                                                    // choosing No changes nothing.
                                                    builder.setNegativeButton("No", null);
                                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Runs only on Yes; position is final so this inner
                                                            // listener can capture it, and the purchase finishes
                                                            // later inside the database callback.
                                                            purchaseGroup(prices.get(position), position);
                                                        }
                                                    });
                                                    builder.show();
                                                } else {
                                                    // A bought row copies its hashtag text as plain text
                                                    // to the system clipboard.
                                                    ClipboardManager clipboard = (ClipboardManager) boostedhashtags.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    // "hashtag:" is only the clip's label; the copied
                                                    // content is the row's entry in hashtagGroups.
                                                    ClipData clip = ClipData.newPlainText("hashtag:", hashtagGroups.get(position));
                                                    clipboard.setPrimaryClip(clip);

                                                    // The styling assumes the toast view is a
                                                    // LinearLayout whose first child is a TextView; if
                                                    // that cast or a null view throws, the catch shows a
                                                    // plain toast with the same text.
                                                    try {

                                                        Toast toast = Toast.makeText(boostedhashtags.this, "Hashtags copied!", Toast.LENGTH_LONG);
                                                        //this code for centring text
                                                        TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                        // Centers the message and makes it white so it stays
                                                        // readable on the custom background set below.
                                                        v.setGravity(Gravity.CENTER_HORIZONTAL);
                                                        v.setTextColor(Color.parseColor("#FFFFFF"));
                                                        View view2 = toast.getView();
                                                        //To change the Background of Toast
                                                        view2.setBackgroundResource(R.drawable.dialog_bg);
                                                        // Padding is given in pixels, not
                                                        // density-independent units.
                                                        view2.setPadding(20, 20, 20, 20);
                                                        toast.show();
                                                    } catch (Exception e) {
                                                        // The styling failure is only logged; the user still
                                                        // gets the plain message below.
                                                        Log.d("Exception", String.valueOf(e));
                                                        Toast.makeText(boostedhashtags.this, "Hashtags copied!", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        }
        );
    }

    /**
     * Buys one group: price is the row's price text and position its index. The result is only
     * visible through the database write, the purchased list and the preference flag, since
     * nothing is returned.
     */
    public void purchaseGroup(final String price, final Integer position) {
        DatabaseReference adRef2 = database.getReference("users");
        // Reads the current user's node one time, and the listener is not kept after that read;
        // userId comes from AppController's shared instance.
        adRef2.child(AppController.getInstance().userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // If the user node does not exist, nothing happens at all: no deduction and no
                // message.
                if (dataSnapshot.exists()) {
                    User user = dataSnapshot.getValue(User.class);
                    // accounts whose status is not "1" are crashed on purpose
                    if (!user.getUserdurum().equals("1")) {
                        throw new RuntimeException("This is a crash");
                    }
                    // Compares the stored balance with the parsed price; for example coincount 300
                    // against price 250 passes and 50 is written, while price 500 fails and shows
                    // "Not enough coins!".
                    if (user.getCoincount() >= Integer.parseInt(price)) {

                        // Points to the same users/<userId> node that was just read, so the update
                        // below touches that user only.
                        DatabaseReference myRef = database.getReference("users/" + AppController.getInstance().userId);

                        Map<String, Object> updates = new HashMap<>();
                        // The new balance is worked out from the snapshot read above, not read
                        // again just before writing.
                        updates.put("/coincount", user.getCoincount() - Integer.parseInt(price));
                        // updateChildren changes only the coincount child and leaves the rest of
                        // the record as it is; the write is not awaited before the local state
                        // changes below.
                        myRef.updateChildren(updates);

                        // Marking the row "1" in memory means the next tap on it copies the
                        // hashtags instead of opening the buy dialog.
                        purchased.set(position, "1");
                        boostedHashtagAdapter.notifyDataSetChanged();

                        SharedPreferences.Editor editor;
                        // Maps position p to key shared(p+1), so 0 to shared1 up to 24 to
                        // shared25; a position outside 0 to 24 writes no flag.
                        if (position == 0) {
                            editor = prefs.edit();
                            editor.putString("shared1", "1");
                            // commit writes to disk synchronously before returning, so the flag is
                            // saved even if the screen closes right after.
                            editor.commit();
                        } else if (position == 1) {
                            editor = prefs.edit();
                            editor.putString("shared2", "1");
                            editor.commit();
                        } else if (position == 2) {
                            editor = prefs.edit();
                            editor.putString("shared3", "1");
                            editor.commit();
                        } else if (position == 3) {
                            editor = prefs.edit();
                            editor.putString("shared4", "1");
                            editor.commit();
                        } else if (position == 4) {
                            editor = prefs.edit();
                            editor.putString("shared5", "1");
                            editor.commit();
                        } else if (position == 5) {
                            editor = prefs.edit();
                            editor.putString("shared6", "1");
                            editor.commit();
                        } else if (position == 6) {
                            editor = prefs.edit();
                            editor.putString("shared7", "1");
                            editor.commit();
                        } else if (position == 7) {
                            editor = prefs.edit();
                            editor.putString("shared8", "1");
                            editor.commit();
                        } else if (position == 8) {
                            editor = prefs.edit();
                            editor.putString("shared9", "1");
                            editor.commit();
                        } else if (position == 9) {
                            editor = prefs.edit();
                            editor.putString("shared10", "1");
                            editor.commit();
                        } else if (position == 10) {
                            editor = prefs.edit();
                            editor.putString("shared11", "1");
                            editor.commit();
                        } else if (position == 11) {
                            editor = prefs.edit();
                            editor.putString("shared12", "1");
                            editor.commit();
                        } else if (position == 12) {
                            editor = prefs.edit();
                            editor.putString("shared13", "1");
                            editor.commit();
                        } else if (position == 13) {
                            editor = prefs.edit();
                            editor.putString("shared14", "1");
                            editor.commit();
                        } else if (position == 14) {
                            editor = prefs.edit();
                            editor.putString("shared15", "1");
                            editor.commit();
                        } else if (position == 15) {
                            editor = prefs.edit();
                            editor.putString("shared16", "1");
                            editor.commit();
                        } else if (position == 16) {
                            editor = prefs.edit();
                            editor.putString("shared17", "1");
                            editor.commit();
                        } else if (position == 17) {
                            editor = prefs.edit();
                            editor.putString("shared18", "1");
                            editor.commit();
                        } else if (position == 18) {
                            editor = prefs.edit();
                            editor.putString("shared19", "1");
                            editor.commit();
                        } else if (position == 19) {
                            editor = prefs.edit();
                            editor.putString("shared20", "1");
                            editor.commit();
                        } else if (position == 20) {
                            editor = prefs.edit();
                            editor.putString("shared21", "1");
                            editor.commit();
                        } else if (position == 21) {
                            editor = prefs.edit();
                            editor.putString("shared22", "1");
                            editor.commit();
                        } else if (position == 22) {
                            editor = prefs.edit();
                            editor.putString("shared23", "1");
                            editor.commit();
                        } else if (position == 23) {
                            editor = prefs.edit();
                            editor.putString("shared24", "1");
                            editor.commit();
                        } else if (position == 24) {
                            editor = prefs.edit();
                            editor.putString("shared25", "1");
                            editor.commit();
                        }


                    } else {
                        // Runs when the balance is below the price; the balance and the flags stay
                        // unchanged.
                        try {
                            Toast toast = Toast.makeText(boostedhashtags.this, "Not enough coins!", Toast.LENGTH_LONG);
                            //this code for centring text
                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                            v.setGravity(Gravity.CENTER_HORIZONTAL);
                            v.setTextColor(Color.parseColor("#FFFFFF"));
                            View view2 = toast.getView();
                            //To change the Background of Toast
                            view2.setBackgroundResource(R.drawable.dialog_bg);
                            view2.setPadding(20, 20, 20, 20);
                            toast.show();
                        } catch (Exception e) {
                            // Only logs the failure; the plain toast below still tells the user
                            // why the purchase did not happen.
                            Log.d("Exception", String.valueOf(e));
                            Toast.makeText(boostedhashtags.this, "Not enough coins!", Toast.LENGTH_LONG).show();
                        }

                    }

                }
            }

            // An empty onCancelled means a failed or denied read ends the purchase silently, with
            // no deduction, no flag and no message.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
