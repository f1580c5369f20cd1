/*
 * The underscored field names match the document keys so the fields can be filled by key; the
 * getters only return them, and user_age is a long so it can hold integer document values.
 */
package com.alrefen.kids_learn.model;

/** A Users document; the public fields carry the document keys. */
public class PlayerProfile {
    public String user_id;
    public String user_name;
    public String user_image;
    public String user_gender;
    public long user_age;

    public String getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

    public String getUserImage() {
        return user_image;
    }

    public String getUserGender() {
        return user_gender;
    }

    public long getUserAge() {
        return user_age;
    }
}
