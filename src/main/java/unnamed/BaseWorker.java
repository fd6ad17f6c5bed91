/*
 * Base for workers that run their work on the executor held in the worker parameters and return a
 * ListenableFuture. startWork and getForegroundInfoAsync take the same path: a TypedSupplier bound
 * to this worker is wrapped in an ExecutorTask and converted by CompareUtils.toListenable, and
 * only the byte tags differ.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
   public final Context appContext;
   public final AtomicInteger stopReason;
   public boolean stopped;
   public final WorkerParameters workerParams;

   public BaseWorker(Context appContext, WorkerParameters workerParams) {
      this.appContext = appContext;
      this.workerParams = workerParams;
      this.stopReason = new AtomicInteger(-256);
   }

   public ListenableFuture startWork() {
      ExecutorService executor = this.workerParams.d;
      // Throws NullPointerException here if the parameters carry no executor, before any task is
      // built.
      executor.getClass();
      TypedSupplier task = new TypedSupplier(this, (byte) 27);
      return CompareUtils.toListenable(new ExecutorTask(executor, task, (byte) 26));
   }

   public ListenableFuture getForegroundInfoAsync() {
      ExecutorService executor = this.workerParams.d;
      executor.getClass();
      return CompareUtils.toListenable(new ExecutorTask(executor, new TypedSupplier(this, (byte) 8), (byte) 26));
   }
}
