package billing;

import E2.l_2;
import E2.m_2;
import E2.n_2;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import norririx.vn.melbenex.R;

import listeners.PurchaseListener;

import q4.g_2;

public final class SubscriptionDialog extends g_2 {

    public n_2 product;
    public int mode;
    public PurchaseListener purchaseListener;


    public TextView titleView;
    public TextView priceView;
    public TextView periodView;
    public TextView trialView;
    public TextView buyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.layout_dialog_sub);

        this.titleView = (TextView)this.findViewById(R.id.dialog_sub_title);
        this.priceView = (TextView)this.findViewById(R.id.dialog_sub_price);
        this.periodView = (TextView)this.findViewById(R.id.dialog_sub_period);
        this.trialView = (TextView)this.findViewById(R.id.dialog_sub_trial);
        this.buyButton = (TextView)this.findViewById(R.id.dialog_buy_now);
        n_2 product = this.product;
        if (product != null) {
            this.titleView.setText(product.e);
            this.priceView.setText(product.g);
            this.periodView.setText(product.c);
            if (this.mode == 1) {
                this.trialView.setText(product.a().a);
            } else {

                l_2 phase = (l_2) ((m_2) product.j.get(0)).c.b.get(0);
                this.trialView.setText(phase.a);
            }

            this.buyButton.setOnClickListener(new DialogClickListener(this, 0));
            this.getWindow().getDecorView().findViewById(R.id.sub_close_btn).setOnClickListener(new DialogClickListener(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.getWindow().setLayout(-1, -2);
    }

    public SubscriptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
