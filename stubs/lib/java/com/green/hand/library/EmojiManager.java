package com.green.hand.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for OneGreenHand's Emoji EmojiManager: init builds the emoji list (Unicode emoticons,
 * U+1F600 to U+1F64F) that EmojiBoard offers.
 */
public class EmojiManager {
    private static List<String> emojis;

    public static void init(Context context) {
        if (emojis == null) {
            List<String> list = new ArrayList<>();
            for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
                list.add(new String(Character.toChars(codePoint)));
            }
            emojis = Collections.unmodifiableList(list);
        }
    }

    public static List<String> getEmojis() {
        init(null);
        return emojis;
    }
}
