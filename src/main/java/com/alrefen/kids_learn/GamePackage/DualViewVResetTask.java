/*
 * Sets the dual view's arrowFrame back to zero when run; it schedules nothing itself.
 */
package com.alrefen.kids_learn.GamePackage;

class DualViewVResetTask implements Runnable {
    final NewDualGameView view;

    DualViewVResetTask(NewDualGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.arrowFrame = 0;
    }
}
