/*
 * Repair button handler that spends rubies to unlock the AdProvider item with id 420, then makes
 * it the selected gun in GameProgress and hides the repair panel. If the item is missing, the
 * panel is just hidden; if rubies are short, the currency dialog opens and nothing changes.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;
import android.widget.Toast;

import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.models.AdTypeItem;

class RepairGunClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    RepairGunClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        AdProvider adTypeItemsDb = new AdProvider(this.owner.getActivity());
        AdTypeItem adTypeItem = adTypeItemsDb.getGunById(420);
        if (adTypeItem != null) {
            // Example: with 150 rubies and a price of 100, the rubies drop to 50; with 80 rubies
            // nothing is spent.
            if (this.owner.progress.getRubies() >= this.owner.repairGunPrice) {
                this.owner.progress.setRubies(this.owner.progress.getRubies() - this.owner.repairGunPrice);
                // The toast shows only when updateState reports at least one changed row, but the
                // gun is selected either way.
                if (adTypeItemsDb.updateState(adTypeItem.getName(), 1) > 0) {
                    Toast.makeText(this.owner.getActivity(), "Gun repaired successfully, Now you can select Agnahi Prachadam", Toast.LENGTH_SHORT).show();
                }
                this.owner.showFirstWeaponDialog(this.owner.getActivity());
                // Every selected-gun field is copied from the same AdTypeItem, so the stored
                // selection stays consistent.
                this.owner.progress.setSelectedGunId(adTypeItem.getId());
                this.owner.progress.setSelectedGunPower(adTypeItem.getPower(), adTypeItem.getPowerLevel());
                this.owner.progress.setSelectedGunName(adTypeItem.getName(), adTypeItem.getImageName());
                this.owner.progress.setSelectedGunFireRate(adTypeItem.getFireRate());
                this.owner.progress.setSelectedGunBullets(adTypeItem.getBullets());
                this.owner.progress.setSelectedGunRange(adTypeItem.getRange());
                this.owner.repairGunLayout.setVisibility(View.GONE);
                // The counter shows the balance after the deduction.
                this.owner.rubyObtainText.setText("" + this.owner.progress.getRubies());
            } else {
                this.owner.showCurrencyDialog(this.owner.getActivity(), true);
            }
        } else {
            this.owner.repairGunLayout.setVisibility(View.GONE);
        }
    }
}
