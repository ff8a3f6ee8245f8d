package com.model.s.launcher.util;

/**
 * Declares only an empty nested ObjectProvider interface and no other members.
 */
public class MainThreadInitializedObject {

    public interface ObjectProvider {
    }
}
