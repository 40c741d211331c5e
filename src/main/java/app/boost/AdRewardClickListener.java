package app.boost;

import a.a.a.a.a_2;

import android.view.View;

public class AdRewardClickListener implements View.OnClickListener {

    public final OrderFragment owner;

    public AdRewardClickListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.coinBalance.equals("0")) {
            owner.showServiceDisabledToast();
        } else {
            owner.loadingIndicator.b();
            c.a.c.o queue = a_2.b(owner.getContext());
            String url = owner.getActivity().getIntent().getStringExtra("reklink");
            c.a.c.w.k stringRequest = new c.a.c.w.k(0, url, new AdRewardResponseListener(this), new c.a.c.p.a_2() {
                @Override
                public void a(c.a.c.t error) {

                }
            });
            queue.a(stringRequest);
        }
    }
}
