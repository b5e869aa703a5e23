/*
 * Passes three-value sensor samples from producers to a background thread that hands them one at a
 * time to a weakly held SpectrumAnalyzer. Samples go into a 256-slot ring, three floats and a type
 * per slot, addressed by the ever-growing count; the worker trails it with readIndex. stop and
 * runAndWait end the loop, join the thread and reset both indices; runAndWait then runs a callable
 * and restarts with the previous analyzer reference. On exit the worker cancels the analyzer's
 * pending scheduled tasks.
 */
package o;

import android.hardware.SensorEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class SpectrumWorker {
    private static WeakReference<SpectrumAnalyzer> analyzerRef;
    /**
     * Total samples written; the slot is count % 256.
     */
    private static volatile int count;
    private static int readIndex;
    /**
     * 768 floats are 256 slots of three values each.
     */
    private static final float[] samples = new float[768];
    private static volatile boolean running;
    private static final int[] types = new int[256];
    private static Thread worker;

    public static void start(SpectrumAnalyzer analyzer) {
        // A null analyzer keeps the earlier reference, which is how runAndWait restarts the
        // worker.
        if (analyzer != null) {
            analyzerRef = new WeakReference<>(analyzer);
        }
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public final void run() {
                Counter counter = new Counter();

                while (running) {
                    counter.spins = 0;
                    // Busy-wait for new samples, yielding now and then
                    while (readIndex >= SpectrumWorker.getCount() && running) {
                        counter.spins++;
                        // Yields on every eleventh spin, then starts counting again.
                        if (counter.spins > 10) {
                            counter.spins = 0;
                            Thread.yield();
                        }
                    }
                    int pending = SpectrumWorker.getCount() - readIndex;
                    if (pending > 0 && running) {
                        // For example with count 300 and readIndex 10, pending is 290, so older
                        // slots were overwritten and readIndex becomes 299.
                        if (pending > 256) {
                            // The ring buffer was overrun; jump to the newest sample
                            readIndex = SpectrumWorker.getCount() - 1;
                            Locale.getDefault();
                            Integer.valueOf(pending);
                        }
                        int index = readIndex;
                        readIndex = index + 1;
                        // For example index 260 maps to slot 4, whose floats sit at offsets 12 to
                        // 14.
                        int slot = index % 256;
                        int type = types[slot];
                        int offset = slot * 3;
                        float[] values = {samples[offset], samples[offset + 1], samples[offset + 2]};
                        if (analyzerRef != null) {
                            SpectrumAnalyzer analyzer = (SpectrumAnalyzer) analyzerRef.get();
                            if (analyzer != null) {
                                double[] spectrum = analyzer.analyze(values, type);
                                if (spectrum != null) {
                                    analyzer.spectrum = spectrum;
                                    long time = analyzer.clock.now() / 1000;
                                    // The first non-null spectrum creates the snapshot, resets
                                    // nextUpdate and the timer, and calls onFirstSpectrum; later
                                    // spectra skip this while snapshot stays set.
                                    if (analyzer.snapshot == null) {
                                        analyzer.nextUpdate = 0;
                                        analyzer.resetTimer(0L);
                                        analyzer.snapshot = new SpectrumAnalyzer.Snapshot(analyzer.spectrum, analyzer.clock.now());
                                        analyzer.onFirstSpectrum();
                                    }
                                    // Throttles updates: at time 100 it dispatches and sets
                                    // nextUpdate to 105, so the next dispatch needs time 106 or
                                    // more.
                                    if (time > analyzer.nextUpdate) {
                                        analyzer.nextUpdate = time + 5;
                                        analyzer.dispatchUpdate();
                                    }
                                }
                            }
                        }
                    }
                }
                // Cancel scheduled tasks that are still pending
                if (analyzerRef != null) {
                    SpectrumAnalyzer analyzer = analyzerRef.get();
                    if (analyzer != null) {
                        // Drains the queue of weak references, cancelling with interruption every
                        // future that is still reachable and not done.
                        while (true) {
                            Reference reference = (WeakReference) analyzer.pendingTasks.poll();
                            if (reference == null) {
                                break;
                            }
                            ScheduledFuture scheduledFuture = (ScheduledFuture) reference.get();
                            if (scheduledFuture != null && !scheduledFuture.isDone()) {
                                scheduledFuture.cancel(true);
                            }
                        }
                    }
                }
            }
        });
        worker.start();
    }

    public static void addDefaultSample() {
        addSample(new float[]{17.0f, 7.0f, -27.0f}, 2);
    }

    public static void addSample(SensorEvent sensorEvent) {
        addSample(sensorEvent.values, sensorEvent.sensor.getType());
    }

    static int getCount() {
        return count;
    }

    /**
     * If the callable throws, null is returned and start is skipped, so the worker stays stopped.
     */
    static <T> T runAndWait(Callable<T> callable) {
        try {
            running = false;
            try {
                Thread current = worker;
                if (current != null) {
                    // Waits for the loop to see running false and exit; an interruption is ignored
                    // and the reset still runs.
                    current.join();
                }
            } catch (InterruptedException ignored) {
            }
            count = 0;
            readIndex = 0;
            T result = callable.call();
            start(null);
            return result;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Needs at least three values; count is raised last, after the slot is filled, so a worker
     * that reads the new volatile count sees the written slot.
     */
    private static void addSample(float[] values, int type) {
        int slot = count % 256;
        types[slot] = type;
        int offset = slot * 3;
        float[] buffer = samples;
        buffer[offset] = values[0];
        buffer[offset + 1] = values[1];
        buffer[offset + 2] = values[2];
        count++;
    }

    /**
     * Holds the busy-wait spin count for one pass of the worker loop.
     */
    static final class Counter {
        int spins;

    }

    public static void stop() {
        running = false;
        try {
            Thread current = worker;
            if (current != null) {
                current.join();
            }
        } catch (InterruptedException ignored) {
        }
        // Resetting both indices makes the next start write and read from slot 0.
        count = 0;
        readIndex = 0;
    }
}
