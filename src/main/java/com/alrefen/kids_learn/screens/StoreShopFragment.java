/*
 * Store screen for buying coin and diamond packs through the Play in-app billing service.
 * onCreateView sets up the list and a loading dialog and binds the service;
 * BillingServiceConnection then stores the binder and calls loadStoreItems, which fills items and
 * starts QueryItemDetailsTask to fetch prices. A tap on a pack goes through onPackClicked to
 * startPurchase, and the result returns in onActivityResult, which consumes and checks the
 * purchase and hands valid data to PurchaseParseTask. recordPurchase writes an order and its
 * reward to Firestore.
 */
package com.alrefen.kids_learn.screens;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.GameConfig;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.adapters.StoreItemAdapter;
import com.alrefen.kids_learn.billing.PurchaseValidator;
import com.alrefen.kids_learn.models.StoreItem;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vending.billing.aidl.service.BillingService;

public class StoreShopFragment extends Fragment {

    private RecyclerView recyclerView;
    private ServiceConnection billingConnection;
    /**
     * Set and cleared by BillingServiceConnection; null means no connection, so price queries,
     * purchases and unbinding are skipped.
     */
    BillingService billingService;
    com.alrefen.kids_learn.adapters.StoreItemAdapter adapter;
    com.alrefen.kids_learn.GameProgress session;
    private FirebaseFirestore firestore;
    /**
     * Shown in onCreateView and hidden by UpdatePricesUiRunnable once prices have loaded.
     */
    AlertDialog dialog;
    /**
     * Shared with the adapter and QueryItemDetailsTask; filled once by loadStoreItems, with prices
     * then set in place from a background thread.
     */
    ArrayList<StoreItem> items = new ArrayList<>();
    /**
     * Blocks a second purchase while one is open; cleared in recordPurchase or when validation
     * fails.
     */
    boolean purchaseInProgress = false;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        String str = "kjdfhskdf";
        Log.e(str, "fragment on activity result called ");
        // 1003 is the request code of the purchase flow started in startPurchase
        if (i == 1003 && i2 == -1) {
            Log.e("sdkfskfsflsdf", "inside if part ");
            // The purchase JSON and its signature come back as intent extras; validation needs
            // both.
            String stringExtra = intent.getStringExtra("INAPP_PURCHASE_DATA");
            String stringExtra2 = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            Log.e(str, "this is data signature " + stringExtra2);
            Log.e(str, "this is purchase data " + stringExtra);
            try {
                JSONObject jSONObject = new JSONObject(stringExtra);
                Log.e("sdkfskfsflsdf", "consuming the product try part ");
                // Consuming by purchase token lets the same pack be bought again.
                this.billingService.consumePurchase(3, getActivity().getPackageName(), jSONObject.getString("purchaseToken"));
                Log.e(str, "after modification data is  " + jSONObject);
                if (isPurchaseValid(stringExtra, stringExtra2)) {
                    // Parsing runs on its own thread; purchaseInProgress is not cleared here.
                    new Thread(new PurchaseParseTask(this, stringExtra)).start();
                    return;
                }
                Log.e(str, " wrong purchase " + jSONObject);
                this.purchaseInProgress = false;
                GameUtils.showMessageDialog(getContext(), 0, "Purchase is unsuccessful.", false);
            } catch (JSONException e) {
                Exception e2 = e;
                Log.e("sdkfskfsflsdf", "cath bolock error  " + e2.getMessage());
                Log.e("sjhfskjff", "this is error " + e2.getMessage());
            } catch (RemoteException e3) {
                Exception e4 = e3;
                Log.e("sdkfskfsflsdf", "cath bolock error  " + e4.getMessage());
                Log.e("sjhfskjff", "this is error " + e4.getMessage());
            }
        } else {
            Log.e("sdkfskfsflsdf", "inside else part ");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the layout's own layout parameters are not applied against
        // the container.
        View inflate = layoutInflater.inflate(R.layout.activity_store_shop_screen, null);
        session = new GameProgress(getActivity());
        ImageView close = inflate.findViewById(R.id.close_dialog);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        firestore = FirebaseFirestore.getInstance();
        close.setOnClickListener(new FontButtonClickListener(this));
        setupViews(inflate);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        adapter = new StoreItemAdapter(getActivity(), items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The dialog stays up until the price query refreshes the list.
        dialog = GameUtils.showLoadingDialog(getActivity());


        // Must run before bindService, because it creates the connection object passed there.
        initBillingConnection();

        // bindService needs an explicit intent, hence setting the package as well as the action.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives through
        // BillingServiceConnection.
        getActivity().bindService(intent, billingConnection, Context.BIND_AUTO_CREATE);
        return inflate;
    }

    private void setupViews(View inflate) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while connected, since onServiceDisconnected clears billingService.
        if (billingService != null) {
            getActivity().unbindService(billingConnection);
        }
    }

    /**
     * Turns purchase JSON into a Firestore record of the order and its reward, and clears
     * purchaseInProgress first.
     */
    final void recordPurchase(String str) {
        try {
            HashMap hashMap = new HashMap<>();
            JSONObject jSONObject = new JSONObject(str);
            this.purchaseInProgress = false;
            // Finds the bought pack by product id, so items must already hold the store list.
            int indexOf = this.items.indexOf(new StoreItem(jSONObject.getString("productId")));
            int b = this.items.get(indexOf).getRewardType();
            int d = this.items.get(indexOf).getRewardAmount();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(d);
            String str2 = " Coins";
            String str3 = " Diamonds";
            // Reward type 1 reads as coins and any other type as diamonds; for example, amount
            // 3000 with type 1 gives "3000 Coins".
            stringBuilder.append(b == 1 ? str2 : str3);
            String stringBuilder2 = stringBuilder.toString();
            Log.e("dsfksfjkfs", "this is success purchase data " + str);
            hashMap.put("order_id", jSONObject.getString("orderId"));
            hashMap.put("purchase_state", jSONObject.getInt("purchaseState"));
            hashMap.put("purchase_time", "" + jSONObject.getLong("purchaseTime"));
            hashMap.put("product_id", jSONObject.getString("productId"));
            hashMap.put("purchase_response", str);
            hashMap.put("reward_text", stringBuilder2);
            hashMap.put("reward_amount", d);
            hashMap.put("reward_type", b);
            // The server fills in this timestamp when the write lands.
            hashMap.put("purchase_saved_time_stamp", FieldValue.serverTimestamp());
            hashMap.put("price", "" + this.items.get(indexOf).getPrice());
            // The currency is the first character of the price string, for example "$1.99" gives
            // "$".
            hashMap.put("currency", this.items.get(indexOf).getPrice().substring(0, 1));
            // Stored at Users/<userId>/purchase/<orderId> with merge, so writing the same order
            // again updates one document instead of adding another; completion goes to
            // CurrencyCheckListener and failure to PurchaseErrorListener.
            this.firestore.collection("Users").document(this.session.getUserId()).collection("purchase").document(jSONObject.getString("orderId")).set(hashMap, SetOptions.merge()).addOnCompleteListener(new CurrencyCheckListener(this, d, b)).addOnFailureListener(new PurchaseErrorListener(this));
        } catch (JSONException e) {
            Log.e("sdkfsdf", "this is eror " + e.getMessage());
        }
    }

    /**
     * Sends the detail query to a new thread because the remote call blocks; without a connection
     * it only logs.
     */
    private void queryItemPrices() {
        Log.e("dfsklfsf", "calling  setItemPrice");
        if (this.billingService != null) {
            Log.e("dfsklfsf", "inside if calling  setItemPrice");
            new Thread(new QueryItemDetailsTask(this)).start();
            return;
        }
        Log.e("dfsklfsf", "billing is null calling  setItemPrice");
    }


    /**
     * Ignores taps while another purchase is open; otherwise it sets the flag before launching the
     * purchase.
     */
    public void onPackClicked(StoreItem storeItem, int i) {
        if (!this.purchaseInProgress) {
            this.purchaseInProgress = true;
            startPurchase(storeItem.getProductId());
        }
    }

    private void startPurchase(String str) {
        Bundle bundle = null;
        // Without a service connection the call does nothing.
        if (this.billingService != null) {
            try {
                bundle = this.billingService.getBuyIntent(3, getActivity().getPackageName(), str, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                // Request code 1003 is the one onActivityResult checks for.
                getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 1003, new Intent(), 0, 0, 0);
            } catch (Exception e) {
                Log.e("jkdfhskfsf", "this is purchase " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the purchase data's signature against GameConfig.PUBLIC_KEY; an IOException counts as
     * invalid.
     */
    private boolean isPurchaseValid(String str, String str2) {
        try {
            return PurchaseValidator.verifyPurchase(GameConfig.PUBLIC_KEY, str, str2);
        } catch (IOException e) {
            String str3 = "djkgsdfs";
            Log.e(str3, "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    /**
     * Builds the twelve packs, six coin and six diamond, from the comma-separated product ids, in
     * the same order as the drawables. It is called only from BillingServiceConnection while items
     * is empty.
     */
    final void loadStoreItems() {
        String[] split = "coin_10,coin_30,coin_50,coin_100,coin_250,coin_500,diamond_10,diamond_50,diamond_100,diamond_250,diamond_500,diamond_1000".split(",");
        this.items.add(new StoreItem(R.drawable.coin_pack_1, 3000, split[0].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.coin_pack_2, 5000, split[1].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.coin_pack_3, 10000, split[2].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.coin_pack_4, 220000, split[3].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.coin_pack_5, 300000, split[4].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.coin_pack_6, 600000, split[5].trim(), "", 1));
        this.items.add(new StoreItem(R.drawable.gem_pack_1, 50, split[6].trim(), "", 2));
        this.items.add(new StoreItem(R.drawable.gem_pack_2, 300, split[7].trim(), "", 2));
        this.items.add(new StoreItem(R.drawable.gem_pack_3, 1000, split[8].trim(), "", 2));
        this.items.add(new StoreItem(R.drawable.gem__pack_4, 10000, split[9].trim(), "", 2));
        this.items.add(new StoreItem(R.drawable.gem_pack_5, 15000, split[10].trim(), "", 2));
        this.items.add(new StoreItem(R.drawable.gem__pack_6, 50000, split[11].trim(), "", 2));
        // Prices are asked for only once the list is complete, because QueryItemDetailsTask builds
        // its id list from items.
        queryItemPrices();
    }

    /**
     * Only creates the connection object; onCreateView does the binding.
     */
    private void initBillingConnection() {
        Log.e("ksdfjhkfs", "initializing the billing");
        this.billingConnection = new BillingServiceConnection(this);
    }


}
