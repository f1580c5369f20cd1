/*
 * Click handler that calls AcceptGameRequest.onBackPressed, giving the arrow the same effect as
 * the system back key.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class BackArrowListener implements View.OnClickListener {
    final AcceptGameRequest request;

    BackArrowListener( AcceptGameRequest ac) {
        request = ac;
    }

    @Override
    public void onClick(View view) {
        request.onBackPressed();
    }
}
