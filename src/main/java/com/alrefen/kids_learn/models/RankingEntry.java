package com.alrefen.kids_learn.models;

/** A championship score document; the public fields carry the document keys. */
public class RankingEntry {
    public long current_score;
    public long no_of_matches_won;
    public String won_user_id;
    public String won_user_name;
    public String won_user_gender;
    public long won_user_age;
    public String won_user_image;

    public RankingEntry() {
    }

    public long getCurrentScore() {
        return current_score;
    }

    public long getMatchesWon() {
        return no_of_matches_won;
    }

    public String getUserId() {
        return won_user_id;
    }

    public String getUserName() {
        return won_user_name;
    }

    public String getUserGender() {
        return won_user_gender;
    }

    public String getUserImage() {
        return won_user_image;
    }
}
