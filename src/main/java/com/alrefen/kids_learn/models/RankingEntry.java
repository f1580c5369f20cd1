/*
 * Callers read the fields directly, and each field is named after a document key; the counts are
 * longs.
 */
package com.alrefen.kids_learn.models;

/** A championship score document; the public fields carry the document keys. */
public class RankingEntry {
    public long current_score;
    public long no_of_matches_won;
    public String won_user_name;
    public String won_user_image;
}
