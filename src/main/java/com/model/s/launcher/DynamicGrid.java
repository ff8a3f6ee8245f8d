/*
 * Owns one DeviceProfile and always returns that same instance, so callers share its changes.
 */
package com.model.s.launcher;

public class DynamicGrid {
    private final DeviceProfile mDeviceProfile = new DeviceProfile();

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }
}
