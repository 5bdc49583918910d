package ae.zalbenor.common.utils.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The first stream is computation, the second the Android main thread, the third IO.
 */
class DefaultSchedulerProvider: DataStreamProvider {
  override fun getFirstStream(): Scheduler = Schedulers.computation()

  override fun getSecondStream(): Scheduler =  AndroidSchedulers.mainThread()


  override fun getThirdStream(): Scheduler = Schedulers.io()
}
