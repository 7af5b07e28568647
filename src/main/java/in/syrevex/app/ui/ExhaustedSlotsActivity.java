/*
 * Lists paid plans for more project slots and starts a purchase when one is tapped. Each button
 * passes its product id to purchase. The billing callback either shows an alert and keeps the
 * screen open, or, when paid, tells the delegate and then closes the screen. The delegate is
 * optional and comes from setDelegate.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import in.syrevex.app.databinding.UpgradePlansInfoBinding;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import stubs.billing.BillingStandIn;

/**
 * Shown when an upload finds the account's project slots used up. Its plans go to billing; after a
 * paid purchase the delegate runs and the screen closes.
 */
public class ExhaustedSlotsActivity extends BaseFragment {

    public interface ExhaustedSlotsDelegate {
        void onSlotsPurchased();
    }

    private ExhaustedSlotsDelegate delegate;

    public void setDelegate(ExhaustedSlotsDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = super.createActionBar(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle("Get more project slots");
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 closes the screen; other ids are ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        UpgradePlansInfoBinding binding = UpgradePlansInfoBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        // The remove-ads button buys remove_ads and the subscribe button buys vip.
        binding.removeAdsButton.setOnClickListener(v -> purchase("remove_ads"));
        binding.vipSubscribeButton.setOnClickListener(v -> purchase("vip"));
        fragmentView = binding.getRoot();
        return fragmentView;
    }

    private void purchase(String productId) {
        BillingStandIn.instance.purchase(getParentActivity(), productId, paid -> {
            if (!paid) {
                AlertsCreator.showSimpleAlert(this, "Purchase", "The purchase was not completed.");
                return;
            }
            // The delegate is told before finishFragment, while this screen is still on the stack.
            if (delegate != null) {
                delegate.onSlotsPurchased();
            }
            finishFragment();
        });
    }
}
