/*
 * Robolectric tests that drive the hub activity's gun shop, repair button and currency store
 * through real clicks, then check balances and gun ownership read back from GameProgress and
 * AdProvider. Each test seeds that storage first, then builds the hub; shop() also opens the
 * upgrade screen. After each step, ScreensTest's idle() runs the main looper. Grid rows can only
 * be reached after list() has measured and laid out the RecyclerView, so list() is called again
 * whenever the grid may have been rebuilt.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.Activities.StoreShopScreen;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.models.AdTypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vending.billing.aidl.service.BillingService;

import static com.alrefen.kids_learn.screens.ScreensTest.click;
import static com.alrefen.kids_learn.screens.ScreensTest.hub;
import static com.alrefen.kids_learn.screens.ScreensTest.idle;
import static com.alrefen.kids_learn.screens.ScreensTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GunShopStoreTest {
    /**
     * The application of the current Robolectric test. Both helpers below are built over it, so
     * what they write is what the hub reads when it is created, and what the hub's clicks store is
     * what they read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final GameProgress progress = new GameProgress(app);
    private final AdProvider guns = new AdProvider(app);

    /**
     * Casts the found view to TextView, so an id of another view kind throws ClassCastException
     * and an id missing from the screen throws NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The view holder is null for a row that is not laid out, so this throws unless list() was
     * called first and the row fits in its 2000-pixel height. That is why the repair test scrolls
     * to row 13 and lays the grid out again.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Tells the currency dialog apart from other dialogs by its open_store button. getLatestDialog
     * is null when no dialog has been shown, so call this only after an action that should have
     * opened one.
     */
    private static boolean currencyDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() && dialog.findViewById(R.id.open_store) != null;
    }

    private RudraMainActivity shop() {
        // The max level is stored before hub() builds the activity, so the hub reads it at
        // creation. The repair test sets the same value the same way.
        progress.setMaxLevel(6);
        RudraMainActivity hub = hub();
        // Opens the upgrade screen inside the same hub activity that is returned.
        click(hub, R.id.upgrade);
        return hub;
    }

    // The grid shows prices and locks, a long press the gun show; an owned gun is selected and
    // the next level game starts with it; a ruby gun is paid in rubies, the balance may equal the price.
    @Test
    public void gunShopSelectsOwnedAndBuysWithRubies() {
        // Gun 3 is owned before the hub loads the gun table, so clicking row 2, which holds gun 3,
        // selects it with no charge.
        guns.updatePurchased("gun_3", 1);
        // 50 rubies match the 50-ruby price of row 6 exactly, so the purchase checks that an equal
        // balance is enough and leaves 0.
        progress.setRubies(50);
        RudraMainActivity hub = shop();
        RecyclerView grid = list(hub);
        assertEquals(14, grid.getAdapter().getItemCount());
        // Row 0 is open, while row 6, gun 7 not yet bought, shows the lock.
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.lock_image).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 6).findViewById(R.id.lock_image).getVisibility());
        assertEquals("50 rubies", ((TextView) row(grid, 6).findViewById(R.id.price_text)).getText().toString());
        row(grid, 1).performLongClick();
        idle();
        ViewGroup show = hub.findViewById(R.id.gun_show);
        assertEquals(View.VISIBLE, show.getVisibility());
        // Clicking the first child of the gun_show overlay closes it again.
        show.getChildAt(0).performClick();
        assertEquals(View.GONE, show.getVisibility());
        row(grid, 2).performClick();
        idle();
        // Selecting an owned gun stores its id, 3, and shows its name.
        assertEquals(3, progress.getSelectedGunId());
        assertEquals("Star Wand", text(hub, R.id.gun_name));
        row(grid, 6).performClick();
        idle();
        // Buying gun 7 takes all 50 rubies, selects it, marks it purchased in the gun table and
        // stores the selection encoded. decodeValue turns the stored value back into "7".
        assertEquals(0, progress.getRubies());
        assertEquals(7, progress.getSelectedGunId());
        assertEquals(1, guns.getGunById(7).getPurchased());
        assertEquals("7", GameUtils.decodeValue(progress.getGun()));
        click(hub, R.id.start_game);
        // Start game launches AndroidLauncher, so the next level runs with gun 7 selected.
        assertEquals(AndroidLauncher.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    // The fire gun costs max(2000, price rule) coins, belongs to the gun it was bought for and
    // is still owned when the shop reopens; too few coins ask for currency.
    @Test
    public void fireGunIsBoughtPerGunAndRemembered() {
        guns.updatePurchased("gun_3", 1);
        // 2500 coins cover the 2000 price once and leave 500, too few for a second fire gun.
        progress.setCoins(2500);
        RudraMainActivity hub = shop();
        // The price shown for the gun selected when the shop opens is 2000, the floor of max(2000,
        // price rule).
        assertEquals("2000", text(hub, R.id.fire_gun_purchase_amount));
        click(hub, R.id.purchase_fire_gun);
        assertEquals(500, progress.getCoins());
        // After the purchase the button hides and power is on for the current gun.
        assertEquals(View.GONE, hub.findViewById(R.id.purchase_fire_gun).getVisibility());
        assertTrue(progress.isPowerEnabled());
        RecyclerView grid = list(hub);
        // Switching to owned gun 3 shows the button again with power off, so the purchase stayed
        // with the first gun.
        row(grid, 2).performClick();
        idle();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.purchase_fire_gun).getVisibility());
        assertFalse(progress.isPowerEnabled());
        // 500 coins are below any fire gun price, which is at least 2000, so the currency dialog
        // opens instead.
        click(hub, R.id.purchase_fire_gun);
        assertTrue(currencyDialogShown());
        // Closing the dialog lets the next click reach the grid.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        // Back to row 0, the gun the fire gun was bought for.
        row(grid, 0).performClick();
        idle();
        // A new hub reads everything from storage: the button is hidden, power is on and the 500
        // coins were not charged again.
        hub = shop();
        assertEquals(View.GONE, hub.findViewById(R.id.purchase_fire_gun).getVisibility());
        assertTrue(progress.isPowerEnabled());
        assertEquals(500, progress.getCoins());
    }

    // Each upgrade costs and changes what it names (kept in the gun table); intensity and speed
    // stop at their caps with the max message; rubies short ask for currency; back from the store
    // the grid lists each gun once.
    @Test
    public void upgradesChangeTheGunUntilTheirCaps() {
        progress.setCoins(10000);
        // 27 rubies are spent down to exactly 0 by one gun upgrade and one arrow upgrade below.
        progress.setRubies(27);
        RudraMainActivity hub = shop();
        // Seven intensity steps and twelve speed steps reach the caps, as the next click of each
        // shows. Together they cost 4200 and 810 coins.
        for (int i = 0; i < 7; i++) click(hub, R.id.gun_fire_intensity);
        for (int i = 0; i < 12; i++) click(hub, R.id.arrow_speed);
        assertEquals(10000 - 4200 - 810, progress.getCoins());
        click(hub, R.id.gun_fire_intensity);
        assertEquals("Already at the maximum level", ShadowToast.getTextOfLatestToast());
        // Clears the last toast so the speed assertion cannot pass on the intensity toast.
        ShadowToast.reset();
        click(hub, R.id.arrow_speed);
        assertEquals("Already at the maximum level", ShadowToast.getTextOfLatestToast());
        // Clicks at a cap charge nothing: the balance stays 10000 - 4200 - 810 = 4990.
        assertEquals(10000 - 4200 - 810, progress.getCoins());
        click(hub, R.id.gun_upgrade_btn);
        click(hub, R.id.arrow_upgrade_btn);
        assertEquals(0, progress.getRubies());
        assertEquals("125", text(hub, R.id.gun_strength));
        assertEquals("55", text(hub, R.id.arrow_strength));
        // Reading gun 1 back from the gun table shows the upgrades were stored, not only
        // displayed.
        AdTypeItem gun = guns.getGunById(1);
        assertEquals(50, gun.getIntensity());
        assertEquals(500, gun.getSpeed());
        assertEquals(3, gun.getArrowCount());
        assertEquals(25, gun.getStrength());
        assertEquals(35, gun.getDamage());
        // With 0 rubies, a second arrow upgrade opens the currency dialog.
        click(hub, R.id.arrow_upgrade_btn);
        assertTrue(currencyDialogShown());
        // The dialog's open_store button puts the StoreShopFragment, tagged "store", into the hub.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_store).performClick();
        idle();
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("store") instanceof StoreShopFragment);
        // Back returns to the grid, which still has 14 items, so coming back does not add the guns
        // a second time.
        hub.onBackPressed();
        idle();
        assertEquals(14, list(hub).getAdapter().getItemCount());
    }

    // Too few rubies show the currency dialog; enough repair gun 420: paid, selected, button
    // hidden, the first-weapon dialog leads to the shop, where the gun is owned; home offers no repair again.
    @Test
    public void repairTheSpecialGun() {
        progress.setMaxLevel(6);
        // 3499 is one ruby short of the 3500 repair price, and 7000 - 3500 leaves the 3500 checked
        // below.
        progress.setRubies(3499);
        RudraMainActivity hub = hub();
        // The repair button is on the hub's home screen, so shop() is not used here.
        click(hub, R.id.repair_gun);
        assertTrue(currencyDialogShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        progress.setRubies(7000);
        click(hub, R.id.repair_gun);
        assertEquals("Gun repaired successfully, Now you can select Agnahi Prachadam", ShadowToast.getTextOfLatestToast());
        assertEquals(3500, progress.getRubies());
        assertEquals(420, progress.getSelectedGunId());
        assertEquals(View.GONE, hub.findViewById(R.id.repair_gun).getVisibility());
        // The dialog shown after the repair leads to the shop, where the repaired gun is the
        // selected one.
        ShadowDialog.getLatestDialog().findViewById(R.id.next_level_btn).performClick();
        idle();
        assertEquals("Agnahi Prachandam", text(hub, R.id.gun_name));
        // Scrolls to the last row, 13, and list() then lays out again so its view holder exists.
        list(hub).scrollToPosition(13);
        RecyclerView grid = list(hub);
        assertEquals(View.GONE, row(grid, 13).findViewById(R.id.lock_image).getVisibility());
        // Gun 420 is owned, so selecting it takes no rubies.
        row(grid, 13).performClick();
        idle();
        assertEquals(3500, progress.getRubies());
        assertEquals(420, progress.getSelectedGunId());
        // A fresh hub also hides the repair button, so the repair is stored.
        assertEquals(View.GONE, hub().findViewById(R.id.repair_gun).getVisibility());
    }

    // The store lists the 12 packs from the Play billing service (no prices); buying answers
    // unpaid and a forged purchase result is refused; nothing is credited; close goes home. StoreShopScreen closes.
    @Test
    public void storeCreditsNothingUnpaidOrForged() throws Exception {
        // Robolectric answers a bind to the Play billing intent with this BillingService.Stub
        // instance, so the store's connection goes to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "BillingService"), new BillingService.Stub());
        // 100 coins, so any credit would show in the final check.
        progress.setCoins(100);
        RudraMainActivity hub = hub();
        click(hub, R.id.shop);
        StoreShopFragment store = (StoreShopFragment) hub.getSupportFragmentManager().findFragmentByTag("store");
        // Waits up to 100 rounds of 20 ms, 2 seconds in all, for the loading dialog to close. The
        // sleep gives other threads time, and idle() runs what they posted to the main looper.
        for (int i = 0; i < 100 && store.dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(store.dialog.isShowing());
        RecyclerView packs = list(hub);
        assertEquals(12, packs.getAdapter().getItemCount());
        assertEquals("3000", ((TextView) row(packs, 0).findViewById(R.id.amount_text)).getText().toString());
        // The price text is empty because the billing service gives no prices.
        assertEquals("", ((TextView) row(packs, 0).findViewById(R.id.price_text)).getText().toString());
        row(packs, 0).performClick();
        idle();
        // Clicking a pack starts no activity.
        assertNull(shadowOf(hub).getNextStartedActivity());
        // Purchase data for coin_500, paired with a signature string that does not match it.
        Intent forged = new Intent().putExtra("INAPP_DATA_SIGNATURE", "Zm9yZ2Vk").putExtra("INAPP_PURCHASE_DATA",
                "{\"orderId\":\"GPA.1\",\"productId\":\"coin_500\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"purchaseTime\":1}");
        // Delivered as a RESULT_OK result with request code 1003.
        shadowOf(hub).callOnActivityResult(1003, Activity.RESULT_OK, forged);
        idle();
        assertEquals("Purchase is unsuccessful.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The coins stay at 100.
        assertEquals(100, progress.getCoins());
        // close_dialog on the store returns the hub to the FrontScreenFragment tagged
        // "font_screen".
        click(hub, R.id.close_dialog);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("font_screen") instanceof FrontScreenFragment);
        // The standalone StoreShopScreen activity shows the same recycler and finishes on close.
        StoreShopScreen screen = Robolectric.buildActivity(StoreShopScreen.class).setup().get();
        assertNotNull(screen.findViewById(R.id.recycler_view));
        screen.findViewById(R.id.close_dialog).performClick();
        assertTrue(screen.isFinishing());
    }
}
