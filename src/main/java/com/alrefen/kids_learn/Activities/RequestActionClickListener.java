/*
 * Click handler that calls AcceptGameRequest.acceptRequest on each tap, starting the accept flow.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class RequestActionClickListener implements View.OnClickListener {
    final AcceptGameRequest request;

    RequestActionClickListener( AcceptGameRequest ac) {
    request = ac;
    }

    @Override
    public void onClick(View view) {
       request.acceptRequest();
    }
}
