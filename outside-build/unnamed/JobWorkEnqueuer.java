/*
 * Hands intents to the platform JobScheduler as work items of one fixed job bound to the given
 * component.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class JobWorkEnqueuer extends JobEnqueuerBase {

    public final JobInfo jobInfo;

    public final JobScheduler jobScheduler;

    public JobWorkEnqueuer(Context context, ComponentName componentName, int i) {
        super(componentName);
        ensureJobId(i);
        // An override deadline of 0 lets the job run without waiting for other constraints; this
        // one JobInfo is reused for every enqueue.
        this.jobInfo = new JobInfo.Builder(i, componentName).setOverrideDeadline(0L).build();
        this.jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService("jobscheduler");
    }

    @Override
    public final void enqueueWork(Intent intent) {
        this.jobScheduler.enqueue(this.jobInfo, new JobWorkItem(intent));
    }
}
