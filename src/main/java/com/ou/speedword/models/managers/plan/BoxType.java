package com.ou.speedword.models.managers.plan;

/**
 * The boxes of a plan: new words (distance 0) and the six reviews, each given by its distance in
 * days from the day a part is learned new.
 */
public enum BoxType {
    new_(0),
    rev1(1),
    rev2(2),
    rev3(4),
    rev4(7),
    rev5(15),
    rev6(30);

    private final int value;

    BoxType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
