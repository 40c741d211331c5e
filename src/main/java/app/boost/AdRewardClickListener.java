package app.boost;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.view.View;

/**
 * Watch-ad button handler. It fetches the URL from the "reklink" intent extra and passes the reply
 * to AdRewardResponseListener.
 */
public class AdRewardClickListener implements View.OnClickListener {

    public final OrderFragment fragment;

    public AdRewardClickListener(OrderFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View v) {
        // coinBalance stays "0" until the "others" snapshot sets it, so a click made before that
        // snapshot arrives also lands here.
        if(fragment.coinBalance.equals("0")) {
            fragment.showServiceDisabledToast();
        } else {
            fragment.loadingIndicator.show();
            RequestQueue queue = Volley.newRequestQueue(fragment.getContext());
            String url = fragment.getActivity().getIntent().getStringExtra("reklink");
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new AdRewardResponseListener(this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Without this, the indicator shown above stays visible after a network error.
                    fragment.loadingIndicator.hide();
                }
            });
            queue.add(stringRequest);
        }
    }
}
