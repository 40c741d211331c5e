package app.boost;

import android.graphics.Color;
import android.util.Log;

import com.android.volley.Response;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbetec.likers.AppController;
import com.talbetec.likers.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply handler for placeOrder(). index is the services position chosen when the order was sent.
 */
public class OrderResponseListener implements Response.Listener<String> {

    public final OrderFragment owner;
    public final int index;

    public OrderResponseListener(OrderFragment owner, int position) {
        this.owner = owner;
        this.index = position;
    }

    @Override
    public void onResponse(String response) {
        if (owner.getActivity() == null) return;
        Log.d("SiparisResponse", response);

        // A reply counts as success when it contains "{\"order" or the "responsestr" intent extra.
        // orderId is cleared first, so a reply without an "order" field, or one that is not JSON,
        // leaves it null instead of holding an earlier order's id.
        if (response.contains("{\"order") || response.contains(owner.getActivity().getIntent().getStringExtra("responsestr"))) {
            owner.orderId = null;
            try {
                JSONObject obj = new JSONObject(response);

                owner.orderId = obj.getString("order");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Styled toast with a plain fallback, since getView() can be null and the cast then
            // throws.
            try {
                Toast toast = Toast.makeText(owner.getContext(), owner.services.get(index).getKat_minadet() + " " + owner.services.get(index).getKat_satilan() + " siparişiniz alındı!", Toast.LENGTH_LONG);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.dialog_bg);
                view.setPadding(20, 20, 20, 20);
                toast.show();
            } catch (Exception e) {
                Log.d("Exception", String.valueOf(e));
                Toast.makeText(owner.getContext(), owner.services.get(index).getKat_minadet() + " " + owner.services.get(index).getKat_satilan() + " siparişiniz alındı!", Toast.LENGTH_LONG).show();
            }

            // The user record is read once through OrderListener, and only for a reply accepted as
            // an order.
            OrderListener listener = new OrderListener(this);
            owner.database.getReference("users").child(AppController.getInstance().userId).addListenerForSingleValueEvent(listener);
        } else {
            // Any other reply, error JSON included, only shows the support message.
            try {
                Toast toast = Toast.makeText(owner.getContext(), "There was an error with your order!\nPlease contact our instagram support account...", Toast.LENGTH_LONG);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTextColor(Color.parseColor("#FFFFFF"));
                View view = toast.getView();
                view.setBackgroundResource(R.drawable.dialog_bg);
                view.setPadding(20, 20, 20, 20);
                toast.show();
            } catch (Exception e) {
                Log.d("Exception", String.valueOf(e));
                Toast.makeText(owner.getContext(), "There was an error with your order!\nPlease contact our instagram support account...", Toast.LENGTH_LONG).show();
            }
        }
    }
}
