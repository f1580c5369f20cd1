package com.alrefen.kids_learn.model;

/** The gun record under the name the game screens import; all members are in models.AdTypeItem. */
public class AdTypeItem extends com.alrefen.kids_learn.models.AdTypeItem {
}
