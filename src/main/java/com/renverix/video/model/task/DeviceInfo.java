/*
 * The device data sent with a transform request.
 */
package com.renverix.video.model.task;

/**
 * Declares setters and no getters, so nothing in this class reads its values back.
 */
public class DeviceInfo {
    private String cpuCore;
    /**
     * cpuRatio is a double and the memory sizes are longs; this class does not fix their units.
     */
    private double cpuRatio;
    private String deviceModel;
    private String deviceName;
    private long memoryFree;
    private long memoryTotal;

    public DeviceInfo() {
    }

    public void setCpuCore(String cpuCore) {
        this.cpuCore = cpuCore;
    }

    public void setCpuRatio(double cpuRatio) {
        this.cpuRatio = cpuRatio;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMemoryFree(long memoryFree) {
        this.memoryFree = memoryFree;
    }

    public void setMemoryTotal(long memoryTotal) {
        this.memoryTotal = memoryTotal;
    }
}
