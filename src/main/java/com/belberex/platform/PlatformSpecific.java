package com.belberex.platform;

/**
 * Bridge from Java to the game's native code.
 */
public class PlatformSpecific
{
    /**
     * JNI entry into the native library: hands it an event by name, such as
     * "Facebook.PostCompleted".
     */
    public static native void dispatchEventToNative(String event);
}
