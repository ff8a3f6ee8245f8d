/*
 * Mutable folder grid size, three rows by three columns until LauncherAppState loads stored
 * values.
 */
package com.model.s.launcher;

public class DeviceProfile {
    public int folderNumRows = 3;
    public int folderNumColumns = 3;
}
