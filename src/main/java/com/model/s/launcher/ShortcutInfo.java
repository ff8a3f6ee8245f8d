/*
 * Empty public type that declares no fields or methods.
 */
package com.model.s.launcher;

public class ShortcutInfo {
}
