/*
 * Job callback that, once HiyaEnv is initialized, starts and binds the configured worker service;
 * returning false reports the job as already finished.
 */
package com.solvevio.push.daemon;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * 由系统定时调用 onStartJob()，用于拉起工作服务。
 *
 * 此 service，为空壳 service.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!HiyaEnv.sInitialized) {
            return false;
        }
        HiyaEnv.startServiceMayBind(HiyaEnv.sServiceClass);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
