package com.example.jcfactory.manager;

/**
 * Holds the app status of AppStatus: STATUS_RECYCLE (-1) until WelcomeActivity has started the
 * app, so a screen restored after the process was killed goes back to the welcome screen.
 */
public class AppStatusManager {
    private static AppStatusManager instance = new AppStatusManager();
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
