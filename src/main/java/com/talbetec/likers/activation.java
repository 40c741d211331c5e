/*
 * Runs a phone-number sign-in screen on Firebase Authentication and sends a user who is already
 * signed in on to the next screen. onCreate prunes the country list using an intent extra, wires
 * up the views and, when a user is signed in, hides the form, saves the user id and reads that
 * user's record under users in the Realtime Database, starting anamenu when its userdurum is "1".
 * Otherwise the send button calls sendVerificationCode. Its callbacks either sign in at once or,
 * in onCodeSent, store verificationId and reveal the code field that verifyCode uses. Both sign-in
 * paths hand their result to PhoneSignInListener.
 */
package com.talbetec.likers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.boost.PhoneSignInListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import maes.tech.intentanim.CustomIntent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The fields are public and shared between onCreate, its anonymous listeners and the verification
 * callbacks, all of which run on the main thread.
 */
public class activation extends AppCompatActivity {
  private static final String TAG = "PhoneAuthActivity";


  public boolean verificationInProgress;
  /**
   * Set only in onCodeSent and read by the verify button, so it belongs to the number that was in
   * the field when the code was sent.
   */
  public String verificationId;


  /**
   * Built at the end of onCreate. sendVerificationCode requires it to be non-null, and that holds
   * because the send button can only be clicked after onCreate returns.
   */
  public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
  public PhoneAuthProvider.ForceResendingToken resendToken;


   public FirebaseAuth auth;

  public FirebaseDatabase database;

  public CountryCodePicker countryPicker;

  /**
   * Raw intent extra: codes separated by commas, with spaces allowed around the commas, each of
   * which is struck from countryCodes.
   */
  public String removedCountries;

  /**
   * Lowercase two-letter codes separated by commas, handed to the country picker as its full list
   * once onCreate has pruned them.
   */
  public String countryCodes="af,al,dz,ad,ao,aq,ar,am,aw,au,at,az,bh,bd,by,be,bz,bj,bt,bo,ba,bw,br,bn,bg,bf,mm,bi,kh,cm,ca,cv,cf,td,cl,cn,cx,cc,co,km,cg,cd,ck,cr,hr,cu,cw,cy,cz,dk,dj,tl,ec,eg,sv,gq,er,ee,et,fk,fo,fj,fi,fr,pf,ga,gm,ge,de,gh,gi,gr,gl,gt,gn,gw,gy,gf,ht,hn,hk,hu,in,id,ir,iq,ie,im,il,it,ci,jp,jo,kz,ke,ki,kw,kg,ky,la,lv,lb,ls,lr,ly,li,lt,lu,mo,mk,mg,mw,my,mv,ml,mt,mh,mr,mu,yt,re,mq,mx,fm,md,mc,mn,me,ma,mz,na,nr,np,nl,an,nc,nz,ni,ne,ng,nu,kp,no,om,pk,pw,pa,pg,py,pe,ph,pn,pl,pt,pr,qa,ro,ru,rw,bl,ws,sm,st,sa,sn,rs,sc,sl,sg,sx,sk,si,sb,so,za,kr,es,lk,sh,pm,sd,sr,sz,se,ch,sy,tw,tj,tz,th,tg,tk,to,tn,tr,tm,tv,ae,ug,gb,ua,uy,us,uz,vu,va,ve,vn,wf,ye,zm,zw,ai,ag,bs,bb,bm,vg,dm,do,gd,jm,ms,kn,lc,vc,tt,tc,vi,ss,xk,is,ax,as,io,gp,gu,gg,je,nf,mp,ps,mf,gs";
  /**
   * Opened in onCreate and used to store shareduserid for a user who is signed in.
   */
  public SharedPreferences prefs;

   public ImageView logoImage,firstImage,secondImage,thirdImage;
   public EditText phoneNumberField,codeField;
  public TextView titleText,termsText,hintText;
  public Switch agreementSwitch;
  public Button sendButton,verifyButton; 
  /**
   * These texts are assigned in onCreate and shown through showToast or the verification
   * callbacks.
   */
  public  String phoneBlankMessage;
  public String agreementMessage;
  public String quotaFullMessage;
  public String codeSentMessage;
  public String suspendedMessage;

 /**
  * Starts Firebase phone verification for a full number with its country prefix, such as
  * "+15551234567". Results arrive through verificationCallbacks with a 60-second timeout.
  */
 public final void sendVerificationCode(String number) {
   FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance());
   // argument checks of the phone verification request
   Preconditions.checkNotNull(number);
   Preconditions.checkNotNull(this);
   // The callbacks run on the main thread so they can change views directly.
   Executor executor = TaskExecutors.MAIN_THREAD;
   Preconditions.checkNotNull(verificationCallbacks);
   instance.verifyPhoneNumber(number, 60L, TimeUnit.SECONDS, verificationCallbacks, this, executor, false);
}
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_activation);
    CustomIntent.customType(this,"left-to-right");
    database= (FirebaseDatabase.getInstance());
    prefs = getSharedPreferences("paylas", MODE_PRIVATE);
    if (savedInstanceState != null) {
      onRestoreInstanceState(savedInstanceState);
    }

        // The launching intent must carry removedcountries, because split is called on the value
        // directly.
        removedCountries=getIntent().getStringExtra("removedcountries");
        // Splits on commas with any whitespace around them, so "fr , de" gives "fr" and "de".
        List<String> items = Arrays.asList(removedCountries.split("\\s*,\\s*"));
        for(int i=0;i<items.size();i++){
          Log.d("itemssss",items.get(i));
          // Each code is removed together with its trailing comma, for example "fi,fr,pf" becomes
          // "fi,pf" when "fr" is listed; a comma is added first so that the last code goes too.
          countryCodes=(countryCodes+",").replace(items.get(i)+",","").replaceAll(",$","");
        }



    phoneBlankMessage="Phone number cannot be blank";
    agreementMessage="Read and confirm the user agreement!";
    quotaFullMessage="The quota is full!";
    logoImage=findViewById(R.id.imageView2);
    codeSentMessage="Enter the verification code that will be sent via sms.";
    suspendedMessage="Your account has been suspended for security reasons! It will be reviewed by system administrators and your account will be opened if there is no negative situation...!";

    countryPicker = findViewById(R.id.ccp);
    // Limits the picker to the pruned list, so removed countries cannot be chosen.
    countryPicker.setCustomMasterCountries(countryCodes);
    countryPicker.setCountryForPhoneCode(1); // default country by phone code 1
    firstImage=findViewById(R.id.imageView3);
    secondImage=findViewById(R.id.imageView);
    thirdImage=findViewById(R.id.imageView4);
   phoneNumberField = findViewById(R.id.phone_number_edt);
    codeField = findViewById(R.id.editText1); 
    titleText = findViewById(R.id.textView3);
    termsText= findViewById(R.id.textView4);
    hintText= findViewById(R.id.textView5);
    agreementSwitch = findViewById(R.id.switch1);
    sendButton = findViewById(R.id.button); 
    verifyButton = findViewById(R.id.button2); 
    // Code entry stays hidden until onCodeSent reveals it, which keeps the verify button from
    // being used before verificationId is set.
    verifyButton.setVisibility(View.GONE);
    codeField.setVisibility(View.GONE);
    hintText.setVisibility(View.GONE);
    termsText.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
         
      });
    sendButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The selected prefix is joined to the typed digits, so "+1" and "5551234567" give
          // "+15551234567".
          String phoneNumber = countryPicker.getSelectedCountryCodeWithPlus() + phoneNumberField.getText().toString(); 
           // The blank check looks only at the typed digits, not at the prefix.
           if(phoneNumberField.getText().toString().equals("")){
         showToast(phoneBlankMessage);
          }
          else{
            if (agreementSwitch.isChecked()) {
            activation.hideKeyboard(activation.this);
              sendVerificationCode(phoneNumber);
              // Disabled right after sending so the request is not repeated; a failed verification
              // or a failed new-user sign-up enables it again.
              sendButton.setEnabled(false);
            } 
              else {
              showToast(agreementMessage);
            } 
          }

         
        }
      });

    verifyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String code = codeField.getText().toString();
          // An empty field puts the error on the field and sends nothing.
          if (TextUtils.isEmpty(code)) {
            codeField.setError("Not Null!");
            return;
          } 
     activation.hideKeyboard(activation.this);
          // verificationId is the one stored by onCodeSent.
          verifyCode(verificationId, code);
        }
      });
    auth = FirebaseAuth.getInstance();

    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    if (currentUser != null) {
     Log.d("PhoneAuthGelen",currentUser.getPhoneNumber()+" - "+currentUser.getDisplayName()+" - "+currentUser.getUid()+" - "+currentUser.isAnonymous());
    }
    // When no user is signed in, the first call on the null current user throws, and the empty
    // catch skips this whole block, leaving the phone form shown.
    try{
      Log.d("PhoneAuthUser",auth.getCurrentUser().getPhoneNumber()+"   "+auth.getCurrentUser().getUid());
      // The form is hidden and the three images are shown while the stored user's record is looked
      // up.
      logoImage.setVisibility(View.INVISIBLE);
    titleText.setVisibility(View.INVISIBLE);
    termsText.setVisibility(View.INVISIBLE);
    hintText.setVisibility(View.INVISIBLE);
    countryPicker.setVisibility(View.INVISIBLE);
    phoneNumberField.setVisibility(View.INVISIBLE);
    agreementSwitch.setVisibility(View.INVISIBLE);
    sendButton.setVisibility(View.INVISIBLE);
    codeField.setVisibility(View.INVISIBLE);
    verifyButton.setVisibility(View.INVISIBLE);
    firstImage.setVisibility(View.VISIBLE);
    secondImage.setVisibility(View.VISIBLE);
    thirdImage.setVisibility(View.VISIBLE);
    // The uid goes to userId and the phone number to sessionKey in the AppController singleton,
    // and the listener below reads userId from there.
    AppController.getInstance().userId= String.valueOf(auth.getCurrentUser().getUid());
    AppController.getInstance().sessionKey= String.valueOf(auth.getCurrentUser().getPhoneNumber());
    SharedPreferences.Editor editor = prefs.edit();
            editor.putString("shareduserid", String.valueOf(auth.getCurrentUser().getUid()));
            // commit writes synchronously, so the id is saved before the database lookup starts.
            editor.commit();
    Log.d("PhoneAuthuid2",AppController.getInstance().userId);
    database= (FirebaseDatabase.getInstance());
                      DatabaseReference mDatabase =database.getReference("users");
           // Decides the next screen from the user's record; onCancelled does nothing, so a failed
           // read leaves the images on screen.
           ValueEventListener mListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
              // A missing record leaves the images shown and nothing else happens.
              if (snapshot.exists()) {
                User user = snapshot.getValue(User.class);

                     // Every existing record gets appversion set to 4 before userdurum is checked.
                     DatabaseReference mDatabase =database.getReference("users/"+AppController.getInstance().userId);
          Map<String, Object> childUpdates = new HashMap<>();
          childUpdates.put("/appversion", 4);
          mDatabase.updateChildren(childUpdates);

                  // Only a userdurum of "1" moves on; any other value, such as "0", takes the else
                  // branch.
                  if (user.getUserdurum().equals("1")) {
                    // anamenu receives every User field plus extras passed through from this
                    // activity's own intent; missing long extras fall back to 1000 for reklimit, 5
                    // for hourlimit and 0 for timelimit.
                    Intent secondIntent = new Intent(activation.this, anamenu.class);
                    secondIntent.putExtra("useruid",user.getUseruid());
                    secondIntent.putExtra("phonenumber",user.getPhonenumber());
                    secondIntent.putExtra("userdurum",user.getUserdurum());
                    secondIntent.putExtra("now",user.getNow());
                    secondIntent.putExtra("lastclicktime",user.getLastclicktime());
                    secondIntent.putExtra("clickcount",user.getClickcount());
                    secondIntent.putExtra("totalclickcount",user.getTotalclickcount());
                    secondIntent.putExtra("coincount",user.getCoincount());
                    secondIntent.putExtra("gift50",user.getGift50());
                    secondIntent.putExtra("gift100",user.getGift100());
                    secondIntent.putExtra("gift250",user.getGift250());
                    secondIntent.putExtra("gift500",user.getGift500());
                    secondIntent.putExtra("gift1000",user.getGift1000());
                    secondIntent.putExtra("userderece",user.getUserderece());
                    secondIntent.putExtra("totalordervalue",user.getTotalordervalue());
                    secondIntent.putExtra("createdtime",user.getCreatedtime());
                    secondIntent.putExtra("satlink",getIntent().getStringExtra("satlink"));
                    secondIntent.putExtra("reklink",getIntent().getStringExtra("reklink"));
                    secondIntent.putExtra("reklimit",getIntent().getLongExtra("reklimit",1000));
                    secondIntent.putExtra("useragreementlink",getIntent().getStringExtra("useragreementlink"));
                    secondIntent.putExtra("reklamtakibi",getIntent().getStringExtra("reklamtakibi"));
                    secondIntent.putExtra("policylink",getIntent().getStringExtra("policylink"));
                    secondIntent.putExtra("responsestr",getIntent().getStringExtra("responsestr"));
                    secondIntent.putExtra("hourlimit",getIntent().getLongExtra("hourlimit",5));
                    secondIntent.putExtra("oduldurum",getIntent().getStringExtra("oduldurum"));
                    secondIntent.putExtra("gorevverme",getIntent().getStringExtra("gorevverme"));
                    secondIntent.putExtra("gorevvermelink",getIntent().getStringExtra("gorevvermelink"));
                    secondIntent.putExtra("timelimit",getIntent().getLongExtra("timelimit",0));


                    startActivity(secondIntent);
                   }
                   else{
                    // This is the same hidden-form state already set before the lookup, so the
                    // screen stays on the images.
                    logoImage.setVisibility(View.INVISIBLE);
                    titleText.setVisibility(View.INVISIBLE);
                    termsText.setVisibility(View.INVISIBLE);
                    hintText.setVisibility(View.INVISIBLE);
                    countryPicker.setVisibility(View.INVISIBLE);
                    phoneNumberField.setVisibility(View.INVISIBLE);
                    agreementSwitch.setVisibility(View.INVISIBLE);
                    sendButton.setVisibility(View.INVISIBLE);
                    codeField.setVisibility(View.INVISIBLE);
                    verifyButton.setVisibility(View.INVISIBLE);
                    firstImage.setVisibility(View.VISIBLE);
                    secondImage.setVisibility(View.VISIBLE);
                    thirdImage.setVisibility(View.VISIBLE);
                  }
              
                
              } 
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
          };
               // Reads users/<uid> once; no listener stays attached after the result arrives.
               mDatabase.child(AppController.getInstance().userId).addListenerForSingleValueEvent(mListener);
        


      }
      catch(Exception e){

      }
    // Assigned after the signed-in check, and the send button can only reach it once onCreate has
    // returned.
    verificationCallbacks =
        new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

          @Override
          public void onVerificationCompleted(PhoneAuthCredential credential) {
            Log.d(TAG, "onVerificationCompleted:" + credential);
            // Instant verification or auto-retrieval hands in the credential: sign in with it.
            verificationInProgress = false;
            // Handling of the sign-in result is left to PhoneSignInListener, registered against
            // this activity.
            auth.signInWithCredential(credential).addOnCompleteListener(activation.this, new PhoneSignInListener(activation.this));
          }

          @Override
          public void onVerificationFailed(FirebaseException e) {
            Log.w(TAG, "onVerificationFailed", e);
            verificationInProgress = false;
            // Enabled again so the user can correct the number and send again.
            sendButton.setEnabled(true);
            // An invalid number marks the number field, too many requests shows quotaFullMessage,
            // and any other failure only logs.
            if (e instanceof FirebaseAuthInvalidCredentialsException) {

              phoneNumberField.setError("Invalid phone number.");
            } else if (e instanceof FirebaseTooManyRequestsException) {
              // The toast is wrapped so that a failure to show it is only logged.
              try{
                                              Toast.makeText(activation.this, quotaFullMessage, Toast.LENGTH_SHORT).show();
                                       }
                                       catch(Exception ex){
                                       Log.d("Exception",String.valueOf(ex));
                                       }
            }
         
          }

          @Override
          public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {

            Log.d(TAG, "onCodeSent:" + verificationId);
            
            // Save verification ID and resending token so we can use them later
            activation.this.verificationId = verificationId;
            // The resend token is kept next to verificationId, as the callback supplies it.
            resendToken = token;
            // Code entry is revealed only now that verificationId is set.
            hintText.setVisibility(View.VISIBLE);
    codeField.setVisibility(View.VISIBLE);
    verifyButton.setVisibility(View.VISIBLE);
    
    // The number field is locked so the code is checked against the number it was sent to.
    phoneNumberField.setEnabled(false);
                       try{
                            // The styled toast reaches into the default toast view; if that view
                            // is missing or is not a LinearLayout whose first child is a TextView,
                            // the code throws and the catch shows a plain toast instead.
                            Toast toast = Toast.makeText(activation.this, codeSentMessage, Toast.LENGTH_LONG);
                            ((TextView)((LinearLayout)toast.getView()).getChildAt(0))
                            .setGravity(Gravity.CENTER_HORIZONTAL);  
                            ((TextView)((LinearLayout)toast.getView()).getChildAt(0))
        .setTextColor(Color.parseColor("#FFFFFF"));
                            View view = toast.getView();
                            view.setBackgroundResource(R.drawable.dialog_bg);
                             view.setPadding(20,20,20,20);
                            toast.show();
                            }
                            catch(Exception e){
                            Log.d("Exception",String.valueOf(e));
                             Toast.makeText(activation.this, codeSentMessage, Toast.LENGTH_LONG).show();
                            }
                                      
          }
        };
  }

 

  /**
   * Builds a credential from the id stored by onCodeSent and the typed code, then signs in. The
   * Activity-scoped addOnCompleteListener drops PhoneSignInListener when this activity stops.
   */
  public final void verifyCode(String verificationId, String code) {
    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
    auth.signInWithCredential(credential)
        .addOnCompleteListener(activation.this, new PhoneSignInListener(this));
  }

  /**
   * Static, so the listeners can pass in the activity. It hides the soft keyboard for whichever
   * window holds focus.
   */
  public static void hideKeyboard(Activity activity) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
      //Find the currently focused view, so we can grab the correct window token from it.
      View view = activity.getCurrentFocus();
      //If no view currently has focus, create a new one, just so we can grab a window token from it
      if (view == null) {
          view = new View(activity);
      }
      // The flags value 0 asks for no special hide behaviour.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
  /**
   * Shows message as a long toast, centred, white on dialog_bg with 20-pixel padding, and falls
   * back to a plain long toast if the styling throws.
   */
  public void showToast(String message){
                                                                    try{
                                              Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
                                                              ((TextView)((LinearLayout)toast.getView()).getChildAt(0))
                                              .setGravity(Gravity.CENTER_HORIZONTAL);  
                                              ((TextView)((LinearLayout)toast.getView()).getChildAt(0))
                                              .setTextColor(Color.parseColor("#FFFFFF"));
                                               View view = toast.getView();
                                              view.setBackgroundResource(R.drawable.dialog_bg);
                                              view.setPadding(20,20,20,20);
                                                               toast.show();
                                                            }
                                                              catch(Exception ex){
                                            Log.d("Exception",String.valueOf(ex));
                                            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                                             }
                                     }
}
