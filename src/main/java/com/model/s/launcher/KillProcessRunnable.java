/*
 * Reports the process end to the Umeng analytics agent, then kills the app's own process.
 */
package com.model.s.launcher;

import android.os.Process;

import com.umeng.analytics.MobclickAgent;

final class KillProcessRunnable implements Runnable {
    final LauncherSetting setting;

    KillProcessRunnable(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void run() {
        // This call has to come first, since nothing in this process runs after killProcess.
        MobclickAgent.onKillProcess(this.setting);
        Process.killProcess(Process.myPid());
    }
}
