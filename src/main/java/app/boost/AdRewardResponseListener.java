package app.boost;

import android.util.Log;

import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;

import com.talbetec.likers.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reward endpoint reply. It stores "milliseconds_since_epoch" as the user's "now"
 * field, then reads the user record once through ClickCallback.
 */
public class AdRewardResponseListener implements Response.Listener<String> {

    public final AdRewardClickListener reward;

    public AdRewardResponseListener(AdRewardClickListener owner) {
        this.reward = owner;
    }

    @Override
    public void onResponse(String response) {
        // The fragment may be detached by the time the reply arrives. getActivity() is then null,
        // so the reply is dropped.
        if (reward.fragment.getActivity() == null) return;
        Log.d("Response is: ", response);

        try {
            JSONObject obj = new JSONObject(response);

            Log.d("Response is: ", String.valueOf(Long.parseLong(obj.getString("milliseconds_since_epoch"))));

            DatabaseReference userRef = reward.fragment.database.getReference("users/" + AppController.getInstance().userId);
            Map<String, Object> updates = new HashMap<>();
            updates.put("/now", Long.parseLong(obj.getString("milliseconds_since_epoch")));
            userRef.updateChildren(updates);

            DatabaseReference usersRef = reward.fragment.database.getReference("users");
            ClickCallback callback = new ClickCallback(this, obj);
            usersRef.child(AppController.getInstance().userId).addListenerForSingleValueEvent(callback);

        } catch (JSONException e) {
            e.printStackTrace();
            // Only a malformed reply hides the indicator here; on the normal path this listener
            // leaves it as it is.
            reward.fragment.loadingIndicator.hide();
        }
    }
}
