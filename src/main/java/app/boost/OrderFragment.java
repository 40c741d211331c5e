package app.boost;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.talbetec.likers.AppController;
import com.talbetec.likers.R;
import com.talbetec.likers.User;
import com.talbetec.likers.api;
import com.talbetec.likers.boostedhashtags;
import com.talbetec.likers.kredisatinal;
import com.talbetec.likers.others;
import com.wang.avi.AVLoadingIndicatorView;

import maes.tech.intentanim.CustomIntent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Order screen. The user picks a platform and one of four options, and the priced packages load
 * from "api/<code>". Confirming posts an order for the typed link or username. The screen also
 * hosts the hashtag generator and the buy-coins and watch-ad buttons.
 */
public class OrderFragment extends Fragment implements j.a.a.d.b_2, ServiceAdapter.OnItemClickListener {

    public TextView amountLabel;
    /**
     * Stays "0" until the "others" snapshot sets it. AdRewardClickListener treats "0" as the ad
     * reward being off.
     */
    public String coinBalance = "0";
    public EditText hashtagInput, linkInput;
    public Button boostedHashtagsButton, hashtagButton, copyHashtagsButton;
    public TextView hashtagsText;
    /**
     * answered goes from "hayır" to "evet" once a package list has been shown. platform is one of
     * "instagram", "facebook", "twitter" or "tiktok"; the option handlers send any other value
     * down the last branch.
     */
    public String answered = "hayır", pendingText = "", orderId, platform = "instagram";
    public ConstraintLayout servicePanel, confirmPanel, adLayout;
    public Button buyCoinsButton, watchAdButton;
    public ImageButton option1Button, option2Button, option3Button, option4Button;
    public ImageButton instagramButton, facebookButton, twitterButton, tiktokButton;
    public ImageButton placeOrderButton, howToOrderButton;
    public ScrollView scrollView;
    public TextView linkLabel, descriptionText;
    public RecyclerView recyclerView;
    public Animation slideInAnimation, slideOutAnimation;
    public FirebaseDatabase database;
    public ArrayList<api> services = new ArrayList<>();
    /**
     * Evaluated while the fragment is constructed, before it is attached, so this holds null until
     * onCreateView reassigns it.
     */
    public Context activity = getActivity();
    /**
     * -1 until a package row is clicked; placeOrder does nothing for -1.
     */
    public int selectedIndex = -1;
    public SharedPreferences prefs;
    public AVLoadingIndicatorView loadingIndicator;
    public Typeface typeface;
    /**
     * Counts buy-coins taps. Only a tap made while this is 0 opens the purchase flow, and the
     * activity-result callbacks set it back to 0.
     */
    public int adClickCount = 0;
    public String remainingTime;
    public ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Launched for the coin purchase screen. Whatever the result code, returning plays the
     * right-to-left transition, resets adClickCount and re-enables the buttons, so backing out
     * also unlocks them.
     */
    public ActivityResultLauncher<Intent> intentLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            ActivityResult activityResult = result;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent data = activityResult.getData();
            }
            CustomIntent.customType(getContext(), "right-to-left");
            resetClickCount();
            setButtonsEnabled(true);
        }
    });

    public OrderFragment() {
        // Same as intentLauncher2 but with the left-to-right transition. registerForActivityResult
        // must run before the fragment reaches the created state. That is why this is registered
        // in the constructor and the other in a field initialiser.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                ActivityResult activityResult = result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                }
                CustomIntent.customType(getContext(), "left-to-right");
                resetClickCount();
                setButtonsEnabled(true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ListViewModel model = new ViewModelProvider(this).get(ListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ana_fragment, container, false);

        // Reassigned here because the field initialiser ran before the fragment was attached.
        activity = getActivity();
        database = FirebaseDatabase.getInstance();
        // Holds "shareduserphone", which is checked below to choose the visible layout.
        prefs = getActivity().getSharedPreferences("paylas", Context.MODE_PRIVATE);

        // Log.d throws NullPointerException for a null message. So the "reklink", "responsestr",
        // "gorevverme" and "gorevvermelink" extras must be present when this view is created.
        Log.d("gelenlinkF", getActivity().getIntent().getStringExtra("reklink"));
        Log.d("gelenresponsestr", getActivity().getIntent().getStringExtra("responsestr"));
        Log.d("gelenhourlimit", String.valueOf(getActivity().getIntent().getLongExtra("hourlimit", 5)));
        Log.d("gelengorevverme", getActivity().getIntent().getStringExtra("gorevverme"));
        Log.d("gelengorevvermelink", getActivity().getIntent().getStringExtra("gorevvermelink"));
        Log.d("gelentimelimit", String.valueOf(getActivity().getIntent().getLongExtra("timelimit", 0)));
        Log.d("gelencreatedtime", String.valueOf(getActivity().getIntent().getLongExtra("createdtime", 0)));
        Log.d("gelenuserphone", prefs.getString("shareduserphone", "Unknown"));


        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;

        loadingIndicator = (AVLoadingIndicatorView) v.findViewById(R.id.avi);
        loadingIndicator.hide();
        scrollView = (ScrollView) v.findViewById(R.id.scroll1);
        adLayout = (ConstraintLayout) v.findViewById(R.id.constreklam);
        Button button5 = (Button) v.findViewById(R.id.button5);
        instagramButton = (ImageButton) v.findViewById(R.id.imageButton14);
        facebookButton = (ImageButton) v.findViewById(R.id.imageButton4);
        twitterButton = (ImageButton) v.findViewById(R.id.imageButton15);
        tiktokButton = (ImageButton) v.findViewById(R.id.imageButton16);
        watchAdButton = (Button) v.findViewById(R.id.button3);
        buyCoinsButton = (Button) v.findViewById(R.id.button4);
        option1Button = (ImageButton) v.findViewById(R.id.imageButton2);
        option2Button = (ImageButton) v.findViewById(R.id.imageButton7);
        option3Button = (ImageButton) v.findViewById(R.id.imageButton8);
        option4Button = (ImageButton) v.findViewById(R.id.imageButton9);
        placeOrderButton = (ImageButton) v.findViewById(R.id.imageButton);
        howToOrderButton = (ImageButton) v.findViewById(R.id.imageButton3);
        linkInput = (EditText) v.findViewById(R.id.editText);
        servicePanel = (ConstraintLayout) v.findViewById(R.id.const2);
        confirmPanel = (ConstraintLayout) v.findViewById(R.id.const3);
        amountLabel = (TextView) v.findViewById(R.id.textView7);
        linkLabel = (TextView) v.findViewById(R.id.textView8);
        descriptionText = (TextView) v.findViewById(R.id.textView10);
        boostedHashtagsButton = (Button) v.findViewById(R.id.button50);
        hashtagButton = (Button) v.findViewById(R.id.button19);
        copyHashtagsButton = (Button) v.findViewById(R.id.button20);
        hashtagInput = (EditText) v.findViewById(R.id.editText2);
        hashtagsText = v.findViewById(R.id.textView18);
        TextView cointext = v.findViewById(R.id.textView25);

        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/bloggerlight.otf");
        amountLabel.setTypeface(typeface);
        linkLabel.setTypeface(typeface);

        Animation todansaga = AnimationUtils.loadAnimation(getContext(), R.anim.soldansaga);
        Animation todansaga2 = AnimationUtils.loadAnimation(getContext(), R.anim.soldansaga2);
        Animation fromdansaga = AnimationUtils.loadAnimation(getContext(), R.anim.sagdansola);
        Animation fromdansaga2 = AnimationUtils.loadAnimation(getContext(), R.anim.sagdansola2);

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.soldansagapanel);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sagdansolapanel);

        option1Button.setDrawingCacheEnabled(true);
        option1Button.buildDrawingCache();
        option3Button.setDrawingCacheEnabled(true);
        option3Button.buildDrawingCache();

        option2Button.setDrawingCacheEnabled(true);
        option2Button.buildDrawingCache();
        option4Button.setDrawingCacheEnabled(true);
        option4Button.buildDrawingCache();

        // Both panels start hidden and only appear once a package list or a package choice brings
        // them up.
        servicePanel.setVisibility(View.INVISIBLE);
        confirmPanel.setVisibility(View.INVISIBLE);

        // The order form is shown only when "timelimit" is later than "createdtime" and
        // "reklamtakibi" is not "1". Otherwise only the ad/coin layout shows, with the hashtag
        // output hidden. Missing long extras default to 0, and 0 > 0 is false, so the ad layout
        // wins.
        if(getActivity().getIntent().getLongExtra("timelimit", 0) > getActivity().getIntent().getLongExtra("createdtime", 0) && !"1".equals(getActivity().getIntent().getStringExtra("reklamtakibi"))) {
            scrollView.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            hashtagsText.setVisibility(View.GONE);
            copyHashtagsButton.setVisibility(View.GONE);
        }

        // A stored phone containing this prefix always gets the ad layout, overriding the branch
        // above. The "Unknown" default never matches.
        if(prefs.getString("shareduserphone", "Unknown").contains("+91555555")) {
            scrollView.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            hashtagsText.setVisibility(View.GONE);
            copyHashtagsButton.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayout.setOrientation(1);
        linearLayout.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayout);
        // Declares that adapter changes never change the RecyclerView's own size, so it can skip a
        // relayout on updates.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider)
        );
        recyclerView.addItemDecoration(dividerItemDecoration);

        // A single one-second delay; onTick is empty because only the finish matters. The options
        // then appear, and clicking option 1 loads the first package list for the default
        // "instagram" platform.
        new CountDownTimer(1000,1000){
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                option1Button.setVisibility(View.VISIBLE);
                option3Button.setVisibility(View.VISIBLE);
                option2Button.setVisibility(View.VISIBLE);
                option4Button.setVisibility(View.VISIBLE);
                option1Button.performClick();
            }
        }.start();

        // Read once per view creation. It sets coinBalance and, when getDuyurudurum() is "1",
        // shows the announcement. A getDuyurulinkdurum() of "0" gives an Ok-only dialog. Any other
        // value adds Cancel and opens getDuyurulink() on Ok.
        database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                // getValue returns null when the node has no data, so everything below assumes
                // "others" exists and has these fields.
                others a = result.getValue(others.class);

                coinBalance = a.getKredikazanimi();

                if(a.getDuyurudurum().equals("1")){
                    if (a.getDuyurulinkdurum().equals("0")) {
                        SweetAlertDialog alert = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        alert.setCustomImage(R.drawable.boostlikelogoorta);
                        alert.setTitleText("Announcement");
                        alert.setContentText(a.getDuyuru());
                        alert.setConfirmText("Ok");
                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // Centering is done on show because the dialog's content view is
                                // only built when the dialog is shown.
                                TextView txt = (TextView) alert.findViewById(R.id.content_text);
                                txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        alert.show();
                        // Button lookups come after show(), once the dialog layout exists; before
                        // that findViewById returns null.
                        Button btn = (Button) alert.findViewById(R.id.confirm_button);
                        btn.setBackgroundResource(R.drawable.rounded_edittext3);
                    } else {
                        SweetAlertDialog alert = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        alert.setCustomImage(R.drawable.boostlikelogoorta);
                        alert.setTitleText("Announcement");
                        alert.setContentText(a.getDuyuru());
                        alert.setCancelText("Cancel");
                        alert.setConfirmText("Ok");
                        alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        });
                        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(a.getDuyurulink()));
                                startActivity(intent);
                            }
                        });
                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                TextView txt = (TextView) alert.findViewById(R.id.content_text);
                                txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        alert.show();
                        ((Button) alert.findViewById(R.id.confirm_button)).setBackgroundResource(R.drawable.rounded_edittext6);
                        Button btn = (Button) alert.findViewById(R.id.cancel_button);
                        btn.setBackgroundResource(R.drawable.rounded_edittext5);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError errorResult) {}
        });

        boostedHashtagsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), boostedhashtags.class);
                startActivity(intent);
            }
        });

        hashtagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // toggleSoftInput flips the keyboard state: it opens a hidden keyboard and closes
                // an open one.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(imm.SHOW_IMPLICIT, 0);

                String hashtags = hashtagInput.getText().toString();
                // Each tag is the typed word with a fixed suffix. For example, "cat" gives "#cat
                // #cats #catx #catlikes …". Empty input yields a bare "#" followed by suffix-only
                // tags such as "#s".
                hashtagsText.setText("#" + hashtags + " #" + hashtags + "s #" + hashtags + "x #" + hashtags
                        + "likes #" + hashtags + "li #" + hashtags + "to #" + hashtags + "go #" + hashtags + "beach #"
                        + hashtags + "l #" + hashtags + "izgt #" + hashtags + "ist #" + hashtags + "good #" + hashtags + "rit #"
                        + hashtags + "cute #" + hashtags + "daily #" + hashtags + "like #" + hashtags + "godoez #" + hashtags + "follow #"
                        + hashtags + "selfie #" + hashtags + "back #" + hashtags + "der #" + hashtags + "lık #" + hashtags + "pinksugar #" + hashtags + "lı #"
                        + hashtags + "sız #" + hashtags + "li #" + hashtags + "siz #" + hashtags + "dan #" + hashtags + "den ");
                hashtagsText.setVisibility(View.VISIBLE);
                copyHashtagsButton.setVisibility(View.VISIBLE);
            }
        });

        copyHashtagsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Copy:", hashtagsText.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                // Same toast styling with a plain-toast fallback as elsewhere; getView() can be
                // null, and then the cast throws.
                try {
                    Toast toast = Toast.makeText(getContext(), "Hashtags copied!", Toast.LENGTH_LONG);
                    ((TextView)((LinearLayout)toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                    ((TextView)((LinearLayout)toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                    View toastView = toast.getView(); toastView.setBackgroundResource(R.drawable.dialog_bg);
                    toastView.setPadding(20,20,20,20);
                    toast.show();
                } catch (Exception e) {
                    Log.d("Exception", String.valueOf(e));
                    Toast.makeText(getContext(), "Hashtags copied!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Each platform button highlights its own icon, sets that platform's option icons and
        // stores platform. It then clicks option 1 so the package list reloads for the new
        // platform.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramButton.setImageResource(R.drawable.instagram2);
                facebookButton.setImageResource(R.drawable.facebook1);
                twitterButton.setImageResource(R.drawable.twitter1);
                tiktokButton.setImageResource(R.drawable.tiktok1);
                option1Button.setImageResource(R.drawable.btn_begeni2);
                option2Button.setImageResource(R.drawable.btn_takipci1);
                option3Button.setImageResource(R.drawable.btn_izlenme1);
                option4Button.setImageResource(R.drawable.btn_kaydet1);
                platform = "instagram";
                option1Button.performClick();
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramButton.setImageResource(R.drawable.instagram1);
                facebookButton.setImageResource(R.drawable.facebook2);
                twitterButton.setImageResource(R.drawable.twitter1);
                tiktokButton.setImageResource(R.drawable.tiktok1);
                option1Button.setImageResource(R.drawable.btn_gonderibegeni2);
                option2Button.setImageResource(R.drawable.btn_sayfabegeni1);
                option3Button.setImageResource(R.drawable.btn_izlenme1);
                option4Button.setImageResource(R.drawable.btn_takipci1);
                platform = "facebook";
                option1Button.performClick();
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramButton.setImageResource(R.drawable.instagram1);
                facebookButton.setImageResource(R.drawable.facebook1);
                twitterButton.setImageResource(R.drawable.twitter2);
                tiktokButton.setImageResource(R.drawable.tiktok1);
                option1Button.setImageResource(R.drawable.btn_begeni2);
                option2Button.setImageResource(R.drawable.btn_izlenme1);
                option3Button.setImageResource(R.drawable.btn_retweet1);
                option4Button.setImageResource(R.drawable.btn_takipci1);
                platform = "twitter";
                option1Button.performClick();
            }
        });

        tiktokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramButton.setImageResource(R.drawable.instagram1);
                facebookButton.setImageResource(R.drawable.facebook1);
                twitterButton.setImageResource(R.drawable.twitter1);
                tiktokButton.setImageResource(R.drawable.tiktok2);
                option1Button.setImageResource(R.drawable.btn_begenibir2);
                option2Button.setImageResource(R.drawable.btn_begeniiki1);
                option3Button.setImageResource(R.drawable.btn_izlenmebir1);
                option4Button.setImageResource(R.drawable.btn_izlenmeiki1);
                platform = "tiktok";
                option1Button.performClick();
            }
        });

        // Option handlers clear the link and hide both panels. They then load the list for
        // "<platform letter><option number>", for example "i1" for instagram option 1 or "x4" for
        // the fourth option of the last branch. The tapped option gets its "2" icon and the others
        // their "1" icon.
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkInput.setText("");
                servicePanel.setVisibility(View.INVISIBLE);
                confirmPanel.setVisibility(View.INVISIBLE);

                // Cleared at once; loadServices refills the list when its snapshot arrives.
                services.clear();
                if(platform.equals("instagram")) {
                    option1Button.setImageResource(R.drawable.btn_begeni2);
                    option2Button.setImageResource(R.drawable.btn_takipci1);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_kaydet1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("i1");
                } else if(platform.equals("facebook")) {
                    option1Button.setImageResource(R.drawable.btn_gonderibegeni2);
                    option2Button.setImageResource(R.drawable.btn_sayfabegeni1);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("f1");
                } else if(platform.equals("twitter")) {
                    option1Button.setImageResource(R.drawable.btn_begeni2);
                    option2Button.setImageResource(R.drawable.btn_izlenme1);
                    option3Button.setImageResource(R.drawable.btn_retweet1);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("t1");
                } else {
                    option1Button.setImageResource(R.drawable.btn_begenibir2);
                    option2Button.setImageResource(R.drawable.btn_begeniiki1);
                    option3Button.setImageResource(R.drawable.btn_izlenmebir1);
                    option4Button.setImageResource(R.drawable.btn_izlenmeiki1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("x1");
                }
            }
        });

        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkInput.setText("");
                servicePanel.setVisibility(View.INVISIBLE);
                confirmPanel.setVisibility(View.INVISIBLE);

                services.clear();
                if(platform.equals("instagram")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_takipci2);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_kaydet1);
                    amountLabel.setText("Choose Amount of Followers:");
                    linkLabel.setText("Enter Your Username :");
                    linkInput.setHint("Username...");
                    loadServices("i2");
                } else if(platform.equals("facebook")) {
                    option1Button.setImageResource(R.drawable.btn_gonderibegeni1);
                    option2Button.setImageResource(R.drawable.btn_sayfabegeni2);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Page's Link :");
                    linkInput.setHint("Page Link...");
                    loadServices("f2");
                } else if(platform.equals("twitter")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_izlenme2);
                    option3Button.setImageResource(R.drawable.btn_retweet1);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Views:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("t2");
                } else {
                    option1Button.setImageResource(R.drawable.btn_begenibir1);
                    option2Button.setImageResource(R.drawable.btn_begeniiki2);
                    option3Button.setImageResource(R.drawable.btn_izlenmebir1);
                    option4Button.setImageResource(R.drawable.btn_izlenmeiki1);
                    amountLabel.setText("Choose Amount of Likes:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("x2");
                }
            }
        });

        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkInput.setText("");
                servicePanel.setVisibility(View.INVISIBLE);
                confirmPanel.setVisibility(View.INVISIBLE);

                services.clear();
                if(platform.equals("instagram")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_takipci1);
                    option3Button.setImageResource(R.drawable.btn_izlenme2);
                    option4Button.setImageResource(R.drawable.btn_kaydet1);
                    amountLabel.setText("Choose Amount of Views:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("i3");
                } else if(platform.equals("facebook")) {
                    option1Button.setImageResource(R.drawable.btn_gonderibegeni1);
                    option2Button.setImageResource(R.drawable.btn_sayfabegeni1);
                    option3Button.setImageResource(R.drawable.btn_izlenme2);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Views:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("f3");
                } else if(platform.equals("twitter")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_izlenme1);
                    option3Button.setImageResource(R.drawable.btn_retweet2);
                    option4Button.setImageResource(R.drawable.btn_takipci1);
                    amountLabel.setText("Choose Amount of Retweets:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("t3");
                } else {
                    option1Button.setImageResource(R.drawable.btn_begenibir1);
                    option2Button.setImageResource(R.drawable.btn_begeniiki1);
                    option3Button.setImageResource(R.drawable.btn_izlenmebir2);
                    option4Button.setImageResource(R.drawable.btn_izlenmeiki1);
                    amountLabel.setText("Choose Amount of Views:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("x3");
                }
            }
        });

        option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkInput.setText("");
                servicePanel.setVisibility(View.INVISIBLE);
                confirmPanel.setVisibility(View.INVISIBLE);

                services.clear();
                if(platform.equals("instagram")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_takipci1);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_kaydet2);
                    amountLabel.setText("Choose Amount of Saves:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("i4");
                } else if(platform.equals("facebook")) {
                    option1Button.setImageResource(R.drawable.btn_gonderibegeni1);
                    option2Button.setImageResource(R.drawable.btn_sayfabegeni1);
                    option3Button.setImageResource(R.drawable.btn_izlenme1);
                    option4Button.setImageResource(R.drawable.btn_takipci2);
                    amountLabel.setText("Choose Amount of Followers:");
                    linkLabel.setText("Enter Your Username :");
                    linkInput.setHint("Username...");
                    loadServices("f4");
                } else if(platform.equals("twitter")) {
                    option1Button.setImageResource(R.drawable.btn_begeni1);
                    option2Button.setImageResource(R.drawable.btn_izlenme1);
                    option3Button.setImageResource(R.drawable.btn_retweet1);
                    option4Button.setImageResource(R.drawable.btn_takipci2);
                    amountLabel.setText("Choose Amount of Followers:");
                    linkLabel.setText("Enter Your Username :");
                    linkInput.setHint("Username...");
                    loadServices("t4");
                } else {
                    option1Button.setImageResource(R.drawable.btn_begenibir1);
                    option2Button.setImageResource(R.drawable.btn_begeniiki1);
                    option3Button.setImageResource(R.drawable.btn_izlenmebir1);
                    option4Button.setImageResource(R.drawable.btn_izlenmeiki2);
                    amountLabel.setText("Choose Amount of Views:");
                    linkLabel.setText("Enter Your Post's Link :");
                    linkInput.setHint("Post Link...");
                    loadServices("x4");
                }
            }
        });

        howToOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetAlertDialog alert = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
                alert.setTitleText("How can i order?");
                alert.setContentText("Click on the three dots in the upper right corner of your post and select copy link address. Then you can place an order by selecting the paste option by long pressing on the order box. ");
                alert.setConfirmText("Ok");
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        TextView txt = (TextView) alert.findViewById(R.id.content_text);
                        txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
                alert.show();
                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                btn.setBackgroundResource(R.drawable.rounded_edittext3);
            }
        });

        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gonderiurlismi;
                // Maps getKat_satilan(), compared in lower case, to the English noun used in the
                // dialog; an unmatched value leaves the noun empty.
                if (services.get(selectedIndex).getKat_satilan().toLowerCase().equals("beğeni")) {
                    gonderiurlismi = "likes";
                } else if (services.get(selectedIndex).getKat_satilan().toLowerCase().equals("takipçi")) {
                    gonderiurlismi = "followers";
                } else if (services.get(selectedIndex).getKat_satilan().toLowerCase().equals("izlenme")) {
                    gonderiurlismi = "views";
                } else if (services.get(selectedIndex).getKat_satilan().toLowerCase().equals("kaydet")) {
                    gonderiurlismi = "saves";
                } else if (services.get(selectedIndex).getKat_satilan().toLowerCase().equals("retweet")) {
                    gonderiurlismi = "retweets";
                } else {
                    gonderiurlismi = "";
                }

                SweetAlertDialog alert = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                alert.setTitleText("Your Order");
                // getKat_minadet() of an entry is already the multiplied amount built in
                // loadServices.
                alert.setContentText("Do you confirm your order of " + services.get(selectedIndex).getKat_minadet() + " " + gonderiurlismi + " ?");
                alert.setCancelText("No");
                alert.setConfirmText("Yes");
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        TextView txt = (TextView) alert.findViewById(R.id.content_text);
                        txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
                alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                });
                alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        // Disabled while the balance is re-checked. It is re-enabled by a database
                        // error, by a failed order request or by the next package click.
                        placeOrderButton.setEnabled(false);

                        // The balance is read again at confirm time instead of reusing the check
                        // from onItemClick, because coins may have changed in between.
                        database.getReference("users").child(AppController.getInstance().userId).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot result) {
                                if (result.exists()) {
                                    User user = result.getValue(User.class);
                                    // When the record is missing or getUserdurum() is not "1",
                                    // nothing else happens and the button stays disabled.
                                    if (user.getUserdurum().equals("1")) {
                                        if (user.getCoincount() >= Integer.parseInt(services.get(selectedIndex).getKat_minkredi())) {
                                            // This is a case-sensitive match, unlike the
                                            // lower-case comparison for the dialog text. Only
                                            // instagram, facebook and twitter get a profile URL in
                                            // this branch.
                                            if (services.get(selectedIndex).getKat_satilan().equals("Takipçi")) {
                                                // Follower orders are placed with the profile URL built from the username
                                                if (platform.equals("instagram")) {
                                                    placeOrder("https://www.instagram.com/" + linkInput.getText().toString(), selectedIndex);
                                                } else if (platform.equals("facebook")) {
                                                    placeOrder("https://www.facebook.com/" + linkInput.getText().toString(), selectedIndex);
                                                }
                                                // A separate if rather than else-if; platform holds
                                                // one value, so at most one of these orders is
                                                // placed.
                                                if (platform.equals("twitter")) {
                                                    placeOrder("https://www.twitter.com/" + linkInput.getText().toString(), selectedIndex);
                                                }
                                            } else {
                                                placeOrder(linkInput.getText().toString(), selectedIndex);
                                            }
                                        } else {
                                            SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                                            dialog.setTitleText("Not Enough Coins!");
                                            dialog.setContentText("Would you like to add coins now?");
                                            dialog.setCancelText("No");
                                            dialog.setConfirmText("Yes");
                                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                @Override
                                                public void onShow(DialogInterface dialogInterface) {
                                                    TextView txt = (TextView) dialog.findViewById(R.id.content_text);
                                                    txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                                    txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                }
                                            });
                                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.cancel();
                                                }
                                            });
                                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.cancel();
                                                }
                                            });

                                            dialog.show();
                                            ((Button) dialog.findViewById(R.id.confirm_button)).setBackgroundResource(R.drawable.rounded_edittext6);
                                            ((Button) dialog.findViewById(R.id.cancel_button)).setBackgroundResource(R.drawable.rounded_edittext5);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError errorResult) { placeOrderButton.setEnabled(true); }
                        });
                    }
                });
                alert.show();
                Button btn = (Button) alert.findViewById(R.id.confirm_button);
                btn.setBackgroundResource(R.drawable.rounded_edittext6);
                btn = (Button) alert.findViewById(R.id.cancel_button);
                btn.setBackgroundResource(R.drawable.rounded_edittext5);
            }
        });

        // The listener keeps this fragment to read coinBalance and the loading indicator.
        watchAdButton.setOnClickListener(new AdRewardClickListener(this));

        buyCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap made while the count is 0 opens the flow, and the coin and ad buttons
                // are disabled during the lookup. Later taps are ignored until a purchase screen
                // returns and resetClickCount runs.
                if (adClickCount == 0) {
                    setButtonsEnabled(false);
                    database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot result) {
                            others a = result.getValue(others.class);
                            // A getKredisatisi() of "1" enables sales. Every "kampanya" value is
                            // parsed to long, so each must be a numeric string.
                            if (a.getKredisatisi().equals("1")) {
                                Intent intent = new Intent(getContext(), kredisatinal.class);
                                intent.putExtra("satlink", a.getSatlink());
                                intent.putExtra("nerden","anamenü");
                                intent.putExtra("kampanya50", Long.parseLong(a.getKampanya50()));
                                intent.putExtra("kampanya100", Long.parseLong(a.getKampanya100()));
                                intent.putExtra("kampanya250", Long.parseLong(a.getKampanya250()));
                                intent.putExtra("kampanya500", Long.parseLong(a.getKampanya500()));
                                intent.putExtra("kampanya1000", Long.parseLong(a.getKampanya1000()));
                                intent.putExtra("kampanya2000", Long.parseLong(a.getKampanya2000()));
                                intent.putExtra("tutar50", a.getTutar50());
                                intent.putExtra("tutar100", a.getTutar100());
                                intent.putExtra("tutar250", a.getTutar250());
                                intent.putExtra("tutar500", a.getTutar500());
                                intent.putExtra("tutar1000", a.getTutar1000());
                                intent.putExtra("tutar2000", a.getTutar2000());
                                intent.putExtra("durum50", a.getDurum50());
                                intent.putExtra("durum100", a.getDurum100());
                                intent.putExtra("durum250", a.getDurum250());
                                intent.putExtra("durum500", a.getDurum500());
                                intent.putExtra("durum1000", a.getDurum1000());
                                intent.putExtra("durum2000", a.getDurum2000());
                                intent.putExtra("gpacontroller", a.getGpacontroller());
                                intentLauncher2.launch(intent, null);
                            } else {
                                try {
                                    Toast toast = Toast.makeText(getContext(), "We are temporarily unable to sell coins!\n" +
                                            "  Try again later...", Toast.LENGTH_LONG);
                                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                                    ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                                    View view = toast.getView();
                                    view.setBackgroundResource(R.drawable.dialog_bg);
                                    view.setPadding(20, 20, 20, 20);
                                    toast.show();
                                } catch (Exception e) {
                                    Log.d("Exception", String.valueOf(e));
                                    Toast.makeText(getContext(), "We are temporarily unable to sell coins!\n" +
                                            "  Try again later...", Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError errorResult) {}
                    });
                }
                // Counted on every tap, the first included, so the next tap sees a non-zero value.
                adClickCount++;
            }

        });

        return v;
    }

    @Override
    public void a() {

    }

    /**
     * Reads "api/<service>" once and expands it into getKat_çarpan() packages. If getKat_durum()
     * is not "1", a maintenance dialog is shown instead and services stays empty.
     */
    private void loadServices(String service) {
        database.getReference("api/" + service).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                api a = result.getValue(api.class);
                if(a.getKat_durum().equals("1")) {

                    // Cleared again because two quick option taps can both deliver snapshots. This
                    // way the last one replaces the list instead of adding to it.
                    services.clear();
                    // One entry per multiple of the base amount, with a discount on the price per step
                    for(int i = 1; i <= Integer.parseInt(a.getKat_çarpan()); i++) {
                        // Entry i has amount minadet*i and price minkredi*i - (i-1)*eksi. With
                        // minadet 100, minkredi 10, eksi 2 and çarpan 3, this gives 100 for 10,
                        // 200 for 18 and 300 for 26. All four fields must parse as int.
                        services.add(new api(a.getKat_durum(),a.getKat_key(), String.valueOf(Integer.parseInt(a.getKat_minadet()) * i), String.valueOf((Integer.parseInt(a.getKat_minkredi()) * i - (i - 1) * Integer.parseInt(a.getKat_eksi()))),
                                a.getKat_çarpan(), a.getKat_eksi(), a.getKat_name(),
                                a.getKat_service(), a.getKat_url(), a.getKat_goster(), a.getKat_aciklama(), a.getKat_satilan()));

                    }

                    RecyclerView.Adapter adapter = new ServiceAdapter(services, getActivity(), OrderFragment.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The panel animation plays on every load; answered only records that a list
                    // has been shown once.
                    if (answered.equals("hayır")) {
                        servicePanel.setVisibility(View.VISIBLE);
                        servicePanel.startAnimation(slideInAnimation);
                        answered = "evet";
                    } else {
                        servicePanel.setVisibility(View.VISIBLE);
                        servicePanel.startAnimation(slideInAnimation);
                    }

                } else {
                    SweetAlertDialog alert = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                    alert.setCustomImage(R.drawable.boostlikelogoorta);
                    alert.setTitleText("Service Status");
                    alert.setContentText("The service is temporarily closed for maintenance. Try again later...");
                    alert.setConfirmText("Ok");
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            TextView txt = (TextView) alert.findViewById(R.id.content_text);
                            txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                    });
                    alert.show();
                    Button btn = (Button) alert.findViewById(R.id.confirm_button);
                    btn.setBackgroundResource(R.drawable.rounded_edittext3);
                }
            }

            @Override
            public void onCancelled(DatabaseError errorResult) {}
        });
    }

    /**
     * Called by ServiceAdapter with the row index. It stores selectedIndex, then checks the user's
     * coin count against that row's getKat_minkredi(). Enough coins shows the description; too few
     * hides the confirm panel and offers the purchase screen.
     */
    @Override
    public void onItemClick(final int index) {
        Log.d("deneme", String.valueOf(index));
        placeOrderButton.setEnabled(true);
        selectedIndex = index;

        database.getReference("users").child(AppController.getInstance().userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                if (result.exists()) {
                    User user = result.getValue(User.class);

                    if(user.getUserdurum().equals("1")) {
                        Log.d("kredideneme", user.getCoincount() + " - " + services.get(index).getKat_minadet());
                        if (user.getCoincount() >= Integer.parseInt(services.get(index).getKat_minkredi())) {
                            // Posted so it runs on the UI thread after the current layout pass.
                            scrollView.post(new ShowViewRunnable(OrderFragment.this));

                            descriptionText.setText(services.get(index).getKat_aciklama());
                        } else {
                            confirmPanel.setVisibility(View.INVISIBLE);
                            // Scrolls back to 100 px above the option buttons over two seconds.
                            ObjectAnimator.ofInt(scrollView, "scrollY", option1Button.getTop()-100).setDuration(2000).start();

                            SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                            dialog.setTitleText("Not Enough Coins!");
                            dialog.setContentText("Would you like to add coins now?");
                            dialog.setCancelText("No");
                            dialog.setConfirmText("Yes");
                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            });
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Yes re-reads "others" so the purchase screen gets current
                                    // prices; when getKredisatisi() is not "1", no screen opens.
                                    database.getReference("others").addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot result) {
                                            others a = result.getValue(others.class);
                                            if (a.getKredisatisi().equals("1")) {
                                                Intent intent = new Intent(getContext(), kredisatinal.class);
                                                intent.putExtra("satlink", a.getSatlink());
                                                intent.putExtra("nerden","anamenü");
                                                intent.putExtra("kampanya50", Long.parseLong(a.getKampanya50()));
                                                intent.putExtra("kampanya100", Long.parseLong(a.getKampanya100()));
                                                intent.putExtra("kampanya250", Long.parseLong(a.getKampanya250()));
                                                intent.putExtra("kampanya500", Long.parseLong(a.getKampanya500()));
                                                intent.putExtra("kampanya1000", Long.parseLong(a.getKampanya1000()));
                                                intent.putExtra("kampanya2000", Long.parseLong(a.getKampanya2000()));
                                                intent.putExtra("tutar50", a.getTutar50());
                                                intent.putExtra("tutar100", a.getTutar100());
                                                intent.putExtra("tutar250", a.getTutar250());
                                                intent.putExtra("tutar500", a.getTutar500());
                                                intent.putExtra("tutar1000", a.getTutar1000());
                                                intent.putExtra("tutar2000", a.getTutar2000());
                                                intent.putExtra("durum50", a.getDurum50());
                                                intent.putExtra("durum100", a.getDurum100());
                                                intent.putExtra("durum250", a.getDurum250());
                                                intent.putExtra("durum500", a.getDurum500());
                                                intent.putExtra("durum1000", a.getDurum1000());
                                                intent.putExtra("durum2000", a.getDurum2000());
                                                intent.putExtra("gpacontroller", a.getGpacontroller());
                                                intentLauncher2.launch(intent, null);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError errorResult) {}
                                    });
                                }
                            });
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    TextView txt = (TextView) dialog.findViewById(R.id.content_text);
                                    txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                    txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                }
                            });

                            dialog.show();

                            ((Button) dialog.findViewById(R.id.confirm_button)).setBackgroundResource(R.drawable.rounded_edittext6);
                            ((Button) dialog.findViewById(R.id.cancel_button)).setBackgroundResource(R.drawable.rounded_edittext5);
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError errorResult) {}
        });
    }

    /**
     * POSTs an "add" order for the package at index with the given link; method 1 is
     * Request.Method.POST. The reply goes to OrderResponseListener, a failure re-enables the
     * place-order button, and index -1 sends nothing.
     */
    public void placeOrder(final String url, final int index) {
        if(index != -1) {
            RequestQueue queue = Volley.newRequestQueue(getContext());
            // The endpoint and API key are stored Base64-encoded twice
            StringRequest postRequest = new StringRequest(1, new String(Base64.decode(new String(Base64.decode(services.get(index).getKat_url(), Base64.DEFAULT), StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8), new OrderResponseListener(this, index), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    placeOrderButton.setEnabled(true);
                }
            }) {
                @Override
                public Map<String, String> getParams()
                {
                    Map<String, String> params = new HashMap<String, String>();
                    // getParams runs when Volley builds the body, not when the request is created,
                    // so services must still hold this index then.
                    params.put("key", new String(Base64.decode(new String(Base64.decode(services.get(index).getKat_key(), Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT),StandardCharsets.UTF_8));
                    params.put("action", "add");
                    params.put("service", services.get(index).getKat_service());
                    params.put("link", url);
                    // quantity is the multiplied amount from loadServices, not the base minimum.
                    params.put("quantity", services.get(index).getKat_minadet());

                    return params;
                }
            };
            queue.add(postRequest);
        }
    }

    /**
     * Covers only the coin and ad buttons; placeOrderButton is enabled and disabled on its own.
     */
    public void setButtonsEnabled(boolean yes) {
        buyCoinsButton.setEnabled(yes);
        watchAdButton.setEnabled(yes);
    }

    @Override
    public Bitmap b() {
        return null;
    }

    /**
     * Lets the next buy-coins tap open the purchase flow again.
     */
    public void resetClickCount() {
        adClickCount = 0;
        Log.d("burayagirdimi", "evet");
    }

    /**
     * GETs the "reklink" URL and passes the reply to CoinRewardResponseListener. Errors are
     * ignored, so a failure shows nothing and re-enables nothing.
     */
    public void requestCoinReward() {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url = getActivity().getIntent().getStringExtra("reklink");
        queue.add(new StringRequest(Request.Method.GET, url, new CoinRewardResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * The styled toast falls back to a plain one when the default toast layout cannot be cast.
     */
    public void showServiceDisabledToast() {
        try {
            Toast toast = Toast.makeText(getContext(), "This Service is temporarily disabled!\n" +
                    "  Try again later...", Toast.LENGTH_LONG);
            ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
            ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
            View view = toast.getView(); view.setBackgroundResource(R.drawable.dialog_bg);
            view.setPadding(20,20,20,20);
            toast.show();
        } catch (Exception e) {
            Log.d("Exception", String.valueOf(e));
            Toast.makeText(getContext(), "This Service is temporarily disabled!\n" +
                    "  Try again later...", Toast.LENGTH_LONG).show();
        }
    }

}
