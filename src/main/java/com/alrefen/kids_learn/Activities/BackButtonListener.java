/*
 * Click handler that calls AcceptGameRequest.onBackPressed, so the button acts like the system
 * back key.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final AcceptGameRequest request;

    BackButtonListener(AcceptGameRequest ac) {
request = ac;
    }

    @Override
    public void onClick(View view) {
        request.onBackPressed();
    }
}
