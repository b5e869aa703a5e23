/*
 * Samples a vector source on a schedule and reports motion statistics. scheduleNext asks
 * BackoffSchedule for a delay, index and window size, then schedules processSample on a one-thread
 * executor. processSample compares lastSamples with lastSnapshot through the subclass's diff,
 * turns the change into per-second rates and keeps extremes and sums. After each windowSize-th
 * index it sends one event and resets. Each run takes a new snapshot and schedules the next, until
 * the schedule yields null and the executor shuts down. lastSnapshot must be set before the first
 * run, because processSample reads it directly.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class SampleMonitor {
   /**
    * Latest readings, and the same array reference is stored into the next Snapshot.
    */
   double[] lastSamples;
   Snapshot lastSnapshot;
   /**
    * Distance from the previous run, null before the first run, so that run adds no change
    * statistics; reset leaves it as it is.
    */
   private Double lastDistance;
   private Formatters.Formatter formatter;
   private Double minDistance;
   /**
    * minValues and maxValues hold the rate vectors from the runs with the lowest and highest
    * non-zero distance in the window, and both stay null until such a run.
    */
   private double[] maxValues;
   private final String tag;
   private double[] minValues;
   /**
    * Sum of distances in the window, replaced at report time by its mean scaled by 10^4.
    */
   private double sumDistance;
   private double sumDelta;
   long lastCheck;
   private double sumNorm;
   private Double maxDelta;
   /**
    * Stays 0 until the first reset, which makes the first report's elapsed time 0.
    */
   private long periodStart;
   private Double minDelta;
   private Double maxDistance;
   /**
    * A single thread, so scheduled runs never overlap each other.
    */
   private final ScheduledExecutorService scheduler;
   /**
    * Each scheduled future is added as a weak reference, so the queue alone does not keep a future
    * reachable.
    */
   final ConcurrentLinkedQueue<WeakReference<ScheduledFuture<?>>> pending;
   private final SampleMonitor.BackoffSchedule backoff;
   Clocks.Clock clock;

   /**
    * Uses the system clock and default formatter, while the two-argument form takes both
    * explicitly.
    */
   SampleMonitor() {
      this(new Clocks.SystemClock(), new Formatters.DefaultFormatter());
   }

   SampleMonitor(Clocks.Clock clock, Formatters.Formatter formatter) {
      this.tag = EventReporter.eventName(EventReporter.Event.NDS_EVENT_DEVICE_MOTION_SAMPLE);
      this.scheduler = Executors.newScheduledThreadPool(1);
      this.backoff = new SampleMonitor.BackoffSchedule();
      this.pending = new ConcurrentLinkedQueue<>();
      this.clock = clock;
      this.formatter = formatter;
   }

   // Turns the change since the last snapshot into rates, tracks their extremes and reports once per window
   static void processSample(SampleMonitor monitor, int index, int windowSize) {
      long now = monitor.clock.now();
      // diff gets the current and previous vectors, and its result length sets how many rates are
      // produced.
      double[] deltas = monitor.diff(monitor.lastSamples, monitor.lastSnapshot.values);
      // Seconds since the snapshot; equal timestamps give 0 and so infinite or NaN rates.
      double seconds = 0.001D * (double)(now - monitor.lastSnapshot.time);
      int count = deltas.length;
      double[] rates = new double[count];
      double norm = 0.0D;

      int i;
      for(i = 0; i < count; ++i) {
         double rate = deltas[i] / seconds;
         // roundValue with scaleBack keeps whole units: a rate of 2.56789 becomes 25679, then 2.
         rates[i] = roundValue(rate, true);
         // norm is the Euclidean length of the raw change, not of the rates.
         norm += Math.pow(deltas[i], 2.0D);
      }

      norm = Math.sqrt(norm);
      double distance = roundValue(norm / seconds, true);
      // Zero-distance runs still add to the sums but never set extremes, so a window with no
      // change leaves minValues and maxValues null.
      if (distance != 0.0D) {
         Double bound = monitor.minDistance;
         if (bound == null || distance < bound) {
            monitor.minDistance = distance;
            // Copies keep each stored extreme apart from the rates array of its run.
            monitor.minValues = (double[])rates.clone();
         }

         bound = monitor.maxDistance;
         if (bound == null || distance > bound) {
            monitor.maxDistance = distance;
            monitor.maxValues = (double[])rates.clone();
         }
      }

      monitor.sumDistance += distance;
      monitor.sumNorm += norm;
      Double previous = monitor.lastDistance;
      if (previous != null) {
         double previousDistance = previous.doubleValue();
         // Rate of change of distance between consecutive runs: distances 4 then 10 over 0.5 s
         // give 12.
         double change = (distance - previousDistance) / seconds;
         if (change != 0.0D) {
            previous = monitor.minDelta;
            if (previous == null || change < previous) {
               monitor.minDelta = change;
            }

            previous = monitor.maxDelta;
            if (previous == null || change > previous) {
               monitor.maxDelta = change;
            }
         }

         monitor.sumDelta += change;
      }

      monitor.lastDistance = distance;
      // Index 0 never reports; with window 10 the reports fall on indices 10, 20 and so on up to
      // 90.
      if (index != 0 && index % windowSize == 0) {
         long elapsed;
         if (monitor.periodStart != 0L) {
            elapsed = now - monitor.periodStart;
         } else {
            elapsed = 0L;
         }

         // Mean distance and summed norm are kept scaled by 10^4, so 2.5 becomes 25000.
         monitor.sumDistance = roundValue(monitor.sumDistance / (double)windowSize, false);
         monitor.sumNorm = roundValue(monitor.sumNorm, false);
         if (elapsed == 0L) {
            // With no earlier reset the first window has one change fewer than samples, so the
            // delta mean divides by windowSize - 1.
            i = -1;
         } else {
            i = 0;
         }

         monitor.sumDelta = roundValue(monitor.sumDelta / (double)(i + windowSize), false);
         double[] lowest = monitor.minValues;
         // A window with no non-zero distance and zero sums reports only elapsed time, window size
         // and NOP.
         if (lowest == null && monitor.maxValues == null && monitor.sumDistance == 0.0D && monitor.sumNorm == 0.0D) {
            Object[] args = new Object[]{elapsed, windowSize, "NOP"};
            EventReporter.getInstance().report(monitor.tag, args, true);
         } else {
            int length;
            // minValues and maxValues are first set in the same run, so the length of minValues
            // also bounds the reads of maxValues.
            if (lowest == null) {
               length = 0;
            } else {
               length = lowest.length;
            }

            List minTexts = new ArrayList<>();
            List maxTexts = new ArrayList<>();

            for(int j = 0; j < length; ++j) {
               minTexts.add(monitor.formatter.format(roundValue(monitor.minValues[j], false)));
               maxTexts.add(monitor.formatter.format(roundValue(monitor.maxValues[j], false)));
            }

            long minChange;
            if (monitor.minDelta != null) {
               // Both change extremes become longs scaled by 10^4, and a missing extreme is
               // reported as 0.
               minChange = roundValue(monitor.minDelta, false);
            } else {
               minChange = 0L;
            }

            long maxChange;
            if (monitor.maxDelta != null) {
               maxChange = roundValue(monitor.maxDelta, false);
            } else {
               maxChange = 0L;
            }

            Object[] args = new Object[]{elapsed, windowSize, JoinUtil.join(" ", minTexts), JoinUtil.join(" ", maxTexts), monitor.sumDistance, monitor.sumNorm, minChange, maxChange, monitor.sumDelta};
            EventReporter.getInstance().report(monitor.tag, args, true);
         }

         // The next window starts at now, and lastDistance is kept so its first run still yields a
         // change.
         monitor.reset(now);
      }

      // Taken after any report, so the next run measures change only from this moment.
      monitor.lastSnapshot = new Snapshot(monitor.lastSamples, now);
      // This chaining is what keeps sampling going, one run at a time.
      monitor.scheduleNext();
   }

   /**
    * Multiplies by 10^4 and rounds; with scaleBack it divides back and casts to long, dropping the
    * fraction, so 3.14159 gives 31416 or 3.
    */
   private static long roundValue(double value, boolean scaleBack) {
      long scaled = Math.round(value * Math.pow(10.0D, 4.0D));
      return scaleBack ? (long)((double)scaled / Math.pow(10.0D, 4.0D)) : scaled;
   }

   /**
    * Clears every window statistic and marks the window start, while lastDistance and the snapshot
    * are left untouched.
    */
   final void reset(long start) {
      this.minValues = null;
      this.minDistance = null;
      this.maxValues = null;
      this.maxDistance = null;
      this.sumDistance = 0.0D;
      this.sumNorm = 0.0D;
      this.minDelta = null;
      this.maxDelta = null;
      this.sumDelta = 0.0D;
      this.periodStart = start;
   }

   abstract void collect();

   abstract double[] diff(double[] current, double[] previous);

   /**
    * A null step ends the schedule by shutting the executor down; otherwise the step's index and
    * window size are captured for the delayed run.
    */
   final void scheduleNext() {
      final SampleMonitor.ScheduleStep step = this.backoff.next();
      if (step == null) {
         this.scheduler.shutdown();
      }
      if (step != null && !this.scheduler.isShutdown()) {
         // A rejected schedule is dropped silently, which also ends the chain because no further
         // run follows.
         try {
            WeakReference reference = new WeakReference<>(this.scheduler.schedule(new Runnable() {
               @Override
               public final void run() {
                  SampleMonitor.processSample(SampleMonitor.this, step.index, step.windowSize);
               }
            }, (long)step.delayMillis, TimeUnit.MILLISECONDS));
            this.pending.offer(reference);
         } catch (RejectedExecutionException e) {
         }
      }

   }

   abstract double[] transform(float[] values, int count);

   /**
    * Walks three levels of delay and window size: 100 ms with window 10, then 200 ms with 50, then
    * 2000 ms with 30. It yields indices 1 to 99, then 0 to 299, then 0 to 148, after which next
    * returns null.
    */
   static final class BackoffSchedule {
      private static final int[] DELAYS_MILLIS = new int[]{100, 200, 2000};
      private static final int[] STEPS_PER_LEVEL = new int[]{100, 300, 150};
      private static final int[] WINDOW_SIZES = new int[]{10, 50, 30};
      private int level;
      private int step;

      BackoffSchedule() {
         this.level = 0;
         this.step = 1;
      }

      /**
       * Builds the step before advancing, so the step that hits a level's limit is still returned,
       * except on the last level, where null is returned instead.
       */
      final SampleMonitor.ScheduleStep next() {
         SampleMonitor.ScheduleStep current = new SampleMonitor.ScheduleStep(DELAYS_MILLIS[this.level], this.step, WINDOW_SIZES[this.level]);
         ++this.step;
         int limit = STEPS_PER_LEVEL[this.level];
         int nextStep = this.step;
         SampleMonitor.ScheduleStep result = current;
         if (nextStep >= limit) {
            int nextLevel = this.level + 1;
            this.step = 0;
            this.level = nextLevel;
            if (nextLevel >= STEPS_PER_LEVEL.length) {
               return null;
            }
         }

         return result;
      }
   }

   /**
    * Delay, index and window size handed to one scheduled run.
    */
   static final class ScheduleStep {
      final int delayMillis;
      final int index;
      final int windowSize;

      ScheduleStep(int delayMillis, int index, int windowSize) {
         this.delayMillis = delayMillis;
         this.index = index;
         this.windowSize = windowSize;
      }
   }

   /**
    * Values paired with the clock time they were taken at, in milliseconds as processSample uses
    * it.
    */
   static final class Snapshot {
      final double[] values;
      final long time;

      Snapshot(double[] values, long time) {
         this.values = values;
         this.time = time;
      }
   }
}
