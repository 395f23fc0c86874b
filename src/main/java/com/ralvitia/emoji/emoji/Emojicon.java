package com.ralvitia.emoji.emoji;

import java.io.Serializable;

/**
 * One emoji, kept as its Unicode text.
 */
public class Emojicon implements Serializable {
    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon[] fromCodePoints(int... codePoints) {
        Emojicon[] emojicons = new Emojicon[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            emojicons[i] = new Emojicon(new String(Character.toChars(codePoints[i])));
        }
        return emojicons;
    }

    public String getEmoji() {
        return emoji;
    }

    /** The text an ArrayAdapter shows for this emoji. */
    @Override
    public String toString() {
        return emoji;
    }
}
