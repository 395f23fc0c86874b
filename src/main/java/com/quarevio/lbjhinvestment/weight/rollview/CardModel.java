/*
 * An immutable holder for one card: title, description and drawable are set once in the
 * constructor and only read back through getters, which SimpleCardStackAdapter uses to fill each
 * card view.
 */
package com.quarevio.lbjhinvestment.weight.rollview;

import android.graphics.drawable.Drawable;

/**
 * One card of a CardContainer: title, description and picture.
 */
public class CardModel {
    private final String title;
    private final String description;
    private final Drawable cardImageDrawable;

    public CardModel(String title, String description, Drawable cardImage) {
        this.title = title;
        this.description = description;
        this.cardImageDrawable = cardImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getCardImageDrawable() {
        return cardImageDrawable;
    }
}
