/*
 * Keeps app-wide state in the Application object. The flag starts true on every process start and
 * changes only through setShowEvent.
 */
package com.tellator.www.yyb.global;

import android.app.Application;

public class GApp extends Application {

    // 首页的活动弹窗每次启动只显示一次
    private boolean mShowEvent = true;

    public boolean isShowEvent() {
        return mShowEvent;
    }

    public void setShowEvent(boolean showEvent) {
        mShowEvent = showEvent;
    }
}
