package app.boost;

import android.graphics.Color;
import android.util.Log;

import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbetec.likers.AppController;
import com.talbetec.likers.Clicks;
import com.talbetec.likers.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply handler for requestCoinReward(). It reads the user record once through ClickCountListener
 * and re-enables the coin and ad buttons. It then shows a confirmation toast and, when the
 * "reklamtakibi" extra is "1", logs a click entry.
 */
public class CoinRewardResponseListener implements Response.Listener<String> {

    public final OrderFragment owner;

    public CoinRewardResponseListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        // Skip the reply once the fragment is detached; getActivity() and getContext() would be
        // null below.
        if (owner.getActivity() == null) return;
        Log.d("Response is: ", response);

        try {
            JSONObject obj = new JSONObject(response);
            Log.d("Response is: ", String.valueOf(Long.parseLong(obj.getString("milliseconds_since_epoch"))));

            ClickCountListener listener = new ClickCountListener(this, obj);
            owner.database.getReference("users").child(AppController.getInstance().userId).addListenerForSingleValueEvent(listener);

            owner.setButtonsEnabled(true);

            // Styling reaches into the default toast layout. When getView() is null or the layout
            // differs, the cast throws and the plain toast in the catch is shown instead.
            try {
                Toast toast = Toast.makeText(owner.getContext(), "1 coin has been added to your balance!", Toast.LENGTH_LONG);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.dialog_bg);
                view.setPadding(20, 20, 20, 20);
                toast.show();
            } catch (Exception e) {
                Log.d("Exception", String.valueOf(e));
                Toast.makeText(owner.getContext(), "1 coin has been added to your balance!", Toast.LENGTH_LONG).show();
            }

            if ("1".equals(owner.getActivity().getIntent().getStringExtra("reklamtakibi"))) {
                DatabaseReference dbRef = owner.database.getReference("clicks");
                // The click entry is stamped with the endpoint's time, not the device clock.
                Clicks click = new Clicks(AppController.getInstance().userId, Long.parseLong(obj.getString("milliseconds_since_epoch")));
                dbRef.push().setValue(click);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
