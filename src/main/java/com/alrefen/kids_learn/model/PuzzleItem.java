/*
 * Colour id and value are fixed at construction, while the hit count and the completed and
 * selected flags have setters that only assign, so the caller must keep completed in step with the
 * hit count.
 */
package com.alrefen.kids_learn.model;

/** One target of a colour level: the colour, the hits still needed, and its list state. */
public class PuzzleItem {
    /**
     * These boxed fields are unboxed by the int getters, so a null passed to the constructor
     * throws NullPointerException on the first get rather than at construction.
     */
    private final Integer colorId;
    private final Integer colorValue;
    private int hitCount;
    private boolean completed;
    private boolean selected;

    public PuzzleItem(Integer colorId, Integer colorValue, int hitCount, boolean completed, boolean selected) {
        this.colorId = colorId;
        this.colorValue = colorValue;
        this.hitCount = hitCount;
        this.completed = completed;
        this.selected = selected;
    }

    public int getColorId() {
        return colorId;
    }

    public int getColorValue() {
        return colorValue;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
