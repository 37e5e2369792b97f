/*
 * Bottom-sheet dialog that shows one product's details and routes its two buttons to
 * DialogClickListener. The caller sets product, mode and purchaseListener before show(). onCreate
 * then inflates the layout and fills the text views from the product, and onStart widens the
 * window. Mode 1 shows the one-time offer price. Any other mode shows the first pricing phase of
 * the first subscription offer.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import norririx.vn.melbenex.R;

import listeners.PurchaseListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SubscriptionDialog extends BottomSheetDialog {

    /** The theme's enableEdgeToEdge, as BottomSheetDialog's own constructor reads it. */
    public boolean edgeToEdgeEnabled;
    /**
     * When null, the views stay unfilled and neither button gets a click listener.
     */
    public ProductDetails product;
    /**
     * 1 selects the one-time offer price; any other value needs at least one subscription offer on
     * the product.
     */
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
        ProductDetails product = this.product;
        if (product != null) {
            this.titleView.setText(product.getTitle());
            this.priceView.setText(product.getDescription());
            this.periodView.setText(product.getProductId());
            if (this.mode == 1) {
                this.trialView.setText(product.getOneTimePurchaseOfferDetails().getFormattedPrice());
            } else {

                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) product.getSubscriptionOfferDetails().get(0)).getPricingPhases().getPricingPhaseList().get(0);
                this.trialView.setText(phase.getFormattedPrice());
            }

            // DialogClickListener receives code 0 for the buy button and 1 for the close button.
            // The close button is found through the window's decor view, not the content view.
            this.buyButton.setOnClickListener(new DialogClickListener(this, 0));
            this.getWindow().getDecorView().findViewById(R.id.sub_close_btn).setOnClickListener(new DialogClickListener(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content, applied on every start.
        this.getWindow().setLayout(-1, -2);
    }

    public SubscriptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
