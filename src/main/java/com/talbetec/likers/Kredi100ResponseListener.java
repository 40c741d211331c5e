/*
 * Reacts to the server's answer for a Kredi100Request. When the JSON status field reads "true" it
 * asks Firebase once for the current user's record under users and hands the snapshot to a
 * Buy100Listener that wraps this object. Otherwise the user gets an error toast. The activity, and
 * through it the database, is reached through the PurchaseVerifier held in parent.
 */
package com.talbetec.likers;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.boost.Buy100Listener;
import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;

import org.json.JSONException;
import org.json.JSONObject;

public class Kredi100ResponseListener implements Response.Listener<String> {
	public final PurchaseVerifier parent;
	public Kredi100ResponseListener(PurchaseVerifier verifier){
		this.parent = verifier;
	}
	@Override
	public void onResponse(final String response) {
		String ResponseSatis = (String) response;
		Log.d("ResponseSatis",ResponseSatis);

		try {
			// Malformed JSON or a missing status key raises JSONException, which is caught at the
			// bottom and only printed; no toast appears.
			JSONObject jsonObject = new JSONObject(ResponseSatis);
			// Because getString coerces values, a JSON boolean true counts as success just like
			// the string "true".
			if(jsonObject.getString("status").equals("true")){

				DatabaseReference databaseReference100 = parent.activity.database.getReference("users");
				// The child key is the userId held by AppController, so this read targets
				// users/<userId>.
				databaseReference100.child(AppController.getInstance().userId).addListenerForSingleValueEvent(new Buy100Listener(this));
			}else{
				try{
					// The toast is restyled through its default view; if that view is null or not
					// a LinearLayout holding a TextView, the cast throws and the catch falls back
					// to an unstyled toast.
					Toast toastHata = Toast.makeText(parent.activity,"An error has occurred in your order! Please contact us ...",Toast.LENGTH_LONG);
					((TextView) ((LinearLayout) toastHata.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
					((TextView) ((LinearLayout) toastHata.getView()).getChildAt(0)).setTextColor(Color.parseColor("#353b47"));
					View toastViewHata = toastHata.getView();
					toastViewHata.setBackgroundResource(R.drawable.dialog_bg);
					toastViewHata.setPadding(20, 20, 20, 20);
					toastHata.show();

				}catch (Exception e){
					Log.d("Exception", String.valueOf(e));
					Toast.makeText(parent.activity,"An error has occurred in your order! Please contact us ...", Toast.LENGTH_LONG).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
