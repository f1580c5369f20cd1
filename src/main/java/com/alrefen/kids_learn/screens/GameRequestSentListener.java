package com.alrefen.kids_learn.screens;

import android.os.Bundle;

import com.alrefen.kids_learn.ActivityNavigator;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback for the championship request write. newGameRequestId is the timestamp key of
 * that node.
 */
class GameRequestSentListener implements OnCompleteListener<Void> {
    final ChampionshipStartFragment fragment;
    final String newGameRequestId;

    GameRequestSentListener(ChampionshipStartFragment championshipStartFragment, String newGameRequestId) {
        this.fragment = championshipStartFragment;
        this.newGameRequestId = newGameRequestId;
    }


    @Override
    public void onComplete(Task<Void> task) {
        GameUtils.dismissLoadingDialog(this.fragment.getActivity(), this.fragment.dialog);
        // Only on success does the id become the stored game session and go to the stranger game
        // as game_session, with the championship type. On failure nothing more happens here.
        if (task.isSuccessful()) {
            this.fragment.preferences.setGameSession(this.newGameRequestId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_meet_new_stranger", true);
            bundle.putString("game_session", this.newGameRequestId);
            bundle.putInt("game_type", GameConstants.GAME_TYPE_CHAMPIONSHIP);
            ActivityNavigator.openStrangerGame(this.fragment.getActivity(), bundle);
        }
    }
}
