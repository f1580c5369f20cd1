/*
 * A tap hides the upgrade instruction overlay through the host fragment's package-visible layout
 * field, so that field must be set before any tap arrives.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

class UpgradeInstructionClickListener implements View.OnClickListener
{
    final LevelCompleteFragment host;

    UpgradeInstructionClickListener(LevelCompleteFragment levelCompleteFragment)
    {
        host = levelCompleteFragment;
    }

    @Override
    public void onClick(View v)
    {
        // A tap hides the upgrade instructions with GONE.
        host.upgradeInstructionLayout.setVisibility(View.GONE);
    }
}
