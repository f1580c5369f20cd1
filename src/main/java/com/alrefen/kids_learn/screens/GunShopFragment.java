/*
 * Drives the gun shop screen. It loads the gun catalogue from AdProvider, picks the gun whose id
 * is saved in GameProgress (or the first gun), and shows it with its arrows, upgrade costs and
 * purchase state. refreshSelectedGun is the central step: selectGun and purchaseGun write the
 * newly chosen gun to preferences, call it to recompute prices and button states, then move the
 * selected flag in gunList and notify the grid adapter. Each button gets a listener object holding
 * this fragment. A cycling pager over the same list sits behind an overlay and is toggled by
 * showGunShow and hideGunShow.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.adapters.GunAdapter;
import com.alrefen.kids_learn.adapters.GunShopPagerAdapter;
import com.alrefen.kids_learn.models.AdTypeItem;
import com.alrefen.kids_learn.database.AdProvider;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.util.ArrayList;

public class GunShopFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance. refreshSelectedGun sets it to 30 or 12
     * depending on the gun's unlock level.
     */
    private static int maxArrows = 12;
    GameProgress preferences;
    /**
     * Position in gunList of the gun flagged selected. The initial 1 is replaced in onCreateView
     * before it is used, and selectGun and purchaseGun read it to clear the old flag.
     */
    private int selectedIndex = 1;
    TextView coinObtainText, rubyObtainText;
    private ImageView addCoinButton, addRubyButton;
    private TextView gunNameText;
    private ImageView sunRays, throwerIcon;
    TextView gunStrengthText;
    private RelativeLayout gunUpgradeButton;
    TextView gunUpgradeText;
    private ImageView arrowSunRays, arrowIcon, arrowOne, arrowTwo, arrowThree;
    TextView arrowStrengthText;
    private RelativeLayout arrowUpgradeButton;
    TextView arrowUpgradeText;
    /**
     * gunPrice is computed in refreshSelectedGun. arrowsPerShot stays 2 unless the selected gun
     * unlocks above level 740, in which case it becomes 5.
     */
    int gunPrice, arrowsPerShot = 2;
    private RelativeLayout startGameButton;
    private RecyclerView recyclerView;
    private GunAdapter gunAdapter;

    private ArrayList<AdTypeItem> gunList = new ArrayList<>();
    AdTypeItem selectedGun = null;

    /**
     * These upgrade prices are recalculated by refreshSelectedGun for whichever gun is current.
     */
    int arrowCoinCost;
    int gunPowerCost;
    float intensityCost, arrowSpeedCost;
    /**
     * The integer taken from the level name; it scales the intensity and arrow speed costs.
     */
    int multiplier;
    private boolean gunShowVisible;
    private HorizontalInfiniteCycleViewPager gunShowPager;
    private View overlay;
    private ImageView sunRaysFire;
    private ImageView gunIcon;
    private TextView gunPurchaseAmount;
    RelativeLayout gunIntensityButton;
    private LinearLayout gunIntensityLayout;
    TextView intensityUpgradeCoin;
    RelativeLayout arrowSpeedButton;
    private LinearLayout arrowSpeedLayout;
    TextView arrowSpeedCoin;

    RelativeLayout purchaseGunLayout;
    AdProvider gunRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because updateCounters and refreshSelectedGun write into them.
        View rootView = inflater.inflate(R.layout.activity_home_screen, null);
        preferences = new GameProgress(getActivity());
        bindViews(rootView);
        bindClickListeners();
        // This font is applied to the gun name and also handed to the pager adapter.
        Typeface cherryFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/blkcherry.ttf");

        updateCounters();

        // One full turn about the view's centre every 5 seconds, repeated forever at constant
        // speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        sunRays.startAnimation(rotateAnimation);

        // The two other ray images turn a little faster, one turn every 4 seconds.
        RotateAnimation arrowSunRaysAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        arrowSunRaysAnimation.setDuration(4000);
        arrowSunRaysAnimation.setRepeatCount(Animation.INFINITE);
        arrowSunRaysAnimation.setInterpolator(new LinearInterpolator());

        arrowSunRays.startAnimation(arrowSunRaysAnimation);

        RotateAnimation fireArrowSunRaysAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        fireArrowSunRaysAnimation.setDuration(4000);
        fireArrowSunRaysAnimation.setRepeatCount(Animation.INFINITE);
        fireArrowSunRaysAnimation.setInterpolator(new LinearInterpolator());

        sunRaysFire.startAnimation(fireArrowSunRaysAnimation);

        gunNameText.setTypeface(cherryFont);

        gunRepository = new AdProvider(getActivity());
        // gunList holds the catalogue in repository order. Its indexes are the positions shared by
        // the grid adapter, the pager adapter and selectedIndex.
        gunList = new ArrayList<>(gunRepository.getGuns());


//select the gun saved in preferences
        for (int i = 0; i < gunList.size(); i++) {
            // Ids are compared with ==. The first matching gun becomes selectedGun and gets its
            // selected flag set.
            if (preferences.getSelectedGunId() == gunList.get(i).getId()) {
                selectedGun = gunList.get(i);
                gunList.get(i).setSelected(true);
                selectedIndex = i;
                break;
            }
        }


        // With no saved match, the first gun is chosen instead. An empty catalogue makes get(0)
        // throw IndexOutOfBoundsException.
        if (selectedGun != null)
            refreshSelectedGun();
        else {
            selectedGun = gunList.get(0);
            selectedGun.setSelected(true);
            selectedIndex = 0;
            refreshSelectedGun();
        }

        // Integer.parseInt throws NumberFormatException if the extracted text is not a plain
        // integer.
        multiplier = Integer.parseInt(GameUtils.extractNumber(preferences.getLevelName()));


        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);

        gunAdapter = new GunAdapter(getActivity(), gunList, preferences.getSelectedGunId() - 1,this);
        // The grid shows three guns per row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gunAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        gunAdapter.notifyDataSetChanged();

        GunShopPagerAdapter gunShopPagerAdapter = new GunShopPagerAdapter(gunList, getActivity(), cherryFont,this);
        gunShowPager.setAdapter(gunShopPagerAdapter);
        // The pager starts hidden. showGunShow reveals it, together with the overlay, at a chosen
        // position.
        gunShowPager.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onDestroy() {
        Log.e("kjdfhskfs", "on destroy is called ");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.e("kjdfhskfs", "on destroy view is called ");
        super.onDestroyView();
    }

    /**
     * Plays the click sound, then opens a new StoreShopFragment tagged store, but only when the
     * host is a RudraMainActivity.
     */
    final void openStore() {

        Activity activity = getActivity();

        GameUtils.playClickSound(getContext());

        if (activity instanceof RudraMainActivity) {
            RudraMainActivity rudraMainActivity = (RudraMainActivity) activity;
            StoreShopFragment storeShopFragment = new StoreShopFragment();
            rudraMainActivity.openFragment(storeShopFragment, "store", "store");
        }
    }


    /**
     * Shows the current coin and ruby balances. purchaseGun calls it again after a price is
     * deducted.
     */
    private void updateCounters() {
        coinObtainText.setText("" + preferences.getCoins());
        rubyObtainText.setText("" + preferences.getRubies());
    }

    /**
     * Redraws everything that depends on selectedGun and stores its fire gun, arrow count,
     * intensity and speed in preferences. It must run after selectedGun is assigned.
     */
    private void refreshSelectedGun() {

        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getGunImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(throwerIcon);

        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(arrowIcon);
        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(arrowOne);
        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(arrowTwo);
        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(arrowThree);
        Glide.with(getActivity())
                .load(Uri.parse("file:///android_asset/image/" + selectedGun.getFireGunImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(gunIcon);

        Log.e("ksdfjsfsf", "is fire gun unlock  " + selectedGun.getUnlockLevel() + " gun name " + selectedGun.getName());

        String gunImage = selectedGun.getGunImage();
        // price grows with the unlock level and the number in the gun image name, at least 2000
        gunPrice = (selectedGun.getUnlockLevel() + 1) * 10 * (Integer.parseInt(GameUtils.extractNumber(gunImage)) + 1) * 2;

        // Example: unlock level 9 and an extracted number of 3 give 10*10*4*2 = 800, which is
        // raised to the 2000 floor. Level 99 and number 4 give 100*10*5*2 = 10000.
        if (gunPrice < 2000)
            gunPrice = 2000;

        // The stored fire gun image and purchase flag follow whichever gun is shown, so they
        // change on every selection.
        preferences.setFireGunImage(selectedGun.getFireGunImage());
        //now update the gun purchase amount
        gunPurchaseAmount.setText("" + gunPrice);

        Log.e("ksdfjsfsf", "is fire gun purchase " + selectedGun.getFireGunPurchased());
        // A fire gun purchased value of 0 shows the purchase button; any other value hides it.
        if (selectedGun.getFireGunPurchased() == 0) {
            purchaseGunLayout.setVisibility(View.VISIBLE);
            preferences.setFireGunPurchased(false);
        } else {
            preferences.setFireGunPurchased(true);
            purchaseGunLayout.setVisibility(View.GONE);
        }
        // The comparison is strictly greater than: a gun at level 740 itself keeps 12 arrows and 2
        // per shot.
        if (selectedGun.getUnlockLevel() > 740) {
            maxArrows = 30;
            arrowsPerShot = 5;
        } else {
            maxArrows = 12;
            arrowsPerShot = 2;
        }

        // All three slots are made visible first, so a gun with more arrows undoes hiding done for
        // the previous gun. A count of 1 leaves one slot, 2 leaves two, and any other count leaves
        // three.
        arrowOne.setVisibility(View.VISIBLE);
        arrowTwo.setVisibility(View.VISIBLE);
        arrowThree.setVisibility(View.VISIBLE);

        if (selectedGun.getArrowCount() == 1) {
            arrowTwo.setVisibility(View.GONE);
            arrowThree.setVisibility(View.GONE);
        } else if (selectedGun.getArrowCount() == 2)
            arrowThree.setVisibility(View.GONE);

        gunStrengthText.setText("" + preferences.getGunStrength());
        arrowStrengthText.setText("" + preferences.getArrowStrength());
        gunNameText.setText(selectedGun.getName());

        // Integer arithmetic truncates. Arrow strength 35 costs 350/100 = 3, while strength 15
        // gives 1 and is raised to 2. Gun strength 30 gives 7, raised to 10, and strength 100
        // gives 25.
        arrowCoinCost = ((preferences.getArrowStrength() * 10) / 100);
        gunPowerCost = ((preferences.getGunStrength() * 25) / 100);

        if (gunPowerCost < 10)
            gunPowerCost = 10;

        if (arrowCoinCost < 2)
            arrowCoinCost = 2;

        Log.e("sdjhfjasfas", "coin need arrow power " + arrowCoinCost + " current gun power " + gunPowerCost);
        Log.e("sdjhfjasfas", "current gun power " + selectedGun.getGunPower() + " current arrow power " + selectedGun.getArrowPower());

        // Recomputed here so the costs below use the current level even when this runs from
        // selectGun or purchaseGun.
        multiplier = Integer.parseInt(GameUtils.extractNumber(preferences.getLevelName()));

        arrowUpgradeText.setText("" + arrowCoinCost);
        gunUpgradeText.setText("" + gunPowerCost);


        preferences.setArrowCount(selectedGun.getArrowCount());

        // The cost falls as fire intensity rises toward 450. Intensity 300 at multiplier 2 costs
        // (450 - 300) * 3 * 2 = 900, which is then rounded and formatted for display.
        intensityCost = (450 - selectedGun.getFireIntensity()) * 3 * multiplier;
        intensityUpgradeCoin.setText("" + GameUtils.formatAmount((long) Math.round(intensityCost)));
        preferences.setFireIntensity((float) selectedGun.getFireIntensity());

        // Example: arrow speed 200 at multiplier 3 gives 200 * 3 / 5 = 120.
        arrowSpeedCost = (selectedGun.getArrowSpeed() * multiplier / 5);
        arrowSpeedCoin.setText("" + GameUtils.formatAmount((long) Math.round(arrowSpeedCost)));
        preferences.setArrowSpeed((float) selectedGun.getArrowSpeed());


        // These thresholds read back the values just stored. Speed of 500 or more, or intensity of
        // 50 or less, switches that button to the locked background.
        if (preferences.getArrowSpeed() >= 500)
            arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
        else arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);


        if (preferences.getFireIntensity() <= 50)
            gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
        else gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
    }

    /**
     * The coin and ruby add buttons share AddCoinClickListener. Every listener is given this
     * fragment.
     */
    private void bindClickListeners() {

        startGameButton.setOnClickListener(new StartGameClickListener(this));

        addRubyButton.setOnClickListener(new AddCoinClickListener(this));

        addCoinButton.setOnClickListener(new AddCoinClickListener(this));

        purchaseGunLayout.setOnClickListener(new PurchaseFireGunClickListener(this));

        gunIntensityButton.setOnClickListener(new CoinPurchaseListener(this));

        arrowSpeedButton.setOnClickListener(new SpeedUpgradeListener(this));

        gunUpgradeButton.setOnClickListener(new StrengthUpgradeListener(this));

        arrowUpgradeButton.setOnClickListener(new UpgradeClickListener2(this));

        overlay.setOnClickListener(new NoOpClickListener(this));
    }

    private void bindViews(View rootView) {
        sunRaysFire = rootView.findViewById(R.id.fire_sun_rays);
        gunIcon = rootView.findViewById(R.id.fire_gun_icon);
        gunPurchaseAmount = rootView.findViewById(R.id.fire_gun_purchase_amount);
        purchaseGunLayout = rootView.findViewById(R.id.purchase_fire_gun);
        gunIntensityButton = rootView.findViewById(R.id.gun_fire_intensity);
        gunIntensityLayout = rootView.findViewById(R.id.gun_fire_intensity_text);
        intensityUpgradeCoin = rootView.findViewById(R.id.intensity_upgrade_coin);
        arrowSpeedButton = rootView.findViewById(R.id.arrow_speed);
        arrowSpeedLayout = rootView.findViewById(R.id.arrow_speed_txt);
        arrowSpeedCoin = rootView.findViewById(R.id.upgrade_arrow_speed_coin);

        startGameButton = rootView.findViewById(R.id.start_game);

        rubyObtainText = rootView.findViewById(R.id.ruby_obtain);
        addRubyButton = rootView.findViewById(R.id.add_more_ruby);

        coinObtainText = rootView.findViewById(R.id.coin_obtain);
        addCoinButton = rootView.findViewById(R.id.add_more_coin);

        gunNameText = rootView.findViewById(R.id.gun_name);

        sunRays = rootView.findViewById(R.id.sun_rays);
        throwerIcon = rootView.findViewById(R.id.thrower_icon);
        gunStrengthText = rootView.findViewById(R.id.gun_strength);
        gunUpgradeButton = rootView.findViewById(R.id.gun_upgrade_btn);
        gunUpgradeText = rootView.findViewById(R.id.gun_upgrade_text);

        arrowSunRays = rootView.findViewById(R.id.arrow_sun_rays);
        arrowIcon = rootView.findViewById(R.id.arrow_icon);
        arrowOne = rootView.findViewById(R.id.arrow_1);
        arrowTwo = rootView.findViewById(R.id.arrow_2);
        arrowThree = rootView.findViewById(R.id.arrow_3);
        arrowStrengthText = rootView.findViewById(R.id.arrow_strength);
        arrowUpgradeButton = rootView.findViewById(R.id.arrow_upgrade_btn);
        arrowUpgradeText = rootView.findViewById(R.id.arrow_upgrade_text);

        overlay = rootView.findViewById(R.id.overlay);
        // The overlay starts hidden, so the gun show is closed when the screen opens.
        overlay.setVisibility(View.GONE);

        gunShowPager = rootView.findViewById(R.id.gun_show);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    /**
     * Saves the chosen gun's id, arrow, gun, unlock level and types to preferences. It then
     * redraws via refreshSelectedGun and moves the selected flag to index.
     */
    public void selectGun(int index, AdTypeItem item) {
        preferences.setSelectedGunId(item.getId());
        preferences.setArrow(item.getArrowImage(), item.getArrowPower());
        preferences.setGun(item.getGunImage(), item.getGunPower());
        preferences.setGunUnlockLevel(item.getUnlockLevel());
        preferences.setGunType(item.getGunType());
        preferences.setArrowType(item.getArrowType());


        selectedGun = item;
        refreshSelectedGun();

        Log.e("kdsfjsks", " gun arrow count " + selectedGun.getArrowCount());

        // Order matters: the old flag is cleared through selectedIndex before that field is
        // overwritten with index.
        gunList.get(selectedIndex).setSelected(false);
        gunList.get(index).setSelected(true);

        gunAdapter.notifyDataSetChanged();
        selectedIndex = index;
    }


    /**
     * Builds a dialog pointing the player to the store, showing a gem or coin pack icon depending
     * on isRuby.
     */
    void showCurrencyDialog(Activity activity, boolean isRuby) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.currency_purchase_dialog, null);
        ImageView closeDialog = view.findViewById(R.id.close_dialog);
        ImageView sunRay = view.findViewById(R.id.sun_ray);
        ImageView iconCurrency = view.findViewById(R.id.icon_currency);
        RelativeLayout openStore = view.findViewById(R.id.open_store);

        if (isRuby)
            iconCurrency.setImageResource(R.drawable.gem__pack_6);
        else iconCurrency.setImageResource(R.drawable.coin_pack_6);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the custom layout's own shape show. Because the
        // dialog is not cancelable, back presses and outside taps leave it open.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        sunRay.startAnimation(rotateAnimation);

        // Both buttons' listeners receive the dialog, so they can act on this particular instance.
        openStore.setOnClickListener(new OpenStoreClickListener(this, dialog));
        closeDialog.setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Only unpurchased guns (purchased 0) are handled. A positive ruby price means paying in
     * rubies; otherwise the coin price applies. The cost is deducted before purchaseGun runs.
     */
    public void tryPurchaseGun(int selectedIndex, AdTypeItem selectedGun) {
        if (selectedGun.getPurchased() == 0) {
            if (selectedGun.getRubyPrice() > 0) {

                // Example: a ruby price of 50 against a balance of 40 opens the ruby dialog and
                // charges nothing.
                if (selectedGun.getRubyPrice() <= preferences.getRubies()) {
                    preferences.setRubies(preferences.getRubies() - selectedGun.getRubyPrice());
                    purchaseGun(selectedGun, selectedIndex);
                } else
                    showCurrencyDialog(getActivity(), true);
            } else {
                if (selectedGun.getCoinPrice() <= preferences.getCoins()) {
                    preferences.setCoins(preferences.getCoins() - selectedGun.getCoinPrice());
                    purchaseGun(selectedGun, selectedIndex);
                } else showCurrencyDialog(getActivity(), false);
            }

        }
    }

    /**
     * Records the purchase and then selects the gun, just as selectGun does. It also updates the
     * in-memory purchased flag and refreshes the balance shown.
     */
    private void purchaseGun(AdTypeItem selectedGun, int selectedIndex) {
        AdProvider repository = new AdProvider(getActivity());
        // The gun is marked purchased in AdProvider, keyed by its gun image name.
        repository.updatePurchased(selectedGun.getGunImage(), 1);
        Log.e("kjdhfkjdsfs", "updated row number");

        preferences.setSelectedGunId(selectedGun.getId());
        preferences.setArrow(selectedGun.getArrowImage(), selectedGun.getArrowPower());
        preferences.setGun(selectedGun.getGunImage(), selectedGun.getGunPower());
        preferences.setGunType(selectedGun.getGunType());
        preferences.setArrowType(selectedGun.getArrowType());
        preferences.setGunUnlockLevel(selectedGun.getUnlockLevel());
        Log.e("jkdhfsfsdf", "this is current gun unlocked level " + selectedGun.getUnlockLevel());

        this.selectedGun = selectedGun;
        refreshSelectedGun();

        Log.e("kdsfjsks", "gun arrow count " + this.selectedGun.getArrowCount());

        // this.selectedIndex still points at the previous gun here; the parameter with the same
        // name is the gun just bought.
        gunList.get(this.selectedIndex).setSelected(false);
        gunList.get(selectedIndex).setSelected(true);
        gunList.get(selectedIndex).setPurchased(1);
        gunAdapter.notifyDataSetChanged();
        this.selectedIndex = selectedIndex;

        updateCounters();

    }

    /**
     * Shows the overlay and the pager at selectedPosition, and records that the gun show is open.
     */
    public void showGunShow(int selectedPosition) {
        overlay.setVisibility(View.VISIBLE);
        gunShowPager.setVisibility(View.VISIBLE);
        gunShowPager.setCurrentItem(selectedPosition);
        gunShowVisible = true;

    }

    /**
     * Reverses showGunShow by clearing the flag and hiding both the pager and the overlay.
     */
    public void hideGunShow() {
        gunShowVisible = false;
        gunShowPager.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
    }
}
