package com.renverix.video.robo;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Keeps the work items that JobIntentService.enqueueWork hands to the JobScheduler (Robolectric's
 * own shadow drops them), so that the driver can run them in their service as the host would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
  private static final List<Object[]> work = new ArrayList<>();

  @Implementation
  @Override
  public int enqueue(JobInfo job, JobWorkItem item) {
    synchronized (work) {
      work.add(new Object[] {job.getService().getClassName(), item.getIntent()});
    }
    return super.enqueue(job, item);
  }

  /** The work enqueued since the last call: {service class name, intent}. */
  public static List<Object[]> take() {
    synchronized (work) {
      List<Object[]> out = new ArrayList<>(work);
      work.clear();
      return out;
    }
  }
}
