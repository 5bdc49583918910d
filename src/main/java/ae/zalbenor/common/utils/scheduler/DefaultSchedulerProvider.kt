package ae.zalbenor.common.utils.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Computation, the Android main thread as ui, and IO.
 */
class DefaultSchedulerProvider: DataStreamProvider {
  override fun computation(): Scheduler = Schedulers.computation()

  override fun ui(): Scheduler =  AndroidSchedulers.mainThread()


  override fun io(): Scheduler = Schedulers.io()
}
