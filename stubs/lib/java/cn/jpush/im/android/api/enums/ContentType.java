package cn.jpush.im.android.api.enums;

/**
 * Stand-in (see JMessageClient): the kinds of message content; the name is the wire form.
 */
public enum ContentType {
    text, image, voice, location, custom, prompt
}
