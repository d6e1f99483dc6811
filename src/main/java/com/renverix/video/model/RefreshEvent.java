/*
 * Carries one string, refreshTyep, which stays null until its setter is called.
 */
package com.renverix.video.model;

public class RefreshEvent {
    private String refreshTyep;

    public String getRefreshTyep() {
        return refreshTyep;
    }

    public void setRefreshTyep(String refreshTyep) {
        this.refreshTyep = refreshTyep;
    }
}
