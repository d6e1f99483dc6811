/*
 * Immutable record of a named filter over an in/out point span, plus the addInReverseMode flag.
 * The clone rebuilds it from the same four values.
 */
package com.renverix.video.ui.ms.info;

/**
 * A filter applied over a time range of the timeline.
 */
public class TimeFilterInfo {
    private final String name;
    private final long inPoint;
    private final long outPoint;
    private final boolean addInReverseMode;

    public TimeFilterInfo(String name, long inPoint, long outPoint, boolean addInReverseMode) {
        this.name = name;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.addInReverseMode = addInReverseMode;
    }

    public String getName() {
        return name;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public boolean addInReverseMode() {
        return addInReverseMode;
    }

    /**
     * Every field is final and is a primitive or a String, so the copy and the original can be
     * used interchangeably.
     */
    public TimeFilterInfo cloneTimeFilterInfo() {
        return new TimeFilterInfo(name, inPoint, outPoint, addInReverseMode);
    }
}
